/*
 * Carries one deal on a POI shelf as a serializable bean with a getter for every field and a
 * single setter, for optionalattrs. It reuses PreTitle, NewContentInfo and HotButtonBean from
 * PoiDealCellBean, so both deal beans share the same shapes for tags, the title prefix and the
 * button.
 */
package com.meituan.android.travel.poidetail.block.shelf.bean;

import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * A deal on the POI's shelf: sale period and state, prices (with a campaign price when a campaign
 * applies), and what its cell shows. Read by PoiTravelDealDeserializer, which keeps
 * "optionalattrs" as raw text.
 */
@NoProguard
public class PoiTravelDeal implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A boxed Long, unlike the primitive id of PoiDealCellBean, so a deal without an id gives null
     * here, and unboxing it throws.
     */
    private Long id;
    private String stid;
    private String title;
    private PoiDealCellBean.PreTitle preTitle;
    private double price;
    private String value;
    /**
     * Both are floats while price is a double. A missing campaignprice reads as 0, so this field
     * alone cannot tell a 0 price apart from no campaign price.
     */
    private float canbuyprice;
    private float campaignprice;
    /**
     * Untyped, so each element stays whatever the reader produced and must be cast by its user.
     */
    private List<Object> campaigns;
    private String campaigntag;
    private long start;
    private long end;
    /**
     * A primitive, so a missing status also reads as 0, which is the on-sale value.
     */
    private int status;
    private int cellShowType;
    private PoiDealCellBean.NewContentInfo bookingTag;
    private List<String> detailList;
    private String specialTagIcon;
    private List<PoiDealCellBean.NewContentInfo> listTags;
    private PoiDealCellBean.HotButtonBean hotButton;
    private String headerImg;
    private PoiDealCellBean.NewContentInfo headerImgTags;
    private String optionalattrs;

    public Long getId() {
        return this.id;
    }

    public String getStid() {
        return this.stid;
    }

    public String getTitle() {
        return this.title;
    }

    public PoiDealCellBean.PreTitle getPreTitle() {
        return this.preTitle;
    }

    public double getPrice() {
        return this.price;
    }

    /** The original price, as text. */
    public String getValue() {
        return this.value;
    }

    public float getCanbuyprice() {
        return this.canbuyprice;
    }

    public float getCampaignprice() {
        return this.campaignprice;
    }

    public List<Object> getCampaigns() {
        return this.campaigns;
    }

    public String getCampaigntag() {
        return this.campaigntag;
    }

    /** Sale start and end, in seconds; 0 for none. */
    public long getStart() {
        return this.start;
    }

    public long getEnd() {
        return this.end;
    }

    /** 0 while on sale. */
    public int getStatus() {
        return this.status;
    }

    public int getCellShowType() {
        return this.cellShowType;
    }

    public PoiDealCellBean.NewContentInfo getBookingTag() {
        return this.bookingTag;
    }

    public List<String> getDetailList() {
        return this.detailList;
    }

    public String getSpecialTagIcon() {
        return this.specialTagIcon;
    }

    public List<PoiDealCellBean.NewContentInfo> getListTags() {
        return this.listTags;
    }

    public PoiDealCellBean.HotButtonBean getHotButton() {
        return this.hotButton;
    }

    public String getHeaderImg() {
        return this.headerImg;
    }

    public PoiDealCellBean.NewContentInfo getHeaderImgTags() {
        return this.headerImgTags;
    }

    public String getOptionalattrs() {
        return this.optionalattrs;
    }

    /**
     * The only setter, so optionalattrs is the one field that can be replaced after the deal is
     * read.
     */
    public void setOptionalattrs(String optionalattrs) {
        this.optionalattrs = optionalattrs;
    }
}
