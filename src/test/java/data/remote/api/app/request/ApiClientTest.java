/*
 * Tests that the card, payment, video hint and log calls deliver parsed data to the subscriber. It
 * takes the second VIP card and checks it has a positive day count. It places an Alipay order for
 * that card and checks the order string contains out_trade_no=PO and ends with the card's name as
 * the subject. It then checks paging of the four hints and that an uploaded log is answered with
 * data.
 */
package data.remote.api.app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.VideoHintList;
import com.veldara.create.bean.mac.VipCard;
import com.veldara.create.bean.mac.VipCardList;
import com.veldara.create.bean.my.hm.HM_Log;
import com.veldara.create.bean.order.BN_AlipayTradde;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.Calls;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void cardsHintsOrdersAndLogsReachTheSubscriber() {
        StubServer.ensureStarted();
        Calls.Outcome<VipCardList> cards = new Calls.Outcome<>();
        ApiClient.getVipCardList(Calls.context(), cards, false, Calls.lifecycle());
        // Index 1 takes the second card, so the server's list must hold at least two.
        VipCard card = cards.await().data.getVipCards().get(1);
        assertTrue(card.getDay() > 0);

        IdRequest request = new IdRequest();
        request.setId(card.getId());
        Calls.Outcome<BN_AlipayTradde> order = new Calls.Outcome<>();
        ApiClient.createAlipayOrder(Calls.context(), request, order, false, Calls.lifecycle());
        String orderString = order.await().data.getOrderString();
        // The order string is passed as the message, so a failure shows the whole string.
        assertTrue(orderString, orderString.contains("out_trade_no=PO") && orderString.endsWith("subject=" + card.getVipCardName()));

        // Four hints in the data file: page 2 of size 3 holds the last one.
        Calls.Outcome<VideoHintList> hints = new Calls.Outcome<>();
        ApiClient.getVideoHintList(Calls.context(), 2, 3, hints, false, Calls.lifecycle());
        assertEquals(1, hints.await().data.getList().size());

        HM_Log log = new HM_Log();
        log.setContent("开始唤起微信");
        Calls.Outcome<Object> logged = new Calls.Outcome<>();
        ApiClient.uploadLog(Calls.context(), log, logged, false, Calls.lifecycle());
        // Only the presence of a response is checked, not its contents.
        assertNotNull(logged.await().data);
    }
}
