/*
 * Holds a module header and its cells, and converts the cells into
 * AttributeTitleProvider.AttributeTextConfig entries for display. getCellItemAttrs reads each
 * CellItem through its getters, so per-cell visibility, one-line ellipsized titles and processed
 * image URLs are settled here before the configs reach the provider.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.poiscenicIntroduction.attribute.AttributeTitleProvider;
import com.meituan.android.travel.utils.CollectionUtil;
import com.meituan.android.travel.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

@Keep
public class InnerProjectBean {
    public TravelHeaderInfoData headerInfo;
    public List<CellItem> cells;

    /**
     * GONE for a null or empty cell list, so the cell area hides rather than rendering blank.
     */
    public int getModuleCellVisibility() {
        return CollectionUtil.isEmpty(cells) ? View.GONE : View.VISIBLE;
    }

    /**
     * Always returns a new list, empty when cells is null or empty; otherwise one config per cell
     * in list order, e.g. three cells yield three configs with matching ids.
     */
    public List<AttributeTitleProvider.AttributeTextConfig> getCellItemAttrs() {
        List<AttributeTitleProvider.AttributeTextConfig> attributeTextConfigs = new ArrayList<>();
        if (!CollectionUtil.isEmpty(cells)) {
            for (CellItem cellItem : cells) {
                // AttributeTextConfig is an inner class, so each config is created through a fresh
                // AttributeTitleProvider instance.
                AttributeTitleProvider.AttributeTextConfig attributeTextConfig =
                        new AttributeTitleProvider().new AttributeTextConfig();
                attributeTextConfig.id = cellItem.id;
                attributeTextConfig.titleVisibility = cellItem.getTitleVisibility();
                attributeTextConfig.title = cellItem.title;
                attributeTextConfig.titleMaxLine = cellItem.maxLine();
                attributeTextConfig.titleEllipsize = cellItem.textEnd();
                attributeTextConfig.imageUrl = cellItem.getImageUrl();
                attributeTextConfig.uri = cellItem.uri;
                attributeTextConfigs.add(attributeTextConfig);
            }
        }
        return attributeTextConfigs;
    }

    @Keep
    public static class CellItem {
        public int id;
        public String imageUrl;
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

        public int getTitleVisibility() {
            return TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        }
    }
}
