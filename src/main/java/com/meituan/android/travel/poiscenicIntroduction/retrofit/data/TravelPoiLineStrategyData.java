/*
 * Holds a header title and a list of line cells, each carrying an icon, title, image URL and uri,
 * and converts them into LineStrategyDetail items for a line-strategy block.
 * getModuleCellVisibility hides the block when cells is null or empty. getLineCellVOAttrs walks
 * the cells in order and copies each into a detail; it passes the image URL through
 * ImageUrlUtils.getPlainImageUrl and limits text to one line ellipsized at the end. LineCellVO
 * also reports whether its own title should be shown. The constructors and methods that check
 * changeQuickRedirect defer to PatchProxy when a patch is registered.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.poiscenicIntroduction.block.linestrategy.LineStrategyItem.LineStrategyDetail;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TravelPoiLineStrategyData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HeaderVO headerInfo;
    /**
     * A null list and an empty list both make getModuleCellVisibility return GONE and
     * getLineCellVOAttrs return an empty list.
     */
    public List<LineCellVO> cells;

    public TravelPoiLineStrategyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcbb24d5cc991284871aea96dd7ceb92", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcbb24d5cc991284871aea96dd7ceb92", new Class[0], Void.TYPE);
        }
    }

    @Keep
    public class HeaderVO{

        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
    }

    /**
     * Non-static inner class, so each LineCellVO is tied to an enclosing
     * TravelPoiLineStrategyData, which its constructor passes to PatchProxy.
     */
    @Keep
    public class LineCellVO{

        public static ChangeQuickRedirect changeQuickRedirect;

        public String icon;

        public String title;

        public String imageUrl;

        public LineCellVO() {
            if (PatchProxy.isSupport(new Object[]{TravelPoiLineStrategyData.this}, this, changeQuickRedirect, false, "f69a6beb31fe90227da79774e1a8911c", 6917529027641081856L, new Class[]{TravelPoiLineStrategyData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoiLineStrategyData.this}, this, changeQuickRedirect, false, "f69a6beb31fe90227da79774e1a8911c", new Class[]{TravelPoiLineStrategyData.class}, Void.TYPE);
            }
        }

        /**
         * Returns imageUrl after passing it through ImageUrlUtils.getPlainImageUrl.
         * getLineCellVOAttrs reads this getter, not the raw field.
         */
        public String getImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcff988f16124a03e886f995668adca7", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcff988f16124a03e886f995668adca7", new Class[0], String.class);
            }

            return ImageUrlUtils.getPlainImageUrl(imageUrl);
        }

        /**
         * getLineCellVOAttrs copies this into LineStrategyDetail.moreText.
         */
        public String uri;

        /**
         * Always 1, and getLineCellVOAttrs pairs it with textEnd's END in each detail.
         */
        public int maxLine() {
            return 1;
        }

        public TextUtils.TruncateAt textEnd() {
            return TextUtils.TruncateAt.END;
        }

        public int getTitleVisibility(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "073eba321234f0a6818c152ddb27f928", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "073eba321234f0a6818c152ddb27f928", new Class[0], Integer.TYPE);
            }
            // A null title and an empty title both hide the title.
            if (TextUtils.isEmpty(title)){
                return View.GONE;
            }

            return View.VISIBLE;
        }
    }

    public int getModuleCellVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c46a1eec4b3dd3e270448885d78292b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c46a1eec4b3dd3e270448885d78292b", new Class[0], Integer.TYPE);
        }
        if (!TravelCompatUtils.isCollectionEmpty(cells)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public List<LineStrategyDetail> getLineCellVOAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1488fd89a9bb635c325bcd246b0dc227", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1488fd89a9bb635c325bcd246b0dc227", new Class[0], List.class);
        }
        // A new list is built on each call, so having no cells gives an empty list, not null.
        ArrayList arrayList = new ArrayList();
        if (!TravelCompatUtils.isCollectionEmpty(this.cells)) {
            for (LineCellVO lineCellVO : this.cells) {
                LineStrategyDetail lineStrategyDetail = new LineStrategyDetail();
                // If the per-cell copy is patched, the dispatched code fills the detail instead of
                // the assignments below, and the detail is still added.
                if (PatchProxy.isSupport(new Object[]{lineCellVO}, lineStrategyDetail, LineStrategyDetail.changeQuickRedirect, false, "197ff734e630573a4abc3411a030d34e", 4611686018427387904L, new Class[]{LineCellVO.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{lineCellVO}, lineStrategyDetail, LineStrategyDetail.changeQuickRedirect, false, "197ff734e630573a4abc3411a030d34e", new Class[]{LineCellVO.class}, Void.TYPE);
                } else {
                    // The fields map as follows: title goes to name, the processed image URL to
                    // subTitle, icon to url, and uri to moreText.
                    lineStrategyDetail.name = lineCellVO.title;
                    lineStrategyDetail.subTitle = lineCellVO.getImageUrl();
                    lineStrategyDetail.url = lineCellVO.icon;
                    lineStrategyDetail.moreText = lineCellVO.uri;
                    lineStrategyDetail.maxLines = lineCellVO.maxLine();
                    lineStrategyDetail.ellipsize = lineCellVO.textEnd();
                }
                arrayList.add(lineStrategyDetail);
            }
        }
        return arrayList;
    }
}
