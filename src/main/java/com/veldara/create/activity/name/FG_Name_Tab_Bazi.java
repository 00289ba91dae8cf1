/*
 * Shows the birth-chart tab of a name-analysis detail. It has five rows of four columns, filled
 * from the solar, lunar, eight, na and five lists of the detail's eight section, plus three single
 * text fields. createArguments packs the detail into fragment arguments. onCreateView inflates the
 * layout and then calls bindData, which reads the detail back and fills every bound TextView. Each
 * row reads fixed indexes 0 to 3, so each list must hold at least four entries.
 */
package com.veldara.create.activity.name;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.veldara.create.R;
import com.veldara.create.activity.base.FG_Tab;
import com.veldara.create.bean.order.BN_BillNameDetail;

import java.util.List;

/**
 * 解名 -- 生辰八字
 *
 */
public class FG_Name_Tab_Bazi extends FG_Tab {

    /**
     * Fields are grouped by row: Ba shows the eight list, Wu the five list, Na the na list, Gong
     * the solar list and Yin the lunar list. Each field is suffixed 1 to 4 by column.
     */
    @BindView(R.id.tv_ba_1)
    TextView mTvBa1;
    @BindView(R.id.tv_ba_2)
    TextView mTvBa2;
    @BindView(R.id.tv_ba_3)
    TextView mTvBa3;
    @BindView(R.id.tv_ba_4)
    TextView mTvBa4;
    @BindView(R.id.tv_wu_1)
    TextView mTvWu1;
    @BindView(R.id.tv_wu_2)
    TextView mTvWu2;
    @BindView(R.id.tv_wu_3)
    TextView mTvWu3;
    @BindView(R.id.tv_wu_4)
    TextView mTvWu4;
    @BindView(R.id.tv_na_1)
    TextView mTvNa1;
    @BindView(R.id.tv_na_2)
    TextView mTvNa2;
    @BindView(R.id.tv_na_3)
    TextView mTvNa3;
    @BindView(R.id.tv_na_4)
    TextView mTvNa4;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_gong_1)
    TextView mTvGong1;
    @BindView(R.id.tv_gong_2)
    TextView mTvGong2;
    @BindView(R.id.tv_gong_3)
    TextView mTvGong3;
    @BindView(R.id.tv_gong_4)
    TextView mTvGong4;
    @BindView(R.id.tv_yin_1)
    TextView mTvYin1;
    @BindView(R.id.tv_yin_2)
    TextView mTvYin2;
    @BindView(R.id.tv_yin_3)
    TextView mTvYin3;
    @BindView(R.id.tv_yin_4)
    TextView mTvYin4;
    @BindView(R.id.tv_yue_jucuo)
    TextView tv_yue_jucuo;
    @BindView(R.id.tv_yue_shiwu)
    TextView tv_yue_shiwu;


    /**
     * Uses the key "detail", matching the lookup in bindData.
     */
    public static Bundle createArguments(BN_BillNameDetail billNameDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", billNameDetail);
        return bundle;
    }


    protected BN_BillNameDetail detail;

    /**
     * Reads the detail from the arguments, then copies list element i into the TextView suffixed
     * i+1. For a solar list [a, b, c, d], mTvGong1 shows a and mTvGong4 shows d.
     */
    private void bindData() {
        Bundle args = getArguments();
        if (args != null) {
            detail = (BN_BillNameDetail) args.getSerializable("detail");
        }

        // Only the first four entries are shown. A fifth entry is ignored, and a list shorter than
        // four makes get throw IndexOutOfBoundsException.
        List<String> gongLili = detail.getEight().getSolar();
        mTvGong1.setText(gongLili.get(0));
        mTvGong2.setText(gongLili.get(1));
        mTvGong3.setText(gongLili.get(2));
        mTvGong4.setText(gongLili.get(3));

        List<String> nongLi = detail.getEight().getLunar();
        mTvYin1.setText(nongLi.get(0));
        mTvYin2.setText(nongLi.get(1));
        mTvYin3.setText(nongLi.get(2));
        mTvYin4.setText(nongLi.get(3));

        List<String> bazi = detail.getEight().getEight();
        mTvBa1.setText(bazi.get(0));
        mTvBa2.setText(bazi.get(1));
        mTvBa3.setText(bazi.get(2));
        mTvBa4.setText(bazi.get(3));


        List<String> nayin = detail.getEight().getNa();
        mTvNa1.setText(nayin.get(0));
        mTvNa2.setText(nayin.get(1));
        mTvNa3.setText(nayin.get(2));
        mTvNa4.setText(nayin.get(3));


        List<String> wuxing = detail.getEight().getFive();
        mTvWu1.setText(wuxing.get(0));
        mTvWu2.setText(wuxing.get(1));
        mTvWu3.setText(wuxing.get(2));
        mTvWu4.setText(wuxing.get(3));

        mTvDesc.setText(detail.getEight().getHungryJoyGodDescription());
        tv_yue_jucuo.setText(detail.getEight().getEnjoyMethod());
        tv_yue_shiwu.setText(detail.getEight().getEnjoyFood());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // bindData must follow the layout step since it writes to the TextView fields.
        View contentView = addChildView(bindView(R.layout.fg_name_tab_bazi, container), "");

        bindData();

        return contentView;
    }


}
