/*
 * Exercises the app's request helpers against the local stub server. A MAC lookup must resolve the
 * vendor from the address prefix. A saved check must show at the top of the user's check list
 * until cancelling the account makes the token useless. Each call hands a new Calls.Outcome to the
 * request method, and the test reads its data or error through await() before the next step runs.
 */
package data.remote.api.http.request;

import static org.junit.Assert.assertEquals;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.veldara.create.bean.mac.CheckDataList;
import com.veldara.create.bean.mac.CheckDataRequest;
import com.veldara.create.bean.mac.MacDataItem;
import com.veldara.create.bean.mac.PersonInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.Calls;
import data.Login;
import data.client.app.api.request.ApiRequests;
import net.common.app.api.user.UserApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    /**
     * Runs one MAC query and returns only the data part of the outcome; the error part is never
     * looked at here.
     */
    private MacDataItem mac(String mac) {
        Calls.Outcome<MacDataItem> item = new Calls.Outcome<>();
        ApiRequest.queryMacInfo(Calls.context(), mac, item, false, Calls.lifecycle());
        return item.await().data;
    }

    @Test
    public void macVendorsByPrefix() {
        // Called at the top of every test here, so no test relies on another having run first.
        StubServer.ensureStarted();
        MacDataItem camera = mac("48:d5:39:0a:0b:0c");
        // The address goes out in lower case and the prefix comes back in upper case with colons,
        // so the lookup does not depend on case.
        assertEquals("48:D5:39", camera.macCode);
        assertEquals("Shenzhen Camera Vision Technology Co.,Ltd.", camera.company);
        // A prefix missing from the vendor data gives an empty macCode rather than an error
        // outcome, because macCode is read straight from the data.
        assertEquals("", mac("00:11:22:33:44:55").macCode);
    }

    @Test
    public void savedChecksAreListedUntilTheAccountIsDeleted() {
        StubServer.ensureStarted();
        // No other test here uses this number, so its check list holds only what this test saves.
        Login.as("13900000004");
        CheckDataRequest check = new CheckDataRequest();
        check.setSuspiciousNum(2);
        check.setDescription("发现可疑设备");
        Calls.Outcome<BN_BaseObj> saved = new Calls.Outcome<>();
        ApiRequest.saveCheckData(Calls.context(), check, saved, false, Calls.lifecycle());
        // Waiting here makes the save finish before the list is fetched; otherwise the list could
        // be read first.
        saved.await();

        Calls.Outcome<CheckDataList> list = new Calls.Outcome<>();
        ApiRequests.fetchCheckDataList(Calls.context(), 1, 10, list, false, Calls.lifecycle());
        // Index 0 must be the check just saved, so the list is expected newest first.
        CheckDataRequest listed = list.await().data.getList().get(0);
        assertEquals(2, listed.getSuspiciousNum());
        // The pattern yyyy-MM-dd HH:mm:ss has 10 date characters, a space and 8 time characters,
        // 19 in all.
        assertEquals(19, listed.getCreateTime().length());

        Calls.Outcome<Object> cancelled = new Calls.Outcome<>();
        ApiRequest.cancelAccount(Calls.context(), cancelled, false, Calls.lifecycle());
        cancelled.await();
        Calls.Outcome<PersonInfo> info = new Calls.Outcome<>();
        UserApi.getPersonInfo(Calls.context(), info, false, Calls.lifecycle());
        // After cancelling, the stored token is unknown to the server, so the next authenticated
        // call fails with 2021020101, the value of Backend.TOKEN_INVALID.
        assertEquals(2021020101, info.await().error.getErrorCode());
    }
}
