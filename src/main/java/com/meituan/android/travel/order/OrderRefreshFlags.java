package com.meituan.android.travel.order;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.singleton.ContextSingleton;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-id flags that ask for a list of orders to be reloaded, kept in preferences under
 * "order_refresh_flag_<name>". One instance per id.
 */
public class OrderRefreshFlags {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Map<Long, OrderRefreshFlags> INSTANCES = new HashMap<>();
    public final SharedPreferences preferences;

    private OrderRefreshFlags(long id) {
        this.preferences = ContextSingleton.getInstance().getSharedPreferences("order_refresh_flags_" + id, Context.MODE_PRIVATE);
    }

    public static synchronized OrderRefreshFlags getInstance(long id) {
        OrderRefreshFlags flags = INSTANCES.get(id);
        if (flags == null) {
            flags = new OrderRefreshFlags(id);
            INSTANCES.put(id, flags);
        }
        return flags;
    }
}
