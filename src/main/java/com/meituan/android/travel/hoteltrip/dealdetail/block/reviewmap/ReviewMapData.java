/*
 * Plain holder for the score, comment count, map card text, address list and deal id that the
 * review-map block shows.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap;

import com.meituan.android.travel.hoteltrip.map.bean.HotelTripPoiInfo;

import java.util.List;

public class ReviewMapData {
    public float score;
    public int commentCount;
    public String mapTitle; //地图展示卡片标题
    public String mapDesc; //地图展示卡片描述
    public List<HotelTripPoiInfo> poiInfos; //地址信息
    public long dealId;
}
