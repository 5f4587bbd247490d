/*
 * Reads search history from a private SharedPreferences file, where it is kept as a JSON array
 * under one key. loadHistory fetches the raw string and parseHistory turns it into HistoryWord
 * objects. parseHistory accepts either an array of word/uri objects or an array of plain strings.
 * A missing or empty stored value, or one that fits neither shape, yields null rather than an
 * empty list, so callers must check for null.
 */
package com.meituan.android.travel.search.search.controlloer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class HistoryWordStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String historyKey;
    public SharedPreferences preferences;

    public HistoryWordStore(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eb4bab8007d5f8b1c9b5179041dcbe29", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eb4bab8007d5f8b1c9b5179041dcbe29", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.historyKey = "travel_history";
        // MODE_PRIVATE makes the file readable only by this app.
        this.preferences = context.getSharedPreferences("travel_search", Context.MODE_PRIVATE);
    }

    public final List<HistoryWord> loadHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79cb4885d717df881d3cdbe0f80402dd", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79cb4885d717df881d3cdbe0f80402dd", new Class[0], List.class);
        }
        if (TextUtils.isEmpty("travel_history")) {
            return null;
        }
        // An absent key falls back to the empty default, which parseHistory maps to null.
        return parseHistory(this.preferences.getString("travel_history", ""));
    }

    public List<HistoryWord> parseHistory(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "89f1b23f1497f3874c87fb28c37d1c88", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "89f1b23f1497f3874c87fb28c37d1c88", new Class[]{String.class}, List.class);
        } else if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            List<HistoryWord> list = null;
            try {
                // The first shape tried is an array of objects with word and uri fields; for
                // example [{"word":"a","uri":"u"}] parses straight into one entry.
                return (List) new Gson().fromJson(json, new TypeToken<List<HistoryWord>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // Older entries were stored as plain strings
                List words;
                try {
                    words = (List) new Gson().fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e2) {
                    // If the string form fails too, null is returned.
                    return list;
                }
                // An empty string array gives null, whereas "[]" already returns an empty list
                // from the first parse.
                if (CollectionUtils2.isEmpty(words)) {
                    return null;
                }
                List<HistoryWord> history = new ArrayList<>();
                for (String word : (List<String>) words) {
                    history.add(new HistoryWord(word, ""));
                }
                return history;
            } catch (Exception e) {
                // Any other failure in the first parse also gives null.
                return list;
            }
        }
    }
}
