package com.meituan.android.travel.block.common;

/**
 * What a user reports as wrong about a POI. Texts are sent when not empty, flags when 1, wifi
 * when not -1 and the map error when not 0.
 */
public class ReportRequest {
    public String pointName;
    public String phone;
    public String address;
    public int errorPhone;
    public int duplicate;
    public int closeStatus;
    public int wifi = -1;
    public String parkingInfo;
    public String openInfo;
    public String menuInfo;
    public int errorMap;
}
