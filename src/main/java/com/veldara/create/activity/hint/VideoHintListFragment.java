/*
 * Shows video hints as a paged, refreshable list on top of FG_RefreshListview. The base class
 * calls loadData with its current pageIndex and pageSize. The page that comes back goes to
 * setListData, and each row is drawn by VideoHintAdapter.
 */
package com.veldara.create.activity.hint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.fragment.FG_RefreshListview;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util.ToastUtils;
import com.veldara.create.R;
import com.veldara.create.activity.hint.adapter.VideoHintAdapter;
import com.veldara.create.bean.mac.VideoHint;
import com.veldara.create.bean.mac.VideoHintList;

import data.remote.api.app.request.ApiClient;

/**
 * 视频列表
 */

public class VideoHintListFragment extends FG_RefreshListview<VideoHint> {


    @Override
    protected void initAdapter() {
        adapter = new VideoHintAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, because the base class builds the list views in that call
        // and the empty state belongs to them.
        setEmptyView(R.drawable.no_result,R.string.no_data_hint,0);
        return v;
    }

    @Override
    protected void loadData(final boolean clear) {

        ApiClient.getVideoHintList(
                getActivity(),
                pageIndex,
                pageSize,
                new BaseSubscriber<VideoHintList>(getActivity(), true) {
                    @Override
                    protected void onSuccess(VideoHintList videoHintList) {
                        // clear is passed on unchanged, so the base class alone decides whether
                        // this page replaces or extends the rows it already holds.
                        setListData(videoHintList.getList(), clear);
                    }

                    @Override
                    protected void onBusinessError(BN_Exception error) {
                        // A business error only shows a toast. The rows already shown stay as they
                        // are, and nothing is retried here.
                        ToastUtils.show(SApplication.getAppContext(), error.getErrorDesc());
                    }
                },
                false,
                mLifeCycleEvents);
    }

    @Override
    protected void onItemClick(VideoHint video) {
    }
}
