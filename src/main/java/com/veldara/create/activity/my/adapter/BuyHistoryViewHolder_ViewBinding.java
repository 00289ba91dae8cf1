/*
 * Wires a BuyHistoryViewHolder to its row view by finding the required tv_time and tv_desc
 * TextViews and assigning them to the holder's fields. unbind later drops those references. Each
 * binding instance can be unbound only once.
 */
package com.veldara.create.activity.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class BuyHistoryViewHolder_ViewBinding implements Unbinder {
  private BuyHistoryViewHolder target;

  @UiThread
  public BuyHistoryViewHolder_ViewBinding(BuyHistoryViewHolder target, View view) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHistoryViewHolder target = this.target;
    // A second unbind call fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_desc = null;
  }
}
