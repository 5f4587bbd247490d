/*
 * Flat view model for one deal cell, built from a TravelListDeal by fromDeal. fromDeal copies each
 * displayed field across and returns null for a null deal. Most fields are copied as they are, but
 * the sold-out image is formatted through ImageUrlUtils and the URI comes from getUri. The tag
 * object and the tag list are shared by reference with the source deal. The no-argument
 * constructor does nothing beyond its PatchProxy check, so an instance built directly starts with
 * null, zero and false fields.
 */
package com.meituan.android.travel.hoteltrip.list.bean;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class JJDealNewCellData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String desc;
    public String distance;
    public boolean hasRemain;
    public long id;
    public DealTag imgTag;
    public String newSoldsString;
    public float price;
    public String range;
    public String ratingText;
    public String soldOutImg;
    public String soldOutText;
    public String squareimgurl;
    public String stid;
    public List<DealTag> tags;
    public String title;
    public String uri;
    public float value;

    public JJDealNewCellData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b791ea38861b7e55958e462cf099bc5f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b791ea38861b7e55958e462cf099bc5f", new Class[0], Void.TYPE);
        }
    }

    public static JJDealNewCellData fromDeal(TravelListDeal travelListDeal) {
        if (PatchProxy.isSupport(new Object[]{travelListDeal}, null, changeQuickRedirect, true, "da230b25f2cf979c9108879dc2bd5de2", 4611686018427387904L, new Class[]{TravelListDeal.class}, JJDealNewCellData.class)) {
            return (JJDealNewCellData) PatchProxy.accessDispatch(new Object[]{travelListDeal}, null, changeQuickRedirect, true, "da230b25f2cf979c9108879dc2bd5de2", new Class[]{TravelListDeal.class}, JJDealNewCellData.class);
        } else if (travelListDeal == null) {
            return null;
        } else {
            JJDealNewCellData jJDealNewCellData = new JJDealNewCellData();
            // The deal's id is a boxed Long and is unboxed here, so a deal with a null id throws a
            // NullPointerException instead of producing a cell.
            jJDealNewCellData.id = travelListDeal.id.longValue();
            jJDealNewCellData.squareimgurl = travelListDeal.squareimgurl;
            // This is the same DealTag object the deal holds, so a change made through either
            // reference shows in both; the tags list on the later line is shared the same way.
            jJDealNewCellData.imgTag = travelListDeal.imgTag;
            jJDealNewCellData.range = travelListDeal.range;
            jJDealNewCellData.title = travelListDeal.title;
            jJDealNewCellData.distance = travelListDeal.distance;
            jJDealNewCellData.tags = travelListDeal.tags;
            jJDealNewCellData.price = travelListDeal.price;
            jJDealNewCellData.value = travelListDeal.value;
            jJDealNewCellData.ratingText = travelListDeal.ratingText;
            jJDealNewCellData.newSoldsString = travelListDeal.newSoldsString;
            jJDealNewCellData.stid = travelListDeal.stid;
            jJDealNewCellData.desc = travelListDeal.desc;
            jJDealNewCellData.hasRemain = travelListDeal.hasRemain;
            // sold-out image, patchable through TravelListDeal's own hook
            jJDealNewCellData.soldOutImg = PatchProxy.isSupport(new Object[0], travelListDeal, TravelListDeal.changeQuickRedirect, false, "f6cc09003c2c545227fdd9d8c5fbb8a2", 4611686018427387904L, new Class[0], String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[0], travelListDeal, TravelListDeal.changeQuickRedirect, false, "f6cc09003c2c545227fdd9d8c5fbb8a2", new Class[0], String.class)
                    : ImageUrlUtils.formatImageUrl(travelListDeal.soldOutImg);
            // The URI is read through the deal's getter, unlike the plain field copies around it.
            jJDealNewCellData.uri = travelListDeal.getUri();
            jJDealNewCellData.soldOutText = travelListDeal.soldOutText;
            return jJDealNewCellData;
        }
    }
}
