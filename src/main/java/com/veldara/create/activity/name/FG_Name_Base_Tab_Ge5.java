/*
 * Shows the name's analysis list from the 5ge data of the BN_BillNameDetail passed in the fragment
 * arguments, using the same layout and list id as the basic tab. newInstance stores the detail,
 * initView reads it back and replaces the adapter's items with getAnalyse5ge. initView must run
 * after bindView, which binds the RecyclerView.
 */
package com.veldara.create.activity.name;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veldara.create.R;
import com.veldara.create.activity.base.FG_Tab;
import com.veldara.create.activity.name.adapter.NameBaseTab_Ge5_RecycleAdapter;
import com.veldara.create.bean.order.BN_BillNameDetail;

public class FG_Name_Base_Tab_Ge5 extends FG_Tab {

	@BindView(R.id.lv_name_base)
	RecyclerView mLvNameBase;

	protected NameBaseTab_Ge5_RecycleAdapter adapter;
	protected BN_BillNameDetail detail;

	/**
	 * Returns only the argument Bundle, with the detail stored under the same "detail" key that
	 * initView reads.
	 */
	public static Bundle newInstance(BN_BillNameDetail detail) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("detail", detail);
		return bundle;
	}

	private void initView() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			detail = (BN_BillNameDetail) bundle.getSerializable("detail");
		}
		mLvNameBase.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter starts with no items and is filled by the replaceItems call below.
		adapter = new NameBaseTab_Ge5_RecycleAdapter(getActivity(), null);
		mLvNameBase.setAdapter(adapter);
		// Needs the arguments from newInstance; if they are absent, detail is null and this line
		// fails.
		adapter.replaceItems(detail.getAnalyse5ge());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = bindView(R.layout.fg_name_tab_1, container);
		rootView = addChildView(rootView, "");
		initView();
		return rootView;
	}
}
