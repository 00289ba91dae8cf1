/*
 * Connects FG_RecommendNamePage's annotated view fields to views in an inflated layout, and sends
 * taps on both pay rows to onViewClicked. The constructor looks up every view and fills the
 * target's fields. It keeps the two clickable views so that unbind can detach their listeners,
 * then clears both the fields and its own reference. unbind may run only once per binding.
 */
package com.veldara.create.activity.name;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.veldara.create.R;

public class FG_RecommendNamePage_ViewBinding implements Unbinder {
  private FG_RecommendNamePage target;

  private View view2131296690;

  private View view2131296685;

  @UiThread
  public FG_RecommendNamePage_ViewBinding(final FG_RecommendNamePage target, View source) {
    this.target = target;

    View view;
    target.mTvNamePre = Utils.findRequiredViewAsType(source, R.id.tv_name_pre, "field 'mTvNamePre'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthTime = Utils.findRequiredViewAsType(source, R.id.tv_birth_time, "field 'mTvBirthTime'", TextView.class);
    target.mTvBirthTimeChinese = Utils.findRequiredViewAsType(source, R.id.tv_birth_time_chinese, "field 'mTvBirthTimeChinese'", TextView.class);
    target.mTvPayPrecent = Utils.findRequiredViewAsType(source, R.id.tv_pay_precent, "field 'mTvPayPrecent'", TextView.class);
    target.mGvPayTaocan = Utils.findRequiredViewAsType(source, R.id.gv_pay_taocan, "field 'mGvPayTaocan'", MyGridView.class);
    target.mTvTaocanPrice = Utils.findRequiredViewAsType(source, R.id.tv_taocan_price, "field 'mTvTaocanPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin_pay, "field 'mRlWeixinPay' and method 'onViewClicked'");
    target.mRlWeixinPay = Utils.castView(view, R.id.rl_weixin_pay, "field 'mRlWeixinPay'", RelativeLayout.class);
    view2131296690 = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from calling
    // submitPayment twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'mRlAlipay' and method 'onViewClicked'");
    target.mRlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'mRlAlipay'", RelativeLayout.class);
    view2131296685 = view;
    // The Alipay row uses the same handler; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLvNames = Utils.findRequiredViewAsType(source, R.id.lv_names, "field 'mLvNames'", MyListView.class);
    target.ll_pay_taocan = Utils.findRequiredViewAsType(source, R.id.ll_pay_taocan, "field 'll_pay_taocan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FG_RecommendNamePage target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.mTvNamePre = null;
    target.mTvSex = null;
    target.mTvBirthTime = null;
    target.mTvBirthTimeChinese = null;
    target.mTvPayPrecent = null;
    target.mGvPayTaocan = null;
    target.mTvTaocanPrice = null;
    target.mRlWeixinPay = null;
    target.mRlAlipay = null;
    target.mLvNames = null;
    target.ll_pay_taocan = null;

    // Removing the listeners drops the views' references back to the fragment.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
