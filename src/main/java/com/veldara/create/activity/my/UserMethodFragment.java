/*
 * Shows the layout_use_method screen inside the base class's header wrapper, titled with the
 * my_hint_7 string, and returns the wrapped view.
 */
package com.veldara.create.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.fragment.FG_BtBase;
import com.veldara.create.R;

public class UserMethodFragment extends FG_BtBase {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.layout_use_method, container);
        // The wrapper built around the content is what gets returned.
        View viewWithHeader = addChildView(contentView, getResources().getString(R.string.my_hint_7));
        initViews();
        return viewWithHeader;
    }

    private void initViews() {

    }


}
