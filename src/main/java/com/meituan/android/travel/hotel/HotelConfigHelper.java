/*
 * Static helpers that read boolean flags from a JSON object stored as a string under the "config"
 * SharedPreferences key, and that pick a FodderInfo from a list by booth id. Each method first
 * asks PatchProxy whether an installed patch handles the call. If it does, the patch's result is
 * returned and the local body is skipped. The only shared state is the changeQuickRedirect hook.
 */
package com.meituan.android.travel.hotel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HotelConfigHelper {

    // Robust hotfix hook; when a patch is installed, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotelConfigHelper() {
        // When a patch supports the constructor, its body runs in the patch; otherwise
        // construction does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2790064ba4ef599d3a0e70d3dcecd2cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2790064ba4ef599d3a0e70d3dcecd2cb", new Class[0], Void.TYPE);
        }
    }

    // Reads the "showRoomAvailable" flag from the JSON "config" preference; defaults to true
    public static boolean isShowRoomAvailable(SharedPreferences sharedPreferences) {
        boolean z = true;
        // A patched result replaces the default of true; only the unpatched path parses the
        // preference.
        if (PatchProxy.isSupport(new Object[]{sharedPreferences}, null, changeQuickRedirect, true, "45740cdd91fed3fb8266fc4e617223a2", 4611686018427387904L, new Class[]{SharedPreferences.class}, Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{sharedPreferences}, null, changeQuickRedirect, true, "45740cdd91fed3fb8266fc4e617223a2", new Class[]{SharedPreferences.class}, Boolean.TYPE)).booleanValue();
        } else {
            String string = sharedPreferences.getString("config", "");
            // A missing or empty "config" value keeps the default of true without parsing.
            if (!TextUtils.isEmpty(string)) {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // Only the exact, case-sensitive string "false" clears the flag, so "FALSE", "0"
                // or an absent key all leave it true.
                if ("false".equals((String) ((Map) new Gson().fromJson(string, type)).get("showRoomAvailable"))) {
                    z = false;
                }
            }
        }
        return z;
    }

    /**
     * Returns the first element whose boothId equals i, or null for an empty list or no match; for
     * boothIds [3, 7, 7] and i = 7, the second element is returned.
     */
    public static FodderInfo findFodderByBoothId(List<FodderInfo> list, int i) {
        FodderInfo fodderInfo;
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, null, changeQuickRedirect, true, "734537f1876d4eab9a43636ed65df869", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, FodderInfo.class)) {
            return (FodderInfo) PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, null, changeQuickRedirect, true, "734537f1876d4eab9a43636ed65df869", new Class[]{List.class, Integer.TYPE}, FodderInfo.class);
        }
        if (CollectionUtils.isEmpty(list)) {
            fodderInfo = null;
        } else {
            Iterator<FodderInfo> it = list.iterator();
            do {
                if (!it.hasNext()) {
                    // Resetting to null before breaking keeps the last non-matching element from
                    // being returned.
                    fodderInfo = null;
                    break;
                }
                fodderInfo = it.next();
            } while (fodderInfo.boothId != i);
        }
        return fodderInfo;
    }

    // Reads the "tuanicon" flag from the JSON "config" preference; false on any parse failure
    public static boolean isTuaniconEnabled(SharedPreferences sharedPreferences) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{sharedPreferences}, null, changeQuickRedirect, true, "9a25f7f289976e66ef85788fb79742b6", 4611686018427387904L, new Class[]{SharedPreferences.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{sharedPreferences}, null, changeQuickRedirect, true, "9a25f7f289976e66ef85788fb79742b6", new Class[]{SharedPreferences.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            // An empty config makes Gson return null, so get throws and the catch yields false;
            // parseBoolean accepts "true" in any case and treats a missing key as false.
            return Boolean.parseBoolean((String) ((Map) new Gson().fromJson(sharedPreferences.getString("config", ""), new TypeToken<Map<String, String>>() {
            }.getType())).get("tuanicon"));
        } catch (Exception e) {
            return z;
        }
    }
}
