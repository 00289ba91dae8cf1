/*
 * Wires an AboutFragment to its layout by finding the version text, icon, cancel row and its
 * divider, and assigning them to the fragment's fields. It also attaches debouncing click
 * listeners to the cancel row and both agreement rows, and each listener forwards to
 * onViewClicked. The three clicked views are kept so unbind can detach their listeners along with
 * clearing the fragment's fields.
 */
package com.veldara.create.activity.name;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Holds the cancel-account row so unbind can remove the listener set in the constructor.
   */
  private View logoutView;

  private View userProtocolView;

  private View privacyProtocolView;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.iv_app = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_app'", ImageView.class);
    View view;
    // This row is looked up once and serves both as a field of the fragment and as a click source.
    view = Utils.findRequiredView(source, R.id.ll_logout_account, "field 'll_logout_account' and method 'onViewClicked'");
    target.ll_logout_account = Utils.castView(view, R.id.ll_logout_account, "field 'll_logout_account'", LinearLayout.class);
    logoutView = view;
    // Every listener here forwards to the same onViewClicked, which tells the rows apart by view
    // id; DebouncingOnClickListener sends the click on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_logout_account_line = Utils.findRequiredView(source, R.id.view_logout_account_line, "field 'view_logout_account_line'");
    // The agreement rows are not fields of the fragment; they are found only to receive click
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_user_protocl, "method 'onViewClicked'");
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_2, "method 'onViewClicked'");
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.iv_app = null;
    target.ll_logout_account = null;
    target.view_logout_account_line = null;

    // Detaching the listeners stops a late click on these views from calling onViewClicked on a
    // fragment whose fields are already null.
    logoutView.setOnClickListener(null);
    logoutView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
  }
}
