/*
 * Binds views for CameraCheckFragment. The constructor looks up each annotated view by id in the
 * inflated layout, writes it into the fragment's fields, and routes the check button's clicks to
 * onViewClicked. unbind nulls those fields and detaches the listener. The constructor must run
 * before the fragment uses any bound field, and unbind works only once.
 */
package com.veldara.create.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.create.R;
import com.veldara.create.customview.CameraSurfaceView;

public class CameraCheckFragment_ViewBinding implements Unbinder {
  private CameraCheckFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewTvCheck;

  @UiThread
  public CameraCheckFragment_ViewBinding(final CameraCheckFragment target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", CameraSurfaceView.class);
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mFrameScan = Utils.findRequiredViewAsType(source, R.id.frame_scan, "field 'mFrameScan'", FrameLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click binding;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    viewTvCheck = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraCheckFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mIvScan = null;
    target.mTvResult = null;
    target.mFrameScan = null;
    target.mTvHint = null;
    target.mTvCheck = null;
    target.mLlContainer = null;

    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
  }
}
