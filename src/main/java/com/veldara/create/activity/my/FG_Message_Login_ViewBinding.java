/*
 * Connects the views of the FG_Message_Login layout to that fragment and routes their events to
 * it. The constructor finds each view in the source tree and stores it in the fragment's field. It
 * attaches two text watchers that forward onTextChanged to the fragment, and click listeners that
 * all forward to the fragment's single onClick. It also copies two string resources into the
 * fragment. unbind reverses this once: it clears the fragment's fields, then detaches every
 * watcher and listener through the views it kept, so it must follow the constructor and may run
 * only one time.
 */
package com.veldara.create.activity.my;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.fragment.customview.ClearEditText;
import com.veldara.create.R;

public class FG_Message_Login_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null and uses that null to reject a second call.
   */
  private FG_Message_Login target;

  /**
   * Each listener-bearing view is kept here, with its watcher where there is one, because unbind
   * needs the exact view and watcher instance to remove them after the fragment's fields are
   * cleared.
   */
  private View etPhoneView;
  private TextWatcher phoneTextWatcher;
  private View etPhoneCodeView;
  private TextWatcher phoneCodeTextWatcher;
  private View tvFetchCodeView;
  private View btnMessageLoginView;
  private View llProtocolView;
  private View ivWeixinView;

  @UiThread
  public FG_Message_Login_ViewBinding(final FG_Message_Login target, View source) {
    this.target = target;

    View view;
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    // findRequiredView throws IllegalStateException when the id is missing from the source tree,
    // with this field and method description in the message, so a layout that drops a view fails
    // at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    etPhoneView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks are empty, so
    // the fragment sees each edit once, with the start, before and count values of that change.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.ll_phone_code = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'll_phone_code'", LinearLayout.class);
    // Same pattern as the phone field, but forwarded to textChangeCode, so the fragment tells the
    // two inputs apart by which method is called.
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'et_phone_code' and method 'textChangeCode'");
    target.et_phone_code = Utils.castView(view, R.id.et_phone_code, "field 'et_phone_code'", ClearEditText.class);
    etPhoneCodeView = view;
    phoneCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangeCode(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    tvFetchCodeView = view;
    // All four clickable views go to the one onClick, so the fragment must branch on the view it
    // receives; the debouncing listener filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_messag_login, "field 'btn_messag_login' and method 'onClick'");
    target.btn_messag_login = Utils.castView(view, R.id.btn_messag_login, "field 'btn_messag_login'", TextView.class);
    btnMessageLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocl, "field 'll_protocl' and method 'onClick'");
    target.ll_protocl = Utils.castView(view, R.id.ll_protocl, "field 'll_protocl'", LinearLayout.class);
    llProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are only assigned and get no listener, so unbind clears their fields but has
    // nothing to detach from them.
    target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
    target.tv_protocl = Utils.findRequiredViewAsType(source, R.id.tv_protocl, "field 'tv_protocl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin' and method 'onClick'");
    target.iv_weixin = Utils.castView(view, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Both strings are read through the source view's context, so they follow that context's
    // configuration at bind time.
    Resources res = source.getContext().getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    FG_Message_Login target = this.target;
    // A second unbind fails here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_phone = null;
    target.et_phone = null;
    target.ll_phone_code = null;
    target.et_phone_code = null;
    target.tv_fetch_code = null;
    target.btn_messag_login = null;
    target.ll_protocl = null;
    target.iv_agree = null;
    target.tv_protocl = null;
    target.iv_weixin = null;

    ((TextView) etPhoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    etPhoneView = null;
    ((TextView) etPhoneCodeView).removeTextChangedListener(phoneCodeTextWatcher);
    phoneCodeTextWatcher = null;
    etPhoneCodeView = null;
    tvFetchCodeView.setOnClickListener(null);
    tvFetchCodeView = null;
    btnMessageLoginView.setOnClickListener(null);
    btnMessageLoginView = null;
    llProtocolView.setOnClickListener(null);
    llProtocolView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
  }
}
