/*
 * Connects HomeFragment's views to its fields in the same way: each id is looked up in source and
 * cast into the target field. The four clickable views, tv_check, ll_recharge, tv_look_detail and
 * tv_recheck, get debouncing listeners that pass the clicked view to onViewClicked. Those four are
 * also kept here so unbind can remove their listeners. unbind nulls every field the constructor
 * set and throws IllegalStateException if called after the first time.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.veldara.create.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings have been cleared.
   */
  private HomeFragment target;

  /**
   * This field and the three below are kept only so that unbind can remove their listeners.
   */
  private View viewTvCheck;

  private View viewLlRecharge;

  private View viewTvLookDetail;

  private View viewTvRecheck;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    viewTvCheck = view;
    // Debounced: a click that arrives before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can tell which of the four views was
        // tapped.
        target.onViewClicked(v);
      }
    });
    target.mLlFragmentParent = Utils.findRequiredViewAsType(source, R.id.ll_fragment_parent, "field 'mLlFragmentParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "field 'll_recharge' and method 'onViewClicked'");
    target.ll_recharge = Utils.castView(view, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
    viewLlRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'mTvLookDetail' and method 'onViewClicked'");
    target.mTvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'mTvLookDetail'", TextView.class);
    viewTvLookDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    target.mTvCheckProgress = Utils.findRequiredViewAsType(source, R.id.tv_check_progress, "field 'mTvCheckProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_result_show, "field 'mTvCheckResult'", TextView.class);
    target.mLlChecking = Utils.findRequiredViewAsType(source, R.id.ll_checking, "field 'mLlChecking'", LinearLayout.class);
    target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLlCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recheck, "field 'tv_recheck' and method 'onViewClicked'");
    target.tv_recheck = Utils.castView(view, R.id.tv_recheck, "field 'tv_recheck'", TextView.class);
    viewTvRecheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null.
    HomeFragment target = this.target;
    // A second unbind throws here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFlipper = null;
    target.mRlTitle = null;
    target.mLottieAnimationView = null;
    target.mTvCheck = null;
    target.mLlFragmentParent = null;
    target.ll_recharge = null;
    target.mTvResult = null;
    target.mTvLookDetail = null;
    target.mLlResult = null;
    target.mTvCheckProgress = null;
    target.mProgressBar = null;
    target.mTvCheckResult = null;
    target.mLlChecking = null;
    target.mLlCheck = null;
    target.tv_recheck = null;

    // Listeners are detached so clicks after unbind no longer reach the fragment, and then the
    // references are dropped.
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewLlRecharge.setOnClickListener(null);
    viewLlRecharge = null;
    viewTvLookDetail.setOnClickListener(null);
    viewTvLookDetail = null;
    viewTvRecheck.setOnClickListener(null);
    viewTvRecheck = null;
  }
}
