/*
 * Draws one package card and switches its backgrounds, check icon and name colour on the card's
 * selected flag. The @BindView fields are filled by NameBuyCardViewHolder_ViewBinding before
 * bindData runs.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.order.BN_Vipcard;

public class NameBuyCardViewHolder extends BaseViewHolder<BN_Vipcard> {

    @BindView(R.id.ll_taocan_root)
    LinearLayout ll_taocan_root;
    @BindView(R.id.rl_taocan)
    RelativeLayout rl_taocan;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    /**
     * Needed only to resolve colour resources in bindData.
     */
    private Context context;

    public NameBuyCardViewHolder(Context context) {
        this.context = context;

    }

    @Override
    public void bindData(int position, BN_Vipcard item) {

        // Both branches set all four visual properties, because a reused holder would otherwise
        // keep the look of the card it showed before. When the card is selected, the root and the
        // inner layout share name_content_select_bg. When it is not, each gets its own drawable.
        if (item.isSelected()) {
            ll_taocan_root.setBackgroundResource(R.drawable.name_content_select_bg);
            rl_taocan.setBackgroundResource(R.drawable.name_content_select_bg);
            iv_select.setImageResource(R.drawable.icon_bottom_selected);
            tv_name.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            ll_taocan_root.setBackgroundResource(R.drawable.name_content_bg_root);
            rl_taocan.setBackgroundResource(R.drawable.name_content_bg);
            iv_select.setImageResource(R.drawable.icon_bottom_unselect);
            tv_name.setTextColor(context.getResources().getColor(R.color.color_01));
        }
        tv_name.setText(item.getVipCardName());
    }
}
