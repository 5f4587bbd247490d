/*
 * Registers the travel experiments against the activities that use them, and reads their assigned
 * strategies. registerAbTests uses double-checked locking on lock and initialized, so registration
 * runs once per process. It sets initialized even when experiments are disabled, so enabling them
 * later in the same process registers nothing. getAbTestString follows the same fallback rules as
 * AbTestStringLookup but queries AbTestManager instead of AbTestV2Manager.
 */
package com.meituan.android.travel.abtest;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.base.abtestsupport.ABTestBean;
import com.meituan.android.base.abtestsupport.AbTestManager;
import com.meituan.android.base.abtestsupport.AbTestRegistry;
import com.meituan.android.travel.homepage.TripHomepageActivity;
import com.meituan.android.travel.poidetail.TravelPoiDetailNewActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 旅游ABTest实验的注册与取值
 */
public final class TravelAbTests {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Monitor for registerAbTests, assigned in the static block below unless a redirect handles
     * class initialization.
     */
    private static Object lock;
    /**
     * Becomes true after the first completed registerAbTests call, whether or not anything was
     * registered.
     */
    private static boolean initialized;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1c84a9a02cdeea503b021518ba1e5568", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1c84a9a02cdeea503b021518ba1e5568", new Class[0], Void.TYPE);
        } else {
            lock = new Object();
            initialized = false;
        }
    }

    public TravelAbTests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c78f58d7140a9d709214ac70211e09df", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c78f58d7140a9d709214ac70211e09df", new Class[0], Void.TYPE);
        }
    }

    public static void registerAbTests() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "635b4a90cf62766720e8d12070b32e7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "635b4a90cf62766720e8d12070b32e7c", new Class[0], Void.TYPE);
            return;
        }
        // The outer unsynchronized check keeps the usual already-registered path free of locking.
        // The inner check stops two threads that both saw false from registering twice.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // When experiments are disabled nothing is registered, yet initialized still
                    // becomes true below, so later calls never retry.
                    if (CollectionUtils2.isAbTestEnabled()) {
                        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "723228f1fd245c7e56045f72c011822e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "723228f1fd245c7e56045f72c011822e", new Class[0], Void.TYPE);
                        } else {
                            // Each bean holds a key, a label and its allowed group names; the
                            // third one lists four groups, including the literal string "null".
                            ABTestBean abTestBean = new ABTestBean("ab_a_group_92_19_travel_mdd", "切换城市ab", new String[]{"a", "b"});
                            ABTestBean abTestBean2 = new ABTestBean("ab_i_group_80_19_travel_icon2", "竞对嗅探ab", new String[]{"a", "b"});
                            ABTestBean abTestBean3 = new ABTestBean("ab_a_travel_91_mtbee", "蜂巢行动ab", new String[]{"a", "b", "c", "null"});
                            // Beans are keyed by the fully qualified activity class name: two go
                            // to the homepage activity and one to the POI detail activity.
                            AbTestRegistry.register(TripHomepageActivity.class.getName(), abTestBean2);
                            AbTestRegistry.register(TripHomepageActivity.class.getName(), abTestBean);
                            AbTestRegistry.register(TravelPoiDetailNewActivity.class.getName(), abTestBean3);
                        }
                    }
                    initialized = true;
                }
            }
        }
    }

    public static String getAbTestString(final Context context, final String key, final String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, "3bd3de02610e9fce8754436681d05ec9", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, "3bd3de02610e9fce8754436681d05ec9", new Class[]{Context.class, String.class, String.class}, String.class);
        }
        // A null context, an empty key or an empty strategy all return defaultValue.
        if (context != null && !TextUtils.isEmpty(key)) {
            final String value = AbTestManager.getInstance(context).getStrategy(key);
            return !TextUtils.isEmpty(value) ? value : defaultValue;
        } else {
            return defaultValue;
        }
    }
}
