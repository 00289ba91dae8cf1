/*
 * WeChat delivers the payment result to this activity by intent, and onCreate and onNewIntent pass
 * each intent to IWXAPI.handleIntent, which calls back onReq or onResp. onResp turns a payment
 * response into an ET_PaySpecailLogic event, keeps it in result and closes the screen. onDestroy
 * then posts that event on the default EventBus.
 */
package com.veldara.create.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldara.create.bean.eventtypes.ET_PaySpecailLogic;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：把微信返回的支付结果转成支付事件，由支付页面处理
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /** WeChat's answer, handed on once this screen has closed and the paying page is in front. */
    private ET_PaySpecailLogic result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types leave result null, so nothing is posted, but the screen still
        // closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY);
            } else {
                result = new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL);
                // Only the failure event carries WeChat's error code; the success event holds the
                // task id alone.
                result.errorCode = resp.errCode;
            }
        }
        // Called for every response, whatever its type or outcome.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that closes without a payment response posts nothing.
        if (result != null) {
            EventBus.getDefault().post(result);
        }
    }
}
