package com.meituan.android.travel.grouptour.dealdetail.network.model;

/**
 * Names of a group-tour deal's travel type, as the deal detail and the order page send it: 1 is a
 * group tour (the order page's default), 2 a family tour.
 */
public final class DealCategory {

    public static final int GROUP_TOUR = 1;
    public static final int PATERNITY = 2;

    private DealCategory() {
    }

    /**
     * The name of a travel type, or null for a type this page does not know.
     */
    public static String getName(int travelType) {
        switch (travelType) {
            case GROUP_TOUR:
                return "跟团游";
            case PATERNITY:
                return "亲子游";
            default:
                return null;
        }
    }
}
