/*
 * Binds BN_VipOrder items to rows inflated from item_vip_order. The base adapter asks for the
 * layout through getLayoutId and for a new VipOrderViewHolder through createViewHolder.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.order.BN_VipOrder;

public class VipOrderAdapter extends com.common.android.library_common.fragment.adapter.BaseListAdapter<BN_VipOrder> {

    public VipOrderAdapter(Context context) {
        super(context);
    }
    /**
     * Each createViewHolder call overwrites this, so it refers only to the last holder made.
     */
    VipOrderViewHolder holder;
    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VipOrderViewHolder(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_vip_order;
    }
}
