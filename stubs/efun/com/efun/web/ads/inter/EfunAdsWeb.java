/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.web.ads.inter;

public interface EfunAdsWeb {
    /** Called when the ad wall's page is closed. */
    interface CloseCallBack {
        void webViewClosed();
    }
}
