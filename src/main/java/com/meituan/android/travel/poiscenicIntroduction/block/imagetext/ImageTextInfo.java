/*
 * Plain data holder for one image-text block: ExpendImageTextView reads its text, styling,
 * visibility and cell fields, and it also serves as ArrowViewData header data, where only the
 * title is exposed.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.imagetext;

import android.text.TextUtils;

import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiImageTextData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ImageTextInfo implements IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
    public String title;
    public String text;
    public int textColor;
    /**
     * Passed to setVisibility, so this and layoutVisibility take View visibility values.
     */
    public int textVisibility;
    public int layoutVisibility;
    public int maxLines; // 行数，含省略号在内
    public TextUtils.TruncateAt ellipsize; // 折行方式
    /**
     * Number of cells to draw; ExpendImageTextView caps it at the size of cells and draws nothing
     * when it is zero or less.
     */
    public int cellCount;
    public List<TravelPoiImageTextData.CellsBean> cells; // 扩展，需要绘制的条目集合

    public ImageTextInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7bc0fc5de36358dd7af2329f9976fcf",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7bc0fc5de36358dd7af2329f9976fcf", new Class[0], void.class);
        }
    }

    /**
     * Every getter except getTitle returns null or false, so the header shows only a title with no
     * icon, subtitle, more text, link or arrow.
     */
    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public boolean isArrowVisible() {
        return false;
    }

    @Override
    public CharSequence getMore() {
        return null;
    }

    @Override
    public String getClickUri() {
        return null;
    }
}
