/*
 * Connects MyFragment's status and menu views to the fragment and sends their clicks to it. The
 * constructor finds each view by id in the source tree and stores it in the matching fragment
 * field. Every view except the status text also gets a debouncing click listener that calls
 * onViewClicked. unbind, allowed once, clears those fields and then detaches each listener through
 * the view references kept here.
 */
package com.veldara.create.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes a second unbind throw.
   */
  private MyFragment target;

  /**
   * Kept separately from the fragment's fields because unbind nulls those fields first and still
   * needs these views to remove their listeners.
   */
  private View tvRechargeView;
  private View llCheckListView;
  private View llLogLevelView;
  private View llUseGuideView;
  private View llFeedbackView;
  private View llUpdateView;
  private View llAboutView;
  private View tvLogoutView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The status text gets a field only and no listener, which matches its absence from the
    // fragment's @OnClick list.
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    // A missing id throws IllegalStateException at bind time with this description in its message,
    // rather than leaving a null field for later use.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    tvRechargeView = view;
    // Each listener calls the same onViewClicked, which branches on the view's id; the debouncing
    // base drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_list, "field 'mLlCheckList' and method 'onViewClicked'");
    target.mLlCheckList = Utils.castView(view, R.id.ll_check_list, "field 'mLlCheckList'", LinearLayout.class);
    llCheckListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_level, "field 'mLlLogLevel' and method 'onViewClicked'");
    target.mLlLogLevel = Utils.castView(view, R.id.ll_log_level, "field 'mLlLogLevel'", LinearLayout.class);
    llLogLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_guide, "field 'mLlUseGuide' and method 'onViewClicked'");
    target.mLlUseGuide = Utils.castView(view, R.id.ll_use_guide, "field 'mLlUseGuide'", LinearLayout.class);
    llUseGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onViewClicked'");
    target.mLlFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'mLlUpdate' and method 'onViewClicked'");
    target.mLlUpdate = Utils.castView(view, R.id.ll_update, "field 'mLlUpdate'", LinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onViewClicked'");
    target.mLlAbout = Utils.castView(view, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logout button is bound like the menu rows; its visibility is changed only by the
    // fragment, never here.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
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
    MyFragment target = this.target;
    // The target is read, checked and cleared before any field is touched, which keeps unbind to a
    // single run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvData = null;
    target.mTvRecharge = null;
    target.mLlCheckList = null;
    target.mLlLogLevel = null;
    target.mLlUseGuide = null;
    target.mLlFeedback = null;
    target.mLlUpdate = null;
    target.mLlAbout = null;
    target.tv_logout = null;

    // Passing null removes each listener, so these views stop referring to the fragment through
    // it.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llCheckListView.setOnClickListener(null);
    llCheckListView = null;
    llLogLevelView.setOnClickListener(null);
    llLogLevelView = null;
    llUseGuideView.setOnClickListener(null);
    llUseGuideView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
