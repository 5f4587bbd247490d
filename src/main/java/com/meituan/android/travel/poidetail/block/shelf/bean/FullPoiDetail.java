/*
 * Models the shelf detail response as a tree of beans shaped for Gson. FullPoiDetail holds a
 * status code, a message and a DataBean, which holds a list of ProductModelsBean entries. Each
 * product entry can carry deals directly and a list of FirstTicketModelsBean groups, and each of
 * those can hold deals plus SecondTicketModelsBean groups with their own ticketDeals. Every
 * constructor and static helper here first asks PatchProxy whether its class's changeQuickRedirect
 * redirects the call, and runs its own body only when it does not. The static is...Deal helpers
 * classify a type code string by case-insensitive comparison with fixed codes and read no instance
 * state.
 */
package com.meituan.android.travel.poidetail.block.shelf.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

@Keep
public class FullPoiDetail {
    /**
     * Robust hook read by each PatchProxy.isSupport call in this class; instance constructors pass
     * this and false, static helpers pass null as the receiver and true as the static flag; each
     * nested class has its own separate hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When Gson parses this class it writes these private fields reflectively, so parsing needs no
     * setter calls; the setters serve code that builds or edits an instance by hand.
     */
    private int code;
    private DataBean data;
    private String message;

    public FullPoiDetail() {
        // Without a redirect this body is empty, so the fields keep their Java defaults: code 0,
        // and null data and message.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ebb4f6ebd4cbbf8abdd051c36e2f30e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ebb4f6ebd4cbbf8abdd051c36e2f30e", new Class[0], Void.TYPE);
        }
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    /**
     * Compares the code to "TC" ignoring case, so "tc" gives true; the literal is the receiver, so
     * a null code returns false instead of throwing.
     */
    public static boolean isTCDeal(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "0af0bcb952dc6a8df94acdc67594d40b", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "0af0bcb952dc6a8df94acdc67594d40b", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : "TC".equalsIgnoreCase(str);
    }

    /**
     * Same pattern with "MP": "Mp" gives true and null gives false.
     */
    public static boolean isMpDeal(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "73d01d7a369ea6fc60f113fe982cfdc1", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "73d01d7a369ea6fc60f113fe982cfdc1", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : "MP".equalsIgnoreCase(str);
    }

    /**
     * True when the code equals any of ZTC, XLY, GTY or ZZY ignoring case; "xly" gives true, but "
     * GTY" with a leading space gives false because nothing is trimmed. The ternary binds looser
     * than ||, so the whole four-way chain forms the unpatched branch; it stops at the first
     * match, and null fails every comparison.
     */
    public static boolean isGtyDeal(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "88dbfed9dc3bf97e3fac491655fce636", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "88dbfed9dc3bf97e3fac491655fce636", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : "ZTC".equalsIgnoreCase(str) || "XLY".equalsIgnoreCase(str) || "GTY".equalsIgnoreCase(str) || "ZZY".equalsIgnoreCase(str);
    }

    /**
     * Matches "HOTEL" case-insensitively, so "hotel" gives true and null gives false.
     */
    public static boolean isHotelDeal(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "230237eaf139186dc244417ff6b18f0d", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "230237eaf139186dc244417ff6b18f0d", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : "HOTEL".equalsIgnoreCase(str);
    }

    /**
     * Matches "CX" case-insensitively; in their unpatched form the five helpers share no code, so
     * one code satisfies at most one of them.
     */
    public static boolean isTradeCarDeal(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "71a42c0054be77fcc1bdc28327097578", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "71a42c0054be77fcc1bdc28327097578", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : "CX".equalsIgnoreCase(str);
    }

    /**
     * Payload under data. The constructor never creates productModels, so the list stays null, not
     * empty, until Gson or a setter fills it, and callers must check it before iterating.
     */
    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String firstAnchorId;
        private int productCount;
        private List<ProductModelsBean> productModels;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e98b700fcabaa8c4cdda9479d1bcf06d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e98b700fcabaa8c4cdda9479d1bcf06d", new Class[0], Void.TYPE);
            }
        }

        public int getProductCount() {
            return this.productCount;
        }

        public void setProductCount(int i) {
            this.productCount = i;
        }

        public String getFirstAnchorId() {
            return this.firstAnchorId;
        }

        public void setFirstAnchorId(String str) {
            this.firstAnchorId = str;
        }

        public List<ProductModelsBean> getProductModels() {
            return this.productModels;
        }

        public void setProductModels(List<ProductModelsBean> list) {
            this.productModels = list;
        }

        /**
         * One product group on the shelf; its fields are public and several have getters, but
         * there are no setters, so hand-built instances are filled by assigning fields directly.
         */
        @Keep
        public static class ProductModelsBean {
            public static ChangeQuickRedirect changeQuickRedirect;
            public AnchorModelBean anchorModel;
            /**
             * calendar and siftTags reuse PoiDealCellBean.NewContentInfo from the newshelf
             * package, so changing that class changes how these fields parse.
             */
            public PoiDealCellBean.NewContentInfo calendar;
            public int defaultCount;
            public String firstAnchorId;
            public List<FirstTicketModelsBean> firstTicketModels;
            /**
             * Resolves to ProductModelsBean.FootMore; Gson builds it through the no-arg
             * constructor, so keys missing from a present more object keep the default text and
             * empty uri, while a missing more object leaves this field null.
             */
            public FootMore more;
            public int productCount;
            public String productIcon;
            public String productName;
            public String productNameSupplement;
            public String productType;
            public List<PoiDealCellBean.NewContentInfo> siftTags;
            public boolean showBookInfo;
            public Map<String, String> stids;

            public ProductModelsBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cd37f4b4f60fbac7d44b2ab94bd6ed2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cd37f4b4f60fbac7d44b2ab94bd6ed2", new Class[0], Void.TYPE);
                }
            }

            public AnchorModelBean getAnchorModel() {
                return this.anchorModel;
            }

            public int getProductCount() {
                return this.productCount;
            }

            public String getProductName() {
                return this.productName;
            }

            public String getProductType() {
                return this.productType;
            }

            /**
             * Gson fills this list from either the dealResults key or the poiResults key, so both
             * response shapes parse into the same PoiTravelDeal list; if a response carries both
             * keys, the one read later sets the field.
             */
            @SerializedName(alternate = {"poiResults"}, value = "dealResults")
            public List<PoiTravelDeal> dealResults;

            public boolean isShowBookInfo() {
                return this.showBookInfo;
            }

            public Map<String, String> getStids() {
                return this.stids;
            }

            public int getDefaultCount() {
                return this.defaultCount;
            }

            public String getProductIcon() {
                return this.productIcon;
            }

            public String getProductNameSupplement() {
                return this.productNameSupplement;
            }

            public PoiDealCellBean.NewContentInfo getCalendar() {
                return this.calendar;
            }

            public List<PoiDealCellBean.NewContentInfo> getSiftTags() {
                return this.siftTags;
            }

            public List<FirstTicketModelsBean> getFirstTicketModels() {
                return this.firstTicketModels;
            }

            public List<PoiTravelDeal> getDealResults() {
                return this.dealResults;
            }

            /**
             * Anchor data kept in private fields with full getters and setters, unlike the
             * public-field beans around it.
             */
            @Keep
            public static class AnchorModelBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                private String anchorIconUrl;
                private String anchorName;
                private String secondAnchorId;

                public AnchorModelBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16fc2415003338b2a720392f850fa0af", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16fc2415003338b2a720392f850fa0af", new Class[0], Void.TYPE);
                    }
                }

                public String getAnchorIconUrl() {
                    return this.anchorIconUrl;
                }

                public void setAnchorIconUrl(String str) {
                    this.anchorIconUrl = str;
                }

                public String getAnchorName() {
                    return this.anchorName;
                }

                public void setAnchorName(String str) {
                    this.anchorName = str;
                }

                public String getSecondAnchorId() {
                    return this.secondAnchorId;
                }

                public void setSecondAnchorId(String str) {
                    this.secondAnchorId = str;
                }
            }

            /**
             * Footer link data. Three separate nested classes share this name and shape, one per
             * level, and each level's more field resolves to the nearest enclosing FootMore, so
             * code outside must name the full nesting path to pick the right one.
             */
            @Keep
            public static class FootMore {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String text;
                public String uri;

                public FootMore() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09c597fdda0a4f4fbbed6f34f2ba413c", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09c597fdda0a4f4fbbed6f34f2ba413c", new Class[0], Void.TYPE);
                        // The early return skips the defaults below, so a redirected constructor
                        // leaves text and uri null unless the patched code sets them.
                        return;
                    }
                    // Unpatched, every instance starts with this fixed label and an empty uri
                    // rather than null, so readers get non-null strings unless something later
                    // assigns null.
                    this.text = "点击查看更多";
                    this.uri = "";
                }

                /**
                 * Static factory that equals new FootMore() when no redirect applies, giving the
                 * default label and empty uri.
                 */
                public static FootMore newInstance() {
                    return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2963e85f457b7eb0dd25957848f681d5", 4611686018427387904L, new Class[0], FootMore.class) ? (FootMore) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2963e85f457b7eb0dd25957848f681d5", new Class[0], FootMore.class) : new FootMore();
                }
            }

            /**
             * Second layer of grouping: each entry can list its own deals and further
             * SecondTicketModelsBean groups, and every list stays null until parsed or assigned.
             */
            @Keep
            public static class FirstTicketModelsBean {
                public static ChangeQuickRedirect changeQuickRedirect;
                public List<PoiTravelDeal> dealResults;
                public int defaultOpenDealCount;
                public int defaultSecondTicketCount;
                public int firstTicketDealCount;
                public String firstTicketIcon;
                public String firstTicketName;
                /**
                 * Resolves to FirstTicketModelsBean.FootMore, which shadows
                 * ProductModelsBean.FootMore inside this class.
                 */
                public FootMore more;
                public List<SecondTicketModelsBean> secondTicketModels;

                /**
                 * Innermost group; its deals live in ticketDeals rather than dealResults, so code
                 * walking all three levels must read a different field name here.
                 */
                @Keep
                public static class SecondTicketModelsBean {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public boolean defaultOpen;
                    public int defaultOpenCount;
                    public float lowPrice;
                    public float lowValue;
                    /**
                     * Resolves to SecondTicketModelsBean.FootMore, the class declared just below,
                     * not to either outer FootMore.
                     */
                    public FootMore more;
                    public int secondTicketCount;
                    public String secondTicketIconUrl;
                    public String secondTicketName;
                    public List<PoiTravelDeal> ticketDeals;

                    /**
                     * Has the same defaults and factory as the other two FootMore classes, with
                     * its own separate patch hook.
                     */
                    @Keep
                    public static class FootMore {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        public String text;
                        public String uri;

                        public FootMore() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "130cf2950f89bbdd6151b84a61039a0a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "130cf2950f89bbdd6151b84a61039a0a", new Class[0], Void.TYPE);
                                return;
                            }
                            this.text = "点击查看更多";
                            this.uri = "";
                        }

                        public static FootMore newInstance() {
                            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "52d2d5b6b7693e15f397672cf5d2fd6f", 4611686018427387904L, new Class[0], FootMore.class) ? (FootMore) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "52d2d5b6b7693e15f397672cf5d2fd6f", new Class[0], FootMore.class) : new FootMore();
                        }
                    }

                    public SecondTicketModelsBean() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97e54c90ee0f884769023ef8f9eb2b9a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97e54c90ee0f884769023ef8f9eb2b9a", new Class[0], Void.TYPE);
                        }
                    }

                    public List<PoiTravelDeal> getTicketDeals() {
                        return this.ticketDeals;
                    }
                }

                /**
                 * This is the FootMore that the more field above refers to, even though it is
                 * declared later, because a member class is in scope across the whole body of its
                 * enclosing class.
                 */
                @Keep
                public static class FootMore {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    public String text;
                    public String uri;

                    public FootMore() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2802b219bc07513ba2bfae3b2a4b2019", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2802b219bc07513ba2bfae3b2a4b2019", new Class[0], Void.TYPE);
                            return;
                        }
                        this.text = "点击查看更多";
                        this.uri = "";
                    }

                    public static FootMore newInstance() {
                        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cf71c8660d45490317b2fe2229d176d0", 4611686018427387904L, new Class[0], FootMore.class) ? (FootMore) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cf71c8660d45490317b2fe2229d176d0", new Class[0], FootMore.class) : new FootMore();
                    }
                }

                public FirstTicketModelsBean() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac9c48bc0aef4aed659820bb3d7a6ad4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac9c48bc0aef4aed659820bb3d7a6ad4", new Class[0], Void.TYPE);
                    }
                }

                public List<SecondTicketModelsBean> getSecondTicketModels() {
                    return this.secondTicketModels;
                }

                public List<PoiTravelDeal> getDealResults() {
                    return this.dealResults;
                }
            }
        }
    }
}
