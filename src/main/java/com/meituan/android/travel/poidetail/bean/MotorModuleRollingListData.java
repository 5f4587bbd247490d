/*
 * Rolling list module data: an optional header and a list of cells, each CellItem carrying an id,
 * title, image, price, one tag and a target URI. Fields are private and read through getters. The
 * header getter and getIconTitleArrowData share the same headerInfo, and the latter returns null
 * when it is absent. Cell images are formatted with ImageUrlUtils.formatListImageUrl, not the
 * banner formatter used by the banner and image-text records.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class MotorModuleRollingListData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not copied on the way out: getCells returns this list object itself.
     */
    private List<CellItem> cells;
    private TravelHeaderInfoData headerInfo;

    /**
     * Inner, non-static class, so each cell is tied to an enclosing MotorModuleRollingListData
     * instance, which its constructor passes to PatchProxy; a cell cannot be created without one.
     */
    @Keep
    public class CellItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A primitive int, so an unset id reads as 0 rather than null.
         */
        private int id;
        private String imageUrl;
        private String price;
        /**
         * A single coloured tag per cell, unlike the tags list on MotorModuleTabItemData.
         */
        private ColorTextUnit tag;
        private String title;
        private String uri;

        public CellItem() {
            if (PatchProxy.isSupport(new Object[]{MotorModuleRollingListData.this}, this, changeQuickRedirect, false, "55247b36b4310d09b2521a16ffc131bd", 6917529027641081856L, new Class[]{MotorModuleRollingListData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MotorModuleRollingListData.this}, this, changeQuickRedirect, false, "55247b36b4310d09b2521a16ffc131bd", new Class[]{MotorModuleRollingListData.class}, Void.TYPE);
            }
        }

        public int getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public String getImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5a1037b997bd61c712032cf046d1720", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5a1037b997bd61c712032cf046d1720", new Class[0], String.class);
            }
            // Formatting happens on each call; the stored imageUrl is never changed.
            return ImageUrlUtils.formatListImageUrl(this.imageUrl);
        }

        public String getPrice() {
            return this.price;
        }

        public ColorTextUnit getTag() {
            return this.tag;
        }

        public String getUri() {
            return this.uri;
        }
    }

    public MotorModuleRollingListData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75b968f72a42ab7b17dccdaf16fa5aee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75b968f72a42ab7b17dccdaf16fa5aee", new Class[0], Void.TYPE);
        }
    }

    public TravelHeaderInfoData getHeaderInfo() {
        return this.headerInfo;
    }

    public List<CellItem> getCells() {
        // Callers receive the stored list itself, so changes they make to it show up here too, and
        // an unset list comes back as null.
        return this.cells;
    }

    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d45f706bfaa2517eb624d4a7d627f295", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d45f706bfaa2517eb624d4a7d627f295", new Class[0], IconTitleArrowView.ArrowViewData.class);
        } else if (this.headerInfo != null) {
            return this.headerInfo.getIconTitleArrowData();
        } else {
            return null;
        }
    }
}
