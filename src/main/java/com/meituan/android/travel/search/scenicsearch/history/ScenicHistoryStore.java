package com.meituan.android.travel.search.scenicsearch.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.search.search.controlloer.HistoryWord;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads search history stored as JSON under "scenic_history" in the "travel_search" preferences.
 */
public final class ScenicHistoryStore {
  public static ChangeQuickRedirect changeQuickRedirect;
    private String cacheKey;
    public SharedPreferences preferences;

    public ScenicHistoryStore(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2d135a5a5f5d9111de7c741f28ecf741", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2d135a5a5f5d9111de7c741f28ecf741", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.cacheKey = "scenic_history";
        // The file is readable only by this app.
        this.preferences = context.getSharedPreferences("travel_search", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for empty input, for a legacy list that is empty, and for text that neither
     * format parses. Legacy strings become HistoryWord(word, ""); for example, ["museum","park"]
     * gives two words with an empty second field.
     */
    public List<HistoryWord> parseHistoryWords(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "3aa5a2dfe052585c2e9b3ac6d4d9b13f", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "3aa5a2dfe052585c2e9b3ac6d4d9b13f", new Class[]{String.class}, List.class);
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<String> list = null;
        try {
            // A stored array of plain strings fails here with JsonSyntaxException and is retried
            // as the legacy format. A failed retry returns null.
            return (List) new Gson().fromJson(str, new TypeToken<List<HistoryWord>>() { // from class: com.meituan.android.travel.search.scenicsearch.history.ScenicHistoryStore.1
            }.getType());
        } catch (JsonSyntaxException e) {
            // Older history was stored as a plain list of keywords.
            try {
                list = (List) new Gson().fromJson(str, new TypeToken<List<String>>() { // from class: com.meituan.android.travel.search.scenicsearch.history.ScenicHistoryStore.2
                }.getType());
            } catch (Exception e2) {
                return null;
            }
        } catch (Exception e2) {
            return null;
        }
        // Only the legacy path reaches this check. A current-format list is returned as parsed,
        // even when it is empty.
        if (CollectionUtils2.isEmpty(list)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (String str2 : list) {
            arrayList.add(new HistoryWord(str2, ""));
        }
        return arrayList;
    }
}
