/*
 * Lets the user pick a VIP card and a payment channel, then buys the card through WeChat Pay or
 * Alipay. loadVipCards fills the list and preselects the first card. List clicks set selectedCard,
 * and the payment rows set useWeixinPay; pay() reads both to create a server order on the chosen
 * channel. WeChat orders continue in startWeixinPay, Alipay orders go through PayManager, and a
 * success from either ends in onEvent. Each WeChat attempt is also logged to the server as HM_Log
 * entries tagged with payStartTime.
 */
package com.veldara.create.activity.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.fragment.pay.PayCallback;
import com.common.android.library_common.fragment.pay.PayManager;
import com.common.android.library_common.fragment.pay.PayType;
import com.common.android.library_common.fragment.pay.alipay.SafePayResult;
import com.common.android.library_common.fragment.utils.PriceFormatUtils;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.util.DialogUtils;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_custom_dialog.CustomDialog;
import com.veldara.create.R;
import com.veldara.create.activity.home.adapter.BuyCardAdapter;
import com.veldara.create.bean.eventtypes.ET_PaySpecailLogic;
import com.veldara.create.bean.order.BN_AlipayTradde;
import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.PayOrderResult;
import com.veldara.create.bean.mac.VipCard;
import com.veldara.create.bean.mac.VipCardList;
import com.veldara.create.bean.my.hm.HM_Log;
import com.veldara.create.utils.Analytics;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import data.remote.api.app.request.ApiClient;

public class BuyVipFragment extends FG_BtBase {

    @BindView(R.id.gv_card)
    MyListView mGvCard;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;

    @BindView(R.id.ll_weixinpay)
    LinearLayout ll_weixinpay;

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    @BindView(R.id.iv_select_ali)
    ImageView iv_select_ali;

    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;

    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;

    @BindView(R.id.tv_alipay)
    TextView tv_alipay;

    /**
     * true means WeChat Pay and false means Alipay. Only updatePayTypeUi writes it, so the radio
     * icons and the branch pay() takes always agree.
     */
    protected boolean useWeixinPay = true;

    /**
     * Created in initViews; startWeixinPay calls it without a null check, so initViews must have
     * run first.
     */
    protected IWXAPI wxApi;

    /**
     * Milliseconds taken when a WeChat attempt starts. It becomes the description of every log
     * entry for that attempt and part of extData. The Alipay path never sets it, and it stays 0
     * until the first WeChat attempt.
     */
    protected long payStartTime = 0;

    /**
     * Null until the card list loads with at least one entry or the user taps a card. While it is
     * null, pay() only shows a toast.
     */
    VipCard selectedCard;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    CustomDialog payDialog;
    protected BuyCardAdapter cardAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onEvent only receives payment results while this fragment is registered with EventBus,
        // so the flag is set here, before any payment can start.
        setNeedEventBus(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.layout_vipbuy, container);
        view = addChildView(view, getResources().getString(R.string.home_hint_16));
        // Must follow bindView, because initViews uses the ButterKnife fields bound there.
        initViews();
        loadVipCards();
        // Re-applies whatever channel initViews chose, since initViews has already written
        // useWeixinPay through updatePayTypeUi.
        updatePayTypeUi(useWeixinPay);
        return view;
    }


    private void initViews() {

        GradientDrawable drawable = DrawableUtils.createDrawable(
                getActivity(),
                DrawableUtils.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_15),
                getResources().getColor(R.color.color_15),
                0,
                22);

        mTvBuy.setBackgroundDrawable(drawable);

        cardAdapter = new BuyCardAdapter(getActivity());
        mGvCard.setAdapter(cardAdapter);
        mGvCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single selection: every card is cleared before the tapped one is marked,
                // and the refresh redraws all rows.
                List<VipCard> cards = cardAdapter.getData();
                for (VipCard card : cards) {
                    card.setSelected(false);
                }
                selectedCard = cards.get(position);
                selectedCard.setSelected(true);
                cardAdapter.notifyDataSetChanged();
                // The second value is the per-day price: a card priced 365 for 365 days shows a
                // per-day figure of 1.
                mTvBuy.setText(getResources().getString(R.string.home_hint_14, PriceFormatUtils.format(selectedCard.getPrice()), PriceFormatUtils.format(selectedCard.getPrice() / selectedCard.getDay())));
            }
        });

        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        //判断是否安装微信
        boolean isWxInstalled = wxApi.isWXAppInstalled();
        // Without WeChat installed, its row is hidden and Alipay is forced, so pay() cannot take
        // the WeChat branch.
        if (!isWxInstalled) {
            ll_weixinpay.setVisibility(View.GONE);
            updatePayTypeUi(false);
        } else {
            ll_weixinpay.setVisibility(View.VISIBLE);
            updatePayTypeUi(useWeixinPay);
        }

        // Checked last, so it overrides the install check above: when LOGIN_RELEASE is false the
        // WeChat row is always hidden and Alipay is always used.
        if (!FG_BtBase.LOGIN_RELEASE) {
            ll_weixinpay.setVisibility(View.GONE);
            updatePayTypeUi(false);
        }
    }

    /**
     * 开始购买
     */
    private void pay() {
        // The order is created for the selected card's id only; the server's response decides the
        // price and order details.
        if (selectedCard != null) {
            final IdRequest request = new IdRequest();
            request.setId(selectedCard.getId());
            if (useWeixinPay) {
                // Taken before the order request, so all log entries of this attempt, including
                // the failure entry, share the same tag.
                payStartTime = System.currentTimeMillis();
                ApiClient.createWeixinOrder(
                        getActivity(),
                        request,
                        new BaseSubscriber<PayOrderResult>(getActivity(), true) {
                            @Override
                            protected void onSuccess(PayOrderResult payOrderResult) {

                                // Logging runs alongside the payment; its subscriber ignores both
                                // outcomes, so an upload failure never blocks startWeixinPay.
                                HM_Log hmLog1 = new HM_Log();
                                hmLog1.setDescription(String.valueOf(payStartTime));
                                hmLog1.setContent("开始唤起微信");
                                ApiClient.uploadLog(getActivity(), hmLog1,
                                        new BaseSubscriber(getActivity()) {
                                            @Override
                                            protected void onSuccess(Object o) {

                                            }

                                            @Override
                                            protected void onBusinessError(BN_Exception error) {

                                            }
                                        }, false, mLifeCycleEvents);
                                startWeixinPay(payOrderResult);
                            }

                            @Override
                            protected void onBusinessError(BN_Exception error) {
                                // A failed WeChat order request is logged with the same tag before
                                // the error text is shown.
                                HM_Log hmLog1 = new HM_Log();
                                hmLog1.setDescription(String.valueOf(payStartTime));
                                hmLog1.setContent("接口请求支付失败");
                                ApiClient.uploadLog(getActivity(), hmLog1,
                                        new BaseSubscriber(getActivity()) {
                                            @Override
                                            protected void onSuccess(Object o) {

                                            }

                                            @Override
                                            protected void onBusinessError(BN_Exception error) {

                                            }
                                        }, false, mLifeCycleEvents);
                                ToastUtils.show(SApplication.getAppContext(), error.getErrorDesc());
                            }
                        },
                        false,
                        mLifeCycleEvents);
            } else {
                ApiClient.createAlipayOrder(
                        getActivity(),
                        request,
                        new BaseSubscriber<BN_AlipayTradde>(getActivity(), true) {
                            @Override
                            protected void onSuccess(BN_AlipayTradde alipayResult) {
                                final PayManager payManager = new PayManager(getActivity(), PayType.ALIPAY);
                                // The selected card id is sent twice, as both of PayManager's
                                // identifying arguments.
                                payManager.pay(alipayResult.getOrderString(), selectedCard.getId() + "", selectedCard.getId() + "");
                                payManager.setCallback(new PayCallback() {
                                    @Override
                                    public void onPayResult(String result, PayType payType) {
                                        if (payType == PayType.ALIPAY) {
                                            // Results without the marker, or that do not split
                                            // into exactly two parts, are ignored without any
                                            // message to the user.
                                            if (result.contains("_#QZSP#_")) {
                                                // 前半部分为支付结果，后半部分随支付成功事件一起发出
                                                String[] resultList = result.split("_#QZSP#_");
                                                if (resultList.length == 2) {
                                                    SafePayResult safePayResult = new SafePayResult(resultList[0]);
                                                    String resultStatus = safePayResult.getResultStatus();
                                                    // 9000 表示支付成功
                                                    if ("9000".equals(resultStatus)) {
                                                        Analytics.onEvent("check_pay", "ali-success-" + selectedCard.getPrice(), DeviceUtils.getMetaData(SApplication.getAppContext(), "UMENG_CHANNEL"));
                                                        // Posts the same task id that a WeChat success uses,
                                                        // so an Alipay success also ends in onEvent's
                                                        // success branch; the second half of the result
                                                        // travels with the event.
                                                        EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY, resultList[1]));
                                                    } else {
                                                        // A failed Alipay status is only reported to
                                                        // analytics; the user sees no message from this
                                                        // callback.
                                                        Analytics.onEvent("check_pay", "ali-fail-" + resultStatus, DeviceUtils.getMetaData(SApplication.getAppContext(), "UMENG_CHANNEL"));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            protected void onBusinessError(BN_Exception error) {
                                ToastUtils.show(SApplication.getAppContext(), error.getErrorDesc());
                            }
                        },
                        false,
                        mLifeCycleEvents);
            }
        } else {
            ToastUtils.show(SApplication.getAppContext(), "请选择会员套餐");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ET_PaySpecailLogic event) {
        if (event.taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY) {
            // The flag is stored before the screen closes, so it is kept even though the activity
            // finishes right after.
            userSharedPreferences.put("PROTOCL", true);
            ToastUtils.show(SApplication.getAppContext(), "支付成功");
            finishActivity();
        } else if (event.taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL) {
            // Only errorCode -1 opens the retry dialog; any other failure code is ignored here.
            if (event.errorCode == -1) {
                payDialog = DialogUtils.getInstance(getActivity()).createDialog(
                        null,
                        null,
                        getResources().getString(R.string.weixin_pay_fail_hint),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.sure),
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payDialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The order matters: switching to Alipay first makes pay() take
                                // the Alipay branch. Calling pay() first would start another
                                // WeChat attempt.
                                updatePayTypeUi(false);
                                pay();
                                payDialog.dismiss();
                            }
                        });
                // The dialog can be closed only through its two buttons, not by back press or an
                // outside tap.
                payDialog.setCanceledOnTouchOutside(false);
                payDialog.setCancelable(false);
                payDialog.show();
            }
        }
    }

    @OnClick({R.id.tv_buy, R.id.ll_alipay, R.id.ll_weixinpay})
    public void onViewClicked(View view) {
        // The buy button starts the purchase; the two payment rows only switch the channel and do
        // not pay.
        switch (view.getId()) {
            case R.id.tv_buy:
                pay();
                break;
            case R.id.ll_weixinpay:
                updatePayTypeUi(true);
                break;
            case R.id.ll_alipay:
                updatePayTypeUi(false);
                break;
        }
    }

    /**
     * 更新支付方式UI
     */
    protected void updatePayTypeUi(boolean type) {
        // true lights the WeChat row (checked radio, coloured icon, color_01 text) and greys the
        // Alipay row with color_03; false does the reverse.
        if (type) {
            iv_select.setImageResource(R.drawable.ic_pay_type_radio_checked);
            iv_weixin.setImageResource(R.drawable.ic_pay_wx);
            tv_weixin.setTextColor(getResources().getColor(R.color.color_01));

            iv_select_ali.setImageResource(R.drawable.ic_pay_type_radio_normal);
            iv_alipay.setImageResource(R.drawable.ic_pay_ali_normal);
            tv_alipay.setTextColor(getResources().getColor(R.color.color_03));
        } else {
            iv_select.setImageResource(R.drawable.ic_pay_type_radio_normal);
            iv_weixin.setImageResource(R.drawable.ic_pay_wx_normal);
            tv_weixin.setTextColor(getResources().getColor(R.color.color_03));

            iv_select_ali.setImageResource(R.drawable.ic_pay_type_radio_checked);
            iv_alipay.setImageResource(R.drawable.ic_pay_ali);
            tv_alipay.setTextColor(getResources().getColor(R.color.color_01));
        }
        // Written after the UI changes, so the flag and the visible selection always change
        // together.
        useWeixinPay = type;
    }


    /**
     * 拉起微信
     */
    private void startWeixinPay(PayOrderResult payOrderResult) {
        // A null order result does nothing at all: no log entry, no toast and no payment request.
        if (payOrderResult != null) {
            HM_Log hmLog1 = new HM_Log();
            hmLog1.setDescription(String.valueOf(payStartTime));
            hmLog1.setContent("开始唤起微信--orderid=" + payOrderResult.getNonceStr());
            ApiClient.uploadLog(getActivity(), hmLog1,
                    new BaseSubscriber(getActivity()) {
                        @Override
                        protected void onSuccess(Object o) {

                        }

                        @Override
                        protected void onBusinessError(BN_Exception error) {

                        }
                    }, false, mLifeCycleEvents);
            //判断是否安装微信
            boolean isWxInstalled = wxApi.isWXAppInstalled();
            // If WeChat is missing at this point, the method stops after a toast, and neither the
            // PayReq nor the second log entry is sent.
            if (!isWxInstalled) {
                ToastUtils.show(getActivity(), getResources().getString(R.string.no_install_weixin));
                return;
            }
            //判断微信是否支持该接口
            boolean isWxPayInstalled = wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (!isWxPayInstalled) {
                ToastUtils.show(getActivity(), getResources().getString(R.string.no_support_weixin));
                return;
            }
            // Registered right before sendReq so the request goes out under this app id.
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            // Every request field except extData comes unchanged from the server's order response.
            request.appId = payOrderResult.getAppId();
            request.partnerId = payOrderResult.getPartnerId();
            request.prepayId = payOrderResult.getPrepayId();
            request.packageValue = payOrderResult.getPackageValue();
            request.nonceStr = payOrderResult.getNonceStr();
            request.timeStamp = payOrderResult.getTimeStamp();
            request.sign = payOrderResult.getSign();
            // Joins the card price and the start time with a comma, so a price of 30 and a start
            // time of 1234 give "30,1234".
            request.extData = selectedCard.getPrice() + "," + payStartTime;
            wxApi.sendReq(request);

            // Logged after sendReq with the same tag, which marks that the request reached the SDK
            // call.
            HM_Log hmLog2 = new HM_Log();
            hmLog2.setDescription(String.valueOf(payStartTime));
            hmLog2.setContent("开始唤起微信--发起微信sdk支付请求");
            ApiClient.uploadLog(getActivity(), hmLog2,
                    new BaseSubscriber(getActivity()) {
                        @Override
                        protected void onSuccess(Object o) {

                        }

                        @Override
                        protected void onBusinessError(BN_Exception error) {

                        }
                    }, false, mLifeCycleEvents);
        }
    }


    private void loadVipCards() {
        ApiClient.getVipCardList(
                getActivity(),
                new BaseSubscriber<VipCardList>(getActivity()) {
                    @Override
                    protected void onSuccess(VipCardList vipCardList) {
                        List<VipCard> vipCards = vipCardList.getVipCards();
                        // With an empty list, no card is preselected and the button text stays
                        // unchanged; the adapter still gets the empty list.
                        if (vipCards.size() > 0) {
                            selectedCard = vipCards.get(0);
                            selectedCard.setSelected(true);
                            mTvBuy.setText(getResources().getString(R.string.home_hint_14, PriceFormatUtils.format(selectedCard.getPrice()), PriceFormatUtils.format(selectedCard.getPrice() / selectedCard.getDay())));
                        }
                        // Called after the first card is marked, so its row is drawn as selected
                        // on the first pass.
                        cardAdapter.setData(vipCards);
                    }

                    @Override
                    protected void onBusinessError(BN_Exception error) {
                        ToastUtils.show(SApplication.getAppContext(), error.getErrorDesc());
                    }
                },
                false,
                mLifeCycleEvents);
    }


}
