/*
 * Labels one scanned DeviceItem with its IP address, an icon, a name and a name colour. Without a
 * vendor record, the label comes from the MAC check in CameraMacChecker; with one, it comes from
 * the vendor's company name. The view fields are filled by ResultPreviewViewHolder_ViewBinding.
 */
package com.veldara.create.activity.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.utils.camera.mac.CameraMacChecker;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

public class ResultPreviewViewHolder extends BaseViewHolder<DeviceItem> {

    @BindView(R.id.iv_device)
    ImageView iv_device;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_ip)
    TextView tv_ip;

    private Context context;

    public ResultPreviewViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, DeviceItem deviceItem) {
        // String concatenation turns a null ip into the text "null" instead of failing.
        tv_ip.setText(""+deviceItem.ip);
            // Sets the safe-device label ("安全设备"), the safe icon and color_04 first as defaults.
            // The branches below overwrite them, except the vendor branch, which replaces only the
            // text.
            tv_device_name.setText("安全设备");
            iv_device.setImageResource(R.drawable.icon_device_safe);
            tv_device_name.setTextColor(ContextCompat.getColor(context, R.color.color_04));
            // With no vendor record, a non-empty MAC that isCameraMac accepts gets the danger
            // icon, color_21 and the final text "疑似摄像头" (suspected camera), which overwrites
            // "可疑设备" set just before. Every other case, including an empty MAC, gets the unknown
            // icon, color_13 and "未知设备" (unknown device).
            if (deviceItem.mMacDataItem == null) {
                if (!TextUtils.isEmpty(deviceItem.mac) && CameraMacChecker.isCameraMac(deviceItem.mac)) {
                    tv_device_name.setText("可疑设备");
                    tv_device_name.setTextColor(ContextCompat.getColor(context, R.color.color_21));
                    tv_device_name.setTextColor(ContextCompat.getColor(context, R.color.color_21));
                    iv_device.setImageResource(R.drawable.icon_device_danger);
                    tv_device_name.setText("疑似摄像头");
                }else{
                    iv_device.setImageResource(R.drawable.icon_device_unknow);
                    tv_device_name.setTextColor(ContextCompat.getColor(context, R.color.color_13));
                    tv_device_name.setTextColor(ContextCompat.getColor(context, R.color.color_13));
                    tv_device_name.setText("未知设备");
                }
            } else {
                // Shortens the vendor name to its first word, then to its text before any comma.
                // For example, "Acme,Inc Ltd" becomes "Acme,Inc" after the space split and "Acme"
                // after the comma split. A null or empty company skips the splitting and is set as
                // it is.
                String company = deviceItem.mMacDataItem.company;
                if (!TextUtils.isEmpty(company)) {
                    if (company.contains(" ")) {
                        company = company.split(" ")[0];
                    }

                    if (company.contains(",")) {
                        company = company.split(",")[0];
                    }
                }
                tv_device_name.setText(company);
            }
    }
}
