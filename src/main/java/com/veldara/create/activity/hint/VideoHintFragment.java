/*
 * Hosts the video hint screen. It inflates layout_video_hint and wraps it through the base tab's
 * addChildView with an empty title. It then places a fresh VideoHintListFragment into the
 * rl_content container through the child fragment manager. Each onCreateView call replaces
 * whatever list fragment was there, and commitAllowingStateLoss lets that commit go through even
 * after the host's state has been saved.
 */
package com.veldara.create.activity.hint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veldara.create.R;
import com.veldara.create.activity.base.FG_Tab;

public class VideoHintFragment extends FG_Tab {

    private void showListFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        VideoHintListFragment fragment = new VideoHintListFragment();
        ft.replace(R.id.rl_content, fragment);
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.layout_video_hint, container);
        view = addChildView(view, "");
        showListFragment();
        return view;
    }
}
