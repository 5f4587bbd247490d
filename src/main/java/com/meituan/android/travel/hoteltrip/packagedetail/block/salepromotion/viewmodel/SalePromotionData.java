/*
 * Holds a list of promotion entries. Each entry is an inner-class record of title, content and
 * color strings, an index, a count, a level and a highlight flag. The outer constructor starts the
 * list empty. PromotionItem is a non-static inner class, so every item is tied to an enclosing
 * SalePromotionData and is built as data.new PromotionItem(...).
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.salepromotion.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SalePromotionData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned a new empty ArrayList only on the constructor's non-patched path; nothing in this
     * class adds to it.
     */
    public List<PromotionItem> items;

    public final class PromotionItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int count;
        public String title;
        public int level;
        public String color;
        public int index;
        public String content;
        public boolean highlighted;

        public PromotionItem(String title, String content, String color, int index, int count, int level, boolean highlighted) {
            // SalePromotionData.this leads the argument array because an inner-class constructor
            // takes its enclosing instance as a hidden first parameter; the flag travels as a Byte
            // of 1 or 0.
            if (PatchProxy.isSupport(new Object[]{SalePromotionData.this, title, content, color, new Integer(index), new Integer(count), new Integer(level), new Byte(highlighted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "07f5150987b9c0afc160d6d9c01ed1c3", 6917529027641081856L, new Class[]{SalePromotionData.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SalePromotionData.this, title, content, color, new Integer(index), new Integer(count), new Integer(level), new Byte(highlighted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "07f5150987b9c0afc160d6d9c01ed1c3", new Class[]{SalePromotionData.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                // The early return skips every assignment below, so in this class the fields keep
                // their defaults of null, 0 and false.
                return;
            }
            // The parameter order differs from the field order: new PromotionItem("t", "c", "red",
            // 0, 3, 1, true) gives index 0, count 3, level 1 and highlighted true.
            this.title = title;
            this.content = content;
            this.color = color;
            this.index = index;
            this.count = count;
            this.level = level;
            this.highlighted = highlighted;
        }
    }

    public SalePromotionData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5cae7085b15a69b8c7ef5d560058a92", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5cae7085b15a69b8c7ef5d560058a92", new Class[0], Void.TYPE);
        } else {
            this.items = new ArrayList();
        }
    }
}
