/*
 * Checks how the profile call reacts to the login token and to VIP purchases. With no token it is
 * refused, and a token-less event goes out on EventBus. Once logged in, it shows no card until a
 * WeChat order is marked paid on the stub server, and then it shows the card and its deadline.
 * After logout it is refused as invalid and the matching event is posted. A Calls.TokenEvents is
 * registered with the default EventBus before each test and unregistered after it, and it collects
 * the task ids the assertions inspect.
 */
package net.common.app.api.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.PayOrderResult;
import com.veldara.create.bean.mac.PersonInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import data.Calls;
import data.Login;
import data.remote.api.app.request.ApiClient;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    /**
     * Holds the task ids of token events posted during one test; the assertions read it after the
     * calls.
     */
    private final Calls.TokenEvents events = new Calls.TokenEvents();

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives each test, so a subscriber left registered would keep
        // collecting events meant for later tests.
        EventBus.getDefault().unregister(events);
    }

    private Calls.Outcome<PersonInfo> personInfo() {
        Calls.Outcome<PersonInfo> outcome = new Calls.Outcome<>();
        UserApi.getPersonInfo(Calls.context(), outcome, false, Calls.lifecycle());
        return outcome.await();
    }

    @Test
    public void withoutTokenTheProfileIsRefusedAndTokenLessPosted() {
        StubServer.ensureStarted();
        // 2021020102 equals Backend.TOKEN_ABSENT, the code for a call made with no token.
        assertEquals(2021020102, personInfo().error.getErrorCode());
        // The token-less event must be the first one collected in this test.
        assertEquals(ET_TokenLogic.TASKID_TOKEN_LESS, (int) events.taskIds.get(0));
    }

    @Test
    public void profileShowsThePaidCardUntilLogoutEndsTheToken() {
        StubServer server = StubServer.ensureStarted();
        Login.as("13900000001");
        // A newly logged-in number has no paid card yet.
        assertFalse(personInfo().data.getVipCard().isAlreadyBuyVipCard());

        IdRequest request = new IdRequest();
        // Card id 3 must be the card the assertions below expect: the one with the checked name,
        // lasting 365 days.
        request.setId(3);
        Calls.Outcome<PayOrderResult> order = new Calls.Outcome<>();
        ApiClient.createWeixinOrder(Calls.context(), request, order, false, Calls.lifecycle());
        // The prepayId of the WeChat order carries the order serial, which is what markOrderPaid
        // looks up.
        server.markOrderPaid(order.await().data.getPrepayId());

        PersonInfo.VipCardBean card = personInfo().data.getVipCard();
        assertTrue(card.isAlreadyBuyVipCard());
        assertEquals("年卡", card.getVipCardName());
        // The expected deadline is today plus 365 days. The 365L keeps the product, 31,536,000,000
        // ms, in a long, because it would overflow an int.
        String inAYear = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
        assertEquals(inAYear, card.getVipDeadline());

        Calls.Outcome<Object> logout = new Calls.Outcome<>();
        UserApi.logout(Calls.context(), logout, false, Calls.lifecycle());
        logout.await();
        // The token that worked before logout now gives the invalid code rather than the absent
        // one, so the client still sends it.
        assertEquals(2021020101, personInfo().error.getErrorCode());
        // contains is used because the list may also hold events posted earlier in the test.
        assertTrue(events.taskIds.contains(ET_TokenLogic.TASKID_TOKEN_INVALIDE));
    }
}
