/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.os.uicallback;

public interface EfunUICallBack {
    /** Called after the player logged out in an SDK screen. */
    interface EfunUiLogoutCallBack extends EfunUICallBack {
        void callback();
    }
}
