/*
 * Binds CheckPositionFragment's hint text, warning container and position grid from the inflated
 * layout into its fields, and clears them in unbind. No click handlers are bound here; the
 * fragment sets the grid's item listener itself.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class CheckPositionFragment_ViewBinding implements Unbinder {
  private CheckPositionFragment target;

  @UiThread
  public CheckPositionFragment_ViewBinding(CheckPositionFragment target, View source) {
    this.target = target;

    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mLlWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'mLlWarn'", LinearLayout.class);
    target.mLvPosition = Utils.findRequiredViewAsType(source, R.id.lv_position, "field 'mLvPosition'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPositionFragment target = this.target;
    // unbind works once; after target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mLlWarn = null;
    target.mLvPosition = null;
  }
}
