/*
 * Holds the father-son poi data returned by the service and a throwable slot. The data object
 * carries a title, a subtitle, a count and a list of pois. Each poi carries its name, price,
 * image, uri, tag style and whether it is the parent poi. The three getters read through data and
 * give null when it is absent, so callers need not check data themselves. @Keep preserves the
 * class and field names through code shrinking, and the reflective Gson mapping depends on those
 * names.
 */
package com.meituan.android.travel.poidetail.block.fatherson.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class FatherSonResponse implements Validator, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FatherSonBean data;
    public Throwable throwable;

    public FatherSonResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock2) {
        return false;
    }

    @Keep
    public class FatherSonBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int count;
        /**
         * Null when the response has no list; getComboList passes the list on as it is, without
         * copying or filtering it.
         */
        public List<FatherSonPoiListBean> poiTreeResults;
        public String poiTreeSubTitle;
        public String poiTreeTitle;
    }

    @Keep
    public static class FatherSonPoiListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String boothResourceId;
        /**
         * Filled from the JSON key ct_poi instead of from the field name.
         */
        @SerializedName("ct_poi")
        public String ctPoi;
        public String frontImg;
        public boolean parentPoi;
        public long poiId;
        public String poiName;
        public String priceStr;
        public FatherSonTagModel tagModel;
        public String uri;
    }

    /** The pois of the father-son tree, and its title and subtitle; null without data. */
    public List<FatherSonPoiListBean> getComboList() {
        return this.data == null ? null : this.data.poiTreeResults;
    }

    public String getPageTitle() {
        return this.data == null ? null : this.data.poiTreeTitle;
    }

    public String getPageSubTitle() {
        return this.data == null ? null : this.data.poiTreeSubTitle;
    }
}
