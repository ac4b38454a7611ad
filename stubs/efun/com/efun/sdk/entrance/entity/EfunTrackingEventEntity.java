/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

import android.os.Bundle;

public class EfunTrackingEventEntity extends EfunBaseEntity {
    public void setEvent(String event) {
        put("event", event);
    }

    public void setBundle(Bundle bundle) {
        put("bundle", bundle);
    }
}
