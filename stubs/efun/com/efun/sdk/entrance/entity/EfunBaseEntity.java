/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.sdk.entrance.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/** What a caller hands to an EfunSDK call: each setter keeps its value under its property's name. */
public abstract class EfunBaseEntity {
    private final Map<String, Object> values = new LinkedHashMap<>();

    protected void put(String name, Object value) {
        values.put(name, value);
    }

    /** The value last set for a property, e.g. get("payMoney"), or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(String name) {
        return (T) values.get(name);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + values;
    }
}
