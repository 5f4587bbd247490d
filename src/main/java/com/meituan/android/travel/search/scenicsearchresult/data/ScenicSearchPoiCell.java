/*
 * A serializable POI search result carrying name, address, rating, price, location, tags and
 * recommendation booths. Gson's SerializedName maps two fields to JSON keys that differ from their
 * names. The front image is exposed only through getFrontImage, which passes the stored value
 * through ImageUrlUtils.getImageUrl800.
 */
package com.meituan.android.travel.search.scenicsearchresult.data;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.search.searchresult.bean.TagQuery;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class ScenicSearchPoiCell implements Serializable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Holds the stored image value, which callers read through getFrontImage.
	 */
	private String frontImg;
	public int type;
	/**
	 * Gson reads and writes this field under the key poiid, whatever the field is called.
	 */
	@SerializedName("poiid")
	public int poiId;
	public String uri;
	public String name;
	public String address;
	public String addressIcon;
	public double avgScore;
	public String rate;
	public String consumers;
	public int cityId;
	public String cityName;
	public double lowestPrice;
	public String areaName;
	public String tourPlaceStar;
	public String poiPriceTitle;
	public double lng;
	public double lat;
	public BaseInfoBean.IconTextVO rankList;
	public String reviewCount;
	public NewPoiTag iconTag;
	public List<NewPoiTag> newPoiTags;
	public String flagShip;
	public List<ScenicPoiTag> poiDetailTags;
	public List<PoiRecommendBoothVO> recommandBoothVOs;
	/**
	 * Mapped to the JSON key ct_poi.
	 */
	@SerializedName("ct_poi")
	public String ctPoi;
	public TagQuery tagQuery;

	public ScenicSearchPoiCell()
	{
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7be680e6a862c5b61529548ebe37ff49", 6917529027641081856L, new Class[0], Void.TYPE))
		{
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7be680e6a862c5b61529548ebe37ff49", new Class[0], Void.TYPE);
			return;
		}
		// tagQuery starts as a new TagQuery, so it is non-null unless deserialization or a caller
		// replaces it.
		tagQuery = new TagQuery();
	}

	public final String getFrontImage()
	{
		// The URL is recomputed from frontImg on every call.
		return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "310d3de2055821001455ec60e44fcf17", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "310d3de2055821001455ec60e44fcf17", new Class[0], String.class) : ImageUrlUtils.getImageUrl800(frontImg);
	}
}
