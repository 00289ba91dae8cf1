/*
 * Holds two callback interfaces for the address picker; the class has no fields or methods of its
 * own.
 */
package com.common.android.library_common.util;

/**
 * 省市区选择器的回调
 */
public class AddressSelector {

    /**
     * 关闭选择器
     */
    public interface OnDialogCloseListener {
        void onDialogClose();
    }

    /**
     * 选中地址在各级列表中的位置
     */
    public interface OnSelectorAreaPositionListener {
        void onSelectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }
}
