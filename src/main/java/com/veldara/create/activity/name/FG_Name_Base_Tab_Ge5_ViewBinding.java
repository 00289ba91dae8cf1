/*
 * Binds FG_Name_Base_Tab_Ge5's RecyclerView from the shared lv_name_base id and clears it in
 * unbind, which throws if called after the target is already cleared.
 */
package com.veldara.create.activity.name;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class FG_Name_Base_Tab_Ge5_ViewBinding implements Unbinder {

	private FG_Name_Base_Tab_Ge5 target;

	@UiThread
	public FG_Name_Base_Tab_Ge5_ViewBinding(FG_Name_Base_Tab_Ge5 target, View source) {
		this.target = target;
		target.mLvNameBase = Utils.findRequiredViewAsType(source, R.id.lv_name_base, "field 'mLvNameBase'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		FG_Name_Base_Tab_Ge5 target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mLvNameBase = null;
	}
}
