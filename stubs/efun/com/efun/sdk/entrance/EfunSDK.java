/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. It draws no
 * screen: it records each call where tests and the example read it, and whoever plays the player
 * fires the callbacks kept in the recorded entities. efunPay never grants a payment: it answers
 * unpaid at once. */
package com.efun.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.efun.core.callback.EfunPayCallBack;
import com.efun.core.tools.EfunLogUtil;
import com.efun.sdk.entrance.entity.EfunAdsWallEntity;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunSettingEntity;
import com.efun.sdk.entrance.entity.EfunShareEntity;
import com.efun.sdk.entrance.entity.EfunTrackingEventEntity;
import com.efun.sdk.entrance.entity.EfunWebPageEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EfunSDK {
    private static final String TAG = "EfunSDK";
    private static final EfunSDK instance = new EfunSDK();

    /** One call this SDK got: its name and its arguments, the activity first. */
    public record Call(String name, Object[] args) {}

    /** Every call this SDK got, in order. */
    public final List<Call> calls = new ArrayList<>();

    public static EfunSDK getInstance() {
        return instance;
    }

    /** The arguments of the last call of that name, or null if none came. */
    public Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).name().equals(name)) return calls.get(i).args();
        }
        return null;
    }

    private void record(String name, Object... args) {
        calls.add(new Call(name, args));
        EfunLogUtil.logI(TAG, name);
        EfunLogUtil.logD(TAG, name + " " + Arrays.toString(args));
    }

    public void efunAds(Activity activity) {
        record("efunAds", activity);
    }

    public void onStart(Activity activity) {
        record("onStart", activity);
    }

    public void onResume(Activity activity) {
        record("onResume", activity);
    }

    public void onPause(Activity activity) {
        record("onPause", activity);
    }

    public void onStop(Activity activity) {
        record("onStop", activity);
    }

    public void onRestart(Activity activity) {
        record("onRestart", activity);
    }

    public void onDestroy(Activity activity) {
        record("onDestroy", activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void efunSystemSetting(Activity activity, EfunSettingEntity entity) {
        record("efunSystemSetting", activity, entity);
    }

    public void efunLogin(Activity activity, EfunLoginEntity entity) {
        record("efunLogin", activity, entity);
    }

    public void efunLogout(Activity activity, EfunLogoutEntity entity) {
        record("efunLogout", activity, entity);
    }

    public void efunOpenWebPage(Activity activity, EfunWebPageEntity entity) {
        record("efunOpenWebPage", activity, entity);
    }

    public void efunPlatformByStatu(Activity activity, EfunPlatformEntity entity) {
        record("efunPlatformByStatu", activity, entity);
    }

    public void efunAdsWall(Activity activity, EfunAdsWallEntity entity) {
        record("efunAdsWall", activity, entity);
    }

    public void efunShare(Activity activity, EfunShareEntity entity) {
        record("efunShare", activity, entity);
    }

    /** No payment can be made here: the answer is always unpaid, at once. */
    public void efunPay(Activity activity, EfunPayEntity entity) {
        record("efunPay", activity, entity);
        EfunPayCallBack callBack = entity.get("efunCallBack");
        if (callBack != null) callBack.onPayFailure(new Bundle());
    }

    public void efunTrackingEvent(Activity activity, EfunTrackingEventEntity entity) {
        record("efunTrackingEvent", activity, entity);
    }
}
