/*
 * Connects FeedbackFragment's text box and submit button to views in an inflated layout, and sends
 * submit taps to onClick. The constructor fills the target's fields and keeps the submit view so
 * that unbind can remove its listener. unbind then clears both fields, and calling it twice
 * throws.
 */
package com.veldara.create.activity.name;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View view2131296900;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    // The lookup fails if tv_submit is absent from the layout or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131296900 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap sends at most one feedback
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFeedback = null;
    target.mTvSubmit = null;

    // Detaching the listener drops the view's reference to the fragment.
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
