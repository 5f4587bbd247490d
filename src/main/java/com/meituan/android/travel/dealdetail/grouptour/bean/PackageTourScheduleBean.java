/*
 * Maps the group-tour itinerary response as a tree: the data node holds a list of rendezvous
 * groups, each a title with a list of title and content entries, and a list of schedule items.
 * Each schedule item holds a list of typed itinerary lines and a list of activities, and each
 * activity carries a title, a type, text descriptions with titles and indexed images. Every class
 * is a plain holder whose public fields are filled by whatever parses the response, with a server
 * node beside data. Every constructor only performs the PatchProxy check, so unfilled fields
 * remain null or 0.
 */
package com.meituan.android.travel.dealdetail.grouptour.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

/**
 * 跟团游行程单
 */
@NoProguard
public class PackageTourScheduleBean {
    /**
     * Used by the PatchProxy check in the constructor below; each nested class declares its own
     * static field of the same name, so redirection is decided per class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageTourScheduleBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3437799e9538fab72cd457c6115fec07", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3437799e9538fab72cd457c6115fec07", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null until filled, so callers must check it before walking rendezvous or schedule;
     * PackageTourCombineData stores this node rather than the whole response.
     */
    public DataBean data;
    private ServerBean server;

    /**
     * Both public lists stay null when the response omits them, since the constructor assigns
     * nothing, so a missing list and an empty one must be handled separately.
     */
    @NoProguard
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ef6214042b362dbc78a84321b3a8a0e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ef6214042b362dbc78a84321b3a8a0e", new Class[0], Void.TYPE);
            }
        }

        /**
         * 价格
         */
        private double price;

        /**
         * 会合地点
         */
        public List<RendezvousBean> rendezvous;

        /**
         * 行程
         */
        public List<ScheduleItemBean> schedule;

        /**
         * 原价
         */
        private int value;

        /**
         * One group of meeting places: a heading plus its entries in contents, each of which
         * carries its own title one level below this one.
         */
        @NoProguard
        public static class RendezvousBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            public RendezvousBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07534a6c750d45bfd84051d40d3cc515", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07534a6c750d45bfd84051d40d3cc515", new Class[0], Void.TYPE);
                }
            }

            /**
             * 会合地点标题
             */
            public String title;

            /**
             * 会合地点内容列表
             */
            public List<RendezvousItemBean> contents;
        }

        /**
         * Leaf entry of a rendezvous group; title and content are independent strings and either
         * may be null.
         */
        @NoProguard
        public static class RendezvousItemBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            public RendezvousItemBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ac76359287bbdfa3559c55293beefe0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ac76359287bbdfa3559c55293beefe0", new Class[0], Void.TYPE);
                }
            }

            /**
             * 会合地点标题
             */
            public String title;

            /**
             * 会合地点内容
             */
            public String content;
        }

        /**
         * One element of the schedule list, with itinerary lines and activities kept in separate
         * lists so either can be present without the other.
         */
        @NoProguard
        public static class ScheduleItemBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            public ScheduleItemBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a79e4c352625a9914464e63296d3192", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a79e4c352625a9914464e63296d3192", new Class[0], Void.TYPE);
                }
            }

            /**
             * 行程内容列表
             */
            public List<ItineraryBean> itinerary;

            /**
             * 行程活动列表
             */
            public List<ActivitiesBean> activities;

            /**
             * 行程中用餐描述
             */
            private String meal;

            /**
             * Pairs a type string with content; this class puts no limit on type, so any string
             * the response supplies is kept as is.
             */
            @NoProguard
            public static class ItineraryBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ItineraryBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2342bc7d9ead54d8e668c9d9af77033", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2342bc7d9ead54d8e668c9d9af77033", new Class[0], Void.TYPE);
                    }
                }

                /**
                 * itineraryBean类型
                 */
                public String type;

                /**
                 * itineraryBean内容
                 */
                public String content;
            }

            /**
             * Keeps an activity's text and image content in two separate lists, so a reader must
             * handle either being null or empty while the other has entries.
             */
            @NoProguard
            public static class ActivitiesBean {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ActivitiesBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e045f69e9786ab91e0853503ce65f0b3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e045f69e9786ab91e0853503ce65f0b3", new Class[0], Void.TYPE);
                    }
                }

                /**
                 * 活动内容列表-文字描述
                 */
                public List<DescriptionBean> descriptionsWithTitle;

                /**
                 * 活动内容列表-图片
                 */
                public List<ImagesBean> images;

                /**
                 * 活动类型名称
                 */
                public String title;

                /**
                 * 活动类型
                 */
                public String type;

                /**
                 * index is a primitive int, so an image sent without one reads 0 and cannot be
                 * told apart from an explicit index of 0.
                 */
                @NoProguard
                public static class ImagesBean {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public ImagesBean() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3266bdf5f4567eb15c9eaa569fe38871", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3266bdf5f4567eb15c9eaa569fe38871", new Class[0], Void.TYPE);
                        }
                    }

                    /**
                     * 图片索引
                     */
                    public int index;

                    /**
                     * 图片描述
                     */
                    public String content;

                    /**
                     * 图片内容标题
                     */
                    public String title;

                    /**
                     * 暂未使用
                     */
                    private String type;
                }

                /**
                 * Text block of an activity: title labels content, and both are taken straight
                 * from the response.
                 */
                @NoProguard
                public static class DescriptionBean {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public DescriptionBean() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5856045391955f3be8587d939f575c09", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5856045391955f3be8587d939f575c09", new Class[0], Void.TYPE);
                        }
                    }

                    /**
                     * 文字内容的描述
                     */
                    public String content;

                    /**
                     * 文字内容的描述的标题/类型
                     */
                    public String title;
                }
            }
        }
    }

    /**
     * A separate type from PackageTourDetailBean.ServerBean though shaped the same, so a value of
     * one cannot be assigned to the other.
     */
    @NoProguard
    public static class ServerBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ServerBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ba38bd4f6d6e23688beeeae61f649ec", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ba38bd4f6d6e23688beeeae61f649ec", new Class[0], Void.TYPE);
            }
        }

        private int time;
    }
}
