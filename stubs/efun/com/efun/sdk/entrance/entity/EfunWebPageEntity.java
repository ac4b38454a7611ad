/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

public class EfunWebPageEntity extends EfunBaseEntity {
    public void setWebUrl(String webUrl) {
        put("webUrl", webUrl);
    }
}
