/*
 * Finds the four views NameBuyCardViewHolder needs inside a row view and stores them in the
 * holder's fields. unbind reverses this by clearing them.
 */
package com.veldara.create.activity.name.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class NameBuyCardViewHolder_ViewBinding implements Unbinder {
    private NameBuyCardViewHolder target;

    @UiThread
    public NameBuyCardViewHolder_ViewBinding(NameBuyCardViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has a different type, so the layout must contain all four ids.
        target.ll_taocan_root = Utils.findRequiredViewAsType(source, R.id.ll_taocan_root, "field 'll_taocan_root'", LinearLayout.class);
        target.rl_taocan = Utils.findRequiredViewAsType(source, R.id.rl_taocan, "field 'rl_taocan'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NameBuyCardViewHolder target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind call throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_taocan_root = null;
        target.rl_taocan = null;
        target.tv_name = null;
        target.iv_select = null;
    }
}
