/*
 * Checks that a bill generated for a logged-in user comes back as the first entry of that user's
 * order list. The entry must carry the same serial number, surname and birthday, and must not yet
 * be paid.
 */
package data.remote.api.vip.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veldara.create.bean.my.hm.HM_BillGenerate;
import com.veldara.create.bean.order.BN_BillGenerate;
import com.veldara.create.bean.order.BN_VipOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import data.Calls;
import data.Login;
import data.client.app.api.request.ApiRequests;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipOrderApiTest {

    @Test
    public void aBillMadeIsListedUnpaidFirst() {
        StubServer.ensureStarted();
        Login.as("13900000002");
        HM_BillGenerate form = new HM_BillGenerate();
        form.setSurname("李");
        form.setGender("Male");
        // A birthday with minutes; it is compared as text below, so it must come back exactly as
        // sent.
        form.setBirthday("2023-11-02 23:10");
        Calls.Outcome<BN_BillGenerate> bill = new Calls.Outcome<>();
        ApiRequests.generateBill(Calls.context(), form, bill, false, Calls.lifecycle());
        // The serial number is what ties the listed order to this bill.
        String serial = bill.await().data.getSerialnumber();

        Calls.Outcome<List<BN_VipOrder>> orders = new Calls.Outcome<>();
        VipOrderApi.getOrderList(Calls.context(), 1, 10, orders, false, Calls.lifecycle());
        // Index 0 must be the bill just made, so the order list is expected newest first.
        BN_VipOrder first = orders.await().data.get(0);
        assertEquals(serial, first.getSerialnumber());
        assertEquals("李", first.getSurname());
        assertEquals("2023-11-02 23:10", first.getBirthday());
        assertFalse(first.isPaid());
    }
}
