package com.veldara.create.activity.name.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

/**
 * Looks up the six text views VipOrderViewHolder needs inside a row view and stores them in the
 * holder's fields. unbind clears them and may be called only once.
 */
public class VipOrderViewHolder_ViewBinding implements Unbinder {
    private VipOrderViewHolder target;

    @UiThread
    public VipOrderViewHolder_ViewBinding(VipOrderViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is missing or the view
        // is not a TextView. The row layout must therefore provide all six ids.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
        target.tv_surname = Utils.findRequiredViewAsType(source, R.id.tv_surname, "field 'tv_surname'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipOrderViewHolder target = this.target;
        // Once the target has been cleared, any further unbind throws an IllegalStateException
        // rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the holder from holding on to the row's views after it is
        // unbound.
        target.tv_time = null;
        target.tv_orderno = null;
        target.tv_surname = null;
        target.tv_sex = null;
        target.tv_to_pay = null;
        target.tv_birthday = null;
    }
}
