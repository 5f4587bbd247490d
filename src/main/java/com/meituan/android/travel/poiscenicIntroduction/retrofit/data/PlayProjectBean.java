/*
 * Holds a play-project module: an optional header and a list of cells, each with a title,
 * subtitle, image, link and an optional colored tag. The view reads module-level visibility from
 * the header and cells, and getCellItemAttrs flattens each cell into an
 * AttributeMoreInfoProvider.AttributeMoreTextConfig, pulling tag text and colors through
 * null-checking getters so a cell without a tag yields null values and a GONE tag.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.poiscenicIntroduction.attribute.AttributeMoreInfoProvider;
import com.meituan.android.travel.utils.CollectionUtil;
import com.meituan.android.travel.utils.ImageUrlUtil;
import com.meituan.android.travel.widgets.IconTitleArrowView;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PlayProjectBean {
    public TravelHeaderInfoData headerInfo;
    public List<CellItem> cells;

    /**
     * Delegates to the header for the arrow row data, returning null when there is no header.
     */
    public IconTitleArrowView.ArrowViewData getIconTitleArrowData() {
        return headerInfo != null ? headerInfo.getIconTitleArrowData() : null;
    }

    /**
     * Title row shows only when a header object exists, regardless of its contents.
     */
    public int getModuleTitleVisibility() {
        return headerInfo != null ? View.VISIBLE : View.GONE;
    }

    public int getModuleCellVisibility() {
        return CollectionUtil.isEmpty(cells) ? View.GONE : View.VISIBLE;
    }

    /**
     * Returns a new list with exactly one entry per cell; a null cell still adds a config whose
     * fields stay at their defaults, so positions keep matching the cells list. Null or empty
     * cells give an empty list.
     */
    public List<AttributeMoreInfoProvider.AttributeMoreTextConfig> getCellItemAttrs() {
        List<AttributeMoreInfoProvider.AttributeMoreTextConfig> moreTextConfigList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(cells)) {
            for (CellItem cellItem : cells) {
                AttributeMoreInfoProvider.AttributeMoreTextConfig moreTextConfig =
                        new AttributeMoreInfoProvider().new AttributeMoreTextConfig();
                if (cellItem != null) {
                    moreTextConfig.id = cellItem.id;
                    moreTextConfig.tagVisibility = cellItem.getTagVisibility();
                    moreTextConfig.tagText = cellItem.getTagText();
                    moreTextConfig.tagColor = cellItem.getTagColor();
                    moreTextConfig.tagBgColor = cellItem.getTagBgColor();
                    moreTextConfig.tagBorderColor = cellItem.getTagBorderColor();
                    moreTextConfig.titleVisibility = cellItem.getTitleVisibility();
                    moreTextConfig.title = cellItem.title;
                    moreTextConfig.titleMaxLine = cellItem.maxLine();
                    moreTextConfig.titleEllipsize = cellItem.textEnd();
                    moreTextConfig.subTitleVisibility = cellItem.getSubTitleVisibility();
                    moreTextConfig.subTitle = cellItem.subTitle;
                    // Subtitle reuses the cell's title limits: one line, ellipsized at the end.
                    moreTextConfig.subTitleMaxLine = cellItem.maxLine();
                    moreTextConfig.subTitleEllipsize = cellItem.textEnd();
                    moreTextConfig.imageUrl = cellItem.getImageUrl();
                    moreTextConfig.uri = cellItem.uri;
                }
                moreTextConfigList.add(moreTextConfig);
            }
        }
        return moreTextConfigList;
    }

    @Keep
    public static class CellItem {
        public String id;
        /**
         * Optional tag; every tag getter below checks it for null first.
         */
        public ColorTextUnit imageTag;
        public String imageUrl;
        public String subTitle;
        public String title;
        public String uri;

        public String getImageUrl() {
            return ImageUrlUtil.getCellImageUrl(imageUrl);
        }

        public int maxLine() {
            return 1;
        }

        public TextUtils.TruncateAt textEnd() {
            return TextUtils.TruncateAt.END;
        }

        /**
         * Visible only with a non-null tag and non-empty text, so a tag whose text is empty is
         * GONE even if its colors are set.
         */
        public int getTagVisibility() {
            return imageTag == null || TextUtils.isEmpty(imageTag.text) ? View.GONE : View.VISIBLE;
        }

        public String getTagText(){
            return imageTag!=null ? imageTag.text : null;

        }

        public String getTagColor(){
            return imageTag!=null ? imageTag.color : null;
        }

        public String getTagBgColor() {
            return imageTag != null ? imageTag.bgColor : null;
        }

        public String getTagBorderColor() {
            return imageTag != null ? imageTag.borderColor : null;
        }

        public int getTitleVisibility(){
            return TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        }
        public int getSubTitleVisibility() {
            return TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE;
        }
    }
}
