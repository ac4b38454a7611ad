/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.constant;

public enum EfunShareType {
    EFUN_SHARE_FACEBOOK
}
