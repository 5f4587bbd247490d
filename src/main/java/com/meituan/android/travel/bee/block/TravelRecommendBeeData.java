/*
 * Holds the recommendation data for a poi as plain fields: an id, grouping tabs, item cells and,
 * for failed loads, the error behind the failure. Cells carry a mutable selected flag that the
 * adapter flips on click. isNetError reports whether an error was attached.
 */
package com.meituan.android.travel.bee.block;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * <p/>
 * poi详情页”小蜜蜂“推荐列表 Block Data
 */
@Keep
public class TravelRecommendBeeData {
    public static ChangeQuickRedirect changeQuickRedirect;
    //Poi id
    private String poiId;
    //分组tab列表
    private List<RecommendBeeTab> tabList;
    //商品列表
    private List<RecommendBeeCell> cellList;
    //错误
    private transient Throwable throwable;

    /**
     * The body only dispatches through PatchProxy when that is supported; either way the fields
     * keep their defaults until they are filled in.
     */
    public TravelRecommendBeeData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a4042183698c6b90e4dd9fe5de01485", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a4042183698c6b90e4dd9fe5de01485", new Class[0], Void.TYPE);
        }
    }

    public String getPoiId() {
        return poiId;
    }

    public List<RecommendBeeTab> getTabList() {
        return tabList;
    }

    public List<RecommendBeeCell> getCellList() {
        return cellList;
    }

    /**
     * Lets callers swap the cell list; the view reads it again only when setData is called with a
     * different data object.
     */
    public void setCellList(List<RecommendBeeCell> cellList) {
        this.cellList = cellList;
    }

    /**
     * The field is transient, so Java serialization leaves it out; it stays null until this method
     * is called.
     */
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * True for any non-null throwable, whatever its type; passing null to setThrowable clears the
     * error state.
     */
    public boolean isNetError() {
        return throwable != null;
    }

    /**
     * 小蜜蜂推荐项目
     */
    @Keep
    public static class RecommendBeeCell {
        public static ChangeQuickRedirect changeQuickRedirect;
        //项目id
        private int projId;
        //项目Title
        private String title;
        //项目图片
        private String imageUrl;
        //项目typeId
        private int typeId;

        //是否被点赞
        private boolean isSelect;

        public RecommendBeeCell() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94e89a3bab137391d6bf7ddab220acb7", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94e89a3bab137391d6bf7ddab220acb7", new Class[0], Void.TYPE);
            }
        }

        public String getImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d299ae8cefc1ea4e808c625756565af", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d299ae8cefc1ea4e808c625756565af", new Class[0], String.class);
            }
            // The stored URL is left as it is; each call formats it again through ImageUrlUtils,
            // unless PatchProxy dispatches instead.
            return ImageUrlUtils.formatUrl(imageUrl);
        }

        public int getProjId() {
            return projId;
        }

        public String getTitle() {
            return title;
        }

        public int getTypeId() {
            return typeId;
        }

        /**
         * Starts false unless the loaded data sets it; the adapter flips it on click and uses it
         * to pick the praise icon.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * 小蜜蜂推荐tab
     */
    @Keep
    public static class RecommendBeeTab {
        public static ChangeQuickRedirect changeQuickRedirect;
        //tab的typeId
        private int typeId;
        //tab名称
        private String title;

        public RecommendBeeTab() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a46ab52cdeefc756337c5501ba59bc0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a46ab52cdeefc756337c5501ba59bc0", new Class[0], Void.TYPE);
            }
        }

        public String getTitle() {
            return title;
        }

        /**
         * The view turns this into the string id of the matching tag.
         */
        public int getTypeId() {
            return typeId;
        }
    }
}
