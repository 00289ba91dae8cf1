package com.veldara.create.utils;

/**
 * 选择完成的地址回调
 */
public interface OnAddressSelectedListener {

    /**
     * 地址选择完成
     */
    void onAddressSelected(AddressItem province, AddressItem city, AddressItem district, AddressItem town);
}
