/*
 * Holds a plain data record for one entry of a trip list. Its private fields are reached only
 * through static getter and setter pairs that take the item as their first argument. Each setter
 * assigns its field and returns the value it was given, so the call can sit inside an expression.
 * Each getter just reads its field back. TripListItemBuilder carries public, mutable fields with
 * the same names and types as TripListItem's ten fields. Every constructor here runs only a
 * PatchProxy check and has no other body.
 */
package com.meituan.android.travel.hoteltrip.list.utils;

import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.list.jjdata.SourcePoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripListItemHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There are no instance accessors, so outside code reads and writes these fields only through
     * the static methods below, passing the item explicitly.
     */
    public static class TripListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        /**
         * count and position start at 0, and the reference fields start at null, until their
         * setters run.
         */
        private int count;
        private Place place;
        private SourcePoi poi;
        private int position;
        private String poiId;
        private String tabId;
        private String title;
        private String subtitle;
        private String url;

        /**
         * Every field is public and freely assignable, with no validation, so callers fill it
         * field by field.
         */
        public static class TripListItemBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String content;
            public int count;
            public Place place;
            public SourcePoi poi;
            public int position;
            public String poiId;
            public String tabId;
            public String title;
            public String subtitle;
            public String url;

            public TripListItemBuilder() {
                // When PatchProxy.isSupport returns true, accessDispatch is invoked; either way
                // the constructor does nothing else.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "03b02f7ea73d961b8fde2aba8ec6cc10", 6917529027641081856L, new Class[0],
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "03b02f7ea73d961b8fde2aba8ec6cc10", new Class[0], Void.TYPE);
                }
            }
        }

        public TripListItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "f534ed15f827b50f40809bdedf1453bb", 6917529027641081856L, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "f534ed15f827b50f40809bdedf1453bb", new Class[0], Void.TYPE);
            }
        }

        /**
         * A null item throws NullPointerException at the assignment. The result is the argument
         * itself: setCount(item, 3) returns 3, and getCount(item) then returns 3.
         */
        public static int setCount(TripListItem item, int count) {
            item.count = count;
            return count;
        }

        /**
         * Getters substitute no defaults, so an unset reference field comes back as null and an
         * unset int comes back as 0.
         */
        public static Place getPlace(TripListItem item) {
            return item.place;
        }

        public static Place setPlace(TripListItem item, Place place) {
            item.place = place;
            return place;
        }

        public static SourcePoi setPoi(TripListItem item, SourcePoi poi) {
            item.poi = poi;
            return poi;
        }

        public static String setTitle(TripListItem item, String title) {
            item.title = title;
            return title;
        }

        public static int setPosition(TripListItem item, int position) {
            item.position = position;
            return position;
        }

        public static String getPoiId(TripListItem item) {
            return item.poiId;
        }

        public static String setSubtitle(TripListItem item, String subtitle) {
            item.subtitle = subtitle;
            return subtitle;
        }

        public static String getTabId(TripListItem item) {
            return item.tabId;
        }

        public static String setContent(TripListItem item, String content) {
            item.content = content;
            return content;
        }

        public static int getCount(TripListItem item) {
            return item.count;
        }

        public static String setPoiId(TripListItem item, String poiId) {
            item.poiId = poiId;
            return poiId;
        }

        public static String getTitle(TripListItem item) {
            return item.title;
        }

        public static String setTabId(TripListItem item, String tabId) {
            item.tabId = tabId;
            return tabId;
        }

        public static SourcePoi getPoi(TripListItem item) {
            return item.poi;
        }

        public static String setUrl(TripListItem item, String url) {
            item.url = url;
            return url;
        }

        public static String getSubtitle(TripListItem item) {
            return item.subtitle;
        }

        public static String getContent(TripListItem item) {
            return item.content;
        }

        public static int getPosition(TripListItem item) {
            return item.position;
        }

        public static String getUrl(TripListItem item) {
            return item.url;
        }
    }

    /**
     * The outer class only serves as a namespace for TripListItem, and its constructor does
     * nothing beyond the PatchProxy check.
     */
    public TripListItemHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "1b28c2d5bc5368f22725bb9ef4626c12", 6917529027641081856L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "1b28c2d5bc5368f22725bb9ef4626c12", new Class[0], Void.TYPE);
        }
    }
}
