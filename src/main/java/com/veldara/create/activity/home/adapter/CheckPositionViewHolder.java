/*
 * Renders one CheckPosition row: a rounded image chosen by the item's id, its position name, and a
 * checked or unchecked status label. The view fields are filled by
 * CheckPositionViewHolder_ViewBinding, and the constructor's context is used for image loading,
 * strings and colours.
 */
package com.veldara.create.activity.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.common.android.library_imageloader.transform.RoundedTransform;
import com.veldara.create.R;
import com.veldara.create.bean.mac.CheckPosition;

public class CheckPositionViewHolder extends BaseViewHolder<CheckPosition> {
    @BindView(R.id.iv_pos)
    ImageView iv_pos;
    @BindView(R.id.tv_pos_name)
    TextView tv_pos_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    private Context context;

    public CheckPositionViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, CheckPosition cardBean) {
        // Ids 0 to 7 map in order to icon_pos_1 through icon_pos_8; for example, id 3 loads
        // icon_pos_4. Each image is loaded with the value 8 and rounding on all corners. Any other
        // id loads nothing, so the ImageView keeps whatever it already showed.
        if (cardBean.getId() == 0) {
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_1, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }else if(cardBean.getId() == 1){
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_2, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }else if(cardBean.getId() == 2){
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_3, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }else if(cardBean.getId() == 3){
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_4, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }else if(cardBean.getId() == 4){
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_5, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }else if(cardBean.getId() == 5){
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_6, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }else if(cardBean.getId() == 6){
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_7, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }else if(cardBean.getId() == 7){
            ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, R.drawable.icon_pos_8, iv_pos, 8, RoundedTransform.CornerType.ALL);
        }
        tv_pos_name.setText(cardBean.getPosName());
        // A true status shows the checked string in color_04, and false shows the uncheck string
        // in color_22. Text and colour are both set in each branch.
        if(cardBean.isStatus()){
            tv_status.setText(context.getResources().getString(R.string.checked));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_04));
        }else {
            tv_status.setText(context.getResources().getString(R.string.uncheck));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_22));
        }
    }
}
