/*
 * Mutable state for the buy-notes block: a note list that starts as an empty ArrayList, and a hide
 * flag that starts false.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note;

import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageBuyNoteItem;

import java.util.ArrayList;
import java.util.List;

public class BuyNoteState {
    public List<TripPackageBuyNoteItem> buyNotes = new ArrayList<>();
    public boolean hidden = false;
}
