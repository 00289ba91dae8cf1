/*
 * Finds CheckPositionViewHolder's three views by id under the source view and assigns them to its
 * fields, failing on a missing id or wrong type. unbind nulls the same fields.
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

public class CheckPositionViewHolder_ViewBinding implements Unbinder {

  private CheckPositionViewHolder target;

  @UiThread
  public CheckPositionViewHolder_ViewBinding(CheckPositionViewHolder target, View source) {
    this.target = target;

    target.iv_pos = Utils.findRequiredViewAsType(source, R.id.iv_pos, "field 'iv_pos'", ImageView.class);
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPositionViewHolder target = this.target;
    // Because target is nulled first, calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pos = null;
    target.tv_pos_name = null;
    target.tv_status = null;
  }
}
