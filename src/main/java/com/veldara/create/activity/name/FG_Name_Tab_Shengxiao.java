/*
 * Shows the xingzuo tab of a name-analysis detail: a heading built from a name and a date range,
 * plus merits, demerits and feature text. createArguments packs the detail into fragment
 * arguments. onCreateView inflates the layout and calls bindData, which fills the four TextViews.
 * bindData also gives the feature and merits views rectangle-shaped backgrounds built by
 * DrawableUtils.
 */
package com.veldara.create.activity.name;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util.drawable.DrawableUtils;
import com.veldara.create.R;
import com.veldara.create.activity.base.FG_Tab;
import com.veldara.create.bean.order.BN_BillNameDetail;

/**
 * 解名 -- 星座
 *
 */
public class FG_Name_Tab_Shengxiao extends FG_Tab {

    @BindView(R.id.tv_zonglun)
    TextView mTvZonglun;
    @BindView(R.id.tv_youdian)
    TextView mTvYoudian;
    @BindView(R.id.tv_quedian)
    TextView mTvQuedian;
    @BindView(R.id.tv_name)
    TextView tv_name;


    /**
     * Uses the key "detail", matching the lookup in bindData.
     */
    public static Bundle createArguments(BN_BillNameDetail billNameDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", billNameDetail);
        return bundle;
    }


    protected BN_BillNameDetail detail;

    private void bindData() {
        Bundle args = getArguments();
        if (args != null) {
            detail = (BN_BillNameDetail) args.getSerializable("detail");
        }
        // The heading format is name(begin ~ end). For name X, begin B and end E the text reads
        // X(B ~ E).
        tv_name.setText(detail.getAnalyseXingzuo().getName() + "(" + detail.getAnalyseXingzuo().getBegin() + " ~ " + detail.getAnalyseXingzuo().getEnd() + ")");
        mTvYoudian.setText(detail.getAnalyseXingzuo().getMerits());
        mTvQuedian.setText(detail.getAnalyseXingzuo().getDemerits());
        mTvZonglun.setText(detail.getAnalyseXingzuo().getFeature());

        // The two color strings and the values 1 and 8 go to DrawableUtils.createDrawable.
        // mTvQuedian and tv_name keep the backgrounds set by the layout.
        GradientDrawable shape = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE,
                Color.parseColor("#66fff9c3"), Color.parseColor("#aafff9c3"), 1, 8);
        mTvZonglun.setBackgroundDrawable(shape);

        GradientDrawable shape1 = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE,
                Color.parseColor("#2200C785"), Color.parseColor("#aa00C785"), 1, 8);
        mTvYoudian.setBackgroundDrawable(shape1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // bindData follows the layout step because it writes to the bound TextView fields.
        View contentView = addChildView(bindView(R.layout.fg_name_tab_shengxiao, container), "");
        bindData();
        return contentView;
    }


}
