/*
 * Connects FG_Home's views to its fields and click handlers. The constructor looks up each view by
 * id in source, casts it to the field's type and assigns it on target. Each clickable view gets a
 * debouncing listener: ten of them forward to onViewClicked, and iv_menu forwards to
 * onHomeMenuClick. Each clickable view is also kept in a private field here so unbind can detach
 * its listener. unbind clears target's fields and the listeners and may run only once; a second
 * call throws IllegalStateException, so target's fields are valid only between construction and
 * unbind.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.veldara.create.R;

public class FG_Home_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets this to null, which also marks the binding as cleared.
   */
  private FG_Home target;

  /**
   * This field and the ten below hold clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewLlBirthed;

  private View viewLlNoBirth;

  private View viewTvBoy;

  private View viewTvGirl;

  private View viewTvBirthTime;

  private View viewTvBirthAddress;

  private View viewTvCreateName;

  private View viewTvQueryOrder;

  private View viewIvMenu;

  private View viewLlQiming;

  private View viewLlCeming;

  @UiThread
  public FG_Home_ViewBinding(final FG_Home target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    target.mLlBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'mLlBanner'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvBirthed = Utils.findRequiredViewAsType(source, R.id.iv_birthed, "field 'mIvBirthed'", ImageView.class);
    target.mTvBirthed = Utils.findRequiredViewAsType(source, R.id.tv_birthed, "field 'mTvBirthed'", TextView.class);
    // A view with both a field and a handler is found once, then cast for the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_birthed, "field 'mLlBirthed' and method 'onViewClicked'");
    target.mLlBirthed = Utils.castView(view, R.id.ll_birthed, "field 'mLlBirthed'", LinearLayout.class);
    viewLlBirthed = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one handler can tell the ten views apart.
        target.onViewClicked(v);
      }
    });
    target.mIvNoBirthed = Utils.findRequiredViewAsType(source, R.id.iv_no_birthed, "field 'mIvNoBirthed'", ImageView.class);
    target.mTvNoBirthed = Utils.findRequiredViewAsType(source, R.id.tv_no_birthed, "field 'mTvNoBirthed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_birth, "field 'mLlNoBirth' and method 'onViewClicked'");
    target.mLlNoBirth = Utils.castView(view, R.id.ll_no_birth, "field 'mLlNoBirth'", LinearLayout.class);
    viewLlNoBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'mTvBoy' and method 'onViewClicked'");
    target.mTvBoy = Utils.castView(view, R.id.tv_boy, "field 'mTvBoy'", TextView.class);
    viewTvBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'mTvGirl' and method 'onViewClicked'");
    target.mTvGirl = Utils.castView(view, R.id.tv_girl, "field 'mTvGirl'", TextView.class);
    viewTvGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_time, "field 'mTvBirthTime' and method 'onViewClicked'");
    target.mTvBirthTime = Utils.castView(view, R.id.tv_birth_time, "field 'mTvBirthTime'", TextView.class);
    viewTvBirthTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_address, "field 'mTvBirthAddress' and method 'onViewClicked'");
    target.mTvBirthAddress = Utils.castView(view, R.id.tv_birth_address, "field 'mTvBirthAddress'", TextView.class);
    viewTvBirthAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtXingge = Utils.findRequiredViewAsType(source, R.id.et_xingge, "field 'mEtXingge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create_name, "field 'mTvCreateName' and method 'onViewClicked'");
    target.mTvCreateName = Utils.castView(view, R.id.tv_create_name, "field 'mTvCreateName'", TextView.class);
    viewTvCreateName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_order, "field 'mTvQueryOrder' and method 'onViewClicked'");
    target.mTvQueryOrder = Utils.castView(view, R.id.tv_query_order, "field 'mTvQueryOrder'", TextView.class);
    viewTvQueryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.iv_qiming = Utils.findRequiredViewAsType(source, R.id.iv_qiming, "field 'iv_qiming'", ImageView.class);
    target.tv_qiming = Utils.findRequiredViewAsType(source, R.id.tv_qiming, "field 'tv_qiming'", TextView.class);
    target.iv_ceming = Utils.findRequiredViewAsType(source, R.id.iv_ceming, "field 'iv_ceming'", ImageView.class);
    target.tv_ceming = Utils.findRequiredViewAsType(source, R.id.tv_ceming, "field 'tv_ceming'", TextView.class);
    target.ll_name_end = Utils.findRequiredViewAsType(source, R.id.ll_name_end, "field 'll_name_end'", LinearLayout.class);
    // Looked up without a cast, so this field and view_xingge_line are plain Views.
    target.view_name_end_line = Utils.findRequiredView(source, R.id.view_name_end_line, "field 'view_name_end_line'");
    target.et_name_end = Utils.findRequiredViewAsType(source, R.id.et_name_end, "field 'et_name_end'", EditText.class);
    target.ll_xingge = Utils.findRequiredViewAsType(source, R.id.ll_xingge, "field 'll_xingge'", LinearLayout.class);
    target.view_xingge_line = Utils.findRequiredView(source, R.id.view_xingge_line, "field 'view_xingge_line'");
    // iv_menu, ll_qiming and ll_ceming have handlers but no field on target; they are referenced
    // only from this class.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onHomeMenuClick'");
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The menu button calls onHomeMenuClick without passing the view.
        target.onHomeMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiming, "method 'onViewClicked'");
    viewLlQiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ceming, "method 'onViewClicked'");
    viewLlCeming = view;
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
    // Copied to a local before this.target is cleared, so target's fields can still be reset
    // below.
    FG_Home target = this.target;
    // A second unbind fails here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree.
    target.mLlBanner = null;
    target.mEtName = null;
    target.mIvBirthed = null;
    target.mTvBirthed = null;
    target.mLlBirthed = null;
    target.mIvNoBirthed = null;
    target.mTvNoBirthed = null;
    target.mLlNoBirth = null;
    target.mTvBoy = null;
    target.mTvGirl = null;
    target.mTvBirthTime = null;
    target.mTvBirthAddress = null;
    target.mEtXingge = null;
    target.mTvCreateName = null;
    target.mTvQueryOrder = null;
    target.mViewFlipper = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.iv_qiming = null;
    target.tv_qiming = null;
    target.iv_ceming = null;
    target.tv_ceming = null;
    target.ll_name_end = null;
    target.view_name_end_line = null;
    target.et_name_end = null;
    target.ll_xingge = null;
    target.view_xingge_line = null;

    // Listeners are removed so these views no longer call back into target, and then this class
    // drops its own references.
    viewLlBirthed.setOnClickListener(null);
    viewLlBirthed = null;
    viewLlNoBirth.setOnClickListener(null);
    viewLlNoBirth = null;
    viewTvBoy.setOnClickListener(null);
    viewTvBoy = null;
    viewTvGirl.setOnClickListener(null);
    viewTvGirl = null;
    viewTvBirthTime.setOnClickListener(null);
    viewTvBirthTime = null;
    viewTvBirthAddress.setOnClickListener(null);
    viewTvBirthAddress = null;
    viewTvCreateName.setOnClickListener(null);
    viewTvCreateName = null;
    viewTvQueryOrder.setOnClickListener(null);
    viewTvQueryOrder = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewLlQiming.setOnClickListener(null);
    viewLlQiming = null;
    viewLlCeming.setOnClickListener(null);
    viewLlCeming = null;
  }
}
