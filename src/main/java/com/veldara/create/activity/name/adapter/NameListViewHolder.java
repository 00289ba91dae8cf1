/*
 * Draws one name entry in one of two states, chosen by whether the item's full name is empty. With
 * a name, it shows one tile per character, the getAnalyse3cai text and the sancai block. Without
 * one, it hides that block, shows a pay button and builds three placeholder tiles from the
 * givenName passed to the constructor, with locked tiles filling the rest.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.veldara.create.R;
import com.veldara.create.bean.order.BN_BillNames_List;

public class NameListViewHolder extends BaseViewHolder<BN_BillNames_List> {


    @BindView(R.id.ll_taocan_root)
    LinearLayout ll_taocan_root;
    @BindView(R.id.ll_names)
    LinearLayout ll_names;

    @BindView(R.id.tv_cai3)
    TextView tv_cai3;

    @BindView(R.id.fl_blurry)
    FrameLayout fl_blurry;
    @BindView(R.id.iv_blurry)
    ImageView iv_blurry;
    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;
    @BindView(R.id.ll_sancai)
    LinearLayout ll_sancai;

    /**
     * Read only when an item's full name is empty. It must then be non-null, since its length is
     * taken.
     */
    protected String givenName; //给的名字
    private Context context;
    protected LayoutInflater inflater;

    public NameListViewHolder(Context context, String name) {
        this.context = context;
        this.givenName = name;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void bindData(int position, BN_BillNames_List item) {

        String name = item.getFullname();

        // TextUtils.isEmpty treats null and "" the same, so both lead to the locked layout.
        if (!TextUtils.isEmpty(name)) {


            // The holder is reused across items, so old tiles are cleared before new ones are
            // added.
            ll_names.removeAllViews();
            // One tile per UTF-16 char of the full name: a three-character name gives three tiles.
            for (int i = 0; i < name.length(); i++) {
                String sub = name.substring(i, i + 1);
                View view = inflater.inflate(R.layout.item_one_name, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(sub);
                ll_names.addView(view);
            }
            tv_cai3.setText(item.getAnalyse3cai());

            fl_blurry.setVisibility(View.GONE);
            ll_sancai.setVisibility(View.VISIBLE);
            tv_to_pay.setVisibility(View.GONE);

        } else {

            ll_sancai.setVisibility(View.GONE);
            tv_to_pay.setVisibility(View.VISIBLE);

            // A fresh rectangle filled and outlined with color_06 is built on every bind of this
            // branch.
            GradientDrawable payBackground = DrawableUtils.createDrawable(context, DrawableUtils.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0.0f, 5.0f);
            tv_to_pay.setBackgroundDrawable(payBackground);

            ll_names.removeAllViews();
            // There are always exactly three tiles. If givenName has two or more characters, tiles
            // 0 and 1 show its first two characters on icon_tian_bg and tile 2 is locked. For
            // example, "ABC" gives A, B and a lock. With one character, only tile 0 shows it and
            // tiles 1 and 2 are locked.
            for (int i = 0; i < 3; i++) {
                View view = inflater.inflate(R.layout.item_one_name, null);

                TextView tvName = view.findViewById(R.id.tv_name);
                ImageView ivBg = view.findViewById(R.id.iv_bg);

                if (givenName.length() > 1) {
                    if (i == 0 || i == 1) {
                        ivBg.setImageResource(R.drawable.icon_tian_bg);
                        tvName.setText(givenName.substring(i, i + 1));
                    } else {
                        ivBg.setImageResource(R.drawable.icon_locked);
                        tvName.setText("");
                    }
                } else {
                    if (i == 0) {
                        ivBg.setImageResource(R.drawable.icon_tian_bg);
                        tvName.setText(givenName);
                    } else {
                        ivBg.setImageResource(R.drawable.icon_locked);
                        tvName.setText("");
                    }
                }
                ll_names.addView(view);
            }


            // Even positions get icon_blurry_name and odd ones icon_blurry_name_2: position 3
            // gives icon_blurry_name_2. fl_blurry stays GONE here, as in the named branch.
            iv_blurry.setImageResource(position % 2 == 0 ? R.drawable.icon_blurry_name : R.drawable.icon_blurry_name_2);
            fl_blurry.setVisibility(View.GONE);
        }
    }
}
