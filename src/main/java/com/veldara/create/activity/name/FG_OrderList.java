/*
 * Shows a paged, refreshable list of VIP orders and opens a name recommendation page for a tapped
 * order. FG_RefreshListview drives it. initAdapter supplies a VipOrderAdapter, and loadData
 * fetches one page through VipOrderApi and hands the result to setListData. onItemClick turns the
 * tapped order into arguments for FG_RecommendNamePage.
 */
package com.veldara.create.activity.name;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.fragment.FG_RefreshListview;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.activity.name.adapter.VipOrderAdapter;
import com.veldara.create.bean.order.BN_VipOrder;

import data.remote.api.vip.order.VipOrderApi;

import java.util.List;

public class FG_OrderList extends FG_RefreshListview<BN_VipOrder> {

    @Override
    protected void initAdapter() {
        adapter = new VipOrderAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);


        // The empty-list placeholder and the header bar are set up on the view that
        // super.onCreateView returned.
        setEmptyView(R.drawable.nodata, R.string.no_data_hint, 0);
        setHeadViewVisable(View.VISIBLE);

        mHeadViewRelativeLayout.setTitle("订单列表");

        return contentView;
    }

    @Override
    protected void loadData(final boolean isRefresh) {

        // Requests page pageIndex of size pageSize. isRefresh is final so the callback hands it
        // unchanged to setListData.
        VipOrderApi.getOrderList(getActivity(), pageIndex, pageSize,
                new BaseSubscriber<List<BN_VipOrder>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<BN_VipOrder> list) {
                        FG_OrderList.this.setListData(list, isRefresh);
                    }

                    @Override
                    protected void onBusinessError(BN_Exception e) {
                        // Business errors only show the error description as a toast. setListData
                        // is not called on this path, so the list is not updated from it.
                        ToastUtils.show(SApplication.getAppContext(), e.getErrorDesc());
                    }

                }, false, mLifeCycleEvents);


    }

    @Override
    protected void onItemClick(BN_VipOrder item) {

        // Gender maps to 男 when it equals "Male" ignoring case, so "male" and "MALE" also give 男.
        // Any other value, null included, gives 女. Surname, birthday, serial number and paid flag
        // pass through unchanged.
        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                FG_RecommendNamePage.class.getName(), "",
                FG_RecommendNamePage.buildPaidArguments(item.getSurname(),
                        "Male".equalsIgnoreCase(item.getGender()) ? "男" : "女",
                        item.getBirthday(), item.getSerialnumber(), item.isPaid())));
    }
}
