/*
 * Holds the data for the play-method block: a list of checklist entries, a styled title, and a
 * jump link with its "more" label. isValid decides whether the block can show, and it passes only
 * when the block's presenter is a PlayMethodPresenter and the list has entries. PoiCheckListModel
 * entries carry per-card text, image, count and link. Title carries text and style. Each public
 * method and constructor first asks PatchProxy whether a redirect is installed, and when one is,
 * the dispatched call replaces the body.
 */
package com.meituan.android.travel.homepage.block.playmethod;

import android.support.annotation.Keep;
import com.meituan.android.travel.utils.CollectionUtils2;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@Keep
@NoProguard
public class PlayMethod implements Validator, Serializable {
    /**
     * This is the redirect hook that the PatchProxy checks in PlayMethod's own constructor and
     * isValid consult. Each nested class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // poi
    public List<PoiCheckListModel> poiCheckListModel;
    public Title title;
    // 跳转的url
    public String jumpStr;
    public String moreTitle;

    public PlayMethod(List<PoiCheckListModel> list, Title title, String jumpStr, String moreTitle) {
        // When a redirect is reported, the dispatched call stands in for the constructor and the
        // early return leaves all four fields null.
        if (PatchProxy.isSupport(new Object[]{list, title, jumpStr, moreTitle}, this, changeQuickRedirect, false, "46fd659cc986c59e1d45b1de91970010", 6917529027641081856L, new Class[]{List.class, Title.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, title, jumpStr, moreTitle}, this, changeQuickRedirect, false, "46fd659cc986c59e1d45b1de91970010", new Class[]{List.class, Title.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.poiCheckListModel = list;
        this.title = title;
        this.jumpStr = jumpStr;
        this.moreTitle = moreTitle;
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "cfa24703aa07549fa43114d97aff3cd7", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "cfa24703aa07549fa43114d97aff3cd7", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // Both conditions must hold for true. For example, a PlayMethodPresenter layer with an
        // empty poiCheckListModel gives false, and a non-empty list under any other presenter type
        // also gives false.
        return (!(ripperBlock.getPresenterLayer() instanceof PlayMethodPresenter) || CollectionUtils2.isCollectionEmpty(this.poiCheckListModel)) ? false : true;
    }

    /**
     * This is a non-static inner class, so each entry is tied to an enclosing PlayMethod instance.
     */
    @Keep
    public class PoiCheckListModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String desc;
        public String frontImg;
        public int listId;
        public String listName;
        public String jumpUrl;
        public int poiCount;
        public String poiInfo;

        public PoiCheckListModel() {
            if (PatchProxy.isSupport(new Object[]{PlayMethod.this}, this, changeQuickRedirect, false, "4731875d8e46cf88e5524f197264cb89", 6917529027641081856L, new Class[]{PlayMethod.class}, Void.TYPE)) {
                // There is no return after the dispatch here, so the body that follows still runs.
                // It is empty, so nothing more happens.
                PatchProxy.accessDispatch(new Object[]{PlayMethod.this}, this, changeQuickRedirect, false, "4731875d8e46cf88e5524f197264cb89", new Class[]{PlayMethod.class}, Void.TYPE);
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e95ff45e49c20bf934c2f2acb7d30ac", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e95ff45e49c20bf934c2f2acb7d30ac", new Class[0], String.class);
            }
            // The four fields are joined with commas, and string concatenation prints a null field
            // as "null". For example, listName "A" with the other three null yields
            // "A,null,null,null".
            return this.listName + "," + this.desc + "," + this.frontImg + "," + this.jumpUrl;
        }
    }

    /**
     * The color, bold and text values are plain holders with no logic. Like PoiCheckListModel,
     * this is an inner class tied to a PlayMethod.
     */
    @Keep
    public class Title {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String color;
        public boolean bold;
        public String text;
    }
}
