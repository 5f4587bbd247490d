/*
 * Describes the shape of a package-tour schedule response as nested plain holder classes with
 * private fields and no logic beyond construction. The root holds a data part and a server part.
 * The data part carries a price, an int value, a list of rendezvous groups and a list of schedule
 * items. Each schedule item nests itinerary entries, activities and a meal string, and each
 * activity nests titled descriptions and images. Every constructor only checks PatchProxy and,
 * when a patch is active, hands the call to accessDispatch; the fields start as null or zero
 * either way, since none has an initializer.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class PackageTourScheduleBean {
    /**
     * Static redirect handle read by PatchProxy.isSupport in the constructor; each nested class
     * passes its own handle of the same name, not this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Main payload; stays null until something assigns it, since no constructor or setter in this
     * class does.
     */
    private DataBean data;
    private ServerBean server;

    public PackageTourScheduleBean() {
        // Without an active patch isSupport is false and the empty body runs; with one,
        // accessDispatch runs in its place, and since nothing follows in the constructor, no
        // return is needed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39bd4d5686d7d05c1cd38ac393a58f64", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39bd4d5686d7d05c1cd38ac393a58f64", new Class[0], Void.TYPE);
        }
    }

    /**
     * Server block with one int time field; no unit or conversion is applied to it here.
     */
    @NoProguard
    public static class ServerBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int time;

        public ServerBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d8eaeb2a51377dac753688f673691da", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d8eaeb2a51377dac753688f673691da", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Payload root: a price held as double next to an int value, plus two independent lists of
     * rendezvous groups and schedule items.
     */
    @NoProguard
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private double price;
        /**
         * Each entry is a titled group of rendezvous items; the list is null until assigned.
         */
        private List<RendezvousBean> rendezvous;
        /**
         * Schedule entries keep only their list order, as no index field exists at this level.
         */
        private List<ScheduleItemBean> schedule;
        private int value;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1ab16442fd4610bbac5a088cd77a35e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1ab16442fd4610bbac5a088cd77a35e", new Class[0], Void.TYPE);
            }
        }

        /**
         * Titled group whose contents list holds title and content pairs as RendezvousItemBean
         * entries.
         */
        @NoProguard
        public static class RendezvousBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private List<RendezvousItemBean> contents;
            private String title;

            public RendezvousBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7846b3fa84bf0eb9c79d837ca7a5781d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7846b3fa84bf0eb9c79d837ca7a5781d", new Class[0], Void.TYPE);
                }
            }
        }

        /**
         * One title and content text pair inside a rendezvous group; declared beside
         * RendezvousBean rather than inside it, so both are referenced as DataBean members.
         */
        @NoProguard
        public static class RendezvousItemBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private String content;
            private String title;

            public RendezvousItemBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dc79ac44ab5911500ad39ef3c164b8f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dc79ac44ab5911500ad39ef3c164b8f", new Class[0], Void.TYPE);
                }
            }
        }

        /**
         * One schedule entry combining activities, itinerary lines and a meal text; the two lists
         * are independent of each other.
         */
        @NoProguard
        public static class ScheduleItemBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            private List<ActivitiesBean> activities;
            private List<ItineraryBean> itinerary;
            private String meal;

            public ScheduleItemBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89667391f4fa1f37df8e0cfd676ebafa", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89667391f4fa1f37df8e0cfd676ebafa", new Class[0], Void.TYPE);
                }
            }

            /**
             * Itinerary line as a type string plus a content string; no set of allowed type values
             * is checked here.
             */
            @NoProguard
            public static class ItineraryBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                private String content;
                private String type;

                public ItineraryBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cdc23350faabeab4b92d514ce6f9cd5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cdc23350faabeab4b92d514ce6f9cd5", new Class[0], Void.TYPE);
                    }
                }
            }

            /**
             * Activity with its own type and title, a list of titled descriptions and a list of
             * images.
             */
            @NoProguard
            public static class ActivitiesBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                private List<DescriptionBean> descriptionsWithTitle;
                private List<ImagesBean> images;
                private String title;
                private String type;

                public ActivitiesBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8afa983ef50c3906f1d0fbf4bf4e886f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8afa983ef50c3906f1d0fbf4bf4e886f", new Class[0], Void.TYPE);
                    }
                }

                /**
                 * Titled text block attached to an activity.
                 */
                @NoProguard
                public static class DescriptionBean {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    private String content;
                    private String title;

                    public DescriptionBean() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8b456233d1a781c82292594b24e21ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8b456233d1a781c82292594b24e21ef", new Class[0], Void.TYPE);
                        }
                    }
                }

                /**
                 * Image entry with an int index besides title, content and type; list order and
                 * the index field are separate, and nothing here sorts by index.
                 */
                @NoProguard
                public static class ImagesBean {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    private String content;
                    private int index;
                    private String title;
                    private String type;

                    public ImagesBean() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ae781b75429cf05cf10c15a0203348b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ae781b75429cf05cf10c15a0203348b", new Class[0], Void.TYPE);
                        }
                    }
                }
            }
        }
    }
}
