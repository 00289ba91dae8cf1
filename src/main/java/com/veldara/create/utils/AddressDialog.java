/*
 * Shows an address picker as a dialog pinned to the bottom of the screen. Each constructor builds
 * an AddressPickerView from the given AddressItem tree, makes its view the dialog content, and
 * sizes the window to full width and 350dp high. Every other public method except dpToPx passes
 * straight through to that picker, so styling, preselection and listeners all live in the picker
 * rather than in the dialog. Because initView runs in every constructor, the picker exists before
 * any of those forwarding methods can be called.
 */
package com.veldara.create.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.common.android.library_common.util.AddressSelector;
import com.veldara.create.R;

import java.util.List;

/**
 * 自定义底部弹窗, 包含省市区选择器
 */
public class AddressDialog extends Dialog {
    /**
     * Created once in initView and never replaced. All forwarding methods depend on it being
     * non-null, which holds once any constructor returns.
     */
    private AddressPickerView addressView; //自定义的省市区选择器视图

    public AddressDialog(Context context, int themeResId, List<AddressItem> data) {
        super(context, themeResId);
        initView(context,data);
    }

    public AddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, List<AddressItem> data) {
        super(context, cancelable, cancelListener);
        initView(context,data);
    }

    /**
     * Takes the bottom_dialog style resource, while the other two constructors take the theme or
     * the cancel behaviour from the caller.
     */
    public AddressDialog(Context context, List<AddressItem> data) {
        super(context, R.style.bottom_dialog);
        initView(context,data);
    }

    private void initView(Context context, List<AddressItem> data) {
        // The picker has to exist before setContentView, because its view becomes the dialog
        // content.
        addressView = new AddressPickerView(context,data);
        //设置装载选择器的容器视图
        setContentView(addressView.getView());

        Window window = getWindow();

        // The attributes are changed and then written back; setAttributes is the call that pushes
        // the new width and height to the window.
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置 Dialog 占屏幕的宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 350dp is converted to pixels by dpToPx, for example 1050 px at density 3.0.
        wl.height = dpToPx(context, 350);
        window.setAttributes(wl);

        //window 位置
        window.setGravity(Gravity.BOTTOM); // 底部
    }

    /**
     * 选择省
     */
    public void selectProvince(int position) {
        addressView.selectProvince(position);
    }

    /**
     * 选择市
     */
    public void selectCity(int position) {
        addressView.selectCity(position);
    }

    /**
     * 选择区
     */
    public void selectDistrict(int position) {
        addressView.selectDistrict(position);
    }

    /**
     * 关闭对话框监听
     */
    public void setDialogDismisListener(AddressPickerView.OnDialogCloseListener listener) {
        addressView.setOnDialogCloseListener(listener);
    }

    /**
     * Adapts a library close listener by wrapping its onDialogClose as the picker's own listener
     * type, so callers holding either interface can register.
     */
    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        addressView.setOnDialogCloseListener(listener::onDialogClose);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        addressView.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        addressView.setTextUnSelectedColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        addressView.setTextSelectedColor(colorRes);
    }

    /**
     * 恢复上次选中的地址（各级的 id 与位置）
     */
    public void setDisplaySelectorArea(String provinceId, int provincePosition, String cityId, int cityPosition,
                                       String countyId, int countyPosition, String streetId, int streetPosition) {
        // Ids and positions for all four levels pass through unchanged. How they are matched
        // against the data is decided by the picker.
        addressView.setDisplaySelectorArea(provinceId, provincePosition, cityId, cityPosition, countyId, countyPosition, streetId, streetPosition);
    }

    public void setSelectorAreaPositionListener(AddressSelector.OnSelectorAreaPositionListener listener) {
        addressView.setSelectorAreaPositionListener(listener);
    }

    /**
     * 选择器选择回调
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressView.setOnAddressSelectedListener(listener);
    }

    /**
     * dp 转 px，结果向上取整
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density; //获取设备屏幕的相对密度值
        // Rounds up, so a fractional result such as 350 × 2.75 = 962.5 becomes 963 px instead of
        // being cut down to 962.
        return (int) Math.ceil(dp * scale);
    }

    /**
     * 设置选择器属性
     *
     * @param config 属性配置
     */
    public void setPickerConfig(AddressPickerView.PickerConfig config) {
        addressView.setPickerConfig(config);
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(float size) {
        addressView.setTextSize(size);
    }

    /**
     * 设置显示的条目
     */
    public void setVisibleItems(int items) {
        addressView.setVisibleItems(items);
    }

    /**
     * 设置标题文字
     */
    public void setTitle(String title) {
        // This overloads Dialog.setTitle rather than overriding it, since Dialog takes a
        // CharSequence or a resource id. A String argument lands here and sets the picker's title,
        // while an argument typed as CharSequence still goes to the dialog window's title.
        addressView.setTitle(title);
    }

    /**
     * 设置 item 样式
     *
     * @param provinceColor 省份文字颜色
     * @param provinceFont  省份字体大小
     * @param cityColor     市级文字颜色
     * @param cityFont      市级字体大小
     * @param countyColor   县级文字颜色
     * @param countyFont    县级字体大小
     * @param townColor     乡镇文字颜色
     * @param townFont      乡镇字体大小
     */
    public void setItemStyle(String provinceColor, int provinceFont, String cityColor, int cityFont, String countyColor, int countyFont, String townColor, int townFont) {
        addressView.setItemStyle(provinceColor, provinceFont, cityColor, cityFont, countyColor, countyFont, townColor, townFont);
    }
}
