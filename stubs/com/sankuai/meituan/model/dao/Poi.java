// Stand-in for the model library's Poi entity: a place (merchant) as the app keeps it.
package com.sankuai.meituan.model.dao;

public class Poi implements java.io.Serializable {
    private Long id;
    private String name;
    private String addr;
    private String phone;
    private double lat;
    private double lng;
    private String frontImg;
    private String channel;
    private String ctPoi;
    private Boolean isFavorite;
    private int queueStatus;
    private String tags;
    private String tourJson;
    private String showType;
    private String stid;


    public Poi() {
    }

    public Poi(Long id) {
        this.id = id;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getImageUrl() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getChannel() {
        return channel;
    }

    public String getCtPoi() {
        return ctPoi;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getQueueStatus() {
        return queueStatus;
    }

    public String getTags() {
        return tags;
    }

    public String getTourJson() {
        return tourJson;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    /** Whether the user keeps this place among the favorites. */
    public boolean isFavorite() {
        return isFavorite != null && isFavorite;
    }
}
