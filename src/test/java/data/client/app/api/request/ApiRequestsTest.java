/*
 * Tests the SMS login flow and the broadcast list against the stub server. A badly formed number
 * is refused with a format error. A valid number gets a six-digit code, which the test reads back
 * from the server. A wrong code is refused, and the right code returns a 32-character token. A
 * second test checks that the broadcast list is cut to the count asked for.
 */
package data.client.app.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldara.create.bean.mac.CardBoradCastList;
import com.veldara.create.bean.my.BN_Token;
import com.veldara.create.bean.my.BN_VerifyCode;
import com.veldara.create.bean.my.hm.HM_LoginVerifyCode;
import com.veldara.create.bean.my.hm.HM_VerCode;
import com.veldara.create.bean.my.hm.VerCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.Calls;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    /**
     * Sends a login with the given code, waits for the outcome and returns it whether it holds
     * data or an error.
     */
    private Calls.Outcome<BN_Token> login(String mobile, String code) {
        HM_LoginVerifyCode login = new HM_LoginVerifyCode();
        login.mobile = mobile;
        login.verifyCode = code;
        Calls.Outcome<BN_Token> token = new Calls.Outcome<>();
        ApiRequests.loginByVerifyCode(Calls.context(), login, token, false, Calls.lifecycle());
        return token.await();
    }

    @Test
    public void onlyTheCodeSentLogsIn() {
        StubServer server = StubServer.ensureStarted();
        HM_VerCode request = new HM_VerCode();
        request.mobile = "1390000";
        request.type = VerCode.login;
        Calls.Outcome<BN_VerifyCode> refused = new Calls.Outcome<>();
        ApiRequests.fetchVerifyCode(Calls.context(), request, refused, false, Calls.lifecycle());
        // The seven-digit number is refused with the server's "incorrect phone number format"
        // message.
        assertEquals("手机号码格式不正确", refused.await().error.getErrorDesc());

        request.mobile = "13900000003";
        Calls.Outcome<BN_VerifyCode> sent = new Calls.Outcome<>();
        ApiRequests.fetchVerifyCode(Calls.context(), request, sent, false, Calls.lifecycle());
        assertNull(sent.await().error);
        String code = server.lastSmsCode("13900000003");
        assertTrue(code, code.matches("\\d{6}"));

        // Picks a code certain to differ from the real one: if the sent code is 000000, 111111 is
        // used instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", login("13900000003", wrong).error.getErrorDesc());
        assertEquals(32, login("13900000003", code).data.getToken().length());
    }

    @Test
    public void broadcastsAreCappedAtCount() {
        StubServer.ensureStarted();
        Calls.Outcome<CardBoradCastList> broadcasts = new Calls.Outcome<>();
        // Asks for 2 broadcasts and expects exactly 2 back. The first entry's text must contain
        // the phrase "开通了".
        ApiRequests.getBroadcasts(Calls.context(), 2, broadcasts, false, Calls.lifecycle());
        assertEquals(2, broadcasts.await().data.getBroadcast().size());
        assertTrue(broadcasts.data.getBroadcast().get(0).getBroadcast().contains("开通了"));
    }
}
