/*
 * Robolectric tests that drive the static JEFunSDKMgr bridge through a GameActivity and check what
 * reaches two recorders: EfunSDK.calls, which holds each SDK call with its entity, and
 * NativeLayer.calls, which holds the lines sent to the native side. Every test begins with
 * launch(), which resets the bridge's static fields and both recorders and then builds an
 * activity. After launch, NativeLayer.calls holds one CInit line, so later assertions often skip
 * index 0 with subList(1, …). The helpers entity() and events() read back recorded calls. Tests
 * play the player's side by firing the callbacks kept in the recorded entities.
 */
package com.dalrovel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.dalrovel.sdk.ibridge.JEFunSDKMgr;
import com.efun.core.callback.EfunPayCallBack;
import com.efun.os.uicallback.EfunUICallBack;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.platform.login.comm.callback.OnEfunLoginListener;
import com.efun.sdk.callback.EfunShareCallback;
import com.efun.sdk.entrance.EfunSDK;
import com.efun.sdk.entrance.constant.EfunPayType;
import com.efun.sdk.entrance.constant.EfunShareType;
import com.efun.sdk.entrance.entity.EfunBaseEntity;
import com.efun.web.ads.inter.EfunAdsWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JEFunSDKMgrTest {
    /**
     * The singleton outlives each test, so its calls list would pile up without the clear in
     * launch().
     */
    private final EfunSDK sdk = EfunSDK.getInstance();
    /**
     * Rebuilt by every launch(); entity() requires it as the first argument of each inspected SDK
     * call.
     */
    private GameActivity activity;

    @Before
    public void launch() throws Exception {
        // Robolectric keeps the bridge's class across tests: clear its static state as a new process would.
        for (Field field : JEFunSDKMgr.class.getDeclaredFields()) {
            // Only static, non-final fields are reset; Field.set on a static final field throws
            // IllegalAccessException.
            int modifiers = field.getModifiers();
            // Fields whose names start with "__" keep their values across tests.
            if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getName().startsWith("__")) continue;
            field.setAccessible(true);
            Class<?> type = field.getType();
            // String becomes "", long 0L, boolean false, anything else null; a static int or other
            // primitive field would make Field.set throw IllegalArgumentException on null.
            field.set(null, type == String.class ? "" : type == long.class ? 0L : type == boolean.class ? false : null);
        }
        // The recorders are cleared before the activity is built, so afterwards they hold only
        // what this launch produced.
        sdk.calls.clear();
        NativeLayer.calls.clear();
        // setup() drives create, start and resume, which is where the CInit line and the efunAds
        // call asserted in the first test come from.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /**
     * Reads the last call of that name; with no such call sdk.last gives null and args[0] throws
     * NullPointerException, and a T that does not match the entity fails with ClassCastException
     * where the caller uses it.
     */
    private <T extends EfunBaseEntity> T entity(String call) {
        Object[] args = sdk.last(call);
        assertSame(activity, args[0]);
        @SuppressWarnings("unchecked") T entity = (T) args[1];
        return entity;
    }

    /** The tracking events sent so far, each as "event=remark", the remark read under the event's name. */
    private List<String> events() {
        List<String> events = new ArrayList<>();
        for (EfunSDK.Call call : sdk.calls) {
            // Calls other than tracking events, such as efunPay, are skipped.
            if (!call.name().equals("efunTrackingEvent")) continue;
            EfunBaseEntity entity = (EfunBaseEntity) call.args()[1];
            String event = entity.get("event");
            // The remark is looked up under the event's own name, so a bundle without that key
            // prints "null", as in "TapToStart=null"; a null bundle would throw here.
            events.add(event + "=" + entity.<Bundle>get("bundle").getString(event));
        }
        return events;
    }

    /**
     * These ids show up later as userId (acc1), roleId and creditId (char1) and serverCode (srv1);
     * the server name does not appear in the floating-ball entity.
     */
    private void gameStart() {
        JEFunSDKMgr.OnCallGameStart("acc1", "char1", "srv1", "Server One");
    }

    // 1. Start

    @Test
    public void initSendsDeviceIdTurnsLoggingOnAndShowsAds() throws Exception {
        // Build.SERIAL is a static final field, so ReflectionHelpers is used to overwrite it.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "ABC");
        ShadowBuild.setModel("X1");
        // Relaunching makes init read the new serial and model.
        launch();
        // The device id is serial, "+", then model: "ABC" and "X1" give "ABC+X1".
        assertEquals(List.of("CInit(ABC+X1)"), NativeLayer.calls);
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "DEF");
        // Changing SERIAL after init leaves the id at "ABC+X1", so the id is worked out at init
        // and then kept.
        assertEquals("ABC+X1", JEFunSDKMgr.getDeviceID());
        assertSame(activity, sdk.last("efunAds")[0]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EfunSDK");
        // EfunLogUtil writes only after enableInfo/enableDebug, so these two log entries prove
        // init turned on both levels.
        assertTrue(logs.stream().anyMatch(log -> log.type == Log.INFO && log.msg.equals("efunAds")));
        assertTrue(logs.stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.startsWith("efunAds")));
        // Where apps get a placeholder serial, the Android id stands in for it.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", Build.UNKNOWN);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d");
        // With SERIAL set to Build.UNKNOWN, the relaunch must use the ANDROID_ID value instead:
        // "9774d56d+X1".
        launch();
        assertEquals(List.of("CInit(9774d56d+X1)"), NativeLayer.calls);
    }

    // 2. Lifecycle, and a second Init that changes nothing

    @Test
    public void lifecycleReachesSdkWithFirstActivity() {
        // A second activity runs Init again while the first one still exists.
        ActivityController<GameActivity> second = Robolectric.buildActivity(GameActivity.class).setup();
        // The second Init sends nothing: one CInit, and below one efunAds.
        assertEquals(1, NativeLayer.calls.size());
        // This also drops the start and resume calls from both setups, so only the calls made by
        // this test follow efunAds.
        sdk.calls.removeIf(call -> !call.name().equals("efunAds"));
        Intent request = new Intent("pick");
        Intent data = new Intent("picked");
        second.get().startActivityForResult(request, 7);
        // Delivering the result to the second activity must still reach the SDK's
        // onActivityResult.
        shadowOf(second.get()).receiveResult(request, Activity.RESULT_OK, data);
        // restart() runs onRestart followed by onStart, which is why onStart comes after onRestart
        // in the expected list.
        second.pause().stop().restart().resume().destroy();
        List<String> names = new ArrayList<>();
        for (EfunSDK.Call call : sdk.calls) {
            // Every call carries the first activity, not the second one whose lifecycle was
            // driven.
            assertSame(activity, call.args()[0]);
            names.add(call.name());
        }
        assertEquals(List.of("efunAds", "onActivityResult", "onPause", "onStop", "onRestart", "onStart", "onResume", "onDestroy"), names);
        // List.of spreads the argument array; elements 1 to 3 are requestCode 7, the result code
        // and the data intent.
        assertEquals(List.of(7, Activity.RESULT_OK, data), List.of(sdk.last("onActivityResult")).subList(1, 4));
    }

    // 3. Account settings

    @Test
    public void loginOpensSettingsWhoseLogoutShowsToast() {
        JEFunSDKMgr.OnLogin();
        EfunUICallBack.EfunUiLogoutCallBack logout = entity("efunSystemSetting").get("efunCallBack");
        logout.callback();
        assertEquals("Logouted!", ShadowToast.getTextOfLatestToast());
    }

    // 4. Login

    private void autoLogin(String code, String userId) {
        JEFunSDKMgr.OnAutoLogin();
        OnEfunLoginListener listener = entity("efunLogin").get("efunCallBack");
        // The timestamp reaches native as the quoted string "1767225600" in the login JSON.
        listener.onFinishLoginProcess(new LoginParameters(code, userId, "s1gn", 1767225600L));
    }

    @Test
    public void autoLoginSendsLoginDataAndStoresAccount() {
        autoLogin("1000", "u1");
        // subList skips the CInit at index 0, so exactly one login line was sent.
        assertEquals(List.of("CGetLoginData(u1, {\"sign\":\"s1gn\",\"timestamp\":\"1767225600\"})"),
                NativeLayer.calls.subList(1, NativeLayer.calls.size()));
        JEFunSDKMgr.ShowFloatingBall(1, 0);
        // Showing the floating ball shows which account the bridge stored.
        assertEquals("u1", entity("efunPlatformByStatu").get("userId"));
    }

    @Test
    public void loginResultCodes() {
        // Code "1006" is accepted like "1000".
        autoLogin("1006", "u2");
        assertEquals("CGetLoginData(u2, {\"sign\":\"s1gn\",\"timestamp\":\"1767225600\"})", NativeLayer.calls.get(1));
        for (String code : new String[] {"1101", "2001"}) {
            autoLogin(code, "u3");
        }
        // Codes 1101 and 2001 send nothing, so only CInit and the single u2 login remain.
        assertEquals(2, NativeLayer.calls.size());
        JEFunSDKMgr.ShowFloatingBall(1, 0);
        // Rejected logins leave the stored account at u2.
        assertEquals("u2", entity("efunPlatformByStatu").get("userId"));
    }

    // 5. Logout

    @Test
    public void logoutStartsLoginAgainAndShowsToast() {
        JEFunSDKMgr.OnLogout();
        EfunUICallBack.EfunUiLogoutCallBack logout = entity("efunLogout").get("efunCallBack");
        // Login must wait until the logout callback fires.
        assertNull(sdk.last("efunLogin"));
        logout.callback();
        assertTrue(entity("efunLogin").get("efunCallBack") instanceof OnEfunLoginListener);
        assertEquals("Logouted!", ShadowToast.getTextOfLatestToast());
    }

    // 6. Game start, 7. Floating ball

    @Test
    public void gameStartIdsReachFloatingBall() {
        gameStart();
        JEFunSDKMgr.ShowFloatingBall(1, 0);
        // The text follows setter order because of LinkedHashMap; creditId and roleId both hold
        // char1, and remark, roleLevel and roleName are empty strings.
        assertEquals("EfunPlatformEntity{creditId=char1, remark=, roleId=char1, roleLevel=, roleName=, serverCode=srv1, "
                + "userId=acc1, platformStatu=1}", entity("efunPlatformByStatu").toString());
    }

    @Test
    public void floatingBallValues() {
        // Each pair is {argument, expected platformStatu}: 1 gives 1, and both 0 and 2 give 6.
        int[][] visibleStatus = {{1, 1}, {0, 6}, {1, 1}, {2, 6}, {1, 1}};
        for (int[] pair : visibleStatus) {
            JEFunSDKMgr.ShowFloatingBall(pair[0], 0);
            assertEquals((Integer) pair[1], entity("efunPlatformByStatu").get("platformStatu"));
            // The ball counts as shown only when status 1 was sent.
            assertEquals(pair[1] == 1, JEFunSDKMgr.IsFloatingBallShow());
        }
        sdk.calls.clear();
        // Argument 3 sends no call and keeps the shown state from the last pair, {1, 1}.
        JEFunSDKMgr.ShowFloatingBall(3, 0);
        assertTrue(sdk.calls.isEmpty());
        assertTrue(JEFunSDKMgr.IsFloatingBallShow());
    }

    // 8. Web page

    @Test
    public void openWebViewOpensThePage() {
        JEFunSDKMgr.OpenWebView("https://news.example/1");
        assertEquals("https://news.example/1", entity("efunOpenWebPage").get("webUrl"));
    }

    // 9. Ad wall

    @Test
    public void adWallCloseTellsNativeTheFlow() {
        sdk.calls.clear();
        JEFunSDKMgr.FirstView();
        // FirstView sends nothing at all.
        assertTrue(sdk.calls.isEmpty());
        JEFunSDKMgr.FirstViewPatched();
        assertEquals(true, entity("efunAdsWall").get("callBeforeLogin"));
        entity("efunAdsWall").<EfunAdsWeb.CloseCallBack>get("efunCallBack").webViewClosed();
        JEFunSDKMgr.FirstViewLogined();
        assertEquals(false, entity("efunAdsWall").get("callBeforeLogin"));
        entity("efunAdsWall").<EfunAdsWeb.CloseCallBack>get("efunCallBack").webViewClosed();
        // subList(1, 3) skips CInit; each close reports its own flow, in the order the walls were
        // closed.
        assertEquals(List.of("CFirstViewFinish(patched, 0)", "CFirstViewFinish(logined, 0)"), NativeLayer.calls.subList(1, 3));
    }

    // 10. Purchase

    @Test
    public void purchaseSendsOrderAndUnpaidAnswerFails() {
        gameStart();
        // This checkout event is dropped by the clear below, so events() sees only what the order
        // produces.
        JEFunSDKMgr.EventLog_purchase_checkout(4.99f, "gem100:USD");
        sdk.calls.clear();
        assertTrue(JEFunSDKMgr.Efun_IAP_OrderStart(0, "gem100", "payload-1", "Hero", 12, 4.99f));
        assertEquals("EfunPayEntity{creditId=char1, payMoney=4.99, payType=PAY_GOOGLE, productId=gem100, remark=payload-1, "
                + "roleId=char1, roleLevel=12, roleName=Hero, userId=acc1, serverCode=srv1}",
                entity("efunPay").toString().replaceFirst("efunCallBack=[^,]*, ", ""));
        // EfunSDK.efunPay answers with onPayFailure at once, so the failure line follows CInit
        // directly.
        assertEquals("CIAPPurchaseFail(Efun IAP Order failure!)", NativeLayer.calls.get(1));
        // cancelpayment is listed first because onPayFailure runs inside efunPay, before the
        // bridge sends callpayment; both carry tid 0 here.
        assertEquals(List.of("purchase_cancelpayment={\"tid\":0,\"productid\":\"gem100\"}",
                "purchase_callpayment={\"tid\":0,\"productid\":\"gem100\"}"), events());
    }

    @Test
    public void purchaseRefusedWhileAnIdIsEmpty() {
        sdk.calls.clear();
        // Each row blanks one id in turn: account, character, then server.
        String[][] ids = {{"", "c", "s"}, {"a", "", "s"}, {"a", "c", ""}};
        for (String[] id : ids) {
            JEFunSDKMgr.OnCallGameStart(id[0], id[1], id[2], "name");
            assertFalse(JEFunSDKMgr.Efun_IAP_OrderStart(0, "gem100", "p", "Hero", 1, 4.99f));
        }
        assertTrue(sdk.calls.isEmpty());
        // Nothing beyond the CInit line reached native.
        assertEquals(1, NativeLayer.calls.size());
    }

    @Test
    public void purchasePayTypesAndMoney() {
        gameStart();
        EfunPayType[] types = {EfunPayType.PAY_GOOGLE, EfunPayType.PAY_THPLUS_CARDS, EfunPayType.PAY_THPLUS_SMS,
                EfunPayType.PAY_BLUE_MOBILE_12CALL, EfunPayType.PAY_BLUE_MOBILE_TRUEMONEY, EfunPayType.PAY_BLUE_MOBILE_HAPPY,
                EfunPayType.PAY_BLUE_MOBILE_SMS, EfunPayType.PAY_GOOGLE};
        // The array index is the pay code, 0 to 7; code 7 maps to PAY_GOOGLE just as code 0 does.
        for (int code = 0; code < types.length; code++) {
            JEFunSDKMgr.Efun_IAP_OrderStart(code, "gem100", "p", "Hero", 1, 99.9f);
            assertEquals(types[code], entity("efunPay").get("payType"));
            // Only Google keeps the fraction; other types cut 99.9 to "99" instead of rounding it
            // up to 100.
            assertEquals(types[code] == EfunPayType.PAY_GOOGLE ? "99.9" : "99", entity("efunPay").get("payMoney"));
        }
    }

    @Test
    public void paidAnswerReportsSuccess() {
        gameStart();
        JEFunSDKMgr.Efun_IAP_OrderStart(0, "gem100", "p", "Hero", 1, 4.99f);
        EfunPayCallBack payment = entity("efunPay").get("efunCallBack");
        // Clearing drops the failure efunPay fired at once, so only the success remains.
        sdk.calls.clear();
        // Test code alone plays a granted payment: the stand-in never grants one.
        payment.onPaySuccess(new Bundle());
        // With an empty Bundle, both the product and the payload come out empty.
        assertEquals("CIAPPurchaseSuccess(, )", NativeLayer.calls.get(NativeLayer.calls.size() - 1));
        assertEquals(List.of("purchase_successpayment={\"tid\":0,\"productid\":\"\"}"), events());
    }

    // 11. Share

    private void share(int type, String image) {
        JEFunSDKMgr.FBShare(type, image, "https://game.example", "caption", "description");
    }

    @Test
    public void shareSharesPictureUrlAndToastsTheResult() {
        share(0, "https://game.example/shot.png");
        assertEquals("https://game.example/shot.png", entity("efunShare").get("sharePictureUrl"));
        assertEquals(false, entity("efunShare").get("localPicture"));
        // Facebook is the only share type expected here.
        assertEquals(EfunShareType.EFUN_SHARE_FACEBOOK, entity("efunShare").get("shareType"));
        assertEquals("https://game.example caption description", entity("efunShare").get("shareLinkUrl") + " "
                + entity("efunShare").get("shareCaption") + " " + entity("efunShare").get("shareDescrition"));
        EfunShareCallback callback = entity("efunShare").get("efunCallBack");
        callback.onShareSuccess(new Bundle());
        assertEquals("onShareSuccess", ShadowToast.getTextOfLatestToast());
        callback.onShareFail(new Bundle());
        assertEquals("onShareFail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareTypes() throws Exception {
        File png = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 3x2 PNG is written so that type 1 can decode it from a file path.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        share(1, png.getPath());
        assertEquals(true, entity("efunShare").get("localPicture"));
        // Width 3 shows the file was decoded into the bitmap.
        assertEquals(3, entity("efunShare").<Bitmap[]>get("localPictureBitmaps")[0].getWidth());
        sdk.calls.clear();
        File broken = new File(activity.getCacheDir(), "broken.png");
        // An empty file cannot be decoded, which leads to the "image err" toast.
        new FileOutputStream(broken).close();
        share(1, broken.getPath());
        assertEquals("image err: " + broken.getPath(), ShadowToast.getTextOfLatestToast());
        share(2, png.getPath());
        // This covers both the broken image and type 2: neither reached efunShare.
        assertTrue(sdk.calls.isEmpty());
    }

    // 12. Tracking events

    @Test
    public void eventLogsSendTrackingEvents() {
        // The int 42 becomes the event name "42".
        JEFunSDKMgr.printGameEventLog(42, "r42");
        JEFunSDKMgr.printGameEventLog("custom", "rc");
        JEFunSDKMgr.EventLog_TapToStart();
        JEFunSDKMgr.EventLog_ShowAnnounce();
        JEFunSDKMgr.EventLog_ShowServerList();
        JEFunSDKMgr.EventLog_SelectServer();
        JEFunSDKMgr.EventLog_ClickEnterWorld("7");
        JEFunSDKMgr.EventLog_GetCharacterList();
        JEFunSDKMgr.EventLog_ClickCreateCharacter();
        JEFunSDKMgr.EventLog_CreateCharacterSucceed("elf", "h2");
        JEFunSDKMgr.EventLog_EnterMainScene();
        JEFunSDKMgr.EventLog_xlTutorial_begin("t1");
        JEFunSDKMgr.EventLog_xlTutorial_complete("t1");
        // Level 10 yields the event name "10Lv" with no remark.
        JEFunSDKMgr.EventLog_levelup(10);
        JEFunSDKMgr.EventLog_SpentCredits(50, "g1:item9");
        // Without a colon no event is sent: only the g1:item9 entry appears below.
        JEFunSDKMgr.EventLog_SpentCredits(50, "g1");
        // Time that passes before patch_start must not count toward "during".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1000));
        JEFunSDKMgr.EventLog_patch_start("full");
        // 75 seconds between start and end give "during":75, a number rather than a string;
        // patch_error in between does not reset it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        JEFunSDKMgr.EventLog_patch_error("full", "a.pak", "crc");
        JEFunSDKMgr.EventLog_patch_end("full", "3", "1024");
        assertEquals(List.of("42=r42", "custom=rc", "TapToStart=null", "ShowAnnounce=null", "ShowServerList=null",
                "SelectServer=null", "ClickEnterWorld={\"serverid\":\"7\"}", "GetCharacterList=null", "ClickCreateCharacter=null",
                "CreateCharacterSucceed={\"racetype\":\"elf\",\"headPortrait\":\"h2\"}", "EnterMainScene=null",
                "tutorial_begin={\"tutoID\":\"t1\"}", "tutorial_complete={\"tutoID\":\"t1\"}", "10Lv=null",
                "SpentCredits={\"GemEventID\":\"g1\",\"ItemID\":\"item9\",\"Gem\":\"50\"}", "patch_start={\"flow\":\"full\"}",
                "patch_error={\"flow\":\"full\",\"filename\":\"a.pak\",\"type\":\"crc\"}",
                "patch_end={\"flow\":\"full\",\"count\":\"3\",\"size\":\"1024\",\"during\":75}"), events());
    }

    // 13. Purchase funnel

    @Test
    public void purchaseFunnelSharesTheTid() throws Exception {
        JEFunSDKMgr.EventLog_purchase_showlist("shop");
        JEFunSDKMgr.EventLog_purchase_checkout(4.99f, "gem100:USD");
        // A product without ":currency" sends no checkout event.
        JEFunSDKMgr.EventLog_purchase_checkout(4.99f, "gem200");
        JEFunSDKMgr.EventLog_purchase_complete(4.99f, "gem100:USD");
        // showlist, checkout and complete share tid 1.
        assertEquals(List.of("purchase_showlist={\"tid\":1,\"from\":\"shop\"}",
                "purchase_checkout={\"tid\":1,\"productid\":\"gem100\",\"currency\":\"USD\",\"price\":\"4.99\"}",
                "purchase_complete={\"tid\":1,\"productid\":\"gem100\",\"currency\":\"USD\",\"price\":\"4.99\"}"), events());
        // The relaunch clears the bridge's statics, yet the next tid is 2, so the counter is read
        // from SharedPreferences.
        launch();
        JEFunSDKMgr.EventLog_purchase_showlist("shop");
        assertEquals("purchase_showlist={\"tid\":2,\"from\":\"shop\"}", events().get(0));
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("xl_JEFunSDKMgr_prefs", Context.MODE_PRIVATE)
                .getLong("tid", 0));
    }

    // 14. Loading dialog

    @Test
    public void loadingDialogShowsChangesAndHides() {
        JEFunSDKMgr.ShowLoadingProgress("Loading");
        // A second Show while the dialog is up keeps the dialog and its first message.
        JEFunSDKMgr.ShowLoadingProgress("Again");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Loading", shadowOf(dialog).getMessage().toString());
        JEFunSDKMgr.SetLoadingProgressMsg("50%");
        assertEquals("50%", shadowOf(dialog).getMessage().toString());
        JEFunSDKMgr.HideLoadingProgress();
        assertFalse(dialog.isShowing());
        JEFunSDKMgr.ShowLoadingProgress("Loading");
        // After Hide, Show builds a new dialog instead of reusing the old one.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }
}
