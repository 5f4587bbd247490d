/*
 * Value object naming a level by numeric code, by label, or by key and label; code and label are
 * public while key is visible only within the package. The one-argument constructors chain into
 * the two-string one, so any field not given stays at null or 0.
 */
package com.meituan.android.travel.buy.lion.session.level;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LevelSpec {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String label;
    String key;

    /**
     * Chains to the key-label constructor with nulls first, so a spec built from a code has null
     * key and label and only code set.
     */
    public LevelSpec(int code) {
        this(null, null);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false,
                "296a018521695a384ba50f195628135f", 6917529027641081856L, new Class[]{Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect,
                    false, "296a018521695a384ba50f195628135f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        this.code = code;
    }

    /**
     * Delegates with a null key, and code keeps its default 0, so only label is filled.
     */
    public LevelSpec(String label) {
        this(null, label);
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false,
                "8cb4775c4890f7a521c9e0a983862fb2", 6917529027641081856L, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false,
                    "8cb4775c4890f7a521c9e0a983862fb2", new Class[]{String.class}, Void.TYPE);
        }
    }

    public LevelSpec(String key, String label) {
        if (PatchProxy.isSupport(new Object[]{key, label}, this, changeQuickRedirect, false,
                "1b10dbcea75f97bb06f0566394f10341", 6917529027641081856L,
                new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, label}, this, changeQuickRedirect, false,
                    "1b10dbcea75f97bb06f0566394f10341", new Class[]{String.class, String.class},
                    Void.TYPE);
            return;
        }

        // No checks are made, so key and label may both be null.
        this.key = key;
        this.label = label;
    }
}
