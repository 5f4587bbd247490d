/*
 * Decides how an image-text block with optional recommendation reasons is shown, deriving every
 * visibility, count, text and style value from cells, showCellCount, moreTitle, headerInfo and
 * recommendReasons. The module is visible when either list has entries, but the cell area depends
 * only on cells. A bottom line appears only when there are more cells than showCellCount, and that
 * same test drives the bottom line count, color, ellipsis and text. All the recommendation getters
 * depend on getRecommendReasons, which turns an empty list into null. Each method first defers to
 * PatchProxy when a patch is registered on changeQuickRedirect.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.graphics.Color;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelPoiImageTextData {
    /**
     * The three int constants are packed color ints: RECOMMEND_COLOR backs getRecommendColor,
     * RECOMMEND_TEXT_COLOR backs getRecommendTextColor and TEXT_COLOR backs getBottomTextColor.
     */
    private static final int RECOMMEND_COLOR = -919553;
    /**
     * Same value as the literal that getRecommendTextMult returns when reasons exist.
     */
    private static final float RECOMMEND_TEXT_MULT = 1.45f;
    private static final int RECOMMEND_TEXT_COLOR = -11308147;
    private static final int TEXT_COLOR = -12606735;

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CellsBean> cells;
    public HeaderInfoBean headerInfo;
    /**
     * This is a primitive, so it is 0 unless set. With 0 and a non-empty cells list, getShowCount
     * returns 0 and the bottom line is shown.
     */
    public int showCellCount;
    public String moreTitle;
    public List<String> recommendReasons;

    public TravelPoiImageTextData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2b96ec000fc6d51a35baa8a996867d3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2b96ec000fc6d51a35baa8a996867d3", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static nested class, so instances need no enclosing TravelPoiImageTextData.
     */
    @Keep
    public static class CellsBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public String type;
    }

    @Keep
    public static class HeaderInfoBean{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
    }

    /**
     * The whole module stays visible when only recommendReasons has entries, even though
     * getImageTextDisplay then returns GONE.
     */
    public int getModuleDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a6622f29818481979700f1411434f37", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a6622f29818481979700f1411434f37", new Class[0], Integer.TYPE);
        }
        if (!TravelCompatUtils.isCollectionEmpty(this.cells) || !TravelCompatUtils.isCollectionEmpty(this.recommendReasons)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getImageTextDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fcd3cb17bc74d91dba52046296f2579", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fcd3cb17bc74d91dba52046296f2579", new Class[0], Integer.TYPE);
        }
        if (TravelCompatUtils.isCollectionEmpty(this.cells)) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getBottomTextDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6188f752bb66cab5c30eeb230533c819", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6188f752bb66cab5c30eeb230533c819", new Class[0], Integer.TYPE);
        }
        // The order of the checks matters. When cells is null, getImageTextDisplay returns GONE
        // and the || short-circuits before cells.size() is called. Example: 5 cells with
        // showCellCount 3 give VISIBLE, while 3 cells with showCellCount 3 give GONE.
        if (getImageTextDisplay() == View.GONE || this.cells.size() <= this.showCellCount) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getBottomTextLine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64c72ee2533cd75013a5e7b510228b1c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64c72ee2533cd75013a5e7b510228b1c", new Class[0], Integer.TYPE);
        }

        // Returns 1 when getBottomTextDisplay says the bottom text shows, otherwise 0.
        if (getBottomTextDisplay() == View.VISIBLE) {
            return 1;
        }

        return 0;
    }

    public int getBottomTextColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "008bedf368f6c7c91bb6072e1fe08305", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "008bedf368f6c7c91bb6072e1fe08305", new Class[0], Integer.TYPE);
        }
        // Falls back to Color.BLACK when the bottom text is hidden.
        if (getBottomTextDisplay() == View.VISIBLE) {
            return TEXT_COLOR;
        }
        return Color.BLACK;
    }

    public TextUtils.TruncateAt getBottomTextEnd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61c7fa931bd4d7e7ee2752de443c38f9", 4611686018427387904L, new Class[0], TextUtils.TruncateAt.class)) {
            return (TextUtils.TruncateAt) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61c7fa931bd4d7e7ee2752de443c38f9", new Class[0], TextUtils.TruncateAt.class);
        }
        // Returns null when the bottom text is hidden.
        if (getBottomTextDisplay() == View.VISIBLE) {
            return TextUtils.TruncateAt.END;
        }
        return null;
    }

    public String getBottomText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cba4c7c1b0f2f4547fe8faa5a84dcf0e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cba4c7c1b0f2f4547fe8faa5a84dcf0e", new Class[0], String.class);
        }
        // Returns null both when the bottom text is hidden and when moreTitle is null or empty, so
        // a visible bottom line can still come back with no text.
        if (getBottomTextDisplay() == View.VISIBLE && !TextUtils.isEmpty(this.moreTitle)) {
            return this.moreTitle;
        }
        return null;
    }

    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8ed6b735ee3aec8226e771b23c5d482", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8ed6b735ee3aec8226e771b23c5d482", new Class[0], String.class);
        }
        // The title is wrapped in a one-element array and checked with
        // TravelCompatUtils.isArrayEmpty. A null headerInfo returns null before the check reads
        // headerInfo.title.
        if (this.headerInfo == null || TravelCompatUtils.isArrayEmpty(new String[]{this.headerInfo.title})){
            return null;
        }
        return this.headerInfo.title;
    }

    public List<CellsBean> getCells(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d4ac0ace88b33860b411849db7689c0", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d4ac0ace88b33860b411849db7689c0", new Class[0], List.class);
        }
        // An empty list is turned into null, so callers only have to test for null.
        if (TravelCompatUtils.isCollectionEmpty(this.cells)) {
            return null;
        }
        return this.cells;
    }

    public int getShowCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abf66872512fb1c1a3ab9e281f0d63d1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abf66872512fb1c1a3ab9e281f0d63d1", new Class[0], Integer.TYPE);
        }
        if (TravelCompatUtils.isCollectionEmpty(this.cells)) {
            return 0;
        }
        // Returns the smaller of the cell count and showCellCount: 5 cells with showCellCount 3
        // give 3, and 2 cells with showCellCount 3 give 2.
        int size = this.cells.size();
        int i = this.showCellCount;
        if (size < i) {
            return this.cells.size();
        }
        return i;
    }

    public List<String> getRecommendReasons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb5464835d7315500e88526ba5752854", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb5464835d7315500e88526ba5752854", new Class[0], List.class);
        }
        // An empty list becomes null here, and getRecommendReasonsDisplay, getRecommendColor,
        // getRecommendTextAdd, getRecommendTextMult and getRecommendTextColor all test for that
        // null.
        if (TravelCompatUtils.isCollectionEmpty(this.recommendReasons)) {
            return null;
        }

        return this.recommendReasons;
    }

    public int getRecommendReasonsDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c32f58d8fb7c9ab5da66d6079243b9e4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c32f58d8fb7c9ab5da66d6079243b9e4", new Class[0], Integer.TYPE);
        }
        if (getRecommendReasons() == null) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getRecommendColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a10dbea4d3f3ec6982d440f07973d574", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a10dbea4d3f3ec6982d440f07973d574", new Class[0], Integer.TYPE);
        }
        if (getRecommendReasons() != null) {
            // Returns 0 when there are no reasons, which as an Android color int is fully
            // transparent.
            return RECOMMEND_COLOR;
        }
        return 0;
    }

    public int getRecommendTextAdd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a788aa92bdb63653a1b83a4e421728a7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a788aa92bdb63653a1b83a4e421728a7", new Class[0], Integer.TYPE);
        }
        // Returns -1 when there are no reasons and 0 when there are.
        if (getRecommendReasons() == null) {
            return -1;
        }

        return 0;
    }

    public float getRecommendTextMult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8ff3768fe6849f553c528ea2d9da23f", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return (Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8ff3768fe6849f553c528ea2d9da23f", new Class[0], Float.TYPE);
        }
        if (getRecommendReasons() != null) {
            // Returns 1.45 when reasons exist and 0.0 when they don't.
            return (1.45f);
        }
        return 0.0f;
    }

    public int getRecommendTextColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f777dae088a56f64edb68e7ff639bbfd", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f777dae088a56f64edb68e7ff639bbfd", new Class[0], Integer.TYPE);
        }
        if (getRecommendReasons() != null) {
            // Returns 0 when there are no reasons.
            return RECOMMEND_TEXT_COLOR;
        }
        return 0;
    }
}
