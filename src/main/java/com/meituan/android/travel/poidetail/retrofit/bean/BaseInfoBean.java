/*
 * Holds the basic information of a POI, from name, contact and location to rating, tags, ranks and
 * a notice, with small nested holder types for the grouped parts. Most fields are public and read
 * directly, while a few are private behind accessors. isValid ties the bean to its block: it is
 * true only when the block's view layer is a NewBaseInfoBlock, whatever the field values are.
 */
package com.meituan.android.travel.poidetail.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoBlock;

import java.util.List;

@Keep
public class BaseInfoBean implements Validator {

    public String poiId;
    public long cityId;
    public String name;
    public String phone;
    public AppletInfo appletInfo;
    public String address;
    public String frontImage;
    /**
     * Coordinates are kept as strings, not numbers, and nothing here parses or range-checks them.
     */
    public String longitude;
    public String latitude;
    public String coordType; // 坐标类型
    public String addressIcon;
    public String introduction;
    public String reviewInfo;
    public PoiAnnouncementInfo scenicNotice;
    public boolean supportLineUp; // 是否支持排队，true为支持,默认为false
    private boolean isFavorite;
    private double avgScore;
    private int reviewCount;
    /**
     * A boolean flag despite its name, read through isNewReviewCount.
     */
    private boolean newReviewCount;
    public String reviewUri;
    public JumpText descInfo;
    public int blackCode;
    public List<TagModel> tags;
    private List<IconTextVO> rankList;
    public String strategy;
    public IconTextVO scoreSummary;
    public boolean travelAgent; // 判断是否是代理机构( 地接&景区 )


    public List<IconTextVO> getRankList() {
        return rankList;
    }

    public void setRankList(List<IconTextVO> rankList) {
        this.rankList = rankList;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(double avgScore) {
        this.avgScore = avgScore;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public boolean isNewReviewCount() {
        return newReviewCount;
    }

    public void setNewReviewCount(boolean newReviewCount) {
        this.newReviewCount = newReviewCount;
    }

    /**
     * Getter for a public field that has no setter here; callers may also write the field
     * directly.
     */
    public boolean isSupportLineUp() {
        return supportLineUp;
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        // A null block returns false before getViewLayer is called, so a missing block never
        // throws.
        if (ripperBlock == null || ripperBlock.getViewLayer() == null) {
            return false;
        }
        return ripperBlock.getViewLayer() instanceof NewBaseInfoBlock;
    }

    /**
     * Shared shape for rankList entries and scoreSummary: text with icon, newIcon, color and an
     * optional uri.
     */
    @Keep
    public static class IconTextVO {

        public int id;
        public String text;
        public String icon;
        public String uri;
        public String color;
        public String newIcon;
    }

    @Keep
    public static class PoiAnnouncementInfo {

        public String content;
        public int announcementType;
        public String contentTitle;
        public String icon;
        public String poiId;
        public String poiName;
        public String title;
    }

    @Keep
    public static class AppletInfo {

        public String appletImgUrl;
        public String appletId;
        public String appletPoiUri;
    }

    /**
     * One entry of tags; its colors stay plain strings and are not parsed here.
     */
    @Keep
    public static class TagModel {

        public String backGroundColor;
        public String textColor;
        public String endGroundColor;
        public String borderColor;
        public String title;
        public String icon;
    }

    /**
     * Text with an optional uri and image, used by descInfo.
     */
    @Keep
    public static class JumpText {
        public String text;
        public String uri;
        public String imageUrl;
    }
}
