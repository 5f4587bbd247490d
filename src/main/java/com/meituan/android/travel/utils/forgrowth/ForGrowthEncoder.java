/*
 * Flattens a list of string pairs into one compact token: "_A" followed by each key and value,
 * each part followed by the letter "a", with the last "a" cut off at the end. Empty keys or values
 * become "-1", and commas inside values become "b".
 */
package com.meituan.android.travel.utils.forgrowth;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

@SuppressLint("StaticFieldLeak")
public final class ForGrowthEncoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ForGrowthEncoder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dbaf3974b6e93369126ab3bbfdc2ad3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dbaf3974b6e93369126ab3bbfdc2ad3", new Class[0], Void.TYPE);
        }
    }

    public static String encodePairs(List<Pair<String, String>> pairs) {
        if (PatchProxy.isSupport(new Object[]{pairs}, null, changeQuickRedirect, true, "0e55a7573fcb749cc177490cac13a5fb", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pairs}, null, changeQuickRedirect, true, "0e55a7573fcb749cc177490cac13a5fb", new Class[]{List.class}, String.class);
        } else if (TravelCompatUtils.isCollectionEmpty(pairs)) {
            return "";
        } else {
            String forGrowthMsg = "_A";
            Iterator it = pairs.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                // Example: pairs ("city","1,2") and ("","x") build "_Acitya1b2a", then
                // "_Acitya1b2a-1axa", which is returned as "_Acitya1b2a-1ax".
                forGrowthMsg = forGrowthMsg + (!TextUtils.isEmpty((CharSequence) pair.first) ? (String) pair.first : "-1") + "a" + (!TextUtils.isEmpty((CharSequence) pair.second) ? ((String) pair.second).replaceAll(",", "b") : "-1") + "a";
            }
            // Removes the "a" appended after the last value; the list is non-empty here, so the
            // string always ends with that "a".
            return forGrowthMsg.substring(0, forGrowthMsg.length() - 1);
        }
    }
}
