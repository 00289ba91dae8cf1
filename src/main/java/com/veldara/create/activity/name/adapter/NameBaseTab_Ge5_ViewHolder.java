/*
 * Holds the views of one item_name_base_ge5 row, found by id in the constructor, and passes row
 * clicks to an OnItemClickListener. NameBaseTab_Ge5_RecycleAdapter writes into the package-visible
 * fields directly when binding.
 */
package com.veldara.create.activity.name.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.veldara.create.R;
import com.veldara.create.customview.OnItemClickListener;

public class NameBaseTab_Ge5_ViewHolder extends IViewHolder {
    private OnItemClickListener listener;


    /**
     * Its children are removed and rebuilt by the adapter on every bind, so anything added here by
     * other code is lost on the next bind.
     */
    LinearLayout detailsLayout;

    TextView zonglunView;


    TextView jixiongView;


    TextView geNameView;

    TextView geValueView;


    TextView shiyueView;

    TextView descView;

    /**
     * Updated by the adapter on every bind; clicks report getPosition() instead.
     */
    public int position;

    public NameBaseTab_Ge5_ViewHolder(View view, OnItemClickListener listener) {
        super(view);
        this.listener = listener;

        // The listener is checked for null on each click, so a holder built without one ignores
        // taps.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NameBaseTab_Ge5_ViewHolder.this.listener != null){
                    NameBaseTab_Ge5_ViewHolder.this.listener.onItemClick(view, getPosition());
                }
            }
        });

        detailsLayout = view.findViewById(R.id.ll_details);
        zonglunView = view.findViewById(R.id.tv_zonglun);
        jixiongView = view.findViewById(R.id.tv_jixiong);
        geNameView = view.findViewById(R.id.tv_ge_name);
        geValueView = view.findViewById(R.id.tv_ge_value);
        shiyueView = view.findViewById(R.id.tv_shiyue);
        descView = view.findViewById(R.id.tv_desc);
    }
}
