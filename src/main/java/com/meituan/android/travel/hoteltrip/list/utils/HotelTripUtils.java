/*
 * Builds an explicit intent for the hotel-and-travel list from a HotelTripRequest and starts it.
 * Callers fill the Builder's public fields and cateId, call build to copy them into the request's
 * final fields, then pass the request to open, which turns each set value into an extra.
 */
package com.meituan.android.travel.hoteltrip.list.utils;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.list.jjdata.SourcePoi;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Opens the hotel-and-travel list for a category, with the city and the poi it was reached from.
 */
public final class HotelTripUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HotelTripUtils() {
    }

    /**
     * Starts JJListActivity with the extras it reads: cateId, sessionCity and sourcePoi (which
     * picks the list fragment); sourceFrom and sourceTo go along when set.
     */
    public static void open(Context context, HotelTripRequest request) {
        // Either null makes the call do nothing; no activity is started.
        if (context == null || request == null) {
            return;
        }
        Intent intent = new Intent();
        // The target is named by a string, so the compiler does not check the class name.
        intent.setClassName(context, "com.meituan.android.travel.hoteltrip.list.JJListActivity");
        // Sent as text: cateId 123 becomes "123", and a request built without cateId sends "-1".
        intent.putExtra("cateId", String.valueOf(request.cateId));
        // Unset values are left out rather than put as null, so the reader finds no such extra.
        if (request.city != null) {
            intent.putExtra("sessionCity", request.city);
        }
        if (request.sourcePoi != null) {
            intent.putExtra("sourcePoi", request.sourcePoi);
        }
        if (request.sourceFrom != null) {
            intent.putExtra("sourceFrom", request.sourceFrom);
        }
        if (request.sourceTo != null) {
            intent.putExtra("sourceTo", request.sourceTo);
        }
        context.startActivity(intent);
    }

    public static final class HotelTripRequest {
        public final long cateId;
        public final Place city;
        public final SourcePoi sourcePoi;
        public final String sourceFrom;
        public final String sourceTo;

        /**
         * Package-private, so outside this package build() is the way to make a request.
         */
        HotelTripRequest(Builder builder) {
            this.cateId = builder.cateId;
            this.city = builder.city;
            this.sourcePoi = builder.sourcePoi;
            this.sourceFrom = builder.sourceFrom;
            this.sourceTo = builder.sourceTo;
        }

        public static final class Builder {
            /**
             * -1 marks a cateId never set; the other fields default to null and open skips them.
             */
            private long cateId = -1;
            public Place city;
            public SourcePoi sourcePoi;
            public String sourceFrom;
            public String sourceTo;

            public Builder cateId(long cateId) {
                this.cateId = cateId;
                return this;
            }

            public HotelTripRequest build() {
                return new HotelTripRequest(this);
            }
        }
    }
}
