/*
 * Holds the scenic map payload that ScenicMarkerBlock receives: a data object with tabs of item
 * cells and a list of resident cells. It also carries one field the block fills itself,
 * scenicMarkerInfoSpareArray, which buildMarkers points at the markers built from those cells.
 * Each class here carries its own static changeQuickRedirect field.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.util.SparseArray;

import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.data.ScenicMarkerInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelScenicResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int status;
    public int code;
    public Data data;
    /**
     * Stays null until buildMarkers runs. It then points at the block's own array, which later
     * loads keep changing.
     */
    public SparseArray<List<ScenicMarkerInfo>> scenicMarkerInfoSpareArray;

    @NoProguard
    public static class Data implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int hasVR;
        public String recommendLineIcon;
        public String scenicPicture;
        public double maxLat;
        public double maxLng;
        public double minLat;
        public double minLng;
        /**
         * Each non-null cell with a non-empty largeIcon becomes a resident marker. The list must
         * be non-null when buildMarkers runs.
         */
        public List<ItemCellVOData> residentItemList;
        /**
         * Each non-null tab becomes one entry keyed by its itemTypeId. This list, and each
         * non-null tab's itemCellVOList, must be non-null for buildMarkers.
         */
        public List<ItemTabVOData> itemTabVOList;

        @NoProguard
        public static class ItemTabVOData {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Used directly as the SparseArray key, so duplicate ids overwrite each other and -1
             * collides with the resident key.
             */
            public int itemTypeId;
            public String itemTypeName;
            public String navigateIcon;
            public String bottomBar;
            public String textColor;
            public String chosenTextColor;
            public String chosenIcon;
            public List<ItemCellVOData> itemCellVOList;
        }

        @NoProguard
        public static class ItemCellVOData {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int itemId;
            public String itemName;
            public List<String> restrictions;
            public List<CommonTextVO> tags;
            /**
             * Only this icon decides whether a cell gets a marker, and it also supplies the
             * bitmap. smallIcon is not read by marker building.
             */
            public String largeIcon;
            public String smallIcon;
            public TravelLatLng coordinate;//lat lng
            public String itemImage;
            public String description;
            public int openStatus;
            public RedirectInfoVO detail; // 详情
            public RedirectInfoVO route; // 路线
        }

        @NoProguard
        public static class CommonTextVO {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String text; // 标签名称
            public String color; // 字体颜色
            public String bgColor;
            public String borderColor;
            public String icon;
        }

        @NoProguard
        public static class RedirectInfoVO {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String text;
            public String uri; // 跳转链接
            public String imageUrl; // 跳转按钮icon
        }

    }


}
