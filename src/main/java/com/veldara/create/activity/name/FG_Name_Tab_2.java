/*
 * Shows one tab of a name-analysis detail: the three text values of the detail's analyse3cai
 * section. A caller packs the detail into fragment arguments with createArguments. onCreateView
 * inflates and attaches the layout, then calls bindData, which reads the detail back from those
 * arguments and fills the three TextViews. bindData writes to the bound TextView fields, so it has
 * to run after the layout step.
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

/**
 * 解名 -- 三才配置
 *
 */
public class FG_Name_Tab_2  extends FG_Tab {

    @BindView(R.id.tv_cai3_peizhi)
    TextView mTvCai3Peizhi;
    @BindView(R.id.tv_cai3_jixiong)
    TextView mTvCai3Jixiong;
    @BindView(R.id.tv_cai3_zonglun)
    TextView mTvCai3Zonglun;



    /**
     * Stores the detail under the key "detail". bindData looks up the same key, so the two must
     * change together.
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


        mTvCai3Peizhi.setText(detail.getAnalyse3cai().getConfig());
        mTvCai3Jixiong.setText(detail.getAnalyse3cai().getJi());
        mTvCai3Zonglun.setText(detail.getAnalyse3cai().getZonglun());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // bindData runs after the layout is inflated and attached because it writes to the
        // TextView fields.
        View contentView = addChildView(bindView(R.layout.fg_name_tab_2,container),"");

        bindData();

        return  contentView;
    }


}
