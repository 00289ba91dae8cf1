/*
 * Finds the seven views NameListViewHolder needs inside a row view and assigns them to the
 * holder's package-visible fields. unbind clears those fields again and works only once.
 */
package com.veldara.create.activity.name.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class NameListViewHolder_ViewBinding implements Unbinder {
    private NameListViewHolder target;

    @UiThread
    public NameListViewHolder_ViewBinding(NameListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not of
        // the given class. The row layout must therefore contain every one of these seven ids with
        // matching types.
        target.ll_taocan_root = Utils.findRequiredViewAsType(source, R.id.ll_taocan_root, "field 'll_taocan_root'", LinearLayout.class);
        target.ll_names = Utils.findRequiredViewAsType(source, R.id.ll_names, "field 'll_names'", LinearLayout.class);
        target.tv_cai3 = Utils.findRequiredViewAsType(source, R.id.tv_cai3, "field 'tv_cai3'", TextView.class);
        target.fl_blurry = Utils.findRequiredViewAsType(source, R.id.fl_blurry, "field 'fl_blurry'", FrameLayout.class);
        target.iv_blurry = Utils.findRequiredViewAsType(source, R.id.iv_blurry, "field 'iv_blurry'", ImageView.class);
        target.tv_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
        target.ll_sancai = Utils.findRequiredViewAsType(source, R.id.ll_sancai, "field 'll_sancai'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameListViewHolder target = this.target;
        // A second call finds the target already null and throws, because the target is cleared
        // before any field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views after unbinding.
        target.ll_taocan_root = null;
        target.ll_names = null;
        target.tv_cai3 = null;
        target.fl_blurry = null;
        target.iv_blurry = null;
        target.tv_to_pay = null;
        target.ll_sancai = null;
    }
}
