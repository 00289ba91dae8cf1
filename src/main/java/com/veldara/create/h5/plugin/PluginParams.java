package com.veldara.create.h5.plugin;

import com.common.android.library_common.fragment.utils.BaseParams;

/**
 * 相关参数
 */
public final class PluginParams extends BaseParams {

	/**
	 * 插件名称
	 */
	public static final String PLUGIN_COMMON_NAME = "PluginCommon";

	/**
	 * 来自Android->JS
	 */
	public static final String INVOKE_FROM_ANDROID_ORDER_FILTER = "3001";


	/**
	 * 用于h5支付的typeCode,与原生统一
	 */
	public static final int PAY_PARAMS = 1001;


	/**
	 * h5支付账号明细
	 */
	public static final int H5_ACCOUNT_DETAIL = 2003;

	/**
	 * 购药记录
	 */
	public static final int H5_BUY_LIST = 2004;

	/**
	 * H5充值
	 */
	public static final int H5_RECHARGE = 2005;

	/**
	 * h5支付页面
	 */
	public static final int H5_PAY_PAGE = 2006;

	/**
	 * H5充值成功
	 */
	public static final int H5_RECHARGE_SUCCESS = 2009;
}
