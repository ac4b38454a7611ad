/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.constant;

public enum EfunPayType {
    PAY_GOOGLE,
    PAY_THPLUS_CARDS,
    PAY_THPLUS_SMS,
    PAY_BLUE_MOBILE_12CALL,
    PAY_BLUE_MOBILE_TRUEMONEY,
    PAY_BLUE_MOBILE_HAPPY,
    PAY_BLUE_MOBILE_SMS
}
