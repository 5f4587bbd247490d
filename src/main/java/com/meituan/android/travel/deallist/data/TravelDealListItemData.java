/*
 * Describes one travel deal through plain getters and setters, with nested holders for place,
 * campaign and tag data. It also acts as the view's DealInfo by mapping that interface onto its
 * own fields: id gives the deal id, imgurl the image, range the from text, title the title, tags
 * the labels and schema the jump URI. The int fields price, value and solds are turned into
 * decimal text. Apart from that text conversion, no getter computes or checks anything; each
 * returns the stored field, which is null or 0 when never set.
 */
package com.meituan.android.travel.deallist.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.deallist.widget.TravelGroupTourDealView;

import java.util.List;

@Keep
public class TravelDealListItemData implements TravelGroupTourDealView.DealInfo {

    private String brandname;
    private int campaignprice;
    private int canbuyprice;
    private String cate;
    private String channel;
    private String departcityname;
    private int dt;
    private int end;
    private String hotsaletag;
    /**
     * Read by both getId and getDealId, so the raw id and the deal id the view sees are always the
     * same value.
     */
    private long id;
    private String imgurl;
    private String mlls;
    private String mname;
    private String newMark;
    private int nobooking;
    private OptionalattrsBean optionalattrs;
    private PoiInfoBean poiInfo;
    /**
     * Left unset, this stays 0, so getMeituanPrice then returns the text 0 rather than null; the
     * price is never reported as missing.
     */
    private int price;
    private String productTags;
    /**
     * Returned unchanged by both getRange and getFromText.
     */
    private String range;
    private int rateCount;
    private int rating;
    /**
     * Backs both getSchema and getJumpUri; when it is null, the view's jump URI is null as well.
     */
    private String schema;
    private String showtype;
    private String slug;
    /**
     * Sold count; getSold formats it as plain text, so 1200 becomes 1200 with no digit grouping.
     */
    private int solds;
    /**
     * Kept apart from imgurl; getImageUrl reads imgurl, never this field.
     */
    private String squareimgurl;
    private int start;
    private int status;
    private String subcate;
    /**
     * getTags and getLabels hand out this same list object, so a change made through one is seen
     * through the other; both return null if no tags were set.
     */
    private List<TagsBean> tags;
    private String title;
    /**
     * Read by getMarketPrice; like price it is an int, so an unset value shows as 0.
     */
    private int value;
    private List<CampaignsBean> campaigns;


    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public int getCampaignprice() {
        return campaignprice;
    }

    public void setCampaignprice(int campaignprice) {
        this.campaignprice = campaignprice;
    }

    public int getCanbuyprice() {
        return canbuyprice;
    }

    public void setCanbuyprice(int canbuyprice) {
        this.canbuyprice = canbuyprice;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDepartcityname() {
        return departcityname;
    }

    public void setDepartcityname(String departcityname) {
        this.departcityname = departcityname;
    }

    public int getDt() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getHotsaletag() {
        return hotsaletag;
    }

    public void setHotsaletag(String hotsaletag) {
        this.hotsaletag = hotsaletag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getMlls() {
        return mlls;
    }

    public void setMlls(String mlls) {
        this.mlls = mlls;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getNewMark() {
        return newMark;
    }

    public void setNewMark(String newMark) {
        this.newMark = newMark;
    }

    public int getNobooking() {
        return nobooking;
    }

    public void setNobooking(int nobooking) {
        this.nobooking = nobooking;
    }

    public OptionalattrsBean getOptionalattrs() {
        return optionalattrs;
    }

    public void setOptionalattrs(OptionalattrsBean optionalattrs) {
        this.optionalattrs = optionalattrs;
    }

    public PoiInfoBean getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfoBean poiInfo) {
        this.poiInfo = poiInfo;
    }

    /**
     * Raw int form of the price, for example 199, while getMeituanPrice returns the same number as
     * the text 199.
     */
    public int getPrice() {
        return price;
    }

    /**
     * Formats price with String.valueOf, adding no currency sign, decimal point or unit change:
     * 199 becomes 199 and -5 becomes -5. The result is never null.
     */
    @Override
    public String getMeituanPrice() {
        return String.valueOf(price);
    }

    /**
     * Same formatting as getMeituanPrice, applied to value: 299 gives 299, and an unset value
     * gives 0.
     */
    @Override
    public String getMarketPrice() {
        return String.valueOf(value);
    }

    /**
     * Formats solds the same way, returning 0 as text when the count is zero or was never set.
     */
    @Override
    public String getSold() {
        return String.valueOf(solds);
    }

    /**
     * Returns schema as stored, with no check that it is a well-formed URI.
     */
    @Override
    public String getJumpUri() {
        return schema;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductTags() {
        return productTags;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getSolds() {
        return solds;
    }

    public void setSolds(int solds) {
        this.solds = solds;
    }

    public String getSquareimgurl() {
        return squareimgurl;
    }

    public void setSquareimgurl(String squareimgurl) {
        this.squareimgurl = squareimgurl;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubcate() {
        return subcate;
    }

    public void setSubcate(String subcate) {
        this.subcate = subcate;
    }

    /**
     * Returns the same long as getId; only the method name differs.
     */
    @Override
    public long getDealId() {
        return id;
    }

    /**
     * Uses imgurl, not squareimgurl.
     */
    @Override
    public String getImageUrl() {
        return imgurl;
    }

    /**
     * Reports range as the from text, unchanged.
     */
    @Override
    public String getFromText() {
        return range;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns the tags list itself, the same object getTags returns.
     */
    @Override
    public List<TagsBean> getLabels() {
        return tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<CampaignsBean> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<CampaignsBean> campaigns) {
        this.campaigns = campaigns;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Place data for the deal; lat and lng are plain ints that nothing here scales or converts,
     * and cityId is an int while the deal id is a long.
     */
    @Keep
    public static class PoiInfoBean {

        private String areaName;
        private int cityId;
        private String cityName;
        private int lat;
        private int lng;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getLat() {
            return lat;
        }

        public void setLat(int lat) {
            this.lat = lat;
        }

        public int getLng() {
            return lng;
        }

        public void setLng(int lng) {
            this.lng = lng;
        }
    }

    /**
     * Declares no members, so an instance carries nothing beyond being present rather than null.
     */
    @Keep
    public static class OptionalattrsBean {


    }

    /**
     * One campaign attached to the deal. Its int id is separate from the deal's long id, and type
     * and buystatus are stored as plain ints with no meaning applied here.
     */
    @Keep
    public static class CampaignsBean {

        private boolean canbuy;
        private int id;
        private String infourl;
        private String logo;
        private String longtitle;
        private String reduce;
        private String tag;
        private String title;
        private int type;
        private int buystatus;

        public int getBuystatus() {
            return buystatus;
        }

        public void setBuystatus(int buystatus) {
            this.buystatus = buystatus;
        }

        public boolean isCanbuy() {
            return canbuy;
        }

        public void setCanbuy(boolean canbuy) {
            this.canbuy = canbuy;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInfourl() {
            return infourl;
        }

        public void setInfourl(String infourl) {
            this.infourl = infourl;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLongtitle() {
            return longtitle;
        }

        public void setLongtitle(String longtitle) {
            this.longtitle = longtitle;
        }

        public String getReduce() {
            return reduce;
        }

        public void setReduce(String reduce) {
            this.reduce = reduce;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * Display data for one label; the color and picture fields are strings that nothing here
     * parses or validates. It has the same fields as SiftTagBean, but reads them through getters
     * and is a separate type.
     */
    @Keep
    public static class TagsBean {

        private String backGroundColor;
        private String borderColor;
        private String id;
        private String prePicUrl;
        private String textColor;
        private String title;

        public String getBackGroundColor() {
            return backGroundColor;
        }

        public void setBackGroundColor(String backGroundColor) {
            this.backGroundColor = backGroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrePicUrl() {
            return prePicUrl;
        }

        public void setPrePicUrl(String prePicUrl) {
            this.prePicUrl = prePicUrl;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
