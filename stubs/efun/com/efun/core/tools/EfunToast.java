/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.core.tools;

import android.content.Context;
import android.widget.Toast;

public class EfunToast {
    /** Shows a short toast. */
    public static void showS(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
