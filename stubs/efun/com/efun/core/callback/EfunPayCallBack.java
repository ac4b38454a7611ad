/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.core.callback;

import android.os.Bundle;

/** Answer to EfunSDK.efunPay. */
public interface EfunPayCallBack {
    void onPaySuccess(Bundle bundle);

    void onPayFailure(Bundle bundle);
}
