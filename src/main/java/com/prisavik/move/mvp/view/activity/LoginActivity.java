/*
 * Sends a WeChat authorisation request as soon as the view is built and again on each tap of the
 * button. The result comes back as bus events: a non-empty code is saved through
 * CacheStore2.setToken, a LoginEvent is posted and the screen finishes. A failure event only shows
 * a toast, leaving the screen open for another try.
 */
package com.prisavik.move.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.components.BaseMvpActivity;
import com.prisavik.move.R;
import com.prisavik.move.bean.event.EventWxAutoFail;
import com.prisavik.move.bean.event.LoginEvent;
import com.prisavik.move.bean.event.WxAuthCode;
import com.prisavik.move.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvolor.uroi.adcore.CacheStore2;
import com.velvolor.uroi.adcore.EventDispatcher;
import com.velvolor.uroi.adcore.EventSubscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * WeChat sign-in: asks WeChat for a sign-in code at once (again from the button). The code WeChat
 * hands back through WXEntryActivity is kept as the user's token, LoginEvent goes out and the
 * screen closes.
 */
public class LoginActivity extends BaseMvpActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_wx_login).setOnClickListener(v -> sendAuth());
        // The request goes out right away, so the button only matters for a retry.
        sendAuth();
    }

    public void sendAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID, false);
        // Without the WeChat app installed, nothing is sent and the screen stays open.
        if (!api.isWXAppInstalled()) {
            showToast("用户没有安装微信");
            return;
        }
        // The app is registered with its APP_ID before every send, and each call creates a new
        // IWXAPI.
        api.registerApp(WXEntryActivity.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value "login" is sent along with the request.
        req.state = "login";
        api.sendReq(req);
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthCode(WxAuthCode event) {
        // An empty or null code is ignored, so the screen stays open and no token is saved.
        if (TextUtils.isEmpty(event.code)) {
            return;
        }
        // The code is stored as-is as the token, with no exchange step.
        CacheStore2.setToken(event.code);
        EventDispatcher.getDefault().post(new LoginEvent());
        finish();
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuthFail(EventWxAutoFail event) {
        // Leaves the screen open so the button can send the request again.
        showToast("微信授权失败");
    }
}
