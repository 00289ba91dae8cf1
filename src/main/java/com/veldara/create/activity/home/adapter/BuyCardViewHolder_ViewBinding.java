/*
 * Looks up each of BuyCardViewHolder's seven views by id under the source view and assigns them to
 * the holder's fields. findRequiredViewAsType fails if an id is missing or has the wrong view
 * type. unbind nulls the same fields and can succeed only once per binding.
 */
package com.veldara.create.activity.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class BuyCardViewHolder_ViewBinding implements Unbinder {

  private BuyCardViewHolder target;

  @UiThread
  public BuyCardViewHolder_ViewBinding(BuyCardViewHolder target, View source) {
    this.target = target;

    target.ll_buy_card = Utils.findRequiredViewAsType(source, R.id.ll_buy_card, "field 'll_buy_card'", CardView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_orginal_price = Utils.findRequiredViewAsType(source, R.id.tv_orginal_price, "field 'tv_orginal_price'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_item_container = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'll_item_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_buy_card = null;
    target.tv_card_name = null;
    target.tv_price = null;
    target.tv_orginal_price = null;
    target.tv_tips = null;
    target.iv_image = null;
    target.ll_item_container = null;
  }
}
