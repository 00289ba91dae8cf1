/*
 * Binds ResultPreviewViewHolder's three views by id from the source view into its fields, failing
 * if a view is missing or of the wrong type. unbind later nulls the same fields.
 */
package com.veldara.create.activity.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class ResultPreviewViewHolder_ViewBinding implements Unbinder {

  private ResultPreviewViewHolder target;

  @UiThread
  public ResultPreviewViewHolder_ViewBinding(ResultPreviewViewHolder target, View source) {
    this.target = target;

    target.iv_device = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'iv_device'", ImageView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_ip = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tv_ip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultPreviewViewHolder target = this.target;
    // target is nulled before the fields are cleared, so unbind works only once, and a repeated
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_device = null;
    target.tv_device_name = null;
    target.tv_ip = null;
  }
}
