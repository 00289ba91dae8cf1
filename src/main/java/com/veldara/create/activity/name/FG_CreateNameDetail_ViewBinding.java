/*
 * Connects FG_CreateNameDetail to its inflated layout: the constructor looks up each required view
 * by id, casts it and stores it in the fragment's fields, and routes clicks on the two payment
 * rows to onViewClicked. A required view that is missing or of the wrong type makes the lookup
 * fail at once, before any of the fragment's code uses it. unbind reverses all of this, and both
 * steps depend on the target reference being present exactly once.
 */
package com.veldara.create.activity.name;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.google.android.material.tabs.TabLayout;
import com.veldara.create.R;

public class FG_CreateNameDetail_ViewBinding implements Unbinder {

	private FG_CreateNameDetail target;

	/**
	 * The two clickable views are kept so unbind can remove their listeners after the fragment's
	 * fields are cleared.
	 */
	private View rlWeixinPayView;
	private View rlAlipayView;

	@UiThread
	public FG_CreateNameDetail_ViewBinding(final FG_CreateNameDetail target, View source) {
		this.target = target;
		target.mTvPayPrecent = Utils.findRequiredViewAsType(source, R.id.tv_pay_precent, "field 'mTvPayPrecent'", TextView.class);
		target.mGvPayTaocan = Utils.findRequiredViewAsType(source, R.id.gv_pay_taocan, "field 'mGvPayTaocan'", MyGridView.class);
		target.mTvTaocanPrice = Utils.findRequiredViewAsType(source, R.id.tv_taocan_price, "field 'mTvTaocanPrice'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rl_weixin_pay, "field 'mRlWeixinPay' and method 'onViewClicked'");
		target.mRlWeixinPay = Utils.castView(view, R.id.rl_weixin_pay, "field 'mRlWeixinPay'", RelativeLayout.class);
		rlWeixinPayView = view;
		// A debouncing listener is used so that quick repeated taps on a payment row are less
		// likely to start several payments.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'mRlAlipay' and method 'onViewClicked'");
		target.mRlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'mRlAlipay'", RelativeLayout.class);
		rlAlipayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLlNames = Utils.findRequiredViewAsType(source, R.id.ll_names, "field 'mLlNames'", LinearLayout.class);
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
		target.ll_pay_taocan = Utils.findRequiredViewAsType(source, R.id.ll_pay_taocan, "field 'll_pay_taocan'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		FG_CreateNameDetail target = this.target;
		// The target is cleared before anything else, so a second unbind call throws instead of
		// clearing views twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvPayPrecent = null;
		target.mGvPayTaocan = null;
		target.mTvTaocanPrice = null;
		target.mRlWeixinPay = null;
		target.mRlAlipay = null;
		target.mLlNames = null;
		target.tablayout = null;
		target.viewPager = null;
		target.ll_pay_taocan = null;

		// Listeners are removed so the views no longer hold a reference to the fragment through
		// the click callbacks.
		rlWeixinPayView.setOnClickListener(null);
		rlWeixinPayView = null;
		rlAlipayView.setOnClickListener(null);
		rlAlipayView = null;
	}
}
