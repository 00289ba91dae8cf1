/*
 * Binds PreviewCameraFragment's image view and check button from an inflated layout and sends
 * debounced clicks on the button to onViewClicked. A missing required id throws during
 * construction. unbind clears both fields and the listener. It works only once; a repeat call
 * throws IllegalStateException.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class PreviewCameraFragment_ViewBinding implements Unbinder {
  private PreviewCameraFragment target;

  /**
   * Held so that unbind can detach the click listener even after mTvCheck has been set to null.
   */
  private View checkView;

  @UiThread
  public PreviewCameraFragment_ViewBinding(final PreviewCameraFragment target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewCameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvCheck = null;

    checkView.setOnClickListener(null);
    checkView = null;
  }
}
