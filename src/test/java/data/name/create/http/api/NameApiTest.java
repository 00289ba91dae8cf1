/*
 * Follows a naming order through the stub server from start to end. The steps are: generate a bill
 * for the surname 王 with a birthday of 2024-04-12 08:30, list its names, read one name's detail,
 * pay with the first VIP card, then list again. Before payment the bill shows 3 three-character
 * names starting with 王; after the order is marked paid it shows 5. Feedback submission must also
 * return data.
 */
package data.name.create.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.PayOrderResult;
import com.veldara.create.bean.my.hm.HM_BillGenerate;
import com.veldara.create.bean.order.BN_BillGenerate;
import com.veldara.create.bean.order.BN_BillNameDetail;
import com.veldara.create.bean.order.BN_BillNames_List;
import com.veldara.create.bean.order.BN_Vipcardbody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import data.Calls;
import data.client.app.api.request.ApiRequests;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NameApiTest {

    /**
     * Lists the names for a bill serial number and returns the awaited data; this is null if the
     * call ended in an error.
     */
    private List<BN_BillNames_List> names(String bill) {
        Calls.Outcome<List<BN_BillNames_List>> names = new Calls.Outcome<>();
        NameApi.getNameList(Calls.context(), bill, names, false, Calls.lifecycle());
        return names.await().data;
    }

    @Test
    public void billNamesAndDetailFollowSurnameAndBirthdayAndPaymentOpensAll() {
        StubServer server = StubServer.ensureStarted();
        HM_BillGenerate form = new HM_BillGenerate();
        form.setSurname("王");
        form.setGender("Female");
        form.setBirthday("2024-04-12 08:30");
        Calls.Outcome<BN_BillGenerate> bill = new Calls.Outcome<>();
        ApiRequests.generateBill(Calls.context(), form, bill, false, Calls.lifecycle());
        String serial = bill.await().data.getSerialnumber();

        // Three names before payment, each of them the surname followed by two more characters.
        List<BN_BillNames_List> unpaid = names(serial);
        assertEquals(3, unpaid.size());
        for (BN_BillNames_List name : unpaid) {
            assertTrue(name.getFullname(), name.getFullname().startsWith("王") && name.getFullname().length() == 3);
        }

        Calls.Outcome<BN_BillNameDetail> detail = new Calls.Outcome<>();
        NameApi.getNameDetail(Calls.context(), unpaid.get(0).getAnalyseSerialnumber(), detail, false, Calls.lifecycle());
        BN_BillNameDetail d = detail.await().data;
        assertEquals(unpaid.get(0).getFullname(), d.getName().getFullname());
        // The detail follows the birthday. April 12 gives the Aries sign (白羊座), 2024 gives the
        // year pillar 甲辰, and 08:30 falls in the 辰 hour of the lunar date.
        assertEquals("王", d.getBase().get(0).getHan());
        assertEquals("白羊座", d.getAnalyseXingzuo().getName());
        assertEquals("甲辰", d.getEight().getEight().get(0));
        assertEquals("农历甲辰年三月初四 辰时", d.getBirthday().getLunar());

        Calls.Outcome<BN_Vipcardbody> cards = new Calls.Outcome<>();
        NameApi.getVipCards(Calls.context(), serial, cards, false, Calls.lifecycle());
        IdRequest request = new IdRequest();
        request.setVipCardId(cards.await().data.getVipCards().get(0).getId());
        request.setOrderSerialnumber(serial);
        Calls.Outcome<PayOrderResult> order = new Calls.Outcome<>();
        NameApi.createWeixinOrder(Calls.context(), request, order, false, Calls.lifecycle());
        // The order is marked paid on the server side under its prepay id, with no real payment.
        // After that, the same serial must list 5 names.
        server.markOrderPaid(order.await().data.getPrepayId());
        assertEquals(5, names(serial).size());

        Calls.Outcome<Object> feedback = new Calls.Outcome<>();
        NameApi.submitFeedback(Calls.context(), "名字很好", feedback, false, Calls.lifecycle());
        assertNotNull(feedback.await().data);
    }
}
