/*
 * Holds one shared city state, a city name and an update time, reached through getInstance.
 * updateTime starts at Long.MIN_VALUE and cityName at an empty string, and reset restores both, so
 * Long.MIN_VALUE marks a time that has not been set. Each method first hands the call to
 * PatchProxy.accessDispatch when a redirect is registered on changeQuickRedirect.
 */
package com.meituan.android.travel.city.Memory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CityState {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 单例模式
     */
    private static CityState instance;

    /**
     * Holds Long.MIN_VALUE until setUpdateTime stores a value, and again after reset.
     */
    public long updateTime;

    public String cityName;

    public CityState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08651ae034c3f4b324bcedb1e75272b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a08651ae034c3f4b324bcedb1e75272b", new Class[0], Void.TYPE);
            return;
        }
        this.updateTime = Long.MIN_VALUE;
        this.cityName = "";
    }

    public static CityState getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e08e0fd9b73ef7be94a15f890b52febf", 4611686018427387904L, new Class[0], CityState.class)) {
            return (CityState) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e08e0fd9b73ef7be94a15f890b52febf", new Class[0], CityState.class);
        }
        // Double-checked creation. The outer test skips the lock once the instance exists. The
        // inner test stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (CityState.class) {
                if (instance == null) {
                    instance = new CityState();
                }
            }
        }
        return instance;
    }

    public final void setUpdateTime(long updateTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(updateTime)}, this, changeQuickRedirect, false, "44250fbcb86cd270aa44f14c066453e9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(updateTime)}, this, changeQuickRedirect, false, "44250fbcb86cd270aa44f14c066453e9", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.updateTime = updateTime;
    }

    /**
     * Restores the same defaults the constructor assigns, for both public fields at once.
     */
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1df3e37c28d7bda1ec2076fc07f253d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1df3e37c28d7bda1ec2076fc07f253d", new Class[0], Void.TYPE);
            return;
        }
        this.updateTime = Long.MIN_VALUE;
        this.cityName = "";
    }
}
