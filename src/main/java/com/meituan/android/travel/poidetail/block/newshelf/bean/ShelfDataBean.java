/*
 * Describes a shelf response and its nested levels. ShelfDataBean holds message, code and a
 * DataBean, whose ShelfProductBean entries each group ShelfUnitBean units. A unit lists deals
 * directly in dealResults and can also hold SpuItem groups, which contain SpuCellBean cells with
 * their own ticketDeals. FootMore is the footer used at unit, item and cell level. ShelfUnitBean
 * and SpuCellBean each turn their display fields into a ShelfHeaderBean through
 * generateHeaderData, and ShelfUnitBean.getDealResults stamps the unit's globalId onto its deals
 * as they are read.
 */
package com.meituan.android.travel.poidetail.block.newshelf.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class ShelfDataBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String message;
    private int code;
    private DataBean data;

    public ShelfDataBean() {
        // In every constructor in this file, a reported PatchProxy patch replaces the body. Where
        // a constructor sets defaults in an else branch, those defaults are then skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53b8a1fb2ba7d65389b2bb0a8b48747d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53b8a1fb2ba7d65389b2bb0a8b48747d", new Class[0], Void.TYPE);
        }
    }

    public String getMessage() {
        return this.message;
    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    /**
     * Wrapper whose only content is the product list. getShelfProductVOs returns that list itself
     * rather than a copy, so changes made by callers show in this bean.
     */
    @Keep
    public static class DataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<ShelfProductBean> shelfProductVOs;

        public DataBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6952a10dea3fb6ef5a5369dc52761dd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6952a10dea3fb6ef5a5369dc52761dd", new Class[0], Void.TYPE);
            }
        }

        public List<ShelfProductBean> getShelfProductVOs() {
            return this.shelfProductVOs;
        }
    }

    /**
     * One product group on the shelf: its type, its name and the units listed under it. Each unit
     * keeps its own productType with a setter, and nothing in this class copies the group's value
     * into its units.
     */
    @Keep
    public static class ShelfProductBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String productType;
        private String productName;
        private List<ShelfUnitBean> shelfUnitVOs;

        public ShelfProductBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6ce327da5bc583479af9487ae1e1524", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6ce327da5bc583479af9487ae1e1524", new Class[0], Void.TYPE);
            }
        }

        public String getProductName() {
            return this.productName;
        }

        public String getProductType() {
            return this.productType;
        }

        public List<ShelfUnitBean> getShelfUnitVOs() {
            return this.shelfUnitVOs;
        }
    }

    /**
     * One unit of a product group: header texts, icon, lowest price, open and close flags,
     * calendar, sift tags, the deals shown directly, optional SpuItem groups and a FootMore
     * footer. getDealResults pushes globalId onto the deals, and generateHeaderData gathers the
     * header fields.
     */
    @Keep
    public static class ShelfUnitBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String shelfUnitId;
        private String shelfUnitName;
        private String shelfUnitDesc;
        private String shelfUnitDescTag;
        private String shelfUnitIcon;
        private int defaultCount;
        private FootMore more;
        private List<PoiDealCellBean> dealResults;
        private List<SpuItem> spuItems;
        private String productNameSupplement;
        private PoiDealCellBean.NewContentInfo calendar;
        private List<PoiDealCellBean.NewContentInfo> siftTags;
        private double lowPrice;
        private boolean canClose;
        private boolean defaultOpen;
        /**
         * The unpatched constructor sets this to -1, which is also ShelfHeaderBean's default, so
         * generateHeaderData passes -1 through when nothing else set it.
         */
        private long preferenceEndDate;
        private boolean anchorPoint;
        private String globalId;
        private String productType;

        public ShelfUnitBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61d0efd36c07a6138cc22a520ac1ef2e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61d0efd36c07a6138cc22a520ac1ef2e", new Class[0], Void.TYPE);
            } else {
                this.preferenceEndDate = -1L;
            }
        }

        /**
         * Builds a new ShelfHeaderBean from this unit's fields on every call. needDivider, value,
         * preferenceIcon and sold stay at the header defaults of false, 0.0, null and null.
         */
        public ShelfHeaderBean generateHeaderData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6306026a6ac06b123a1b9c76711ea43", 4611686018427387904L, new Class[0], ShelfHeaderBean.class)) {
                return (ShelfHeaderBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6306026a6ac06b123a1b9c76711ea43", new Class[0], ShelfHeaderBean.class);
            }
            ShelfHeaderBean headerData = new ShelfHeaderBean();
            headerData.title = shelfUnitName;
            headerData.desc = shelfUnitDesc;
            headerData.icon = shelfUnitIcon;
            headerData.price = lowPrice;
            // Overwrites the header's default of true, so a unit with canClose false turns that
            // default off.
            headerData.canClose = canClose;
            // A unit without a calendar gets an empty date title instead of null. With a calendar,
            // the title is whatever calendar.getTitle() returns.
            headerData.dateTitle = calendar != null ? calendar.getTitle() : "";
            headerData.supplement = productNameSupplement;
            headerData.preferenceEndDate = this.preferenceEndDate;
            headerData.shelfUnitDescTag = this.shelfUnitDescTag;
            return headerData;
        }

        /**
         * This is the only setter in the file; it lets a caller label the unit with a product type
         * after it is built.
         */
        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductType() {
            return this.productType;
        }

        public String getShelfUnitId() {
            return this.shelfUnitId;
        }

        public String getShelfUnitName() {
            return this.shelfUnitName;
        }

        public String getShelfUnitDescTag() {
            return this.shelfUnitDescTag;
        }

        public String getShelfUnitDesc() {
            return this.shelfUnitDesc;
        }

        public String getShelfUnitIcon() {
            return this.shelfUnitIcon;
        }

        public int getDefaultCount() {
            return this.defaultCount;
        }

        public FootMore getMore() {
            return this.more;
        }

        /**
         * Returns the unit's own list, not a copy, after writing this unit's globalId into every
         * non-null deal. The writes land on the shared PoiDealCellBean objects, so they persist,
         * and they are repeated on each call.
         */
        public List<PoiDealCellBean> getDealResults() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7917e145673d0d37ef3256488a9ef775", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7917e145673d0d37ef3256488a9ef775", new Class[0], List.class);
            }
            // When CollectionUtils2 reports the list as empty, it is returned untouched because
            // there is nothing to stamp.
            if (CollectionUtils2.isEmpty(this.dealResults)) {
                return this.dealResults;
            }
            // every deal carries the shelf unit's global id
            for (PoiDealCellBean dealCellBean : this.dealResults) {
                // Null entries are skipped but stay in the list. For example, with globalId "g1"
                // and deals [a, null, b], a and b get "g1" and the returned list still has three
                // entries.
                if (dealCellBean != null) {
                    dealCellBean.setGlobalId(this.globalId);
                }
            }
            return this.dealResults;
        }

        /**
         * Unlike getDealResults, neither this getter nor SpuItem or SpuCellBean stamps globalId on
         * the deals inside these groups.
         */
        public List<SpuItem> getSpuItems() {
            return this.spuItems;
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

        public double getLowPrice() {
            return this.lowPrice;
        }

        public boolean isCanClose() {
            return this.canClose;
        }

        public boolean isDefaultOpen() {
            return this.defaultOpen;
        }

        public boolean isAnchorPoint() {
            return this.anchorPoint;
        }

        public String getGlobalId() {
            return this.globalId;
        }


    }

    /**
     * A group of SPU cells inside a unit, together with its own deals, a tag, the counts
     * defaultSpuCount, moreSpuCount and defaultDealCount, and a footer. Its getters return the
     * stored references directly.
     */
    @Keep
    public static class SpuItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<SpuCellBean> spuCells;
        private List<PoiDealCellBean> dealResults;
        private int defaultSpuCount;
        private FootMore more;
        private int moreSpuCount;

        private PoiDealCellBean.NewContentInfo spuTag;
        private int defaultDealCount;

        public SpuItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0bb9bf1e2e9c67f4cf97b93947ca11f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0bb9bf1e2e9c67f4cf97b93947ca11f", new Class[0], Void.TYPE);
            }
        }

        public PoiDealCellBean.NewContentInfo getSpuTag() {
            return this.spuTag;
        }

        public int getDefaultSpuCount() {
            return this.defaultSpuCount;
        }

        public List<SpuCellBean> getSpuCells() {
            return this.spuCells;
        }

        public int getMoreSpuCount() {
            return this.moreSpuCount;
        }

        public List<PoiDealCellBean> getDealResults() {
            return this.dealResults;
        }

        public int getDefaultDealCount() {
            return this.defaultDealCount;
        }

        public FootMore getMore() {
            return this.more;
        }
    }

    /**
     * One SPU cell: id, name, description, lowest price and value, default-open state and count,
     * ticket deals, preference icon, sold text and footer. sold has no getter and reaches callers
     * only through generateHeaderData.
     */
    @Keep
    public static class SpuCellBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int spuId;
        private String spuName;
        private String spuDesc;
        private double lowPrice;
        private double lowValue;
        private boolean defaultOpen;
        private int defaultOpenCount;
        private FootMore more;
        private List<PoiDealCellBean> ticketDeals;
        private String preferenceIcon;
        private String sold;

        public SpuCellBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01f83fc10e2f413867361f16b8d5f7e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01f83fc10e2f413867361f16b8d5f7e4", new Class[0], Void.TYPE);
            }
        }

        /**
         * Builds a header from the cell's name, description, price, value, preference icon and
         * sold text. Unlike the unit version, it leaves icon, supplement, dateTitle and
         * shelfUnitDescTag null, canClose true and preferenceEndDate at -1.
         */
        public ShelfHeaderBean generateHeaderData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "822cdb2c8973d84d8246e3dba0d34865", 4611686018427387904L, new Class[0], ShelfHeaderBean.class)) {
                return (ShelfHeaderBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "822cdb2c8973d84d8246e3dba0d34865", new Class[0], ShelfHeaderBean.class);
            }
            ShelfHeaderBean headerData = new ShelfHeaderBean();
            headerData.title = spuName;
            headerData.desc = spuDesc;
            headerData.price = lowPrice;
            headerData.value = lowValue;
            headerData.preferenceIcon = preferenceIcon;
            headerData.sold = sold;

            return headerData;
        }

        public int getSpuId() {
            return this.spuId;
        }

        public String getSpuName() {
            return this.spuName;
        }

        public String getSpuDesc() {
            return this.spuDesc;
        }

        public double getLowPrice() {
            return this.lowPrice;
        }

        public double getLowValue() {
            return this.lowValue;
        }

        public boolean isDefaultOpen() {
            return this.defaultOpen;
        }

        public int getDefaultOpenCount() {
            return this.defaultOpenCount;
        }

        public List<PoiDealCellBean> getTicketDeals() {
            return this.ticketDeals;
        }

        public FootMore getMore() {
            return this.more;
        }

        public String getPreferenceIcon() {
            return this.preferenceIcon;
        }
    }

    /**
     * Footer with public text and uri. The unpatched constructor sets a fixed default label and an
     * empty uri, so a freshly built footer has non-null values unless a patch ran instead.
     */
    @Keep
    public static class FootMore implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Static factory that returns a new FootMore through the same constructor, unless a
         * PatchProxy patch for this static method supplies the object.
         */
        public static FootMore newInstance() {
            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "85bdf9a71f733f8fdd762ff27f961bfe", 4611686018427387904L, new Class[0], FootMore.class) ? (FootMore) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "85bdf9a71f733f8fdd762ff27f961bfe", new Class[0], FootMore.class) : new FootMore();
        }

        public FootMore() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "276fcaf8b9622f373410d58d699ced81", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "276fcaf8b9622f373410d58d699ced81", new Class[0], Void.TYPE);
            } else {
                this.text = "点击查看更多";
                this.uri = "";
            }
        }

        /**
         * These fields are declared after the constructor but have no initializers, so nothing
         * resets the values the constructor assigned.
         */
        public String text;
        public String uri;

        public String getText() {
            return this.text;
        }

        public String getUri() {
            return this.uri;
        }
    }


}
