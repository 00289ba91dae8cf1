/*
 * Base list adapter that takes its row layout from the subclass and keeps the owning Activity for
 * subclasses to use.
 */
package com.veldara.create.activity.base;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldara.create.activity.item.BaseItem;

import java.util.List;

public abstract class BaseTAdapter<T extends BaseItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected Activity activity;

    public abstract int getLayoutId();

    public BaseTAdapter(Activity activity, @Nullable List<T> data) {
        super(data);
        // getLayoutId runs inside this constructor, before subclass field initializers, so it must
        // return a constant rather than read subclass fields.
        mLayoutResId = getLayoutId();
        this.activity = activity;
    }
}
