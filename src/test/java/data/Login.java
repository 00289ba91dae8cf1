/*
 * Signs a user in by SMS for tests that need a session. It requests a login code, reads the code
 * the stub server recorded for that number, logs in with it and stores the returned token as
 * S_USER_TOKEN in USER_INFO. Unlike CameraTesting.login, it does not set isLogin.
 */
package data;

import android.content.Context;

import com.veldara.create.bean.my.BN_Token;
import com.veldara.create.bean.my.BN_VerifyCode;
import com.veldara.create.bean.my.hm.HM_LoginVerifyCode;
import com.veldara.create.bean.my.hm.HM_VerCode;
import com.veldara.create.bean.my.hm.VerCode;

import data.client.app.api.request.ApiRequests;
import stubserver.StubServer;

/** Test support: a signed-in user for the calls that need one. */
public final class Login {
    private Login() {
    }

    /** Signs in by SMS with the code the server sent, and keeps the token where the app keeps it. */
    public static void as(String mobile) {
        HM_VerCode request = new HM_VerCode();
        request.mobile = mobile;
        request.type = VerCode.login;
        Calls.Outcome<BN_VerifyCode> sent = new Calls.Outcome<>();
        ApiRequests.fetchVerifyCode(Calls.context(), request, sent, false, Calls.lifecycle());
        // Waiting here makes sure the server has recorded the code before lastSmsCode reads it. If
        // the request ended in an error, the code read is null and the login below fails.
        sent.await();
        HM_LoginVerifyCode login = new HM_LoginVerifyCode();
        login.mobile = mobile;
        login.verifyCode = StubServer.ensureStarted().lastSmsCode(mobile);
        Calls.Outcome<BN_Token> token = new Calls.Outcome<>();
        ApiRequests.loginByVerifyCode(Calls.context(), login, token, false, Calls.lifecycle());
        // The token is awaited inside this expression; if the login ended in a business error,
        // data is null and this throws NullPointerException.
        Calls.context().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putString("S_USER_TOKEN", token.await().data.getToken()).commit();
    }
}
