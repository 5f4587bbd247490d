/*
 * Holds the user's SPU selection and rebuilds it from a result Intent. fromIntent starts from the
 * constructor's defaults and overwrites only fields whose key is present in the extras, so missing
 * keys keep zero or null. hasReadySpu and joinTagIds read the state, and setDealId changes the
 * deal id afterwards.
 */
package com.meituan.android.travel.dealdetail.spu;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SPUSelectionState {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long readySpuId;
    /**
     * Left null by the constructor and set only when fromIntent finds selectedTagIds; joinTagIds
     * treats null and empty the same.
     */
    public ArrayList<SpuLabel> selectedTags;
    public SPUDateStockBean.SPUDateStock dateStock;
    public SPUDateStockBean.SPUDateStock lastDateStock;
    public int count;

    public int extraCount;
    public ArrayList<SpuLabel> tagItems;
    public long dealId;


    /**
     * Starting state: no ready SPU, an empty tagItems list, no dates, zero counts and deal id;
     * selectedTags stays null.
     */
    public SPUSelectionState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e48bbae78a2c087310c2d97e4d230583", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e48bbae78a2c087310c2d97e4d230583", new Class[0], Void.TYPE);
            return;
        }
        // 内部状态数据初始状态：无选中ready的spu
        this.readySpuId = 0;
        this.tagItems = new ArrayList<>();
        this.dateStock = null;
        this.lastDateStock = null;
        this.count = 0;
        this.extraCount = 0;
        this.dealId = 0;
    }

    public static SPUSelectionState fromIntent(final Intent intent) {

        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, true, "48080234733503c1059d8c596ffaf838", 4611686018427387904L, new Class[]{Intent.class}, SPUSelectionState.class)) {
            return (SPUSelectionState) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, true, "48080234733503c1059d8c596ffaf838", new Class[]{Intent.class}, SPUSelectionState.class);
        }

        // A null Intent gives null, while an Intent without extras gives a default state, so
        // callers must handle both.
        if (intent == null) {
            return null;
        }

        final SPUSelectionState state = new SPUSelectionState();
        final Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return state;
        }

        if (bundle.containsKey("readySpuId")) {
            state.readySpuId = bundle.getLong("readySpuId");
        }

        if (bundle.containsKey("selectedTagIds")) {
            // The value is a parcelable list of SpuLabel objects rather than raw ids; joinTagIds
            // derives the id string from it.
            state.selectedTags = bundle.getParcelableArrayList("selectedTagIds");
        }

        if (bundle.containsKey("date")) {
            // Only the date string is restored; a new SPUDateStock is created and its other fields
            // keep their defaults, and a present key with a null value still creates the object
            // with date null.
            state.dateStock = new SPUDateStockBean.SPUDateStock();
            state.dateStock.date = bundle.getString("date");
        }

        // The count and dealId keys match the extras written by
        // SPUAggregationDetailMRNFragment.buildResultIntent.
        if (bundle.containsKey("count")) {
            state.count = bundle.getInt("count", 0);
        }

        if (bundle.containsKey("dealId")) {
            state.dealId = bundle.getLong("dealId", 0);
        }

        return state;
    }


    public final boolean hasReadySpu() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30addb0b95ebae8ca4b81ad8d1aee419", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30addb0b95ebae8ca4b81ad8d1aee419", new Class[0], Boolean.TYPE);
        }

        // Ids of 0 or below mean no ready SPU, so the default 0 reads as none.
        return readySpuId > 0;
    }

    /**
     * Joins each selected label's index with commas in list order, e.g. indexes 3 and 7 give
     * "3,7"; returns null, not an empty string, when nothing is selected.
     */
    public final String joinTagIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a55e4cd0dd3d30e5782978813c9d18f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a55e4cd0dd3d30e5782978813c9d18f", new Class[0], String.class);
        }

        final List<SpuLabel> selectedTagItems = selectedTags;
        if (TravelCompatUtils.isCollectionEmpty(selectedTagItems)) {
            return null;
        }

        final StringBuilder ids = new StringBuilder();

        for (final SpuLabel label : selectedTagItems) {
            // A comma goes before every item but the first, so the result has no trailing
            // separator.
            if (ids.length() > 0) {
                ids.append(",");
            }

            ids.append(String.valueOf(label.index));
        }

        return ids.toString();
    }

    /**
     * Lets a caller set the deal id after construction or fromIntent, replacing any value read
     * from the Intent.
     */
    public final void setDealId(final long dealId) {

        if (PatchProxy.isSupport(new Object[]{dealId}, this, changeQuickRedirect, false, "53d7fc809f850d3cfc19ebe6af18de6d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealId}, this, changeQuickRedirect, false, "53d7fc809f850d3cfc19ebe6af18de6d", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }

        this.dealId = dealId;
    }
}
