/*
 * Holds the views of one item_name_base_1 row, looked up by id once in the constructor, and passes
 * clicks on the whole row to an OnItemClickListener. The fields are package-visible so
 * NameBaseTab1RecycleAdapter can write into them directly while binding.
 */
package com.veldara.create.activity.name.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.veldara.create.R;
import com.veldara.create.customview.OnItemClickListener;

public class NameBaseTab1ViewHolder extends IViewHolder {
    private OnItemClickListener listener;


    LinearLayout namesLayout;

    TextView zonglunView;


    TextView jixiongView;


    TextView pinyinView;


    TextView wuxingView;

    TextView bihuaView;

    TextView nameView;

    /**
     * Written by the adapter on every bind. The click handler does not read it.
     */
    public int position;

    public NameBaseTab1ViewHolder(View view, OnItemClickListener listener) {
        super(view);
        this.listener = listener;

        // The listener gets the holder's getPosition() at click time, not the position field. When
        // no listener was given, a click does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NameBaseTab1ViewHolder.this.listener != null){
                    NameBaseTab1ViewHolder.this.listener.onItemClick(view, getPosition());
                }
            }
        });

        namesLayout = view.findViewById(R.id.ll_names);
        zonglunView = view.findViewById(R.id.tv_zonglun);
        jixiongView = view.findViewById(R.id.tv_jixiong);
        pinyinView = view.findViewById(R.id.tv_pinyin);
        wuxingView = view.findViewById(R.id.tv_wuxing);
        bihuaView = view.findViewById(R.id.tv_bihua);
        nameView = view.findViewById(R.id.tv_name);
    }
}
