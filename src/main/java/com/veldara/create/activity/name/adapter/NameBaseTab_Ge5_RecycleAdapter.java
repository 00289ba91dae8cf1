/*
 * Shows BN_NameGe records in a RecyclerView, one item_name_base_ge5 row each, and uses the same
 * append or replace notification rule as NameBaseTab1RecycleAdapter. Binding fills the row's text
 * views and colours the verdict label by whether its text contains "吉". It then rebuilds a nested
 * list of detail rows from the record's details, followed by one extra row made from its intro.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldara.create.R;
import com.veldara.create.bean.order.BN_NameGe;
import com.veldara.create.customview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NameBaseTab_Ge5_RecycleAdapter extends RecyclerView.Adapter<NameBaseTab_Ge5_ViewHolder> {
    private Context context;
    /**
     * Built from the constructor's context and used only for the detail sub-rows; the row itself
     * is inflated with the parent's context.
     */
    protected LayoutInflater inflater;

    private List<BN_NameGe> items;

    private OnItemClickListener listener;


    public NameBaseTab_Ge5_RecycleAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends the batch and picks the notice: 4 existing rows plus 2 new ones gives
     * notifyItemRangeInserted(4, 2), while an empty list or an empty batch gives
     * notifyDataSetChanged. A null batch throws.
     */
    public void appendItems(List<BN_NameGe> items) {
        int positionStart = this.items.size();

        int itemCount = items.size();
        this.items.addAll(items);

        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing first means appendItems sees position 0 and always does a full refresh.
     */
    public void replaceItems(List<BN_NameGe> items) {
        this.items.clear();
        appendItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public NameBaseTab_Ge5_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_base_ge5, parent, false);
        return new NameBaseTab_Ge5_ViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(NameBaseTab_Ge5_ViewHolder holder, int position) {
        holder.position = position;
        BN_NameGe nameNameGe = items.get(position);

        holder.geNameView.setText(nameNameGe.getGeName());
        // Concatenating "" turns the value into a String, so the CharSequence form of setText is
        // the one called.
        holder.geValueView.setText(nameNameGe.getGeValue()+"");


        // Any verdict text that contains "吉" anywhere gets color_08, and all other text gets
        // color_13. Both branches set a colour because holders are reused and would otherwise keep
        // the previous row's colour. A null verdict throws here.
        if (nameNameGe.getJi().contains("吉")){
            holder.jixiongView.setBackgroundColor(context.getResources().getColor(R.color.color_08));
        }else {
            holder.jixiongView.setBackgroundColor(context.getResources().getColor(R.color.color_13));
        }
        holder.jixiongView.setText(nameNameGe.getJi());
        holder.zonglunView.setText(nameNameGe.getZonglun());
        holder.descView.setText(nameNameGe.getGaishu());
        holder.shiyueView.setText(nameNameGe.getShiyue());

        // Recycled holders still carry the sub-rows of the item they showed before, so without
        // this each bind would pile new rows onto old ones.
        holder.detailsLayout.removeAllViews();
        BN_NameGe.DetailsBean detailsBean = new BN_NameGe.DetailsBean();
        detailsBean.setKey("介绍");
        detailsBean.setValue(nameNameGe.getIntro());
        // the intro row is shown after the details without being stored in the item
        List<BN_NameGe.DetailsBean> details = new ArrayList<>(nameNameGe.getDetails());
        details.add(detailsBean);
        // Each entry becomes one item_name_ge5_detail view, added in list order, so the intro row
        // always comes last. For example, two details give three sub-rows. Inflating with a null
        // parent means the layout's root layout_ attributes are not applied.
        for (BN_NameGe.DetailsBean bean : details){
            View view = inflater.inflate(R.layout.item_name_ge5_detail,null);

            TextView titleView = view.findViewById(R.id.tv_title);
            TextView detailView = view.findViewById(R.id.tv_detail);

            titleView.setText(bean.getKey());
            detailView.setText(bean.getValue());
            holder.detailsLayout.addView(view);
        }

    }


    public List<BN_NameGe> getItems() {
        return items;
    }
}
