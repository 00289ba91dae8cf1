/*
 * Binds and releases the three TextView fields of FG_Name_Tab_2 by id in a source view. The
 * constructor looks up each view as a required TextView and stores it on the target. unbind clears
 * the target reference and nulls the fields, and may run only once.
 */
package com.veldara.create.activity.name;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class FG_Name_Tab_2_ViewBinding implements Unbinder {
  private FG_Name_Tab_2 target;

  @UiThread
  public FG_Name_Tab_2_ViewBinding(FG_Name_Tab_2 target, View source) {
    this.target = target;

    target.mTvCai3Peizhi = Utils.findRequiredViewAsType(source, R.id.tv_cai3_peizhi, "field 'mTvCai3Peizhi'", TextView.class);
    target.mTvCai3Jixiong = Utils.findRequiredViewAsType(source, R.id.tv_cai3_jixiong, "field 'mTvCai3Jixiong'", TextView.class);
    target.mTvCai3Zonglun = Utils.findRequiredViewAsType(source, R.id.tv_cai3_zonglun, "field 'mTvCai3Zonglun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FG_Name_Tab_2 target = this.target;
    // A second unbind call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCai3Peizhi = null;
    target.mTvCai3Jixiong = null;
    target.mTvCai3Zonglun = null;
  }
}
