/*
 * Builds an entrance key string for a page and publishes it, behind a caller-set prefix, into the
 * shared BaseConfig.entrance field. getInstance hands out one cached config per page name. Callers
 * then call appendKey or updateEntrance, which join separator, page name, key and an optional sub
 * key, and overwrite the global value on every call. Each method first asks PatchProxy whether a
 * runtime patch replaces it; when one does, accessDispatch runs the replacement and the body below
 * is skipped.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class EntranceConfig {

    /**
     * Hook object that PatchProxy.isSupport consults to decide whether a method body is replaced;
     * every method of the class shares it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache of configs keyed by page name, filled lazily by getInstance and never cleared, so a
     * page name keeps the same config, and its prefix, for the life of the process.
     */
    private static final Map<String, EntranceConfig> instances;
    /**
     * Written directly by callers and placed before the built key in BaseConfig.entrance; if it is
     * never set, String.format renders it as the text null.
     */
    public String prefix;
    /**
     * Last key built by updateEntrance, without the prefix.
     */
    private String fullKey;
    private String pageName;

    static {
        Map<String, EntranceConfig> map = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce96c59b5c3aeafff428348c44addda2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce96c59b5c3aeafff428348c44addda2", new Class[0], Void.TYPE);
        } else {
            map = new HashMap<>();
        }
        instances = map;
    }

    public EntranceConfig(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d312a9d70a0c8d629d29309c002973b7", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d312a9d70a0c8d629d29309c002973b7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.pageName = str;
    }

    /**
     * Synchronized so that two threads asking for the same unseen page name cannot both create and
     * store a config, since the HashMap is not thread safe on its own.
     */
    public static synchronized EntranceConfig getInstance(String str) {
        EntranceConfig entranceConfig;
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "417c00536c2f5db9e663873c8707982f", 4611686018427387904L, new Class[]{String.class}, EntranceConfig.class)) {
            entranceConfig = (EntranceConfig) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "417c00536c2f5db9e663873c8707982f", new Class[]{String.class}, EntranceConfig.class);
        } else {
            // Create on miss: the first call for a name stores a new config, and later calls
            // return that same object.
            if (!instances.containsKey(str)) {
                instances.put(str, new EntranceConfig(str));
            }
            entranceConfig = instances.get(str);
        }
        return entranceConfig;
    }

    /**
     * Shorthand for updateEntrance with an empty sub key, which makes the sub-key step add
     * nothing.
     */
    public final void appendKey(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "7bd6504deb2e83ee56a7535dce5c8ff4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "7bd6504deb2e83ee56a7535dce5c8ff4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        updateEntrance(str, "");
    }

    /**
     * Assembles leading separator + page name + key separator + key, then adds sub-key separator +
     * sub key only when str2 is non-empty. For pageName "lvyouhomepage", key "k" and sub key "s"
     * the result is "__llvyouhomepage__mk__ns". For "destinationx" with the same inputs it is
     * "__odestinationx__pks", because that family uses no sub-key separator.
     */
    public final void updateEntrance(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "30805c3383c9239c6658a85aaba19ee8", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "30805c3383c9239c6658a85aaba19ee8", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "c16e27b8e44765a1fc919bf3fe6e66c4", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            str = (String) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "c16e27b8e44765a1fc919bf3fe6e66c4", new Class[]{String.class, String.class}, String.class);
        } else {
            String str3;
            StringBuffer stringBuffer = new StringBuffer();
            // Each page family has its own separators between page name, key and sub key.
            String str4 = this.pageName;
            if (PatchProxy.isSupport(new Object[]{str4}, this, changeQuickRedirect, false, "8f6f6237fc30c1db9db1a452c2ed4b25", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                str3 = (String) PatchProxy.accessDispatch(new Object[]{str4}, this, changeQuickRedirect, false, "8f6f6237fc30c1db9db1a452c2ed4b25", new Class[]{String.class}, String.class);
            } else if (str4.startsWith("destination")) {
                str3 = "__o";
            } else if (str4.startsWith("newdestination")) {
                str3 = "__o";
            } else if ("lvyouhomepage".equals(str4) || "zbyhomepage".equals(str4)) {
                str3 = "__l";
            } else if ("tripcrorec".endsWith(str4)) {
                str3 = "__q";
            } else if ("tripselectpoilist".equals(str4)) {
                str3 = "__r";
            } else {
                // Pages outside the known families get no separators, so the page name, key and
                // sub key simply run together.
                str3 = "";
            }
            stringBuffer.append(str3).append(this.pageName);
            String str5 = this.pageName;
            if (PatchProxy.isSupport(new Object[]{str5}, this, changeQuickRedirect, false, "0c0bca029bd51d12fc8d245c7fd590b4", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                str3 = (String) PatchProxy.accessDispatch(new Object[]{str5}, this, changeQuickRedirect, false, "0c0bca029bd51d12fc8d245c7fd590b4", new Class[]{String.class}, String.class);
            } else if (str5.startsWith("destination") || str5.startsWith("newdestination")) {
                str3 = "__p";
            } else if ("lvyouhomepage".equals(str5) || "zbyhomepage".equals(str5)) {
                str3 = "__m";
            } else if ("tripcrorec".equals(str5)) {
                str3 = "_";
            } else if ("tripselectpoilist".equals(str5)) {
                str3 = "__s";
            } else {
                str3 = "";
            }
            stringBuffer.append(str3).append(str);
            // TextUtils.isEmpty treats both null and "" as absent, so either one skips the sub-key
            // part.
            if (!TextUtils.isEmpty(str2)) {
                str5 = this.pageName;
                if (PatchProxy.isSupport(new Object[]{str5}, this, changeQuickRedirect, false, "ab8eefc0ec8f55a7625d20d09f80e244", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                    // str is reused here to hold the sub-key separator; the key it held was
                    // already appended above.
                    str = (String) PatchProxy.accessDispatch(new Object[]{str5}, this, changeQuickRedirect, false, "ab8eefc0ec8f55a7625d20d09f80e244", new Class[]{String.class}, String.class);
                } else if (str5.startsWith("destination") || str5.startsWith("newdestination")) {
                    str = "";
                } else if ("lvyouhomepage".equals(str5) || "zbyhomepage".equals(str5)) {
                    str = "__n";
                } else if ("tripcrorec".equals(str5)) {
                    str = "_";
                } else if ("tripselectpoilist".equals(str5)) {
                    str = "__t";
                } else {
                    str = "";
                }
                stringBuffer.append(str).append(str2);
            }
            str = stringBuffer.toString();
        }
        // Overwrites the global entrance on every call, so the most recent call from any page
        // wins.
        BaseConfig.entrance = String.format("%s%s", new Object[]{this.prefix, str});
        this.fullKey = str;
    }
}
