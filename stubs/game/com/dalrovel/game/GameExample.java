/* The example start: the game's Activity stand-in starts under Robolectric, then the game's native
 * layer makes a few calls through the bridge; the bridge's and the stand-ins' logs go to the console.
 * Run it with: mvn -q test -Dtest=GameExample */
package com.dalrovel.game;

import android.provider.Settings;

import com.dalrovel.sdk.ibridge.JEFunSDKMgr;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.platform.login.comm.callback.OnEfunLoginListener;
import com.efun.sdk.entrance.EfunSDK;
import com.efun.sdk.entrance.entity.EfunLoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        // A device's Android id, which Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Robolectric.buildActivity(GameActivity.class).setup();

        JEFunSDKMgr.OnCallGameStart("10001", "char7", "s1", "Server One");
        JEFunSDKMgr.OnAutoLogin();
        // The player logs in: the login screen answers with a successful result.
        EfunLoginEntity login = (EfunLoginEntity) EfunSDK.getInstance().last("efunLogin")[1];
        OnEfunLoginListener listener = login.get("efunCallBack");
        listener.onFinishLoginProcess(new LoginParameters("1000", "10001", "5f2b9c", 1767225600L));

        JEFunSDKMgr.ShowFloatingBall(1, 0);
        JEFunSDKMgr.EventLog_purchase_showlist("shop");
        JEFunSDKMgr.EventLog_purchase_checkout(4.99f, "gem_100:USD");
        JEFunSDKMgr.Efun_IAP_OrderStart(0, "gem_100", "order-1", "Hero", 12, 4.99f);
        JEFunSDKMgr.EventLog_levelup(12);
        ShadowLog.stream = null;
    }
}
