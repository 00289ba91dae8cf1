/*
 * Renders one VipCard as a purchase row. It sets the card name and formatted price, shows the
 * market price struck through after the home_hint_17 prefix, styles the row by its selected state,
 * and shows a sale tip when one exists. The view fields are filled by
 * BuyCardViewHolder_ViewBinding before bindData runs, and the constructor's context supplies the
 * strings, colours and drawables.
 */
package com.veldara.create.activity.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.common.android.library_common.fragment.utils.PriceFormatUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.veldara.create.R;
import com.veldara.create.bean.mac.VipCard;

public class BuyCardViewHolder extends BaseViewHolder<VipCard> {
    @BindView(R.id.ll_item_container)
    LinearLayout ll_item_container;
    @BindView(R.id.ll_buy_card)
    CardView ll_buy_card;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_orginal_price)
    TextView tv_orginal_price;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    private Context context;

    public BuyCardViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, VipCard cardBean) {
        // Paint.setFlags replaces the paint's whole flag set with the strike-through flag, and
        // this runs again on each bind.
        tv_orginal_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_card_name.setText(cardBean.getVipCardName());
        tv_price.setText(PriceFormatUtils.format(cardBean.getPrice()));
        tv_orginal_price.setText(context.getResources().getString(R.string.home_hint_17)+PriceFormatUtils.format(cardBean.getMarketPrice()));
        // Both branches build a rectangle with the same two numeric arguments and differ only in
        // the two colours and the radio icon. A selected card gets card_tran_88 and color_13 with
        // icon_selected; otherwise it gets color_05 and color_15 with ic_buy_vip_radio_normal.
        if (cardBean.isSelected()) {
            GradientDrawable shape = DrawableUtils.createDrawable(context,
                    DrawableUtils.ShapeType.RECTANGLE,  context.getResources().getColor(R.color.card_tran_88),
                    context.getResources().getColor(R.color.color_13), 2.0f,  8.0f);
            ll_item_container.setBackgroundDrawable(shape);
            iv_image.setImageResource(R.drawable.icon_selected);
        } else {
            GradientDrawable shape = DrawableUtils.createDrawable(context,
                    DrawableUtils.ShapeType.RECTANGLE,  context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_15), 2.0f,  8.0f);
            ll_item_container.setBackgroundDrawable(shape);
            iv_image.setImageResource(R.drawable.ic_buy_vip_radio_normal);
        }
        // The tip is shown only when getSaleTip is neither null nor empty; otherwise the view is
        // set to GONE so it takes no space. Setting visibility in both branches means every bind
        // decides it afresh.
        if(!TextUtils.isEmpty(cardBean.getSaleTip())){
            tv_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(cardBean.getSaleTip());
        }else{
            tv_tips.setVisibility(View.GONE);
        }
    }
}
