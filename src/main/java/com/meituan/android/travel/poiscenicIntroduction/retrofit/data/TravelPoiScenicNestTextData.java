/*
 * Holds the header and cells of a nested-text block and turns each cell into a
 * NestTextItem.NestTextDetail whose display settings depend on whether the cell has a title and
 * contents. isModuleDisplay returns 0 only when headerInfo is set and cells is non-empty, and 8
 * otherwise. moduleSize, getHeaderInfo and getModuleTitle all use that result as their guard.
 * getAttribute walks the cells and asks each CellsBean for title settings, which follow
 * isTitleDisplay, and content settings, which follow contentsDislpay. Every method first asks
 * PatchProxy whether a patch is registered on changeQuickRedirect; if one is, it returns the
 * patched result instead of running its own body.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poiscenicIntroduction.block.nesttext.NestTextItem;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class; cells and headerInfo stay null
 * until something assigns them, and the accessors below handle that.
 */
@Keep
public class TravelPoiScenicNestTextData {

    /**
     * Patch slot shared by all instances; each method passes it to PatchProxy.isSupport and runs
     * its own body only when no patch claims the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CellsBean> cells;
    public HeaderInfoBean headerInfo;
    private static final float CONTENT_MULT = 1.5f;
    private static final int CONTENT_COLOR = 0xFF626566;
    private static final int TITLE_COLOR = 0xFF202325;

    /**
     * Does nothing beyond the patch check, so both fields start out null.
     */
    public TravelPoiScenicNestTextData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18e1fb4979ec5e0b2a4034e808593056", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18e1fb4979ec5e0b2a4034e808593056", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns 0 (View.VISIBLE) only with a header and at least one cell, else 8 (View.GONE); cells
     * is null-checked before isCollectionEmpty, so whenever this returns 0 the callers below can
     * rely on both fields being non-null.
     */
    public int isModuleDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f1153036a7f2644571ae0bd85ea81b9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f1153036a7f2644571ae0bd85ea81b9", new Class[0], Integer.TYPE)).intValue();
        }
        if (headerInfo != null && cells != null && !TravelCompatUtils.isCollectionEmpty(cells)) {
            return 0;
        }
        return 8;
    }

    public int moduleSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4568c9395f6a54d1ae46ad44d23bd88a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4568c9395f6a54d1ae46ad44d23bd88a", new Class[0], Integer.TYPE)).intValue();
        }
        // The visibility check guards cells.size(), so it runs only when cells is non-null; a
        // module without a header reports size 0 even if cells has entries.
        if (isModuleDisplay() == 0) {
            return cells.size();
        }
        return 0;
    }

    public List<CellsBean> getModules() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afc0c8b0f1b5a95d4494028b7277bbbb", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afc0c8b0f1b5a95d4494028b7277bbbb", new Class[0], List.class);
        }
        // Gives null, never an empty list, when there are no cells; unlike getHeaderInfo it does
        // not require headerInfo.
        if (cells == null || TravelCompatUtils.isCollectionEmpty(cells)) {
            return null;
        }
        return cells;
    }

    public HeaderInfoBean getHeaderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f2b2f45582c9e76ab20ab734b96a08b", 4611686018427387904L, new Class[0], HeaderInfoBean.class)) {
            return (HeaderInfoBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f2b2f45582c9e76ab20ab734b96a08b", new Class[0], HeaderInfoBean.class);
        }
        // Hides the header unless the whole module can show, so a header paired with an empty cell
        // list yields null.
        if (isModuleDisplay() == 0) {
            return headerInfo;
        }
        return null;
    }

    public String getModuleTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12c859c241e8a89633f922686bc7b20d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12c859c241e8a89633f922686bc7b20d", new Class[0], String.class);
        }
        // Going through getHeaderInfo returns a title only when the module shows, and that guard
        // also makes it safe to read headerInfo.title directly; a null title is passed through.
        if (getHeaderInfo() != null) {
            return headerInfo.title;
        }
        return null;
    }

    /**
     * Builds one detail per cell in cell order and returns an empty list, not null, when
     * moduleSize is 0. Example: title "Hours" with a one-string contents list gives maxLines 1,
     * text "Hours", textColor TITLE_COLOR, ellipsize END, that list as items, lineSpacingAdd 0,
     * multiplier 1.5 and visibility 0. An empty title with an empty contents list gives maxLines
     * 0, null text and ellipsize, textColor 0, null items, add -1, multiplier 0 and visibility 8.
     */
    public List<NestTextItem.NestTextDetail> getAttribute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "829c09f2a9b19ef8a09ef3bc70218f28", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "829c09f2a9b19ef8a09ef3bc70218f28", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        // A moduleSize of 0 covers a missing header, null cells and an empty cell list alike.
        if (moduleSize() == 0) {
            return arrayList;
        }
        for (CellsBean cellsBean : this.cells) {
            // NestTextDetail is an inner class, so each cell gets a fresh NestTextItem to serve as
            // its enclosing instance.
            NestTextItem nestTextItem = new NestTextItem();
            NestTextItem.NestTextDetail nestTextDetail = nestTextItem.new NestTextDetail();
            // The copy step has its own patch slot on NestTextDetail, taking the cell as argument;
            // when a patch claims it, none of the fields below are set here and the detail is
            // added as the patch left it.
            if (PatchProxy.isSupport(new Object[]{cellsBean}, nestTextDetail, NestTextItem.NestTextDetail.changeQuickRedirect, false, "3ed00cdd9b76d694ffa8a5054396addb", 4611686018427387904L, new Class[]{CellsBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cellsBean}, nestTextDetail, NestTextItem.NestTextDetail.changeQuickRedirect, false, "3ed00cdd9b76d694ffa8a5054396addb", new Class[]{CellsBean.class}, Void.TYPE);
            } else {
                // Each field comes from a CellsBean accessor, so title values switch together on
                // isTitleDisplay and content values switch together on contentsDislpay.
                nestTextDetail.maxLines = cellsBean.titleMaxLine();
                nestTextDetail.text = cellsBean.titleContent();
                nestTextDetail.textColor = cellsBean.titleColor();
                nestTextDetail.ellipsize = cellsBean.titleEnd();
                nestTextDetail.margin = cellsBean.titleColor();
                nestTextDetail.padding = cellsBean.contentsDislpay();
                nestTextDetail.items = cellsBean.getContents();
                nestTextDetail.width = cellsBean.titleSizeUnit();
                nestTextDetail.lineSpacingAdd = cellsBean.getContentAdd();
                nestTextDetail.lineSpacingMultiplier = cellsBean.getContentMult();
                nestTextDetail.visibility = cellsBean.isTitleDisplay();
            }
            arrayList.add(nestTextDetail);
        }
        return arrayList;
    }

    /**
     * Only title is read, through getModuleTitle.
     */
    @Keep
    public static class HeaderInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
    }

    /**
     * One row of the block, with an optional title and an optional list of content strings; every
     * accessor derives its value from which of the two is present.
     */
    @Keep
    public static class CellsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> contents;
        public String title;

        public CellsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b74baceecae688bb6484e306967d75cd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b74baceecae688bb6484e306967d75cd", new Class[0], Void.TYPE);
            }
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either gives 8, and any other
         * title, even whitespace, gives 0.
         */
        public int isTitleDisplay() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47599f3df9750ae34eb8c86fd351eef1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47599f3df9750ae34eb8c86fd351eef1", new Class[0], Integer.TYPE)).intValue();
            }
            if (TextUtils.isEmpty(this.title)) {
                return 8;
            }
            return 0;
        }

        /**
         * Returns 0 rather than a color when the title is hidden.
         */
        public int titleColor() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "598f8dab2d3c47bf815289d461c0c289", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "598f8dab2d3c47bf815289d461c0c289", new Class[0], Integer.TYPE)).intValue();
            }
            if (isTitleDisplay() == 0) {
                return TITLE_COLOR;
            }
            return 0;
        }

        public int titleSizeUnit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0526952ff33cb78748dc8c1c2a59494f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0526952ff33cb78748dc8c1c2a59494f", new Class[0], Integer.TYPE)).intValue();
            }
            if (isTitleDisplay() == 0) {
                return 0;
            }
            return 0;
        }

        /**
         * One line when the title shows, 0 when it is hidden.
         */
        public int titleMaxLine() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "685ad0eb6f679160f918895696eeabb4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "685ad0eb6f679160f918895696eeabb4", new Class[0], Integer.TYPE)).intValue();
            }
            if (isTitleDisplay() == 0) {
                return 1;
            }
            return 0;
        }

        /**
         * END cuts an overlong single-line title at its tail; null when the title is hidden.
         */
        public TextUtils.TruncateAt titleEnd() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ea08556219801a95ba1e3210f0b392b", 4611686018427387904L, new Class[0], TextUtils.TruncateAt.class)) {
                return (TextUtils.TruncateAt) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ea08556219801a95ba1e3210f0b392b", new Class[0], TextUtils.TruncateAt.class);
            }
            if (isTitleDisplay() == 0) {
                return TextUtils.TruncateAt.END;
            }
            return null;
        }

        /**
         * A hidden title always comes out as null, never as "".
         */
        public String titleContent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d93096b267d73f2995974af65885f23c", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d93096b267d73f2995974af65885f23c", new Class[0], String.class);
            }
            if (isTitleDisplay() == 0) {
                return this.title;
            }
            return null;
        }

        /**
         * 0 when isCollectionEmpty reports the contents non-empty, 8 otherwise; every content
         * accessor below gates on this.
         */
        public int contentsDislpay() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18cf78695b3f8395bc0f5e1083e00ce6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18cf78695b3f8395bc0f5e1083e00ce6", new Class[0], Integer.TYPE)).intValue();
            }
            if (TravelCompatUtils.isCollectionEmpty(this.contents)) {
                return 8;
            }
            return 0;
        }

        public int contentsSize() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "122b54c48397482e9b4a4c3fae5f858b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "122b54c48397482e9b4a4c3fae5f858b", new Class[0], Integer.TYPE)).intValue();
            }
            // The guard keeps size() for a non-empty list; empty contents give 0 through the other
            // branch.
            if (contentsDislpay() == 0) {
                return this.contents.size();
            }
            return 0;
        }

        /**
         * Extra line spacing of 0 with contents and -1 without; getAttribute copies it to
         * lineSpacingAdd.
         */
        public float getContentAdd() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35e69b36f468873eefe384c8ac638f90", 4611686018427387904L, new Class[0], Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35e69b36f468873eefe384c8ac638f90", new Class[0], Float.TYPE)).floatValue();
            }
            if (contentsDislpay() == 0) {
                return 0.0f;
            }
            return -1.0f;
        }

        /**
         * Multiplier 1.5 with contents and 0 without; copied to lineSpacingMultiplier.
         */
        public float getContentMult() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98f9bdfb6ad243a0dbf503f90c5d42a5", 4611686018427387904L, new Class[0], Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98f9bdfb6ad243a0dbf503f90c5d42a5", new Class[0], Float.TYPE)).floatValue();
            }
            if (contentsDislpay() == 0) {
                return 1.5f;
            }
            return 0.0f;
        }

        /**
         * Not read by getAttribute; returns CONTENT_COLOR with contents and 0 otherwise.
         */
        public int getContentColor() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc8a2b50a4ca56b46f459105b025f292", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc8a2b50a4ca56b46f459105b025f292", new Class[0], Integer.TYPE)).intValue();
            }
            if (contentsDislpay() == 0) {
                return TravelPoiScenicNestTextData.CONTENT_COLOR;
            }
            return 0;
        }

        /**
         * Resources.getDimension returns the size already in pixels; context is used only when
         * contents exist, so without contents it returns 0 and never touches context.
         */
        public float getContentSize(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8e22b3fffb86cc61c136883c51a04569", 4611686018427387904L, new Class[]{Context.class}, Float.TYPE)) {
                return ((Float) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8e22b3fffb86cc61c136883c51a04569", new Class[]{Context.class}, Float.TYPE)).floatValue();
            }
            if (contentsDislpay() == 0) {
                return context.getResources().getDimension(R.dimen.trip_travel__travel_text_size_h12);
            }
            return 0.0f;
        }

        /**
         * Returns the list itself, so changes a caller makes to it also change this cell; null
         * when empty.
         */
        public List<String> getContents() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd9fa1419c99f87277e3057f611c63c6", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd9fa1419c99f87277e3057f611c63c6", new Class[0], List.class);
            } else if (contentsDislpay() == 0) {
                return this.contents;
            } else {
                return null;
            }
        }
    }
}
