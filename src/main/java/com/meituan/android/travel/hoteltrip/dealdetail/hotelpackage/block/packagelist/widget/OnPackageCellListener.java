package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.widget;

/**
 * 套餐Cell的事件回调
 */
public interface OnPackageCellListener {

    /**
     * 点击套餐详情
     */
    void onDetailClicked(long packageId);

    /**
     * 点击预订
     *
     * @param buyUrl 预订跳转URL
     */
    void onBookClicked(String buyUrl, long packageId);

    /**
     * Cell展现给用户了
     */
    void onPackageShown(long packageId);

}
