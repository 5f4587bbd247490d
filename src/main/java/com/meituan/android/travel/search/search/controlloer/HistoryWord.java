/*
 * Value object for one search history entry: the entered word and an optional uri, neither of
 * which the constructor stores as null. equals and hashCode both use both fields, so entries with
 * the same word but different uris are distinct. The two methods agree with each other, so entries
 * work in sets, in maps and in list lookups such as indexOf.
 */
package com.meituan.android.travel.search.search.controlloer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class HistoryWord {
    private static final int COSTANT = 17;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int FIELD = 31;
    /**
     * These fields are public and mutable, so they can become null after construction; equals and
     * hashCode therefore still check for null.
     */
    public String uri;
    public String word;

    public HistoryWord(String word, String uri) {
        if (PatchProxy.isSupport(new Object[]{word, uri}, this, changeQuickRedirect, false, "a7d1ba7a2ec9c5227545c1e7589b7864", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{word, uri}, this, changeQuickRedirect, false, "a7d1ba7a2ec9c5227545c1e7589b7864", new Class[]{String.class, String.class}, Void.TYPE);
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

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "78313dd939daafef633cb0169e98eafd", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "78313dd939daafef633cb0169e98eafd", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof HistoryWord) {
                HistoryWord historyWord = (HistoryWord) obj;
                // Both fields must match, and null matches only null.
                if ((this.word == null ? historyWord.word == null : this.word.equals(historyWord.word)) && (this.uri == null ? historyWord.uri == null : this.uri.equals(historyWord.uri))) {
                    isEqual = true;
                }
            }
            return isEqual;
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959536140f675ee7701cce27d5677532", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "959536140f675ee7701cce27d5677532", new Class[0], Integer.TYPE)).intValue();
        }
        // 527 is 17 * 31, so the result is (527 + hash(word)) * 31 + hash(uri), with a null field
        // contributing 0. Example: an empty word and an empty uri give 527 * 31 = 16337.
        int hashCode = this.word != null ? this.word.hashCode() + 527 : 527;
        return this.uri != null ? (hashCode * 31) + this.uri.hashCode() : hashCode * 31;
    }
}
