/*
 * Maps a hotel shelf response to a HotelShelfValidator and prefills it with item views created
 * from the model's context, so the views exist before the validator is delivered. A null response
 * maps to null instead of a validator. The view setup can itself be taken over by PatchProxy; in
 * that case, filling hotelItems is left to the patched code.
 */
package com.meituan.android.travel.destinationhomepage.model;

import android.content.Context;

import com.meituan.android.travel.destinationhomepage.retrofit.data.HotelShelfValidator;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHotelShelfData;
import com.meituan.android.travel.widgets.DestinationHotelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Func1;

public final class HotelShelfMapper implements Func1<TravelDestinationHotelShelfData, HotelShelfValidator> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only for its context, which every created view holder is built with.
     */
    public final DestinationHomepageModel this$0;

    public HotelShelfMapper(DestinationHomepageModel destinationHomepageModel) {
        this.this$0 = destinationHomepageModel;
    }

    @Override
    public HotelShelfValidator call(TravelDestinationHotelShelfData travelDestinationHotelShelfData) {
        if (PatchProxy.isSupport(new Object[]{travelDestinationHotelShelfData}, this, changeQuickRedirect, false, "3cc18edb16574783068af68eb0a73124", 4611686018427387904L, new Class[]{TravelDestinationHotelShelfData.class}, HotelShelfValidator.class)) {
            return (HotelShelfValidator) PatchProxy.accessDispatch(new Object[]{travelDestinationHotelShelfData}, this, changeQuickRedirect, false, "3cc18edb16574783068af68eb0a73124", new Class[]{TravelDestinationHotelShelfData.class}, HotelShelfValidator.class);
        }
        // Null input yields null rather than an empty validator, so whatever consumes this result
        // must accept null.
        if (travelDestinationHotelShelfData != null) {
            HotelShelfValidator hotelShelfValidator = new HotelShelfValidator(travelDestinationHotelShelfData);
            Context context = this.this$0.context;
            // If PatchProxy supports the validator's view setup, it does the work, and hotelItems
            // is not filled by the loop below.
            if (PatchProxy.isSupport(new Object[]{context}, hotelShelfValidator, HotelShelfValidator.changeQuickRedirect, false, "1870c138d07dac580e4a1201fe15fb26", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, hotelShelfValidator, HotelShelfValidator.changeQuickRedirect, false, "1870c138d07dac580e4a1201fe15fb26", new Class[]{Context.class}, Void.TYPE);
            } else {
                // Create the twelve hotel item views ahead of display
                hotelShelfValidator.hotelItems = new ArrayList<>();
                // The bound is fixed at 12 and does not depend on how many hotels the response
                // holds, so the list has the same size for any input.
                for (int i = 0; i < 12; i++) {
                    hotelShelfValidator.hotelItems.add(DestinationHotelView.obtainHolder(context));
                }
            }
            return hotelShelfValidator;
        }
        return null;
    }
}
