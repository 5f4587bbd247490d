/*
 * Holds a list of link cells, each with a uri, an imageUrl and text, and converts them into
 * TextLinkItem.TextLinkDetail objects. getModuleCellVisibility reports 0 when cells has entries
 * and 8 when isCollectionEmpty says it has none. getCellsBeanAttrs builds one detail per cell, in
 * order. Each patchable method first lets PatchProxy dispatch to a patch on changeQuickRedirect
 * and runs its body only when none is present.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.poiscenicIntroduction.block.textlink.TextLinkItem;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TravelPoiTextLinkData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CellsBean> cells;
    public HeaderInfoBean headerInfo;

    public TravelPoiTextLinkData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bf844ea9b7db9631cc12ae22a7af18f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bf844ea9b7db9631cc12ae22a7af18f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Same 0/8 convention as View.VISIBLE and View.GONE; headerInfo plays no part, so cells
     * without a header still give 0.
     */
    public int getModuleCellVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0b604bfde60c284c7aeebb80dfa098f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0b604bfde60c284c7aeebb80dfa098f", new Class[0], Integer.TYPE)).intValue();
        }
        if (TravelCompatUtils.isCollectionEmpty(this.cells)) {
            return 8;
        }
        return 0;
    }

    /**
     * Returns an empty list, never null, when there are no cells. For a cell with uri u, imageUrl
     * i and text t, the detail gets name i, subTitle t, url u, maxLines 1 and ellipsize END.
     */
    public List<TextLinkItem.TextLinkDetail> getCellsBeanAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88e16ff1e2383bd58a4e380eea3be083", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88e16ff1e2383bd58a4e380eea3be083", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        if (TravelCompatUtils.isCollectionEmpty(this.cells)) {
            return arrayList;
        }
        for (CellsBean cellsBean : this.cells) {
            TextLinkItem.TextLinkDetail textLinkDetail = new TextLinkItem.TextLinkDetail();
            // Filling the detail has a separate patch slot on TextLinkDetail; when a patch claims
            // it, the fields below are left to the patch.
            if (PatchProxy.isSupport(new Object[]{cellsBean}, textLinkDetail, TextLinkItem.TextLinkDetail.changeQuickRedirect, false, "1ac4f59972ee0a5a991dc33dab40be32", 4611686018427387904L, new Class[]{CellsBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cellsBean}, textLinkDetail, TextLinkItem.TextLinkDetail.changeQuickRedirect, false, "1ac4f59972ee0a5a991dc33dab40be32", new Class[]{CellsBean.class}, Void.TYPE);
            } else {
                textLinkDetail.name = cellsBean.imageUrl;
                textLinkDetail.subTitle = cellsBean.text;
                textLinkDetail.url = cellsBean.uri;
                textLinkDetail.maxLines = cellsBean.maxLine();
                textLinkDetail.ellipsize = cellsBean.textEnd();
            }
            arrayList.add(textLinkDetail);
        }
        return arrayList;
    }

    @Keep
    public static class CellsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String uri;
        public String imageUrl;
        public String text;

        public CellsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a6fb2563b1232958a9d966a377081af", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a6fb2563b1232958a9d966a377081af", new Class[0], Void.TYPE);
            }
        }

        /**
         * Fixed at one line with tail ellipsis whatever the text; maxLine and textEnd skip the
         * PatchProxy check, so a patch cannot redirect them.
         */
        public int maxLine() {
            return 1;
        }

        public TextUtils.TruncateAt textEnd() {
            return TextUtils.TruncateAt.END;
        }
    }

    /**
     * Only title is declared, and nothing in this file reads it.
     */
    @Keep
    public static class HeaderInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
    }
}
