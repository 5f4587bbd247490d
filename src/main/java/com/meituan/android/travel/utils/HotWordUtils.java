/*
 * Packs search hot words into display lines under a width budget. getStringWidth counts a char as
 * 1 unit if its code point is 0–255 and as 2 otherwise. getWordWidthLevel turns that width into a
 * cost of 0, 1 or 2. splitHotWords adds up these costs and starts a new line when the sum would
 * pass the shared static maxLineWidth. Each finished line is stored as a fresh copy from
 * copyHotWords, so clearing the working list afterwards leaves stored lines intact.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class HotWordUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotWordUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56edfda3633304b2f209c9a8e8ebb4e1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56edfda3633304b2f209c9a8e8ebb4e1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Line budget in cost units read by splitHotWords; the static block sets it to 12 unless the
     * PatchProxy check there is redirected.
     */
    public static volatile int maxLineWidth;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ad4ffd53970213f6526ec9cc0b5ec967", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ad4ffd53970213f6526ec9cc0b5ec967", new Class[0], Void.TYPE);
        } else {
            maxLineWidth = 12;
        }
    }

    public static int getWordWidthLevel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "d64a1db7bfa5f174398889c74cf49f6f", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "d64a1db7bfa5f174398889c74cf49f6f", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int level = 1;
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // For example, "周边游" measures 3 × 2 = 6, which is not over 8, so its cost is 1. "Beijing
        // trip" measures 12, so its cost is 2. Empty text costs 0.
        if (getStringWidth(text.trim()) > 8) {
            return 2;
        }
        return level;
    }

    public static int getStringWidth(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "97548bd39c422bec69aad7071bcfea91", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "97548bd39c422bec69aad7071bcfea91", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int width = 0;
        for (int index = 0; index < text.length(); index++) {
            // The index moves one char at a time, so for a surrogate pair both halves are read and
            // each adds 2, giving 4 for one supplementary character.
            int codePointAt = Character.codePointAt(text, index);
            if (codePointAt < 0 || codePointAt > 255) {
                width += 2;
            } else {
                width++;
            }
        }
        return width;
    }

    public static List<List<TravelSearchHotWordResponseData.HotWord>> splitHotWords(List<TravelSearchHotWordResponseData.HotWord> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "2608ec77929e58bcb489f5bbe4cacd03", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "2608ec77929e58bcb489f5bbe4cacd03", new Class[]{List.class}, List.class);
        } else if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        } else {
            List<List<TravelSearchHotWordResponseData.HotWord>> lines = new ArrayList<>();
            int lineWidth = 0;
            List<TravelSearchHotWordResponseData.HotWord> currentLine = new ArrayList<>();
            int index = 0;
            while (index < list.size()) {
                TravelSearchHotWordResponseData.HotWord hotWord = list.get(index);
                lineWidth += getWordWidthLevel(hotWord.text);
                currentLine.add(hotWord);
                // For example, with costs 2,2,2,2,2,1,2 the sum reaches 11 and then 13. The last
                // word is taken back out and index is stepped back, so that word is tried again on
                // a fresh line after the six-word line is stored.
                if (lineWidth > maxLineWidth) {
                    // the word does not fit: close the line and retry it on the next one
                    currentLine.remove(currentLine.size() - 1);
                    index--;
                    lines.add(copyHotWords(currentLine));
                    currentLine.clear();
                    lineWidth = 0;
                }
                // Closes a line when it is exactly full, as with six cost-2 words summing to 12,
                // or after the last word, so a final partial line is still emitted.
                if (lineWidth == maxLineWidth || index == list.size() - 1) {
                    lines.add(copyHotWords(currentLine));
                    currentLine.clear();
                    lineWidth = 0;
                }
                index++;
            }
            return lines;
        }
    }

    public static List<TravelSearchHotWordResponseData.HotWord> copyHotWords(List<TravelSearchHotWordResponseData.HotWord> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "552c1574741f30615622bb41eb9dd142", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "552c1574741f30615622bb41eb9dd142", new Class[]{List.class}, List.class);
        }
        // String.valueOf turns a null field into the text "null", so copied fields are never null.
        List<TravelSearchHotWordResponseData.HotWord> copies = new ArrayList<>(list.size());
        for (TravelSearchHotWordResponseData.HotWord hotWord : list) {
            TravelSearchHotWordResponseData.HotWord copy = new TravelSearchHotWordResponseData.HotWord();
            copy.text = String.valueOf(hotWord.text);
            copy.color = String.valueOf(hotWord.color);
            copy.bgColor = String.valueOf(hotWord.bgColor);
            copy.uri = String.valueOf(hotWord.uri);
            copies.add(copy);
        }
        return copies;
    }
}
