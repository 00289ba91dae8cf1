// Stand-in for IRecyclerView's IViewHolder (com.aspsine.irecyclerview, no registry serves it).
package com.aspsine.irecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }
}
