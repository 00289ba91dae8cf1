/*
 * Shows a surname, sex and birthday, loads the name list and the purchasable VIP cards for one
 * order serial, and lets the user pay for a card through WeChat or Alipay. onCreateView reads
 * arguments built by the static builders. initViews then creates the adapters and the WeChat API
 * before loadData fills the header and starts both network requests. The fetched list is padded
 * with placeholder rows that have no analysis serial, and tapping one, like tapping a pay button,
 * runs submitPayment with selectedVipCard. Payment outcomes come back as ET_PaySpecailLogic events
 * on the main thread. They are received only between onResume and onPause, and either finish the
 * activity or offer Alipay instead.
 */
package com.veldara.create.activity.name;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.DialogUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.fragment.pay.PayCallback;
import com.common.android.library_common.fragment.pay.PayManager;
import com.common.android.library_common.fragment.pay.PayType;
import com.common.android.library_common.fragment.pay.alipay.SafePayResult;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.veldara.create.R;
import com.veldara.create.activity.name.adapter.NameBuyCardAdapter;
import com.veldara.create.activity.name.adapter.NameListAdapter;
import com.veldara.create.bean.eventtypes.ET_PaySpecailLogic;
import com.veldara.create.bean.order.BN_AlipayTradde;
import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.PayOrderResult;
import com.veldara.create.bean.order.BN_BillNames_List;
import com.veldara.create.bean.order.BN_Vipcard;
import com.veldara.create.bean.order.BN_Vipcardbody;
import com.veldara.create.utils.Analytics;
import com.veldara.create.utils.ChineseCalendar;
import com.veldara.create.utils.DateConstants;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import data.name.create.http.api.NameApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FG_RecommendNamePage extends FG_BtBase {
    @BindView(R.id.tv_name_pre)
    TextView mTvNamePre;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birth_time)
    TextView mTvBirthTime;
    @BindView(R.id.tv_birth_time_chinese)
    TextView mTvBirthTimeChinese;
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
    @BindView(R.id.lv_names)
    MyListView mLvNames;
    @BindView(R.id.ll_pay_taocan)
    LinearLayout ll_pay_taocan;
    protected NameListAdapter nameListAdapter;
    protected NameBuyCardAdapter vipCardAdapter;
    /**
     * Card that submitPayment charges for. It is preset to the first card when the card list loads
     * and replaced on every grid tap, and it stays null if no cards arrive, in which case paying
     * only shows a prompt.
     */
    protected BN_Vipcard selectedVipCard;
    protected String surname;
    protected String sex;
    protected String birthday;
    protected String nameSerial;
    /**
     * From the "paid" argument; when true the purchase panel is hidden and no placeholder rows are
     * added to the list.
     */
    protected boolean paid;
    /**
     * Channel used by submitPayment, written by the pay button handler just before the call. A
     * list-row tap reuses whatever was last set, which starts as false, meaning Alipay.
     */
    protected boolean payWithWeixin;
    /**
     * Count of placeholder rows appended to the fetched names; loadData sets it to 10 or 0 before
     * the request returns.
     */
    protected int nameCount = 10;
    CustomDialog failDialog;
    /**
     * Millisecond time taken right before the WeChat order is requested; it is sent back in the
     * request's extData with the price.
     */
    protected long payStartTime = 0;
    protected IWXAPI wxApi;
    /**
     * Reads as true unless an argument bundle says otherwise, but the field itself starts false,
     * so with no arguments at all no placeholders are added.
     */
    protected boolean isQiming;

    /**
     * Keys written here must match those read in onCreateView. Omitting "paid" and "qiming" makes
     * the fragment fall back to false and true.
     */
    public static Bundle buildArguments(String surname, String sex, String birthday, String nameSerial) {
        Bundle args = new Bundle();
        args.putString("name", surname);
        args.putString("sex", sex);
        args.putString("birthday", birthday);
        args.putString("nameSerial", nameSerial);

        return args;
    }

    /**
     * Same keys plus "paid"; "qiming" is absent, so it defaults to true.
     */
    public static Bundle buildPaidArguments(String surname, String sex, String birthday, String nameSerial, boolean paid) {
        Bundle args = new Bundle();
        args.putString("name", surname);
        args.putString("sex", sex);
        args.putString("birthday", birthday);
        args.putString("nameSerial", nameSerial);
        args.putBoolean("paid", paid);
        return args;
    }
    /**
     * Same keys plus "qiming"; "paid" is absent, so it defaults to false.
     */
    public static Bundle buildQimingArguments(String surname, String sex, String birthday, String nameSerial,boolean qiming) {
        Bundle args = new Bundle();
        args.putString("name", surname);
        args.putString("sex", sex);
        args.putString("birthday", birthday);
        args.putString("nameSerial", nameSerial);
        args.putBoolean("qiming", qiming);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables event bus use in the base class; the actual subscription is toggled in onResume
        // and onPause.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = bindView(R.layout.fg_recommend_name_page, null);
        rootView = addChildView(rootView, "名字列表");
        Bundle bundle = getArguments();
        // Without arguments the text fields stay null and paid and isQiming keep their field
        // defaults, both false.
        if (bundle != null) {
            surname = bundle.getString("name");
            sex = bundle.getString("sex");
            birthday = bundle.getString("birthday");
            nameSerial = bundle.getString("nameSerial");
            paid = bundle.getBoolean("paid", false);
            isQiming = bundle.getBoolean("qiming", true);
        }
        // initViews must run first because loadData's callbacks write into nameListAdapter and
        // vipCardAdapter, which only initViews creates.
        initViews();
        loadData();

        return rootView;
    }

    private void loadData() {
        // Worked cases: unpaid and qiming gives 10 placeholders; paid gives 0 and hides the card
        // panel; qiming false gives 0 whatever paid says.
        if (paid) {
            ll_pay_taocan.setVisibility(View.GONE);
            nameCount = 0;
        } else {
            ll_pay_taocan.setVisibility(View.VISIBLE);
            nameCount = 10;
        }
        if(!isQiming){
            nameCount=0;
        }
        mTvNamePre.setText(surname);
        mTvSex.setText(sex);
        mTvBirthTime.setText(birthday);
        Calendar calendar = Calendar.getInstance();
        // The lunar-date line is filled only if the birthday parses with
        // DateConstants.DATE_PATTERN. On ParseException it keeps its previous text and the
        // requests below still run.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateConstants.DATE_PATTERN);
            Date date = simpleDateFormat.parse(birthday);
            calendar.setTime(date);
            ChineseCalendar chineseCalendar = new ChineseCalendar(calendar);
            mTvBirthTimeChinese.setText(chineseCalendar.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The name request and the card request are independent, and either may finish first.
        NameApi.getNameList(getActivity(), nameSerial, new BaseSubscriber<List<BN_BillNames_List>>(getActivity()) {
            @Override
            protected void onSuccess(List<BN_BillNames_List> bn_billNames_list) {
                //添加占位姓名，点击后进入购买流程
                for (int i = 0; i < nameCount; i++) {
                    BN_BillNames_List data = new BN_BillNames_List();
                    data.setSurname(surname);
                    bn_billNames_list.add(data);
                }
                nameListAdapter.setData(bn_billNames_list);
            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                ToastUtils.showToast(SApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);


        NameApi.getVipCards(getActivity(), nameSerial, new BaseSubscriber<BN_Vipcardbody>(getActivity()) {
            @Override
            protected void onSuccess(BN_Vipcardbody bn_vipcardbody) {
                List<BN_Vipcard> buyCards = bn_vipcardbody.getVipCards();
                // Preselecting card 0 lets a pay tap work without touching the grid. A null or
                // empty list leaves selectedVipCard as it was and still goes to the adapter.
                if (buyCards != null && buyCards.size() > 0) {
                    selectedVipCard = buyCards.get(0);
                    selectedVipCard.setSelected(true);
                    mTvPayPrecent.setText(selectedVipCard.getSaleTip());
                    mTvTaocanPrice.setText("¥" + selectedVipCard.getPrice());
                }
                vipCardAdapter.setData(buyCards);

            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                ToastUtils.showToast(SApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

    }

    @OnClick({R.id.rl_alipay, R.id.rl_weixin_pay})
    public void onViewClicked(View view) {
        // Both rows only record the channel and then share submitPayment, so the card and order
        // serial come from the same state either way.
        switch (view.getId()) {
            case R.id.rl_alipay:
                payWithWeixin = false;
                submitPayment();
                break;
            case R.id.rl_weixin_pay:
                payWithWeixin = true;
                submitPayment();
                break;
        }
    }

    private void initViews() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WEIXIN_APP_ID");
        // The WeChat row is hidden when the WeChat app is missing; sendWeixinPayRequest repeats
        // this check before paying.
        if (!wxApi.isWXAppInstalled()) {
            mRlWeixinPay.setVisibility(View.GONE);
        } else {
            mRlWeixinPay.setVisibility(View.VISIBLE);
        }
        setHeadViewVisable(View.VISIBLE);
        nameListAdapter = new NameListAdapter(getActivity(), surname);
        mLvNames.setAdapter(nameListAdapter);
        mLvNames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the adapter's own data, which includes the appended
                // placeholders.
                BN_BillNames_List billNames_list = nameListAdapter.getData().get(i);
                if (TextUtils.isEmpty(billNames_list.getAnalyseSerialnumber())) {
                    //分析单号为空，开始购买流程
                    submitPayment();
                } else {
                    //分析单号不为空，可以进入详情界面
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_CreateNameDetail.class.getName(), "",
                            FG_CreateNameDetail.newInstance(billNames_list.getAnalyseSerialnumber(), nameSerial, paid));
                    startActivity(intent);
                }
            }
        });
        vipCardAdapter = new NameBuyCardAdapter(getActivity());
        mGvPayTaocan.setAdapter(vipCardAdapter);
        mGvPayTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single selection: every card is cleared, the tapped one is marked, and
                // notifyDataSetChanged redraws the grid. The price and tip texts then follow the
                // new card.
                List<BN_Vipcard> buyCards = vipCardAdapter.getData();
                selectedVipCard = buyCards.get(i);
                for (BN_Vipcard card : buyCards) {
                    card.setSelected(false);
                }
                selectedVipCard.setSelected(true);
                vipCardAdapter.notifyDataSetChanged();
                mTvPayPrecent.setText(selectedVipCard.getSaleTip());
                mTvTaocanPrice.setText("¥" + selectedVipCard.getPrice());
            }
        });
    }

    private void submitPayment() {
        // Nothing is requested until a card exists; a null card gets only a toast.
        if (selectedVipCard != null) {
            IdRequest request = new IdRequest();
            // The order request ties the chosen card id to this fragment's order serial.
            request.setVipCardId(selectedVipCard.getId());
            request.setOrderSerialnumber(nameSerial);
            if (payWithWeixin) {
                payStartTime = System.currentTimeMillis();
                // WeChat flow: the server creates the order and sendWeixinPayRequest hands it to
                // the WeChat app. The outcome returns later as an event, not through this
                // subscriber.
                NameApi.createWeixinOrder(getActivity(), request, new BaseSubscriber<PayOrderResult>(getActivity(), true) {
                    @Override
                    protected void onSuccess(PayOrderResult payOrderResult) {
                        sendWeixinPayRequest(payOrderResult);
                    }

                    @Override
                    protected void onBusinessError(BN_Exception e) {
                        ToastUtils.showToast(SApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);

            } else {
                NameApi.createAlipayOrder(getActivity(), request, new BaseSubscriber<BN_AlipayTradde>(getActivity(), true) {
                    @Override
                    protected void onSuccess(BN_AlipayTradde bn_alipayResult) {
                        // The payment is started before the callback is attached; results reach
                        // onPayResult through PayManager.
                        final PayManager manager = new PayManager(FG_RecommendNamePage.this.getActivity(), PayType.ALIPAY);
                        manager.pay(bn_alipayResult.getOrderString(), selectedVipCard.getId() + "", selectedVipCard.getId() + "");
                        manager.setCallback(new PayCallback() {
                            @Override
                            public void onPayResult(String result, PayType payType) {
                                if (payType == PayType.ALIPAY) {
                                    // The result string is expected as the Alipay result, the
                                    // literal separator, then the order number. Without the
                                    // separator, or if splitting gives anything other than two
                                    // parts, the callback does nothing.
                                    if (result.contains("_#QZSP#_")) {
                                        String[] results = result.split("_#QZSP#_");
                                        if (results.length == 2) {
                                            String aliResult = results[0];
                                            String orderNo = results[1];
                                            SafePayResult safePayResult = new SafePayResult(aliResult);
                                            String resultStatus = safePayResult.getResultStatus();
                                            // The code treats status "9000" as success. It then
                                            // posts the same TASKID_WEIXIN_PAY event used for
                                            // WeChat, so onEvent shows the toast and finishes the
                                            // activity.
                                            if ("9000".equals(resultStatus)) {
                                                //支付成功
                                                Analytics.onEvent("check_pay", "ali-success-" + selectedVipCard.getPrice(), DeviceUtils.getMetaData(SApplication.getAppContext(), "UMENG_CHANNEL"));
                                                EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY, orderNo));
                                            } else {
                                                //支付失败
                                                Analytics.onEvent("check_pay", "ali-fail-" + resultStatus, DeviceUtils.getMetaData(SApplication.getAppContext(), "UMENG_CHANNEL"));
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    protected void onBusinessError(BN_Exception e) {
                        ToastUtils.showToast(SApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
            }
        } else {
            ToastUtils.showToast(SApplication.getAppContext(), "请选择会员套餐");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ET_PaySpecailLogic event) {
        // Handles results from either channel, delivered on the main thread by EventBus.
        int taskId = event.taskId;
        if (taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY) {
            //支付成功
            userSharedPreferences.put("PROTOCL", true);
            ToastUtils.showToast(SApplication.getAppContext(), "支付成功，请前往订单查看！");
            finishActivity();
        } else if (taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL) {
            // Only error code -1 opens the dialog; other failure codes are ignored here.
            if (event.errorCode == -1) {
                // The cancel button only closes the dialog. The confirm button switches to Alipay
                // and resubmits with the same selected card and order serial.
                failDialog = DialogUtils.getInstance(getActivity()).createDialog(null, null, getResources().getString(R.string.weixin_pay_fail_hint),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                failDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                payWithWeixin = false;
                                submitPayment();
                                failDialog.dismiss();
                            }
                        });
                // The dialog cannot be dismissed by back or an outside touch, so the user must
                // pick one of the two buttons.
                failDialog.setCanceledOnTouchOutside(false);
                failDialog.setCancelable(false);
                failDialog.show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A non-sticky event posted while the fragment is paused is not delivered to onEvent.
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    /**
     * 发送微信支付请求
     */
    private void sendWeixinPayRequest(PayOrderResult payOrderResult) {
        // A null order result is ignored silently.
        if (payOrderResult != null) {
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_install_weixin));
            } else if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_support_weixin));
            } else {
                wxApi.registerApp("YOUR_WEIXIN_APP_ID");
                final PayReq req = new PayReq();
                // All signing fields come straight from the server's order result, so the request
                // is only as valid as that response.
                req.appId = payOrderResult.getAppId();
                req.partnerId = payOrderResult.getPartnerId();
                req.prepayId = payOrderResult.getPrepayId();
                req.packageValue = payOrderResult.getPackageValue();
                req.nonceStr = payOrderResult.getNonceStr();
                req.timeStamp = payOrderResult.getTimeStamp();
                req.sign = payOrderResult.getSign();
                // extData is "price,startMillis"; for example, price 68 with payStartTime 123456
                // gives "68,123456".
                req.extData = selectedVipCard.getPrice() + "," + payStartTime;
                wxApi.sendReq(req);
            }
        }
    }
}
