/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

import com.efun.os.uicallback.EfunUICallBack;

public class EfunSettingEntity extends EfunBaseEntity {
    public void setEfunCallBack(EfunUICallBack.EfunUiLogoutCallBack efunCallBack) {
        put("efunCallBack", efunCallBack);
    }
}
