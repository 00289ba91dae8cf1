/*
 * Maps each app action a web page may request to the integer code the page sends. PI_App compares
 * a message's "type" field against value(), so these codes, not the ordinals, must stay stable and
 * unique; 17 is not assigned.
 */
package com.veldara.create.h5.plugin;

/**
 * 为js可以调用到的app方法，
 */
public enum AppEnum {
	Title(1), // 标题
	CallPhone(2), // 拨打电话
	Share(3), // 分享
	Toast(4), // Toast
	HideShare(5), // 隐藏分享按钮
	ShowProgressDialog(6), // 显示出progressDialog
	HideProgressDialog(7), // 隐藏出progressDialog
	FinshActivity(8),
	ShowShareItem(9),
	Alipay(10),
	WeixinPay(11),
	PayLoad(12),
	RefreshWinningRecord(13),
	SetTitle(14),
	ShowPayDialog(15),
	ShowLargePic(16), // 大图查看，图片URL
	ChangePharmacy(18), // 切换药店
	OrderFilterName(19),// 设置药品的分类标题
	HideOrderFilterName(20),// 隐藏药品的分类标题
	ForwardHomePage(21),// 跳转到首页
	CHANGE_PAGE_TYPE(22),
	CUSTOM_IM(23),//app跳转自定义的IM聊天
	QD_PAY_SUCCESS(24),//渠道支付成功后的回调
	;

	private int value = 0;

	private AppEnum(int value) {
		this.value = value;
	}

	public int value() {
		return this.value;
	}
}
