/*
 * Stand-in for the game SDK (sign-in, billing, role report), which no registry serves. It signs a
 * guest in with a fresh id and token, takes every role report, and answers every payment unpaid.
 */
package com.zenrotor.gamesdk;

import android.app.Activity;

import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;

import java.util.UUID;

public class ZenroTorManager {
    private static final ZenroTorManager INSTANCE = new ZenroTorManager();

    private OnLoginListener mLoginListener;

    public static ZenroTorManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        listener.initSuccess("200", "stand-in ready");
    }

    public void addLoginListener(OnLoginListener listener) {
        mLoginListener = listener;
    }

    /** Signs a new guest in; isShowQuickLogin is ignored, there is no login screen. */
    public void showLogin(boolean isShowQuickLogin) {
        String id = UUID.randomUUID().toString().replace("-", "");
        LogincallBack callBack = new LogincallBack();
        callBack.mem_id = "guest" + id.substring(0, 8);
        callBack.uid = id.substring(8, 16);
        callBack.user_token = id.substring(16);
        callBack.authInfo = "guest";
        mLoginListener.loginSuccess(callBack);
    }

    public void setRole(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        callBack.submitSuccess();
    }

    public void showPay(CustomPayParam payParam, OnPaymentListener listener) {
        PaymentErrorMsg errorMsg = new PaymentErrorMsg();
        errorMsg.msg = "unpaid: order " + payParam.getCp_order_id() + ", price " + payParam.getProduct_price();
        listener.paymentError(errorMsg);
    }
}
