package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.android.travel.model.DealFilterConfigCell;
import com.meituan.android.travel.model.PoiFilterConfig;
import com.meituan.android.travel.model.PoiFilterConfigCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.widget.cloudtagview.CloudTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter tags of the deal and POI lists: the server's tag configs turned into cloud tags, and
 * the query parameters of the selected tags.
 */
public final class DealFilterUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DealFilterUtils() {
    }

    /** One cloud tag per config, with its fields copied one to one; null for a null or empty list. */
    public static List<CloudTagView.TagItem> toTagItems(List<? extends DealFilterConfigCell> cells) {
        if (cells == null || cells.isEmpty()) {
            return null;
        }
        List<CloudTagView.TagItem> items = new ArrayList<>();
        for (DealFilterConfigCell cell : cells) {
            CloudTagView.TagItem tagItem = new CloudTagView.TagItem();
            tagItem.icon = cell.icon;
            tagItem.id = cell.tagId;
            tagItem.text = cell.tagName;
            tagItem.borderColor = cell.borderColor;
            tagItem.backgroundColor = cell.backGroundColor;
            tagItem.textColor = cell.textColor;
            tagItem.clientTextColor = cell.clientTextColor;
            tagItem.clientBorderColor = cell.clientBorderColor;
            items.add(tagItem);
        }
        return items;
    }

    /** The filter value of the POI tag at the index, or null when there is none. */
    public static String getSelectedValue(int index, List<?> configs) {
        if (configs == null || index < 0 || index >= configs.size() || !(configs.get(index) instanceof PoiFilterConfigCell)) {
            return null;
        }
        return ((PoiFilterConfigCell) configs.get(index)).getValue();
    }

    /** Whether any tag is selected (marked 1). */
    public static boolean hasSelection(Map<CloudTagView.TagItem, Integer> selectInfo) {
        if (selectInfo == null) {
            return false;
        }
        for (Integer state : selectInfo.values()) {
            if (state != null && state == 1) {
                return true;
            }
        }
        return false;
    }

    /** The filter key and value of every selected POI tag; a tag's id is its index in the configs. */
    public static HashMap<String, String> buildSelectedParams(Map<CloudTagView.TagItem, Integer> selectInfo, PoiFilterConfig config) {
        HashMap<String, String> params = new HashMap<>();
        if (selectInfo == null || config == null || config.poiSelectTagList == null) {
            return params;
        }
        for (Map.Entry<CloudTagView.TagItem, Integer> entry : selectInfo.entrySet()) {
            if (entry.getValue() == null || entry.getValue() != 1 || entry.getKey() == null) {
                continue;
            }
            int index;
            try {
                index = Integer.parseInt(entry.getKey().id);
            } catch (NumberFormatException e) {
                continue;
            }
            if (index >= 0 && index < config.poiSelectTagList.size()) {
                PoiFilterConfigCell cell = config.poiSelectTagList.get(index);
                if (cell != null && !TextUtils.isEmpty(cell.getKey())) {
                    params.put(cell.getKey(), cell.getValue());
                }
            }
        }
        return params;
    }
}
