/*
 * Opens BuyVipFragment inside AC_ContainFGBase, waits for three membership cards from the server,
 * and presses the buy button with each payment choice. VIP state is read back from the PROTOCL
 * boolean in USER_INFO, so a purchase counts only when that flag is set and the screen closes.
 */
package com.veldara.create.activity.home;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.common.android.library_common.fragment.utils.PriceFormatUtils;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.testing.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    @After
    public void tearDown() {
        finish();
    }

    private static BuyVipFragment open() {
        BuyVipFragment buy = fragment(start(AC_ContainFGBase.createIntent(app(), BuyVipFragment.class.getName(), "")), BuyVipFragment.class);
        // Cards load asynchronously; reading the adapter before there are three of them would see
        // an incomplete list.
        Wait.until(() -> buy.cardAdapter.getCount() == 3);
        return buy;
    }

    private static boolean vip() {
        return app().getSharedPreferences("USER_INFO", 0).getBoolean("PROTOCL", false);
    }

    @Test
    public void cardsFromServerFirstSelectedAndAlipayUnpaid() throws Exception {
        BuyVipFragment buy = open();
        assertTrue(buy.cardAdapter.getData().get(0).isSelected());
        // The button shows the price and the price per day over 30 days: 19.9 and 19.9 / 30, about
        // 0.663, each formatted by PriceFormatUtils.
        assertEquals(app().getString(R.string.home_hint_14, PriceFormatUtils.format(19.9f), PriceFormatUtils.format(19.9f / 30)),
                buy.mTvBuy.getText().toString());
        assertEquals(View.GONE, buy.ll_weixinpay.getVisibility());

        click(buy, R.id.tv_buy);
        // Twenty-five rounds of a 20 ms real sleep plus 20 ms of looper time give the payment work
        // about half a second on both clocks; no result has been queued on PayTask.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        assertFalse(buy.getActivity().isFinishing());
        assertFalse(vip());

        // With no card selected, buy only shows the prompt toast.
        buy.selectedCard = null;
        click(buy, R.id.tv_buy);
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatNotInstalledThenAlipaySuccess() {
        BuyVipFragment buy = open();
        click(buy, R.id.ll_weixinpay);
        click(buy, R.id.tv_buy);
        Wait.until(() -> app().getString(R.string.no_install_weixin).equals(ShadowToast.getTextOfLatestToast()));

        click(buy, R.id.ll_alipay);
        // The queued result is what the payment step gets back; with it, the screen finishes, the
        // flag is stored and the success toast appears.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        click(buy, R.id.tv_buy);
        Wait.until(() -> buy.getActivity().isFinishing());
        assertTrue(vip());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
