/*
 * Sets and clears the four TextView fields of FG_Name_Tab_Shengxiao from ids in a source view,
 * with one required lookup per @BindView field. unbind nulls the target and each field, and throws
 * if called again.
 */
package com.veldara.create.activity.name;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class FG_Name_Tab_Shengxiao_ViewBinding implements Unbinder {
  private FG_Name_Tab_Shengxiao target;

  @UiThread
  public FG_Name_Tab_Shengxiao_ViewBinding(FG_Name_Tab_Shengxiao target, View source) {
    this.target = target;

    target.mTvZonglun = Utils.findRequiredViewAsType(source, R.id.tv_zonglun, "field 'mTvZonglun'", TextView.class);
    target.mTvYoudian = Utils.findRequiredViewAsType(source, R.id.tv_youdian, "field 'mTvYoudian'", TextView.class);
    target.mTvQuedian = Utils.findRequiredViewAsType(source, R.id.tv_quedian, "field 'mTvQuedian'", TextView.class);
    // tv_name uses the same required lookup as the m-prefixed fields, so a layout without the
    // tv_name id fails construction.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FG_Name_Tab_Shengxiao target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvZonglun = null;
    target.mTvYoudian = null;
    target.mTvQuedian = null;
    target.tv_name = null;
  }
}
