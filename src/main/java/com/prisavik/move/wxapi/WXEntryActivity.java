/*
 * Receives WeChat SDK callbacks: each incoming intent goes to IWXAPI.handleIntent(), which calls
 * onReq() or onResp() here. The activity closes itself after either one.
 */
package com.prisavik.move.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisavik.move.bean.event.EventWxAutoFail;
import com.prisavik.move.bean.event.WxAuthCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvolor.uroi.adcore.EventDispatcher;

/**
 * WeChat's answer to a sign-in: the WeChat app starts this activity, the SDK reads its intent, and
 * the code goes out as WxAuthCode (a refusal or cancel as EventWxAutoFail).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** The app id the sign-in requests are sent with. */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // An intent the SDK does not handle closes the activity at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent, so getIntent() matches the one just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an OK SendAuth answer yields a code; any other type or error code, a cancel
        // included, posts the failure event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventDispatcher.getDefault().post(new WxAuthCode(((SendAuth.Resp) resp).code));
        } else {
            EventDispatcher.getDefault().post(new EventWxAutoFail());
        }
        finish();
    }
}
