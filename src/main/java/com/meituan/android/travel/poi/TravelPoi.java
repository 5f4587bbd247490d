/*
 * Models one point of interest as a Serializable bean. Most data sits in private fields behind
 * plain getters and setters, while mdInfo and isHangDeals are public and accessed directly. Nested
 * types group related data: AppletInfo for applet links, Desc for a description and its URI,
 * ScenicNotice for a notice block and ViewSpotIntroTitle for an intro heading. The constructor and
 * the setters for id, avgScore, lowestPrice and cityId first ask PatchProxy whether a replacement
 * is registered through changeQuickRedirect; if so, they delegate to it and return. The other
 * accessors read or write their field directly.
 */
package com.meituan.android.travel.poi;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.block.PoiDetailTour;
import com.meituan.android.travel.exported.bean.MdInfo;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class TravelPoi implements Serializable {
    /**
     * Static hook consulted by every patched method of this class; because it is static, Java
     * serialization does not write it with an instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads either JSON key poiid or poiId into id, and writes it back under poiid.
     */
    @SerializedName(alternate = {"poiId"}, value = "poiid")
    private long id;
    /**
     * poiTags and campaignTags are single strings, while poiIconTags and campaignLabTags are
     * lists. List fields start null, and their getters return the stored list itself, so a caller
     * that edits it changes this object.
     */
    private String poiTags;
    private AppletInfo appletInfo;
    private String campaignTags;
    private String addr;
    private String recommendReason;
    private List<String> poiIconTags;
    private String cityName;
    /**
     * A primitive long, so an id that was never supplied reads as 0 rather than null.
     */
    private long cityId;
    private ScenicNotice scenicNotice;
    private List<String> campaignLabTags;
    private int markNumbers;
    public MdInfo mdInfo;
    private boolean showHotelRec;
    private String cates;
    private String stid;
    private List<String> userSpecificTag;
    private String pictureTag;
    /**
     * lat and lng are kept as strings, not numbers, so any numeric use needs a parse that can fail
     * on empty or malformed text.
     */
    private String lat;
    private String artificialTag;
    private int scoreSource;
    private String globalId;
    private TagQuery tagQuery;
    private String newSoldsString;
    private String consumers;
    private String areaName;
    private Desc desc;
    private String rate;
    /**
     * Primitive, so a missing price reads as 0.0 and cannot be told apart from a real zero.
     */
    private double lowestPrice;
    /**
     * The string recommandBooth and this object are stored independently; setting one does not
     * update the other.
     */
    private PoiRecommendBoothVO poiRecommendBoothVO;
    private String poiPriceTitle;
    private String uri;
    private String recommandBooth;
    /**
     * Its accessors are getIsFavorite and setIsFavorite rather than isFavorite, so bean-style
     * introspection sees a property named isFavorite.
     */
    private boolean isFavorite;
    private String lng;
    private List<NewPoiTag> newPoiTags;
    private PoiDetailTour tour;
    private String cateName;
    private String flagShip;
    private String tourPlaceStar;
    private NewPoiTag iconTag;
    private String name;
    private String frontImg;
    /**
     * campaignTag and campaignTags are two different fields; setCampaignTag and setCampaignTags
     * each write only their own.
     */
    private String campaignTag;
    private double avgScore;
    private String phone;
    /**
     * A boxed Double, unlike the other numeric fields, so getDist returns null when no distance
     * was set. Unboxing that into a double without a check throws NullPointerException.
     */
    private Double dist;
    private ViewSpotIntroTitle viewSpotIntroTitle;
    private int blackCode;
    /**
     * Public, and read or written without an accessor. It marks whether this object is being used
     * as a POI with hung deals.
     */
    public boolean isHangDeals;

    public TravelPoi() {
        // When a replacement is dispatched, the return skips the assignment below; the flag still
        // ends up false because a boolean field defaults to false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0318e7451b1719fccfbb5b4fef5a1432", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0318e7451b1719fccfbb5b4fef5a1432", new Class[0], Void.TYPE);
            return;
        }
        this.isHangDeals = false;
    }

    public ScenicNotice getScenicNotice() {
        return scenicNotice;
    }

    public void setScenicNotice(ScenicNotice scenicNotice) {
        this.scenicNotice = scenicNotice;
    }

    public boolean isShowHotelRec() {
        return showHotelRec;
    }

    public void setShowHotelRec(boolean showHotelRec) {
        this.showHotelRec = showHotelRec;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setRecommandBooth(String recommandBooth) {
        this.recommandBooth = recommandBooth;
    }

    public String getRecommandBooth() {
        return recommandBooth;
    }

    public PoiRecommendBoothVO getPoiRecommendBoothVO() {
        return poiRecommendBoothVO;
    }

    public void setPoiRecommendBoothVO(PoiRecommendBoothVO poiRecommendBoothVO) {
        this.poiRecommendBoothVO = poiRecommendBoothVO;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // With a registered replacement, the early return skips the assignment, so id changes only
        // if the replacement sets it itself.
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "fa6f607e8b961950b7de9f792a61237d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "fa6f607e8b961950b7de9f792a61237d", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PoiDetailTour getTour() {
        return this.tour;
    }

    public void setTour(PoiDetailTour poiDetailTour) {
        this.tour = poiDetailTour;
    }

    public String getTourPlaceStar() {
        return this.tourPlaceStar;
    }

    public void setTourPlaceStar(String tourPlaceStar) {
        this.tourPlaceStar = tourPlaceStar;
    }

    public String getFrontImg() {
        return this.frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public int getScoreSource() {
        return this.scoreSource;
    }

    public void setScoreSource(int scoreSource) {
        this.scoreSource = scoreSource;
    }

    public String getStid() {
        return this.stid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getGlobalId() {
        return this.globalId;
    }

    public String getCateName() {
        return this.cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCates() {
        return this.cates;
    }

    public void setCates(String cates) {
        this.cates = cates;
    }

    public boolean getIsFavorite() {
        return this.isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getMarkNumbers() {
        return this.markNumbers;
    }

    public void setMarkNumbers(int markNumbers) {
        this.markNumbers = markNumbers;
    }

    public String getAddr() {
        return this.addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getAvgScore() {
        return this.avgScore;
    }

    public void setAvgScore(double avgScore) {
        // Same patch gate as setId: the value is boxed into a Double for the argument array, and
        // Double.TYPE describes the primitive parameter.
        if (PatchProxy.isSupport(new Object[]{new Double(avgScore)}, this, changeQuickRedirect, false, "50ef86a8cb88b1d9e7e5512fc2e06abe", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(avgScore)}, this, changeQuickRedirect, false, "50ef86a8cb88b1d9e7e5512fc2e06abe", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.avgScore = avgScore;
    }

    public double getLowestPrice() {
        return this.lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        // If a replacement handles the call, lowestPrice keeps its previous value unless that
        // replacement writes it.
        if (PatchProxy.isSupport(new Object[]{new Double(lowestPrice)}, this, changeQuickRedirect, false, "797e867aae0bc2c5da10497dda59f031", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(lowestPrice)}, this, changeQuickRedirect, false, "797e867aae0bc2c5da10497dda59f031", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        this.lowestPrice = lowestPrice;
    }

    public String getPoiTags() {
        return this.poiTags;
    }

    public void setPoiTags(String poiTags) {
        this.poiTags = poiTags;
    }

    public String getCampaignTags() {
        return this.campaignTags;
    }

    public void setCampaignTags(String campaignTags) {
        this.campaignTags = campaignTags;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getCityId() {
        return this.cityId;
    }

    public void setCityId(long cityId) {
        // Patched like the other numeric setters; the long is boxed for the argument array and
        // matched by Long.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "5a0c18117b48a1acf3aa8b00440135f4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "5a0c18117b48a1acf3aa8b00440135f4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.cityId = cityId;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Desc getDesc() {
        return desc;
    }

    public void setDesc(Desc desc) {
        this.desc = desc;
    }

    public List<String> getPoiIconTags() {
        return this.poiIconTags;
    }

    public void setPoiIconTags(List<String> poiIconTags) {
        this.poiIconTags = poiIconTags;
    }

    public String getPictureTag() {
        return this.pictureTag;
    }

    public void setPictureTag(String pictureTag) {
        this.pictureTag = pictureTag;
    }

    public List<String> getCampaignLabTags() {
        return this.campaignLabTags;
    }

    public void setCampaignLabTags(List<String> campaignLabTags) {
        this.campaignLabTags = campaignLabTags;
    }

    public List<String> getUserSpecificTag() {
        return this.userSpecificTag;
    }

    public void setUserSpecificTag(List<String> userSpecificTag) {
        this.userSpecificTag = userSpecificTag;
    }

    public String getCampaignTag() {
        return this.campaignTag;
    }

    public void setCampaignTag(String campaignTag) {
        this.campaignTag = campaignTag;
    }

    public Double getDist() {
        return this.dist;
    }

    public void setDist(Double dist) {
        this.dist = dist;
    }

    public String getNewSoldsString() {
        return this.newSoldsString;
    }

    public void setNewSoldsString(String newSoldsString) {
        this.newSoldsString = newSoldsString;
    }

    public String getPoiPriceTitle() {
        return this.poiPriceTitle;
    }

    public void setPoiPriceTitle(String poiPriceTitle) {
        this.poiPriceTitle = poiPriceTitle;
    }

    public String getArtificialTag() {
        return this.artificialTag;
    }

    public void setArtificialTag(String artificialTag) {
        this.artificialTag = artificialTag;
    }

    public String getConsumers() {
        return this.consumers;
    }

    public void setConsumers(String consumers) {
        this.consumers = consumers;
    }

    public List<NewPoiTag> getNewPoiTags() {
        return this.newPoiTags;
    }

    public void setNewPoiTags(List<NewPoiTag> newPoiTags) {
        this.newPoiTags = newPoiTags;
    }

    public NewPoiTag getIconTag() {
        return this.iconTag;
    }

    public void setIconTag(NewPoiTag newPoiTag) {
        this.iconTag = newPoiTag;
    }

    public String getRate() {
        return this.rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFlagShip() {
        return this.flagShip;
    }

    public void setFlagShip(String flagShip) {
        this.flagShip = flagShip;
    }

    /**
     * This class offers no setter for viewSpotIntroTitle, so the field is filled only by code that
     * writes fields directly, such as reflective deserialization.
     */
    public ViewSpotIntroTitle getViewSpotIntroTitle() {
        return this.viewSpotIntroTitle;
    }

    public int getBlackCode() {
        return this.blackCode;
    }

    public void setBlackCode(int blackCode) {
        this.blackCode = blackCode;
    }

    public AppletInfo getAppletInfo() {
        return this.appletInfo;
    }

    public void setAppletInfo(AppletInfo appletInfo) {
        this.appletInfo = appletInfo;
    }

    /**
     * Static nested, so it can be created and serialized without a TravelPoi; its constructor runs
     * the same patch check as the outer one.
     */
    @Keep
    public static class AppletInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String appletId;
        private String appletPoiUri;
        private String appletImgUrl;

        public AppletInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7048fe52c2da22fb1364497cdd21c90", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7048fe52c2da22fb1364497cdd21c90", new Class[0], Void.TYPE);
            }
        }

        public String getAppletId() {
            return this.appletId;
        }

        public void setAppletId(String appletId) {
            this.appletId = appletId;
        }

        public String getAppletPoiUri() {
            return this.appletPoiUri;
        }

        public void setAppletPoiUri(String appletPoiUri) {
            this.appletPoiUri = appletPoiUri;
        }

        public String getAppletImgUrl() {
            return this.appletImgUrl;
        }

        public void setAppletImgUrl(String appletImgUrl) {
            this.appletImgUrl = appletImgUrl;
        }
    }

    /**
     * Holds public fields only and declares no constructor, so construction has no patch hook.
     * isGuide defaults to false when not supplied.
     */
    @Keep
    public static class Desc implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String descUri;
        public boolean isGuide;
    }

    /**
     * An inner, non-static class: each instance holds a hidden reference to the TravelPoi that
     * created it. It can therefore only be built through an outer instance, and Java-serializing
     * it also writes that outer TravelPoi.
     */
    @Keep
    public class ScenicNotice implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private String icon;
        private String content;
        private String contentTitle;

        public ScenicNotice() {
            // The enclosing TravelPoi is passed as the only argument, matching the implicit
            // outer-instance parameter of an inner-class constructor.
            if (PatchProxy.isSupport(new Object[]{TravelPoi.this}, this, changeQuickRedirect, false, "62db4b2227c64fe605cf7b8e76de7cea", 6917529027641081856L, new Class[]{TravelPoi.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPoi.this}, this, changeQuickRedirect, false, "62db4b2227c64fe605cf7b8e76de7cea", new Class[]{TravelPoi.class}, Void.TYPE);
            }
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }
    }

    /**
     * Static and field-only, like Desc; getViewSpotIntroTitle is the only way TravelPoi exposes
     * it.
     */
    @Keep
    public static class ViewSpotIntroTitle implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String jumpUrl;
        public String subName;
    }

    public TagQuery getTagQuery() {
        return tagQuery;
    }

    public void setTagQuery(TagQuery tagQuery) {
        this.tagQuery = tagQuery;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }
}
