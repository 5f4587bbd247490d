/*
 * Serializable record for one purchasable package: its price, stock, title and promo texts, tags
 * and purchase URL, identified by packageId.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean;

import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class PackageCellInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String buyUrl;

    /**
     * Kept as nested string lists exactly as received; nothing here reads or reshapes them.
     */
    public List<List<String>> composeTitle;

    public int price;

    public String promoText;

    public String showDetail;

    public int stock;

    public List<MpplusDeal.DetailTagsBean> tags;

    public String title;

    public long packageId;

    public PackageCellInfo(long packageId, String buyUrl) {
        // When a patch is registered for this constructor, the patched body runs instead of the
        // two assignments below. Otherwise only packageId and buyUrl are set, and every other
        // field keeps its Java default until it is assigned directly.
        if (PatchProxy.isSupport(new Object[]{new Long(packageId), buyUrl}, this, changeQuickRedirect, false,
                "50552305671bdc3d0ab01ddd8ae034a2", 6917529027641081856L, new Class[]{long.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(packageId), buyUrl}, this, changeQuickRedirect, false,
                    "50552305671bdc3d0ab01ddd8ae034a2", new Class[]{long.class, String.class}, void.class);
        } else {
            this.packageId = packageId;
            this.buyUrl = buyUrl;
        }
    }
}
