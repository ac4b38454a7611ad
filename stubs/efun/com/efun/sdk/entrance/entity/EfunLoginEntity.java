/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

import com.efun.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginEntity extends EfunBaseEntity {
    public void setEfunCallBack(OnEfunLoginListener efunCallBack) {
        put("efunCallBack", efunCallBack);
    }
}
