/*
 * Implements a login screen with two paths: a phone number plus an SMS verification code, or
 * third-party authorization through UMShareAPI for SHARE_MEDIA.WEIXIN. Both paths refuse to start
 * until the protocol toggle is on. Requesting a code starts a 60-second countdown. A background
 * thread posts ticks to countdownHandler on the main thread. onDestroyView saves the remaining
 * seconds and a timestamp to the "VERIFY_MOBILE" prefs, so initView can resume the countdown when
 * the screen reopens. After either login succeeds, the token and login flags go into
 * userInfoStore, and onLoginSuccess clears the resume flag, posts EventBus events and finishes the
 * host activity.
 */
package com.veldara.create.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.log.LogUtil;
import com.common.android.library_common.utils.NetworkUtils;
import com.common.android.library_common.util.ProgressUtil;
import com.common.android.library_common.util.SharedPrefs;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.ValidateUtil;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.fragment.customview.ClearEditText;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.OnActivityForResultListener;
import com.veldara.create.R;
import com.veldara.create.activity.base.FG_NameBase;
import com.veldara.create.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.veldara.create.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.veldara.create.bean.my.BN_Token;
import com.veldara.create.bean.my.BN_VerifyCode;
import com.veldara.create.bean.my.hm.HM_LoginVerifyCode;
import com.veldara.create.bean.my.hm.HM_VerCode;
import com.veldara.create.bean.my.hm.VerCode;
import com.veldara.create.utils.Analytics;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import data.client.app.api.request.ApiRequests;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.Map;

public class FG_Message_Login extends FG_NameBase implements OnActivityForResultListener {
    /**
     * The what code of a countdown tick. handleMessage ignores every other code.
     */
    private static final int COUNTDOWN_WHAT = 3;
    @BindView(R.id.tv_protocl)
    TextView tv_protocl;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    @BindView(R.id.ll_protocl)
    LinearLayout ll_protocl;

    @BindView(R.id.btn_messag_login)
    TextView btn_messag_login;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @BindView(R.id.et_phone)
    ClearEditText et_phone;

    @BindView(R.id.ll_phone_code)
    LinearLayout ll_phone_code;

    @BindView(R.id.et_phone_code)
    ClearEditText et_phone_code;

    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;

    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;

    @BindString(R.string.fetch_check_code)
    String getVerificationCode;

    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;

    protected String mobileNumber;
    /**
     * Toggled by ll_protocl. It starts false, so both login paths refuse until the user taps the
     * toggle once.
     */
    protected boolean protocolChecked;
    /**
     * Set by the text watchers below: true whenever the field is non-empty. The number and code
     * formats are only checked later, in verifyAndLogin.
     */
    private boolean phoneFilled;
    private boolean codeFilled;

    /**
     * Seconds left before another code can be requested. It is set to 60 on a successful request,
     * or to the resumed value in initView. onDestroyView saves it whenever it is not 0.
     */
    private int countdownSeconds = 0;

    /**
     * Loop condition for countdownRunnable. It is cleared when the count reaches zero, on a
     * request error and in onDestroyView. Each of these ends the background thread after its
     * current sleep.
     */
    private boolean countingDown = true;

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * fragment, the main thread, where tv_fetch_code may be touched. Each COUNTDOWN_WHAT message
     * lowers the count by one and redraws the button text.
     */
    private Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == COUNTDOWN_WHAT){
                // The first tick arrives right after the thread starts, so a count of 60 shows 59
                // at once. The count then goes 59, 58, ..., 1, 0, and at 0 the button is enabled
                // again.
                countdownSeconds--;

                if( countdownSeconds <= 0){
                    // These null checks skip any view update when a tick arrives after the views
                    // are gone.
                    if(FG_Message_Login.this.tv_fetch_code!= null){
                        setFetchCodeEnabled(true);
                        if(!TextUtils.isEmpty(FG_Message_Login.this.getVerificationCode)){
                            FG_Message_Login.this.tv_fetch_code.setText(FG_Message_Login.this.getVerificationCode);
                        }
                        // Clearing the flag here lets the thread leave its loop after its next
                        // one-second sleep.
                        countingDown = false;
                    }

                }else{
                    if(FG_Message_Login.this.tv_fetch_code != null){
                        // The label is the prefix string, then the seconds, then a closing
                        // bracket, for example prefix + "42" + ")".
                        FG_Message_Login.this.tv_fetch_code.setText(FG_Message_Login.this
                                .afterSecondSendVerificationCode + FG_Message_Login.this.countdownSeconds + ")");
                    }
                }

            }
        }
    };

    /**
     * Runs on its own Thread, not on the handler. It only sends one tick per second and leaves the
     * counting to handleMessage. Each successful request, and each resume in initView, starts a
     * new Thread on this same runnable.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while(countingDown){
                countdownHandler.sendEmptyMessage(COUNTDOWN_WHAT);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * One handler serves four views. Both login branches check protocolChecked before doing
     * anything else.
     */
    @OnClick({R.id.ll_protocl,R.id.btn_messag_login,R.id.tv_fetch_code,R.id.iv_weixin})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.iv_weixin:
                Analytics.onEvent("weixin_login");
                if(!protocolChecked){
                    ToastUtils.showToast(SApplication.getInstance(), getResources()
                            .getString(R.string.protocl_hint_2));
                    return;
                }
                // isInstall checks that the client for SHARE_MEDIA.WEIXIN is on the device.
                // Without it, authorization is not attempted and a toast is shown.
                if(shareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
                    doThirdPartyAuth(SHARE_MEDIA.WEIXIN);
                }else{
                    ToastUtils.showToast(getActivity(), getResources().getString(R
                            .string.no_install_weixin));
                }

                break;
            case R.id.btn_messag_login:
                Analytics.onEvent("msg_login_btn");
                if(!protocolChecked){
                    ToastUtils.showToast(SApplication.getInstance(), getResources()
                            .getString(R.string.protocl_hint_2));
                    return;
                }
                // Both flags only say that the fields are non-empty. verifyAndLogin then checks
                // the number and code formats.
                if(phoneFilled & codeFilled){
                    verifyAndLogin(et_phone.getText().toString(),et_phone_code.getText().toString());

                }else{
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string
                            .message_login_not_full));
                }

                break;
            case R.id.ll_protocl:
                // Flips the flag and swaps the checkbox image to match it.
                protocolChecked = !protocolChecked;
                if(protocolChecked)
                    iv_agree.setImageResource(R.drawable.icon_protocl_selected);
                else
                    iv_agree.setImageResource(R.drawable.icon_protocl_unselect);
                break;

            case R.id.tv_fetch_code:
                // An invalid number shows a toast. With no network, the click does nothing and no
                // message is shown.
                if(ValidateUtil.isMobile(et_phone.getText().toString())){
                    if(NetworkUtils.isNetworkAvailable(getActivity())){
                        HM_VerCode hm_verCode = new HM_VerCode();
                        hm_verCode.mobile = et_phone.getText().toString();
                        hm_verCode.type = VerCode.login;
                        ApiRequests.fetchVerifyCode(getActivity(), hm_verCode, new BaseSubscriber<BN_VerifyCode>(
                                getActivity()) {
                            @Override
                            protected void onSuccess(BN_VerifyCode bn_result) {
                                // The countdown starts only after the server accepts the request,
                                // so a failed request leaves the button usable.
                                countdownSeconds = 60;
                                countingDown = true;
                                setFetchCodeEnabled(false);
                                // VERIFY_MOBILE_START = 1 tells initView that a countdown may need
                                // resuming. onLoginSuccess resets it to 0.
                                new SharedPrefs(getActivity(),"VERIFY_MOBILE").put("VERIFY_MOBILE_START",1);
                                new Thread(countdownRunnable).start();
                            }

                            @Override
                            protected void onBusinessError(BN_Exception e) {
                                // On an error, the loop is stopped, the button is enabled again
                                // and the server's error text is shown.
                                countingDown = false;
                                setFetchCodeEnabled(true);
                                ToastUtils.showToast(getActivity(),e.getErrorDesc());
                            }
                        },false,lifecycleSubject);
                    }
                }else{
                    ToastUtils.showToast(getActivity(), getResources().getString(R.string
                            .user_phone_not_true));
                }
                break;

        }
    }
    /**
     * Set in onCreate. Used for the install check, for authorization and for forwarding activity
     * results.
     */
    UMShareAPI shareAPI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) getActivity()).setOnActivityForResultListener(this);
        shareAPI = UMShareAPI.get(getActivity());
        // Hands the saved state to UMShareAPI. Every callback of this listener is empty, so any
        // restored result is dropped.
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from super is discarded, and the returned view comes from createView. initView
        // must run after createView because it uses the bound views.
        super.onCreateView(inflater, container, savedInstanceState);
        View currentView = createView(container);
        initView();
        return currentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //友盟清理资源
        UMShareAPI.get(getActivity()).release();
        // Saves the remaining seconds together with the current time, so initView can subtract the
        // time spent away. When the count is 0, nothing is written.
        SharedPrefs sharedPrefs = new SharedPrefs(getActivity(),"VERIFY_MOBILE");
        long currTime = new Date().getTime();
        int beforeCount = countdownSeconds;
        if(beforeCount != 0){
            sharedPrefs.put("VERIFY_MOBILE_DATE",currTime);
            sharedPrefs.put("VERIFY_MOBILE_COUNT",beforeCount);

        }
        countdownHandler.removeCallbacks(countdownRunnable);
        // Ends the countdown thread; initView resumes the saved count.
        countingDown = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI store its state in the bundle that onCreate later hands back to it.
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text,int start,int before, int count) {
        // Only emptiness is tracked. The login button reads this flag together with codeFilled.
        if(TextUtils.isEmpty(text)){
            phoneFilled = false;
        }else{
            phoneFilled = true;
        }
    }

    @OnTextChanged(value = R.id.et_phone_code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void textChangeCode(CharSequence text,int start,int before, int count) {
        if(TextUtils.isEmpty(text)){
            codeFilled = false;
        }else{
            codeFilled = true;
        }
    }

    /**
     * Called only after verifyAndLogin has checked both formats.
     */
    private void loginWithVerifyCode(String mobile, String verifyCode){

        HM_LoginVerifyCode hm_loginVerifyCode = new HM_LoginVerifyCode();
        hm_loginVerifyCode.mobile = mobile;
        hm_loginVerifyCode.verifyCode = verifyCode;
        ApiRequests.loginByVerifyCode(getActivity(), hm_loginVerifyCode, new BaseSubscriber<BN_Token>(getActivity(), true) {
            @Override
            protected void onSuccess(BN_Token bn_result) {

                // The account is kept in sugarBeanStore so initView can prefill the phone field
                // next time. This value comes from the field text, while "mobile" stores the
                // argument passed in.
                sugarBeanStore.put("LOGIN_ACCOUNT",et_phone.getText().toString());
                userInfoStore.put("LOGIN_TYPE","no_pwd_login");
                userInfoStore.put("isLogin",true);
                userInfoStore.put("S_USER_TOKEN",bn_result.getToken());
                userInfoStore.put("mobile",mobile);
                // This success event is posted before onLoginSuccess posts the general completion
                // events and closes the activity.
                EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic
                        .TASKID_MESSAGE_LOGIN_SUCCESS));


                onLoginSuccess("no_pwd_login");

            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                ToastUtils.showToast(getActivity(), e.getErrorDesc());
            }
        }, false, lifecycleSubject);
    }

    /**
     * Runs from onCreateView once the views are bound. It styles the buttons, prefills the account
     * and decides whether to resume a countdown.
     */
    protected void initView() {
        GradientDrawable backDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType
                .RECTANGLE, getResources().getColor(R.color.color_05), getResources()
                .getColor(R.color.color_06), 0.5f, 5);

        tv_fetch_code.setBackgroundDrawable(backDrawable);

        GradientDrawable loginBackDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType
                .RECTANGLE, getResources().getColor(R.color.color_06), getResources()
                .getColor(R.color.color_06), 0f, 24);
        btn_messag_login.setBackgroundDrawable(loginBackDrawable);

        // Prefills the last account that logged in with a code.
        String tempAccount = sugarBeanStore.getValue("LOGIN_ACCOUNT", "");
        if(!TextUtils.isEmpty(tempAccount)){
            et_phone.setText(tempAccount);
        }

        // Starts enabled. The resume check below may disable it again.
        setFetchCodeEnabled(true);
        SharedPrefs sharedPrefs = new SharedPrefs(getActivity(),"VERIFY_MOBILE");
        long beforeTime = sharedPrefs.getLong("VERIFY_MOBILE_DATE",0l);
        int beforeCount = sharedPrefs.getInt("VERIFY_MOBILE_COUNT",0);
        // Seconds since the count was saved. Example: 45 seconds saved and the screen reopened 10
        // seconds later gives newTime 10 and lastTime 35, so the button stays disabled and
        // counting resumes from 35. With no saved date, beforeTime is 0, newTime is the seconds
        // since the epoch and lastTime is negative, so nothing resumes.
        int newTime = (int) ((new Date().getTime() - beforeTime)/1000);
        int lastTime  = beforeCount - newTime;

        int flag = sharedPrefs.getInt("VERIFY_MOBILE_START",0);
        if(flag == 1){
            // Only a value strictly between 0 and 60 resumes. An expired count leaves the button
            // enabled.
            if(lastTime < 60 && lastTime > 0){
                setFetchCodeEnabled(false);
                countdownSeconds = lastTime;
                new Thread(countdownRunnable).start();

            }


        }

    }

    /**
     * Opens this fragment inside an AC_ContainFGBase activity, the host type that onCreate casts
     * to.
     */
    public static void start(Context context){
        Intent intent = AC_ContainFGBase.createIntent(context, FG_Message_Login.class.getName(), "");
        context.startActivity(intent);
    }

    /**
     * Wraps the layout with a title through addChildView. The result is the view onCreateView
     * returns.
     */
    protected View createView(ViewGroup container) {
        View view = bindView(R.layout.fg_message_login,container);
        String titleString = getResources().getString(R.string.message_login);
        return addChildView(view,titleString);
    }

    /**
     * Both states build the same shape and differ only in the second color: color_06 when enabled
     * and color_03 when disabled. That same color is used for the text.
     */
    protected void setFetchCodeEnabled(boolean enabled) {

        if(enabled){
            GradientDrawable backDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources()
                        .getColor(R.color.color_06), 0.5f, 5);

                tv_fetch_code.setBackgroundDrawable(backDrawable);
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));
                tv_fetch_code.setEnabled(true);
        }else{
            GradientDrawable backDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType
                    .RECTANGLE, getResources().getColor(R.color.color_05), getResources()
                    .getColor(R.color.color_03), 0.5f, 5);

            tv_fetch_code.setBackgroundDrawable(backDrawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
            tv_fetch_code.setEnabled(false);
        }
    }

    /**
     * Checks the number first and then the code, each with its own toast. Only when both pass is
     * the login request sent.
     */
    private void verifyAndLogin(String mobileNumber,String verifyCode){
        if(ValidateUtil.isMobile(mobileNumber)){
            if(ValidateUtil.isVerifyCode(verifyCode)){
                loginWithVerifyCode(mobileNumber,verifyCode);
            }else{
                ToastUtils.showToast(getActivity(), getResources().getString(R
                        .string.code_error));
            }
        }else{
            ToastUtils.showToast(getActivity(), getResources().getString(R
                    .string.user_phone_not_true));
        }
    }

    /**
     * Shared ending of both login paths. It marks the login as not expired, clears the resume flag
     * so a reopened screen starts without a countdown, notifies subscribers and closes the host
     * activity.
     */
    protected void onLoginSuccess(String loginType) {

        userInfoStore.put("LOGIN_EXPIRED", false);
        countdownHandler.removeCallbacks(countdownRunnable);
        SharedPrefs sharedPrefs = new SharedPrefs(getActivity(),"VERIFY_MOBILE");
        // Unlike onDestroyView, this leaves VERIFY_MOBILE_DATE and VERIFY_MOBILE_COUNT in place.
        // Only the flag that initView checks is reset.
        sharedPrefs.put("VERIFY_MOBILE_START",0);
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic
                .TASKID_LOGIN_COMPLETE));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
        finishActivity();
    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Called by the host activity because onCreate registered this fragment. Forwarding lets
        // UMShareAPI finish an authorization that comes back as an activity result.
        Log.i("loginPage handler", requestCode + "," + resultCode);
        shareAPI.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 执行友盟授权,获取必要的信息
     * */
    private void doThirdPartyAuth(final SHARE_MEDIA platform){
        // Works in two steps: doOauthVerify authorizes, then, on action 0, getPlatformInfo
        // delivers the profile to authListener.
        shareAPI.doOauthVerify(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                LogUtil.info("login start",media.name());
                ProgressUtil.showProgress(getActivity());
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Only action 0 moves on to fetching the profile. Any other action value ends the
                // flow here.
                if(action == 0){
                    ProgressUtil.dismissProgress();
                    shareAPI.getPlatformInfo(getActivity(),platform,authListener);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                LogUtil.info("login",t.getMessage());
                ProgressUtil.dismissProgress();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ProgressUtil.dismissProgress();
            }
        });
    }

    /**
     * Receives the profile map from getPlatformInfo and turns it into the four arguments of
     * loginWithThirdParty.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ProgressUtil.showProgress(getActivity());
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("user info", "user info:" + data);
            ProgressUtil.dismissProgress();
            String nickName = "";
            String avatarUrl = "";
            String openId = "";
            String unionId = "";
            // Key names differ by platform, so two names are accepted for the nickname and for the
            // avatar. Empty values are skipped. A null map or a missing key leaves that argument
            // as an empty string, and login is requested either way.
            if(data != null){
                for(String key : data.keySet()){
                    if(key.equals("screen_name")||key.equals("nickname")){
                        if(!TextUtils.isEmpty(data.get(key))){
                            nickName = data.get(key).toString();
                        }
                    }else if (key.equals("openid")){
                        if(!TextUtils.isEmpty(data.get(key))){
                            openId = data.get(key).toString();
                        }
                    }else if(key.equals("profile_image_url")||key.equals("headimgurl")){
                        if(!TextUtils.isEmpty(data.get(key))){
                            avatarUrl = data.get(key).toString();
                        }
                    }else if(key.equals("unionid")){
                        if(!TextUtils.isEmpty(data.get(key))){
                            unionId = data.get(key).toString();
                        }
                    }
                    LogUtil.debug("wxinfo",key+"--->"+data.get(key));
                }
            }
            loginWithThirdParty(avatarUrl,nickName,openId,unionId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("share", action + t.getMessage());
            ProgressUtil.dismissProgress();
            Toast.makeText(getActivity(),"授权失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ProgressUtil.dismissProgress();
            Toast.makeText(getActivity(),"授权取消",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Unlike the code path, this stores no mobile number or account, only the type "wx", the login
     * flag and the token, before calling onLoginSuccess.
     */
    protected void loginWithThirdParty(String avatarUrl,String userName,String openId,String unionId) {
        ApiRequests.loginByWeixin(getActivity(), avatarUrl,userName,openId,unionId,
                new BaseSubscriber<BN_Token>(getActivity(), true) {
            @Override
            protected void onSuccess(BN_Token bn_result) {
                userInfoStore.put("LOGIN_TYPE","wx");
                userInfoStore.put("isLogin",true);
                userInfoStore.put("S_USER_TOKEN",bn_result.getToken());


                onLoginSuccess("");

            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                ToastUtils.showToast(getActivity(), e.getErrorDesc());
            }
        }, false, lifecycleSubject);
    }

}
