/*
 * Fills one VIP order row with the order time, the serial number followed by its source in
 * brackets, a combined surname, gender and birthday line, gender and birthday on their own, and an
 * action button. The button is styled by whether the order is paid. Views are injected through
 * @BindView fields by VipOrderViewHolder_ViewBinding.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.veldara.create.R;
import com.veldara.create.bean.order.BN_VipOrder;

public class VipOrderViewHolder extends BaseViewHolder<BN_VipOrder> {

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_orderno)
    TextView tv_orderno;


    @BindView(R.id.tv_surname)
    TextView tv_surname;

    @BindView(R.id.tv_sex)
    TextView tv_sex;


    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;


    @BindView(R.id.tv_birthday)
    TextView tv_birthday;


    /**
     * Used only to resolve colour resources for the button.
     */
    private Context context;

    public VipOrderViewHolder(Context context) {
        this.context = context;

    }

    @Override
    public void bindData(int position, BN_VipOrder result) {
        tv_time.setText(result.getAddTime());
        // String concatenation turns a null serial number or source into the text "null". For
        // example, "A1" with source "web" shows as "A1(web)".
        tv_orderno.setText(result.getSerialnumber() + "(" + result.getFrom() + ")");

        // The gender test is "Male".equalsIgnoreCase, so "male" or "MALE" gives "男" and anything
        // else, including null, gives "女". For example, "Wang", "MALE" and birthday b give "Wang ,
        // 男, " followed by b.
        tv_surname.setText(result.getSurname() + " , " + ("Male".equalsIgnoreCase(result.getGender()) ? "男" : "女") + ", " + result.getBirthday());

        tv_sex.setText("Male".equalsIgnoreCase(result.getGender()) ? "男" : "女");

        tv_birthday.setText(result.getBirthday());

        // Both branches set the button's background, text colour and text, so a reused holder
        // never keeps the other state. Paid orders get a color_04 fill, color_02 text and "查看".
        // Unpaid orders get a color_06 fill, color_05 text and "支付".
        if (result.isPaid()) {//表示已经支付

            tv_to_pay.setVisibility(View.VISIBLE);
            GradientDrawable fill = DrawableUtils.createDrawable(context, DrawableUtils.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_04),
                    context.getResources().getColor(R.color.color_04), 0.0f, 5.0f);
            tv_to_pay.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_to_pay.setText("查看");
            tv_to_pay.setBackgroundDrawable(fill);


        } else {

            tv_orderno.setVisibility(View.VISIBLE);
            GradientDrawable fill = DrawableUtils.createDrawable(context, DrawableUtils.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06), 0.0f, 5.0f);
            tv_to_pay.setBackgroundDrawable(fill);
            tv_to_pay.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_to_pay.setText("支付");

        }


    }
}
