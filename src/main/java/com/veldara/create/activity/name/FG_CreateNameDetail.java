/*
 * Shows a name's detail screen: the name split into one box per character, a tab pager of analysis
 * pages, and a grid of membership packages that can be bought through WeChat Pay or Alipay.
 * initView reads the arguments made by newInstance and builds the package adapter; loadData then
 * starts two independent requests, one filling the package grid and preselecting its first card,
 * the other filling the name boxes and the pager. Tapping a payment row sets payByWeixin and calls
 * startPay, which creates a server order from the selected card and the order serial and passes it
 * to the WeChat SDK or to PayManager. Success from either channel arrives as an ET_PaySpecailLogic
 * event in onEvent, which closes the activity.
 */
package com.veldara.create.activity.name;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.util.DialogUtils;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.fragment.pay.PayCallback;
import com.common.android.library_common.fragment.pay.PayManager;
import com.common.android.library_common.fragment.pay.PayType;
import com.common.android.library_common.fragment.pay.alipay.SafePayResult;
import com.common.android.library_common.fragment.tab.AD_Tab_Base;
import com.common.android.library_common.fragment.utils.PriceFormatUtils;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.android.material.tabs.TabLayout;
import com.veldara.create.R;
import com.veldara.create.activity.name.adapter.AD_CreateNameDetail_Tab;
import com.veldara.create.activity.name.adapter.NameBuyCardAdapter;
import com.veldara.create.bean.eventtypes.ET_PaySpecailLogic;
import com.veldara.create.bean.order.BN_AlipayTradde;
import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.PayOrderResult;
import com.veldara.create.bean.order.BN_BillNameDetail;
import com.veldara.create.bean.order.BN_Vipcard;
import com.veldara.create.bean.order.BN_Vipcardbody;
import data.name.create.http.api.NameApi;
import com.veldara.create.utils.Analytics;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class FG_CreateNameDetail extends FG_BtBase {

	@BindView(R.id.tv_pay_precent)
	TextView mTvPayPrecent;
	@BindView(R.id.gv_pay_taocan)
	MyGridView mGvPayTaocan;
	@BindView(R.id.tv_taocan_price)
	TextView mTvTaocanPrice;
	@BindView(R.id.rl_weixin_pay)
	RelativeLayout mRlWeixinPay;
	@BindView(R.id.rl_alipay)
	RelativeLayout mRlAlipay;
	@BindView(R.id.ll_names)
	LinearLayout mLlNames;
	@BindView(R.id.tablayout)
	TabLayout tablayout;
	@BindView(R.id.viewpager)
	ViewPager viewPager;
	@BindView(R.id.ll_pay_taocan)
	LinearLayout ll_pay_taocan;

	protected String nameSerial;
	protected String orderSerial;
	/**
	 * When true the whole package and payment section is hidden, so no purchase can be started
	 * from this screen.
	 */
	protected boolean paid;
	protected NameBuyCardAdapter adapter;
	protected IWXAPI wxApi;
	/**
	 * Shared by loadData, the grid click listener and startPay; it stays null until the card list
	 * arrives, and startPay refuses to create an order while it is null.
	 */
	protected BN_Vipcard selectedVipCard;
	/**
	 * Must be set by the click handler or the failure dialog before startPay reads it to choose
	 * the channel.
	 */
	protected boolean payByWeixin;
	/**
	 * Stamped just before the WeChat order request and carried to the WeChat SDK inside the
	 * request's extData.
	 */
	protected long payStartTime = 0;
	/**
	 * Kept in a field because the dialog's own button listeners dismiss it through this reference.
	 */
	CustomDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enabled before the view is built so that onEvent can receive the payment result events.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = bindView(R.layout.fg_create_name_detail, container);
		rootView = addChildView(rootView, "名字详情");
		// initView must run before loadData: it reads nameSerial and orderSerial and creates the
		// adapter that the card request's success callback fills.
		initView();
		loadData();
		return rootView;
	}

	private void loadData() {
		// Loads the packages offered for this order; the result drives the grid, the sale tip and
		// the price label.
		NameApi.getVipCards(getActivity(), orderSerial, new BaseSubscriber<BN_Vipcardbody>(getActivity()) {
			@Override
			protected void onSuccess(BN_Vipcardbody bean) {
				List<BN_Vipcard> list = bean.getVipCards();
				if (list != null && list.size() > 0) {
					// The first card is preselected so that a payment row works without a grid
					// tap; a card with price 1990 shows "¥" followed by
					// PriceFormatUtils.format(1990).
					selectedVipCard = list.get(0);
					selectedVipCard.setSelected(true);
					mTvPayPrecent.setText(selectedVipCard.getSaleTip());
					mTvTaocanPrice.setText("¥" + PriceFormatUtils.format(selectedVipCard.getPrice()));
				}
				// Runs even when no card was preselected, so the grid always reflects the latest
				// response.
				adapter.setData(list);
			}

			@Override
			protected void onBusinessError(BN_Exception e) {
				ToastUtils.show(SApplication.getAppContext(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);

		NameApi.getNameDetail(getActivity(), nameSerial, new BaseSubscriber<BN_BillNameDetail>(getActivity()) {
			@Override
			protected void onSuccess(BN_BillNameDetail bean) {
				String name = bean.getName().getFullname();
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				// Clears earlier boxes so a repeated load does not append a second copy of the
				// name.
				mLlNames.removeAllViews();
				// One inflated item per UTF-16 char, so a three-character name produces three
				// boxes in order.
				for (int i = 0; i < name.length(); i++) {
					String temp = name.substring(i, i+1);
					View nameView = inflater.inflate(R.layout.item_one_name, null);
					TextView tvName = (TextView) nameView.findViewById(R.id.tv_name);
					tvName.setText(temp);
					mLlNames.addView(nameView);
				}
				// 页面标题
				String[] titleArray = getResources().getStringArray(R.array.create_name_tabs);
				AD_Tab_Base adapter = new AD_CreateNameDetail_Tab(getActivity(), getChildFragmentManager(), bean);
				adapter.setTitles(titleArray);
				viewPager.setAdapter(adapter);
				// Keeps two pages on each side of the current one alive, so switching between
				// nearby analysis tabs does not recreate them.
				viewPager.setOffscreenPageLimit(2);
				tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.name_taba_1)));
				tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.name_taba_2)));
				tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.name_taba_3)));
				tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.name_taba_4)));
				tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.name_taba_5)));
				// 关联TabLayout和ViewPager
				tablayout.setupWithViewPager(viewPager);
				// Expects at least five tabs to exist here; getTabAt returns null for an index
				// beyond the tab count.
				TabLayout.Tab firstTab = tablayout.getTabAt(0);
				firstTab.setText(getResources().getString(R.string.name_taba_1));
				TabLayout.Tab secondTab = tablayout.getTabAt(1);
				secondTab.setText(getResources().getString(R.string.name_taba_2));
				TabLayout.Tab thirdTab = tablayout.getTabAt(2);
				thirdTab.setText(getResources().getString(R.string.name_taba_3));
				TabLayout.Tab fourthTab = tablayout.getTabAt(3);
				fourthTab.setText(getResources().getString(R.string.name_taba_4));
				TabLayout.Tab fifthTab = tablayout.getTabAt(4);
				fifthTab.setText(getResources().getString(R.string.name_taba_5));
			}

			@Override
			protected void onBusinessError(BN_Exception e) {
				ToastUtils.show(SApplication.getAppContext(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
	}

	private void initView() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			nameSerial = bundle.getString("nameSerial", "");
			orderSerial = bundle.getString("orderSerial", "");
			paid = bundle.getBoolean("paid", false);
		}
		if (paid) {
			ll_pay_taocan.setVisibility(View.GONE);
		} else {
			ll_pay_taocan.setVisibility(View.VISIBLE);
		}

		// The WeChat row is shown only when the WeChat app is installed, leaving Alipay as the
		// only choice otherwise.
		wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
		if (!wxApi.isWXAppInstalled()) {
			mRlWeixinPay.setVisibility(View.GONE);
		} else {
			mRlWeixinPay.setVisibility(View.VISIBLE);
		}
		adapter = new NameBuyCardAdapter(getActivity());
		mGvPayTaocan.setAdapter(adapter);
		mGvPayTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Keeps exactly one card selected: all flags are cleared, the tapped one is set,
				// and the adapter redraws the grid.
				List<BN_Vipcard> list = adapter.getData();
				selectedVipCard = list.get(position);
				for (BN_Vipcard card : list) {
					card.setSelected(false);
				}
				selectedVipCard.setSelected(true);
				adapter.notifyDataSetChanged();
				// Sale tip and price follow the newly selected card, the same way loadData shows
				// them for the first card.
				mTvPayPrecent.setText(selectedVipCard.getSaleTip());
				mTvTaocanPrice.setText("¥" + PriceFormatUtils.format(selectedVipCard.getPrice()));
			}
		});

	}

	/**
	 * Handles payment results on the main thread; Alipay success is posted with the WeChat success
	 * task id, so both channels finish here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ET_PaySpecailLogic event) {
		int taskId = event.taskId;
		if (taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY) { // 支付了
			// Stores a true flag under "PROTOCL" in the user preferences before closing the
			// screen.
			userSharedPreferences.put("PROTOCL", true);
			ToastUtils.show(SApplication.getAppContext(), "支付成功");
			finishActivity();
		} else if (taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL) {
			// Only error code -1 opens the fallback dialog; other failure codes are ignored here.
			if (event.errorCode == -1) {
				dialog = DialogUtils.getInstance(getActivity())
						.createDialog(null, null, getResources().getString(R.string.weixin_pay_fail_hint),
								getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								}, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The confirm button retries the same selected card
										// through Alipay by clearing payByWeixin before startPay.
										payByWeixin = false;
										startPay();
										dialog.dismiss();
									}
								});
				// The dialog can't be dismissed by touching outside or pressing back, so the user
				// must pick one of its two buttons.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.show();
			}
		}
	}

	/**
	 * Builds the order request from the selected card id and orderSerial, then branches on
	 * payByWeixin; without a selected card it only shows a toast.
	 */
	private void startPay() {
		if (selectedVipCard != null) {
			IdRequest request = new IdRequest();
			request.setVipCardId(selectedVipCard.getId());
			request.setOrderSerialnumber(orderSerial);
			if (payByWeixin) { // 微信支付
				// Recorded before the order request, so the time later placed in extData includes
				// the server round trip.
				payStartTime = System.currentTimeMillis();
				NameApi.createWeixinOrder(getActivity(), request, new BaseSubscriber<PayOrderResult>(getActivity(), true) {
					@Override
					protected void onSuccess(PayOrderResult bean) {
						// The returned order parameters are passed on unchanged to the WeChat SDK
						// request in launchWeixinPay.
						launchWeixinPay(bean);
					}

					@Override
					protected void onBusinessError(BN_Exception e) {
						ToastUtils.show(SApplication.getAppContext(), e.getErrorDesc());
					}
				}, false, mLifeCycleEvents);
			} else { // 支付宝支付
				NameApi.createAlipayOrder(getActivity(), request, new BaseSubscriber<BN_AlipayTradde>(getActivity(), true) {
					@Override
					protected void onSuccess(BN_AlipayTradde bean) {
						// The order string from the server goes to PayManager, with the card id
						// passed as both of the other arguments.
						PayManager pay = new PayManager(getActivity(), PayType.ALIPAY);
						pay.pay(bean.getOrderString(), "" + selectedVipCard.getId(), "" + selectedVipCard.getId());
						pay.setCallback(new PayCallback() {
							@Override
							public void onPayResult(String result, PayType payType) {
								// The result is expected to be the raw Alipay result and an order
								// id joined by the separator; anything else, or a split that
								// doesn't give exactly two parts, is dropped.
								if (payType == PayType.ALIPAY && result.contains("_#QZSP#_")) {
									String[] arr = result.split("_#QZSP#_");
									if (arr.length == 2) {
										String ret = arr[0];
										String orderId = arr[1];
										SafePayResult spr = new SafePayResult(ret);
										String resultStatus = spr.getResultStatus();
										// Only resultStatus "9000" counts as success: it logs an
										// analytics event with the raw price and posts the success
										// event that makes onEvent close the screen.
										if ("9000".equals(resultStatus)) {
											String amountFen = selectedVipCard.getPrice() + "";
											Analytics.onEvent("check_pay", "ali-success-" + amountFen, DeviceUtils.getMetaData(SApplication.getAppContext(), "UMENG_CHANNEL"));
											EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY, orderId));
										} else {
											// Any other status only records an analytics event
											// containing that status; the user stays on this
											// screen and can pay again.
											Analytics.onEvent("check_pay", "ali-fail-" + resultStatus, DeviceUtils.getMetaData(SApplication.getAppContext(), "UMENG_CHANNEL"));
										}
									}
								}
							}
						});
					}

					@Override
					protected void onBusinessError(BN_Exception e) {
						ToastUtils.show(SApplication.getAppContext(), e.getErrorDesc());
					}
				}, false, mLifeCycleEvents);
			}
		} else {
			ToastUtils.show(SApplication.getAppContext(), "请选择会员套餐");
		}
	}

	/**
	 * Both payment rows share this handler, which differs only in the channel flag set before
	 * startPay.
	 */
	@OnClick({R.id.rl_weixin_pay, R.id.rl_alipay})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.rl_weixin_pay:
				payByWeixin = true;
				startPay();
				break;
			case R.id.rl_alipay:
				payByWeixin = false;
				startPay();
				break;
		}
	}

	/**
	 * Returns only the argument Bundle; its keys must match the ones initView reads, and missing
	 * keys fall back to an empty string and false.
	 */
	public static Bundle newInstance(String nameSerial, String orderSerial, boolean paid) {
		Bundle bundle = new Bundle();
		bundle.putString("nameSerial", nameSerial);
		bundle.putString("orderSerial", orderSerial);
		bundle.putBoolean("paid", paid);
		return bundle;
	}

	private void launchWeixinPay(PayOrderResult result) {
		if (result != null) {
			// Installation is checked again here because the app may have been removed after
			// initView chose whether to show the WeChat row.
			if (!wxApi.isWXAppInstalled()) {
				ToastUtils.show(getActivity(), getResources().getString(R.string.no_install_weixin));
				return;
			} else if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) { // 判断当前版本是否支持微信支付api
				ToastUtils.show(getActivity(), getResources().getString(R.string.no_support_weixin));
				return;
			} else {
				// The app is registered with the SDK right before sendReq, so every payment
				// attempt registers first.
				wxApi.registerApp("YOUR_WECHAT_APP_ID");
				PayReq req = new PayReq();
				req.appId = result.getAppId();
				req.partnerId = result.getPartnerId();
				req.prepayId = result.getPrepayId();
				req.packageValue = result.getPackageValue();
				req.nonceStr = result.getNonceStr();
				req.timeStamp = result.getTimeStamp();
				req.sign = result.getSign();
				// extData joins price and start time with a comma, e.g. price 1990 and start time
				// 123456 give "1990,123456".
				req.extData = selectedVipCard.getPrice() + "," + payStartTime;
				wxApi.sendReq(req);
			}
		}
	}
}
