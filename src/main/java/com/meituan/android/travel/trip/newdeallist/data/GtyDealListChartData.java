/*
 * Holds a chart cell for the deal list: a category id, a title and subtitle, and a list of
 * ChartItemBean entries that each carry an id, texts, two colour strings, a head image and a
 * schema string. Instances start empty and are filled through setters. GtyDealListChartModel
 * publishes one through setData after its request, or null when the request fails. No setter
 * checks or copies its input, so a caller's List is stored as given. Both classes carry @Keep, so
 * minification does not remove or rename them.
 */
package com.meituan.android.travel.trip.newdeallist.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Deal列表单元格－Chart数据类
 */
@Keep
public class GtyDealListChartData {

    /**
     * Each constructor or setter here that is gated by PatchProxy runs its own body only when
     * PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 品类id
     */
    private long cateId;

    private String title;

    private String subTitle;

    private List<ChartItemBean> items;

    public GtyDealListChartData() {
        // When a redirect is reported, accessDispatch replaces the body; otherwise the object
        // starts with cateId 0 and every reference field null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "840c40ec09653e5dc55e116fa60ef144", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "840c40ec09653e5dc55e116fa60ef144", new Class[0], Void.TYPE);
        }
    }

    public long getCateId() {
        return cateId;
    }

    public void setCateId(long cateId) {
        // Unlike the plain setters, this one is gated: on a redirect, cateId is not assigned here.
        // The primitive is boxed into a Long because isSupport takes an Object array.
        if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "9735e6c0998e15a2ab9721712dbce7a0", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "9735e6c0998e15a2ab9721712dbce7a0", new Class[]{Long.TYPE}, Void.TYPE);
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
     * Returns the stored list itself, so a caller's changes to it show up in this object; it is
     * null until setItems is called.
     */
    public List<ChartItemBean> getItems() {
        return items;
    }

    public void setItems(List<ChartItemBean> items) {
        this.items = items;
    }

    /**
     * One chart entry; like the outer class it is a holder that is built empty and filled only
     * through setters.
     */
    @Keep
    public static class ChartItemBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private long id;

        private String title;

        private String subTitle;

        /**
         * Colours are kept as raw strings; nothing here parses or checks their format.
         */
        private String titleColor;

        private String titleBgColor;

        private String headImg;

        private String schema;

        public ChartItemBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8be058cac443f1612d3bb038f58b6a48", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8be058cac443f1612d3bb038f58b6a48", new Class[0], Void.TYPE);
            }
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            // Same gate as setCateId: id is written only when no redirect is reported.
            if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "ce383f781fcb1bfa3db02293af19f0db", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "ce383f781fcb1bfa3db02293af19f0db", new Class[]{Long.TYPE}, Void.TYPE);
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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitleBgColor() {
            return titleBgColor;
        }

        public void setTitleBgColor(String titleBgColor) {
            this.titleBgColor = titleBgColor;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getSchema() {
            return schema;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }
    }
}
