/*
 * Shows pages of CheckDataRequest rows from fetchCheckDataList in the pull-to-refresh list that
 * FG_RefreshListview provides. The base class calls initAdapter and loadData. Each load asks for
 * one page using the base class's pageIndex and pageSize, then hands the returned rows to
 * setListData.
 */
package com.veldara.create.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.fragment.FG_RefreshListview;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.veldara.create.R;
import com.veldara.create.activity.my.adapter.BuyHistoryAdapter;
import com.veldara.create.bean.mac.CheckDataList;
import com.veldara.create.bean.mac.CheckDataRequest;

import data.client.app.api.request.ApiRequests;

public class BuyHistoryFragment extends FG_RefreshListview<CheckDataRequest> {


    /**
     * BuyHistoryAdapter renders the rows that setListData supplies.
     */
    @Override
    protected void initAdapter() {
        adapter = new BuyHistoryAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // super.onCreateView builds the list view first. The background, the header title and the
        // empty state are set on it afterwards.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundColor(getResources().getColor(R.color.color_06));
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.my_hint_5));
        // The drawable and text shown when the list has no rows.
        setEmptyView(R.drawable.nodata, R.string.no_data_hint, 0);
        return view;
    }


    @Override
    protected void loadData(final boolean refresh) {
        // refresh goes unchanged to setListData. Business errors are ignored, so the current list
        // is left as it is.
        ApiRequests.fetchCheckDataList(getActivity(), pageIndex, pageSize, new BaseSubscriber<CheckDataList>(getActivity()) {
            @Override
            protected void onSuccess(CheckDataList bn_result) {
                // The whole CheckDataList result goes no further than its getList rows.
                setListData(bn_result.getList(),refresh);
            }

            @Override
            protected void onBusinessError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    protected void onItemClick(CheckDataRequest checkDataRequest) {

    }
}
