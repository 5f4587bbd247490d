/*
 * Turns saved search-history JSON into a list of HistoryWord entries, each a word plus an optional
 * uri. The controller opens the private "travel_search" preferences when it is built. parseHistory
 * first reads the JSON as a list of objects, then falls back to a list of plain strings and gives
 * each one an empty uri. HistoryWord turns null into empty strings and compares by value on both
 * fields, so two entries with the same word and uri are equal and hash alike.
 */
package com.meituan.android.travel.search.search.controlloer;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.ArrayList;
import java.util.List;

public final class TravelSearchHistoryDataController {
    /**
     * When a patch is installed here, PatchProxy.isSupport at the top of each method returns true
     * and the call runs the patch instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String historyKey;
    public SharedPreferences preferences;

    public TravelSearchHistoryDataController(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eb4bab8007d5f8b1c9b5179041dcbe29", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eb4bab8007d5f8b1c9b5179041dcbe29", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.historyKey = "travel_history";
        // Only this app can read the file.
        this.preferences = context.getSharedPreferences("travel_search", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for null or empty input, for text that parses as neither shape, for any other
     * exception, and for an empty fallback list; otherwise it returns the parsed list.
     */
    public List<HistoryWord> parseHistory(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "89f1b23f1497f3874c87fb28c37d1c88", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "89f1b23f1497f3874c87fb28c37d1c88", new Class[]{String.class}, List.class);
        }
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<HistoryWord> words = null;
        try {
            words = (List) new Gson().fromJson(json, new TypeToken<List<HistoryWord>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // older history was stored as a plain list of strings
            List<String> plainWords;
            try {
                // Reached when the elements are strings rather than objects, as in
                // ["beach","museum"], which this second parse reads as two strings.
                plainWords = (List) new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e2) {
                return null;
            }
            // An empty or null fallback list leaves words null, so the caller gets null rather
            // than an empty list.
            if (!CollectionUtils2.isEmpty(plainWords)) {
                words = new ArrayList();
                // ["beach","museum"] becomes two entries, ("beach","") and ("museum",""), neither
                // with a uri.
                for (String plainWord : plainWords) {
                    words.add(new HistoryWord(plainWord, ""));
                }
            }
        } catch (Exception ignored) {
        }
        return words;
    }

    /**
     * One history entry; Gson fills word and uri by field name, so the JSON keys must stay "word"
     * and "uri".
     */
    @NoProguard
    public static class HistoryWord {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String word;
        public String uri;

        /**
         * Null arguments become empty strings, so entries built here never hold null, and a
         * missing uri equals an explicit empty one.
         */
        public HistoryWord(String word, String uri) {
            if (PatchProxy.isSupport(new Object[]{word, uri}, this, changeQuickRedirect, false, "c30279dfe79151f4cb36abe829ee3012", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{word, uri}, this, changeQuickRedirect, false, "c30279dfe79151f4cb36abe829ee3012", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            if (word == null) {
                this.word = "";
            } else {
                this.word = word;
            }
            if (uri == null) {
                this.uri = "";
            } else {
                this.uri = uri;
            }
        }

        /**
         * The fields are public and can be set to null after construction, so each comparison is
         * null-safe; entries match only when both word and uri are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7676d17c631bd68269be38bfc4021ba7", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7676d17c631bd68269be38bfc4021ba7", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (obj instanceof HistoryWord) {
                HistoryWord historyWord = (HistoryWord) obj;
                if ((this.word != null ? this.word.equals(historyWord.word) : historyWord.word == null) && (this.uri != null ? this.uri.equals(historyWord.uri) : historyWord.uri == null)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f41aed645a55cde66f3150f69a6e07d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f41aed645a55cde66f3150f69a6e07d", new Class[0], Integer.TYPE)).intValue();
            }
            // Computes (17*31 + hash(word))*31 + hash(uri), counting null as 0; word "a" (hash 97)
            // with uri "" gives (97+527)*31 = 19344. It uses the same two fields as equals, so
            // equal entries hash equal.
            return ((this.word != null ? this.word.hashCode() + 527 : 527) * 31) + (this.uri != null ? this.uri.hashCode() : 0);
        }
    }
}
