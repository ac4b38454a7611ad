/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

import com.efun.web.ads.inter.EfunAdsWeb;

public class EfunAdsWallEntity extends EfunBaseEntity {
    public void setCallBeforeLogin(boolean callBeforeLogin) {
        put("callBeforeLogin", callBeforeLogin);
    }

    public void setEfunCallBack(EfunAdsWeb.CloseCallBack efunCallBack) {
        put("efunCallBack", efunCallBack);
    }
}
