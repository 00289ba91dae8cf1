/*
 * Looks up the 23 TextViews of FG_Name_Tab_Bazi by id in a source view and stores them on the
 * target fragment. unbind reverses this by nulling every one of them. unbind may run only once per
 * binding object. Each lookup in the constructor pairs an id with the field named in the matching
 * @BindView annotation.
 */
package com.veldara.create.activity.name;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class FG_Name_Tab_Bazi_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind. Null afterwards marks the bindings as
   * cleared.
   */
  private FG_Name_Tab_Bazi target;

  @UiThread
  public FG_Name_Tab_Bazi_ViewBinding(FG_Name_Tab_Bazi target, View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType fails when the id is absent from source or
    // the view is not a TextView, and the quoted field name goes into that error message.
    target.mTvBa1 = Utils.findRequiredViewAsType(source, R.id.tv_ba_1, "field 'mTvBa1'", TextView.class);
    target.mTvBa2 = Utils.findRequiredViewAsType(source, R.id.tv_ba_2, "field 'mTvBa2'", TextView.class);
    target.mTvBa3 = Utils.findRequiredViewAsType(source, R.id.tv_ba_3, "field 'mTvBa3'", TextView.class);
    target.mTvBa4 = Utils.findRequiredViewAsType(source, R.id.tv_ba_4, "field 'mTvBa4'", TextView.class);
    target.mTvWu1 = Utils.findRequiredViewAsType(source, R.id.tv_wu_1, "field 'mTvWu1'", TextView.class);
    target.mTvWu2 = Utils.findRequiredViewAsType(source, R.id.tv_wu_2, "field 'mTvWu2'", TextView.class);
    target.mTvWu3 = Utils.findRequiredViewAsType(source, R.id.tv_wu_3, "field 'mTvWu3'", TextView.class);
    target.mTvWu4 = Utils.findRequiredViewAsType(source, R.id.tv_wu_4, "field 'mTvWu4'", TextView.class);
    target.mTvNa1 = Utils.findRequiredViewAsType(source, R.id.tv_na_1, "field 'mTvNa1'", TextView.class);
    target.mTvNa2 = Utils.findRequiredViewAsType(source, R.id.tv_na_2, "field 'mTvNa2'", TextView.class);
    target.mTvNa3 = Utils.findRequiredViewAsType(source, R.id.tv_na_3, "field 'mTvNa3'", TextView.class);
    target.mTvNa4 = Utils.findRequiredViewAsType(source, R.id.tv_na_4, "field 'mTvNa4'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvGong1 = Utils.findRequiredViewAsType(source, R.id.tv_gong_1, "field 'mTvGong1'", TextView.class);
    target.mTvGong2 = Utils.findRequiredViewAsType(source, R.id.tv_gong_2, "field 'mTvGong2'", TextView.class);
    target.mTvGong3 = Utils.findRequiredViewAsType(source, R.id.tv_gong_3, "field 'mTvGong3'", TextView.class);
    target.mTvGong4 = Utils.findRequiredViewAsType(source, R.id.tv_gong_4, "field 'mTvGong4'", TextView.class);
    target.mTvYin1 = Utils.findRequiredViewAsType(source, R.id.tv_yin_1, "field 'mTvYin1'", TextView.class);
    target.mTvYin2 = Utils.findRequiredViewAsType(source, R.id.tv_yin_2, "field 'mTvYin2'", TextView.class);
    target.mTvYin3 = Utils.findRequiredViewAsType(source, R.id.tv_yin_3, "field 'mTvYin3'", TextView.class);
    target.mTvYin4 = Utils.findRequiredViewAsType(source, R.id.tv_yin_4, "field 'mTvYin4'", TextView.class);
    // The last two fields follow the same pattern under snake_case names. The id and field name in
    // each call must match the @BindView pair declared in FG_Name_Tab_Bazi.
    target.tv_yue_jucuo = Utils.findRequiredViewAsType(source, R.id.tv_yue_jucuo, "field 'tv_yue_jucuo'", TextView.class);
    target.tv_yue_shiwu = Utils.findRequiredViewAsType(source, R.id.tv_yue_shiwu, "field 'tv_yue_shiwu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // fragment.
    FG_Name_Tab_Bazi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail the check above.
    this.target = null;

    // Nulling all 23 fields drops the fragment's references to the views after unbind.
    target.mTvBa1 = null;
    target.mTvBa2 = null;
    target.mTvBa3 = null;
    target.mTvBa4 = null;
    target.mTvWu1 = null;
    target.mTvWu2 = null;
    target.mTvWu3 = null;
    target.mTvWu4 = null;
    target.mTvNa1 = null;
    target.mTvNa2 = null;
    target.mTvNa3 = null;
    target.mTvNa4 = null;
    target.mTvDesc = null;
    target.mTvGong1 = null;
    target.mTvGong2 = null;
    target.mTvGong3 = null;
    target.mTvGong4 = null;
    target.mTvYin1 = null;
    target.mTvYin2 = null;
    target.mTvYin3 = null;
    target.mTvYin4 = null;
    target.tv_yue_jucuo = null;
    target.tv_yue_shiwu = null;
  }
}
