/*
 * Plain data holders: a list of voucher items that starts empty, each item pairing display fields
 * with a voucher and its images.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;

import java.util.ArrayList;
import java.util.List;

public class VoucherList {
    public List<VoucherItem> items = new ArrayList<>();

    public static class VoucherItem {
        /**
         * Preferred over voucher.title by the big card.
         */
        public String title;
        public int type;
        public AdvertisementVoucherResult.AdvertVoucher voucher;
        public List<AdvertisementVoucherResult.ImageConfigItem> images;
    }
}
