/*
 * Checks that the agreement call hands back the stub server's HTML page, which must start with
 * <html> and contain the agreement and privacy policy title. The HTML is passed as the assertion
 * message, so a failure shows what was returned.
 */
package data.client.app.api.base;

import static org.junit.Assert.assertTrue;

import com.veldara.create.bean.mac.Agrement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.Calls;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AgreementApiTest {

    @Test
    public void agreementIsTheServersHtml() {
        StubServer.ensureStarted();
        Calls.Outcome<Agrement> outcome = new Calls.Outcome<>();
        AgreementApi.getAgreement(Calls.context(), "", outcome, false, Calls.lifecycle());

        // If the call ends in an error, data is null and this line throws NullPointerException
        // instead of failing the assertion.
        String html = outcome.await().data.getAgreement();
        assertTrue(html, html.startsWith("<html>") && html.contains("用户协议与隐私政策"));
    }
}
