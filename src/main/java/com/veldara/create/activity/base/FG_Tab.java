/*
 * Base fragment for tab pages: it builds the same common frame as FG_NameBase, then hides the head
 * bar, which works only after super.onCreateView has created it.
 */
package com.veldara.create.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FG_Tab extends FG_NameBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		setHeadViewVisable(View.GONE);
		return root;
	}

}
