// Stand-in for the model library's Deal entity: a deal as the app's lists, favorites and share keep it.
package com.sankuai.meituan.model.dao;

public class Deal implements java.io.Serializable {
    private Long id;
    private String title;
    private String slogan;
    private String imgurl;
    private float price;
    private float value;
    private float campaignprice;
    private float marketPrice;
    private float bargainPrice;
    private String cate;
    private String category;
    private String categoryIds;
    private String channel;
    private float deposit;
    private String brandname;
    private String bookingphone;
    private long ctype;
    private int rdcount;
    private int curcityrdCount;
    private short nobooking;
    private String optionalattrs;
    private String coupontitle;
    private String stid;
    private String campaigns;
    private String discounts;
    private String attrJson;
    private String callTip;
    private String dealType;
    private Float dealTypeValue;
    private double distance;
    private long start;
    private long end;
    private String highlightText;
    private String location;
    private String merchant;
    private long poiListType;
    private String preferredImageUrl;
    private int rateCount;
    private double rating;
    private long secondFlag;
    private String securityInfo;
    private int solds;
    private int status;
    private String titlePrefix;


    public Deal() {
    }

    public Deal(Long id) {
        this.id = id;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getImageUrl() {
        return imgurl;
    }

    public String getImgUrl() {
        return imgurl;
    }

    public void setImageUrl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOriginalPrice() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setCampaignprice(float campaignprice) {
        this.campaignprice = campaignprice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public float getBargainPrice() {
        return bargainPrice;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public float getDeposit() {
        return deposit;
    }

    public String getBrandName() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setBookingphone(String bookingphone) {
        this.bookingphone = bookingphone;
    }

    public void setCtype(long ctype) {
        this.ctype = ctype;
    }

    public void setRdcount(int rdcount) {
        this.rdcount = rdcount;
    }

    public int getCurcityrdCount() {
        return curcityrdCount;
    }

    public short getNoBooking() {
        return nobooking;
    }

    public short getNobooking() {
        return nobooking;
    }

    public void setNobooking(short nobooking) {
        this.nobooking = nobooking;
    }

    public String getOptionalAttrs() {
        return optionalattrs;
    }

    public void setOptionalattrs(String optionalattrs) {
        this.optionalattrs = optionalattrs;
    }

    public void setCoupontitle(String coupontitle) {
        this.coupontitle = coupontitle;
    }

    public String getStid() {
        return stid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public String getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(String campaigns) {
        this.campaigns = campaigns;
    }

    public String getDiscounts() {
        return discounts;
    }

    public String getAttributesJson() {
        return attrJson;
    }

    public String getCallTip() {
        return callTip;
    }

    public String getDealType() {
        return dealType;
    }

    public Float getDealTypeValue() {
        return dealTypeValue;
    }

    public double getDistance() {
        return distance;
    }

    public long getStartTime() {
        return start;
    }

    public long getEndTime() {
        return end;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getLocation() {
        return location;
    }

    public String getMerchant() {
        return merchant;
    }

    public long getPoiListType() {
        return poiListType;
    }

    public String getPreferredImageUrl() {
        return preferredImageUrl;
    }

    public int getRateCount() {
        return rateCount;
    }

    public double getRating() {
        return rating;
    }

    public long getSecondFlag() {
        return secondFlag;
    }

    public String getSecurityInfo() {
        return securityInfo;
    }

    public int getSolds() {
        return solds;
    }

    public int getStatus() {
        return status;
    }

    public String getTitlePrefix() {
        return titlePrefix;
    }
}
