/*
 * Turns a TravelDestinationShelfData response into a ShelfValidator for the travel shelf module.
 * It wraps the response, then gives the wrapper a new list of nine CellView objects built with the
 * model's context. A null response maps to null, so TravelShelfAction later delivers it to the
 * model as no data.
 */
package com.meituan.android.travel.destinationhomepage.model;

import android.content.Context;

import com.meituan.android.travel.destinationhomepage.block.shelf.TravelDestinationShelfViewAttrBean;
import com.meituan.android.travel.destinationhomepage.retrofit.data.ShelfValidator;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationShelfData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Func1;

public final class TravelShelfMapper implements Func1<TravelDestinationShelfData, ShelfValidator> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;

    public TravelShelfMapper(DestinationHomepageModel destinationHomepageModel) {
        this.model = destinationHomepageModel;
    }

    public final ShelfValidator call(TravelDestinationShelfData data) {
        // With a PatchProxy redirect for this method, the value from accessDispatch is returned,
        // and no wrapper is built here.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2efcd3070927c54d1cbb19e5a9aae6de", 4611686018427387904L, new Class[]{TravelDestinationShelfData.class}, ShelfValidator.class)) {
            return (ShelfValidator) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2efcd3070927c54d1cbb19e5a9aae6de", new Class[]{TravelDestinationShelfData.class}, ShelfValidator.class);
        }
        // A null response yields null without touching the model's context.
        if (data == null) {
            return null;
        }
        ShelfValidator shelf = new ShelfValidator(data);
        // The model's context is read on each call, so it must be set before this mapper first
        // runs on non-null data.
        Context context = this.model.context;
        // Fills the shelf with nine cell views
        if (PatchProxy.isSupport(new Object[]{context}, shelf, ShelfValidator.changeQuickRedirect, false, "779113b567c1d87b223a93eccf379369", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, shelf, ShelfValidator.changeQuickRedirect, false, "779113b567c1d87b223a93eccf379369", new Class[]{Context.class}, Void.TYPE);
        } else {
            // A new ArrayList is assigned here, replacing whatever the ShelfValidator constructor
            // left in cellViews.
            shelf.cellViews = new ArrayList<>();
            // The count of nine is fixed and does not depend on how many shelfDetails the response
            // holds: a response with two details still gets nine CellView objects.
            for (int i = 0; i < 9; i++) {
                shelf.cellViews.add(new TravelDestinationShelfViewAttrBean.CellView(context));
            }
        }
        return shelf;
    }
}
