/*
 * Carries one deal's booking notes from the presenter to the view, with dirty marking notes not
 * yet drawn.
 */
package com.meituan.android.travel.dealdetail.weak.block.booknotesv2;

import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;

import java.util.List;

public final class BookNotesData {
    public boolean dirty;
    public List<WeakDealV2.BookNote> notes;
}
