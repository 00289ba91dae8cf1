/*
 * Connects BuyVipFragment's ButterKnife fields and click handler to the views under the given
 * source view. The constructor looks up each required id and casts it to the field's type. For the
 * buy button and both payment rows it also installs a click listener that forwards to
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.veldara.create.R;

public class BuyVipFragment_ViewBinding implements Unbinder {
    private BuyVipFragment target;

    /**
     * Kept separately so unbind can remove their listeners after the target's fields have already
     * been cleared.
     */
    private View buyButtonView;
    private View weixinPayView;
    private View alipayView;

    @UiThread
    public BuyVipFragment_ViewBinding(final BuyVipFragment target, View source) {
        this.target = target;

        target.mGvCard = Utils.findRequiredViewAsType(source, R.id.gv_card, "field 'mGvCard'", MyListView.class);
        View view;
        // Lookup and cast are split because this one view serves both the mTvBuy field and the
        // click listener. A missing or wrongly typed view fails here, at bind time, with the
        // quoted field and method names in the message.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        buyButtonView = view;
        // DebouncingOnClickListener drops taps that arrive while a previous tap is still being
        // dispatched, so a fast double tap on buy reaches pay() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixinpay, "field 'll_weixinpay' and method 'onViewClicked'");
        target.ll_weixinpay = Utils.castView(view, R.id.ll_weixinpay, "field 'll_weixinpay'", LinearLayout.class);
        weixinPayView = view;
        // Both payment rows share onViewClicked; the view id passed through decides which channel
        // gets selected.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onViewClicked'");
        target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are display-only and get no listeners, so only the lookup and cast are
        // needed.
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
        target.iv_select_ali = Utils.findRequiredViewAsType(source, R.id.iv_select_ali, "field 'iv_select_ali'", ImageView.class);
        target.iv_weixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
        target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
        target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
        target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyVipFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGvCard = null;
        target.mTvBuy = null;
        target.ll_weixinpay = null;
        target.ll_alipay = null;
        target.iv_select = null;
        target.iv_select_ali = null;
        target.iv_weixin = null;
        target.tv_weixin = null;
        target.iv_alipay = null;
        target.tv_alipay = null;

        // Each listener holds the fragment, so it is removed too; otherwise a later tap would
        // still call onViewClicked on a fragment whose fields are null.
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
        weixinPayView.setOnClickListener(null);
        weixinPayView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
    }
}
