/*
 * Models a trip schedule as nested data: disclaimer lines, a list of rendezvous points, and a list
 * of schedule entries. Each entry holds timed activities with images and scenery, a hotel,
 * itinerary items, a meal text and shopping stops, and the hotel reuses the activity image type
 * for its own pictures. Every class declares only private fields and a constructor that runs the
 * PatchProxy check, so new instances have null references and zero index values until something
 * fills them.
 */
package com.meituan.android.travel.dealdetail.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class Schedule {
    /**
     * Patch slot for the Schedule constructor; each nested class keeps its own slot of the same
     * kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Plain text lines, while rendezvous and schedule hold typed entries.
     */
    private List<String> disclaimer;
    private List<RendezvousEntity> rendezvous;
    private List<ScheduleEntity> schedule;

    /**
     * Meeting point record with title, start time, content and warm tips, all kept as strings, so
     * no time is parsed here.
     */
    @NoProguard
    public static class RendezvousEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        private String startTime;
        private String title;
        private String warmTips;

        public RendezvousEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68892a4097512c2fd511607a7753283a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68892a4097512c2fd511607a7753283a", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class ScheduleEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ActivitiesEntity> activities;
        private String dayIcon;
        private HotelEntity hotel;
        private List<ItineraryEntity> itinerary;
        private String meal;
        private List<ShoppingPlaceEntity> shoppingPlace;

        /**
         * Activity within a schedule entry: title, time slot and description as text, plus image
         * and scenery lists.
         */
        @NoProguard
        public static class ActivitiesEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String description;
            private List<ImagesEntity> images;
            private List<SceneryEntity> scenery;
            private String timeSlot;
            private String title;

            @NoProguard
            public static class ImagesEntity implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;
                private String content;
                private int index;
                private String title;
                private String type;

                public ImagesEntity() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "076d0f23c993720f339dd5268ec48e87", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "076d0f23c993720f339dd5268ec48e87", new Class[0], Void.TYPE);
                    }
                }
            }

            @NoProguard
            public static class SceneryEntity implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;
                private String content;
                private int index;
                private String type;

                public SceneryEntity() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc6c39d70300b30aa97312e3f19ebf3b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc6c39d70300b30aa97312e3f19ebf3b", new Class[0], Void.TYPE);
                    }
                }
            }

            public ActivitiesEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4b43aec62d2253cb39037d273471878", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4b43aec62d2253cb39037d273471878", new Class[0], Void.TYPE);
                }
            }
        }

        @NoProguard
        public static class HotelEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String facility;
            private List<ActivitiesEntity.ImagesEntity> images;
            private String roomType;
            private String timeSlot;
            /**
             * Title is a list of typed, indexed pieces rather than a single string.
             */
            private List<TitleEntity> title;

            @NoProguard
            public static class TitleEntity implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;
                private String content;
                private int index;
                private String type;

                public TitleEntity() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d31b73dd4263e7aa10a08dcd313dd64", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d31b73dd4263e7aa10a08dcd313dd64", new Class[0], Void.TYPE);
                    }
                }
            }

            public HotelEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dce2f4ab87760f34396c27b68e8848fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dce2f4ab87760f34396c27b68e8848fe", new Class[0], Void.TYPE);
                }
            }
        }

        @NoProguard
        public static class ItineraryEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String content;
            private String type;

            public ItineraryEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7358fb89674919cef46767330951f3b3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7358fb89674919cef46767330951f3b3", new Class[0], Void.TYPE);
                }
            }
        }

        @NoProguard
        public static class ShoppingPlaceEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String content;
            private String description;
            private String startTime;
            private String stayTime;
            private String title;

            public ShoppingPlaceEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c5ebaab0438dc5675126f457ad52791", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c5ebaab0438dc5675126f457ad52791", new Class[0], Void.TYPE);
                }
            }
        }

        public ScheduleEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc7a1ebc6f9413906dcc3eccf2a99178", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc7a1ebc6f9413906dcc3eccf2a99178", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * With no patch, the constructor leaves all three lists null.
     */
    public Schedule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9087408c4848feeeab31476eef9fe19b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9087408c4848feeeab31476eef9fe19b", new Class[0], Void.TYPE);
        }
    }
}
