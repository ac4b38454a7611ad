/* Stands in for the game's native (C++) layer: a Robolectric shadow of the bridge's five native
 * methods, registered in src/test/resources/robolectric.properties. It records and logs each call. */
package com.dalrovel.game;

import android.util.Log;

import com.dalrovel.sdk.ibridge.JEFunSDKMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JEFunSDKMgr.class)
public class NativeLayer {
    /** Every call the native layer got, in order, as "name(argument, ...)". */
    public static final List<String> calls = new ArrayList<>();

    private static void record(String name, Object... args) {
        String call = name + "(" + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ")) + ")";
        calls.add(call);
        Log.i("NativeLayer", call);
    }

    @Implementation
    protected static void CInit(String _kDeviceID) {
        record("CInit", _kDeviceID);
    }

    @Implementation
    protected static void CGetLoginData(String _kUserId, String _kJson) {
        record("CGetLoginData", _kUserId, _kJson);
    }

    @Implementation
    protected static void CIAPPurchaseSuccess(String _kProductId, String _kData) {
        record("CIAPPurchaseSuccess", _kProductId, _kData);
    }

    @Implementation
    protected static void CIAPPurchaseFail(String _kMessage) {
        record("CIAPPurchaseFail", _kMessage);
    }

    @Implementation
    protected static void CFirstViewFinish(String _kFlow, int _nResult) {
        record("CFirstViewFinish", _kFlow, _nResult);
    }
}
