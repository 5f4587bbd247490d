/*
 * Collects key-value parameters and sends them as the tag "travel" on the statistics channel
 * "travel". putParam returns the same event, so calls can be chained before commit, which passes
 * the whole map to Statistics.getChannel(...).updateTag.
 */
package com.meituan.android.travel.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class StatEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String channelName;

    private String tagKey;

    private Map<String, Object> params;

    public StatEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adb5001e1698877bd13b78b136d5c917", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adb5001e1698877bd13b78b136d5c917", new Class[0], Void.TYPE);
            return;
        }
        // Both names are fixed here, and no method changes them.
        this.channelName = "travel";
        this.tagKey = "travel";
        this.params = new HashMap();
    }

    public final StatEvent putParam(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "bd6c0cabfbafe9bd1bb7a6ac1f52508d", 4611686018427387904L, new Class[]{String.class, Object.class}, StatEvent.class)) {
            return (StatEvent) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "bd6c0cabfbafe9bd1bb7a6ac1f52508d", new Class[]{String.class, Object.class}, StatEvent.class);
        }
        // A repeated key replaces the earlier value; a HashMap also accepts a null key or a null
        // value.
        this.params.put(key, value);
        return this;
    }

    public final void commit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23cb54cb1afbe079fe163e06fdedf78a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23cb54cb1afbe079fe163e06fdedf78a", new Class[0], Void.TYPE);
        } else {
            // The map is not cleared, so committing again sends every parameter added so far.
            Statistics.getChannel(this.channelName).updateTag(this.tagKey, this.params);
        }
    }
}
