/*
 * Binds PreviewResultFragment's three counter texts, warning layout, result grid, check button and
 * hint text from an inflated layout, throwing if any required id is missing. Debounced clicks on
 * the check button go to onViewClicked, the only handler bound here. unbind nulls every bound
 * field and removes the button listener. It works only once; a repeat call throws
 * IllegalStateException.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class PreviewResultFragment_ViewBinding implements Unbinder {
  private PreviewResultFragment target;

  /**
   * Kept so that unbind can remove the listener from the check button after mTvCheck has been
   * cleared.
   */
  private View checkView;

  @UiThread
  public PreviewResultFragment_ViewBinding(final PreviewResultFragment target, View source) {
    this.target = target;

    target.mTvDangerCount = Utils.findRequiredViewAsType(source, R.id.tv_danger_count, "field 'mTvDangerCount'", TextView.class);
    target.mTvWarnCount = Utils.findRequiredViewAsType(source, R.id.tv_warn_count, "field 'mTvWarnCount'", TextView.class);
    target.mTvSafeCount = Utils.findRequiredViewAsType(source, R.id.tv_safe_count, "field 'mTvSafeCount'", TextView.class);
    target.mLlWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'mLlWarn'", LinearLayout.class);
    target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'mLvResult'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    checkView = view;
    // The debouncing listener drops a click that follows right after an accepted one, so a quick
    // double tap starts CheckPositionFragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDangerCount = null;
    target.mTvWarnCount = null;
    target.mTvSafeCount = null;
    target.mLlWarn = null;
    target.mLvResult = null;
    target.mTvCheck = null;
    target.tv_hint = null;

    // The listener is removed through the stored view because target.mTvCheck has already been
    // nulled a few lines above.
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
