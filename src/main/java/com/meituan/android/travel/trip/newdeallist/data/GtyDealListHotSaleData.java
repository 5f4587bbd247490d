/*
 * Holds a hot-sale cell for the deal list: a category id, a title, a subtitle and a list of
 * HotSaleItemBean entries. Each entry carries an id, a title, two image strings, a schema, a
 * business line, a departure, a sold count and a price. Objects start empty, and the setters store
 * values as given, with no checks or copies. Only the two constructors, setCateId and setId go
 * through PatchProxy, so their effect is the only one a redirect can replace. Both classes carry
 * @Keep, so minification does not remove or rename them.
 */
package com.meituan.android.travel.trip.newdeallist.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Deal列表单元格－HotSale数据类
 */
@Keep
public class GtyDealListHotSaleData {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 品类id
     */
    private long cateId;

    private String title;

    private String subTitle;

    private List<HotSaleItemBean> items;

    public GtyDealListHotSaleData() {
        // On a redirect, accessDispatch replaces construction; otherwise cateId starts at 0 and
        // the reference fields start null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36d9cfd23a3008c752ad983a0d3da06b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36d9cfd23a3008c752ad983a0d3da06b", new Class[0], Void.TYPE);
        }
    }

    public long getCateId() {
        return cateId;
    }

    public void setCateId(long cateId) {
        // Gated like the constructor: cateId is assigned only when isSupport returns false. The
        // value is boxed into a Long for the Object array.
        if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "6dead426730455250ae2e15e9e4c31d4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "6dead426730455250ae2e15e9e4c31d4", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cateId = cateId;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setItems runs.
     */
    public List<HotSaleItemBean> getItems() {
        return items;
    }

    public void setItems(List<HotSaleItemBean> items) {
        this.items = items;
    }

    /**
     * One hot-sale entry; a plain holder filled through setters after an empty construction.
     */
    @Keep
    public static class HotSaleItemBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private long id;

        private String title;

        private String headImg;

        private String imgTagUrl;

        private String schema;

        private String bizLine;

        private String departure;

        /**
         * solds and priceByCent are ints, so their default 0 cannot be told apart from a 0 a
         * caller set explicitly.
         */
        private int solds;

        /**
         * Reached through getPrice and setPrice, not through accessors named after the field.
         */
        private int priceByCent;

        public HotSaleItemBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d879d490792eb6f07ebe05f1d2d472a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d879d490792eb6f07ebe05f1d2d472a9", new Class[0], Void.TYPE);
            }
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            // id is written only when PatchProxy reports no redirect; otherwise accessDispatch
            // handles the call.
            if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "5eda28e38e7c86d9e9af4c793e64af68", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "5eda28e38e7c86d9e9af4c793e64af68", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.id = id;
            }
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns priceByCent unchanged, with no unit conversion or formatting.
         */
        public int getPrice() {
            return priceByCent;
        }

        public void setPrice(int priceByCent) {
            this.priceByCent = priceByCent;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getSolds() {
            return solds;
        }

        public void setSolds(int solds) {
            this.solds = solds;
        }

        public String getSchema() {
            return schema;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getBizLine() {
            return bizLine;
        }

        public void setBizLine(String bizLine) {
            this.bizLine = bizLine;
        }

        public String getImgTagUrl() {
            return imgTagUrl;
        }

        public void setImgTagUrl(String imgTagUrl) {
            this.imgTagUrl = imgTagUrl;
        }
    }
}
