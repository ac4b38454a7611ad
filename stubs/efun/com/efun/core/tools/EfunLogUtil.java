/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.core.tools;

import android.util.Log;

/** The SDK's own logging: silent until enabled. */
public class EfunLogUtil {
    private static boolean debug = false;
    private static boolean info = false;

    public static void enableDebug(boolean enable) {
        debug = enable;
    }

    public static void enableInfo(boolean enable) {
        info = enable;
    }

    public static void logD(String tag, String msg) {
        if (debug) Log.d(tag, msg);
    }

    public static void logI(String tag, String msg) {
        if (info) Log.i(tag, msg);
    }
}
