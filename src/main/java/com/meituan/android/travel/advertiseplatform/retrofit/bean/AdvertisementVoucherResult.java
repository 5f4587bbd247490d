/*
 * Models the advertisement voucher response and decides whether it can be shown. isValid first
 * requires that the given block's view layer is an AdvertiseVoucherBlock, then defers to
 * isSuccess. isSuccess needs the base response to succeed and at least one entry in advertiseList
 * to pass isVoucherValid. The nested static classes are plain holders that mirror the response's
 * nested objects. @Keep marks each of them so code shrinking leaves them in place.
 */
package com.meituan.android.travel.advertiseplatform.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.poidetail.blocks.voucherAd.AdvertiseVoucherBlock;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AdvertisementVoucherResult extends TravelBuyBaseResponse implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to an empty ArrayList by the constructor, except when a constructor patch runs instead.
     */
    public List<ResponseData> advertiseList;


    public AdvertisementVoucherResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87fbba4c76cd55f49cd222a1206396e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87fbba4c76cd55f49cd222a1206396e5", new Class[0], Void.TYPE);
        } else {
            // This line is skipped on the patched path above, so the list is only guaranteed
            // non-null after an unpatched construction.
            this.advertiseList = new ArrayList();
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b327df30eabf34c00e03a3e3c58a276", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b327df30eabf34c00e03a3e3c58a276", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // An empty list ends the check with false. Otherwise the loop returns true at the first
        // usable entry, so one good entry among many is enough. Example: for entries [null,
        // valid], the first fails and the second returns true.
        if (super.isSuccess() && !CollectionUtils2.isEmpty(this.advertiseList)) {
            for (ResponseData d : this.advertiseList) {
                if (isVoucherValid(d)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isVoucherValid(ResponseData responseData) {
        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "18d80c34ba122aa1e792c478071b43dd", 4611686018427387904L, new Class[]{ResponseData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "18d80c34ba122aa1e792c478071b43dd", new Class[]{ResponseData.class}, Boolean.TYPE)).booleanValue();
        }
        // The checks run left to right and stop at the first failure, so no later check reads
        // through a null. Only the first voucher detail is examined: details with status codes
        // [-1, 200] make the entry invalid, while [200, -1] make it valid. An entry with no images
        // is rejected even if its vouchers are fine.
        return (responseData == null || CollectionUtils2.isEmpty(responseData.imageConfig) || responseData.advertVoucherResult == null || CollectionUtils2.isEmpty(responseData.advertVoucherResult.voucherDetails) || responseData.advertVoucherResult.voucherDetails.get(0).statusCode == -1) ? false : true;
    }

    @Override
    public boolean isValid(RipperBlock2 viewLayer) {
        if (PatchProxy.isSupport(new Object[]{viewLayer}, this, changeQuickRedirect, false, "68a2ad3698e1343008eba5561ded0a3a", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{viewLayer}, this, changeQuickRedirect, false, "68a2ad3698e1343008eba5561ded0a3a", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (viewLayer == null || viewLayer.getViewLayer() == null || !(viewLayer.getViewLayer() instanceof AdvertiseVoucherBlock)) {
            return false;
        } else {
            return isSuccess();
        }
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int boothResourceId;
        public AdvertVoucherResult advertVoucherResult;
        public List<TitleConfig> titleConfig;
        public List<ImageConfigItem> imageConfig;
    }

    @Keep
    public static class TitleConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String titleContent;
        public int imageType;
        public String propMark;
    }

    @Keep
    public static class AdvertVoucherResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<AdvertVoucher> voucherDetails;
        public boolean status;
        public long successNum;
        public int autoType;
    }

    @Keep
    public static class AdvertVoucher {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double value;
        public String title;
        public double minmoney;
        public int applyId;
        public long code;
        public long endTime;
        public long startTime;
        /**
         * A first detail whose status code is -1 makes its whole entry fail isVoucherValid.
         */
        public int statusCode;
    }

    @Keep
    public static class ImageConfigItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int imageType;
        public String imageUrl;
        public String propMark;
    }
}
