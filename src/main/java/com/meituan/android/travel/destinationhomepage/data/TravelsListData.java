/*
 * Holds a list section: a title, an icon, a total, a favorite button, a "more" link and a list of
 * DestinationPoiData. It turns these into header data, item views and validity checks. As a
 * PagedData it fills gaps in its own header fields from a later page and appends that page's
 * entries. getDisplayModule derives 8 for an empty list and 0 otherwise. getList returns null in
 * the 8 case and otherwise a fresh copy whose entries have had initItemCollection called. bindView
 * rebuilds a LinearLayout with one TravelsListItemView per entry and wires up clicks and tracking.
 * Each PatchProxy-guarded method hands the call to accessDispatch when isSupport is true.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.destinationhomepage.block.travels.TravelsBlock;
import com.meituan.android.travel.destinationhomepage.view.TravelsListItemView;
import com.meituan.android.travel.destinationhomepage.view.TravelsListView;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AnchorItemData and supplies header data for an IconTitleArrowView through getTitle,
 * getIconUrl, getMore, getClickUri and isArrowVisible.
 */
@Keep
public class TravelsListData extends AnchorItemData implements Validator, IconTitleArrowView.ArrowViewData, PagedData<DestinationPoiData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FavoriteEntity favoriteButton;
    private String icon;
    private List<DestinationPoiData> list;
    private TravelCollectionData.CollectionContent moreInfo;
    /**
     * The constructor sets this to 8, and initAttribute refreshes it from getDisplayModule. The
     * other methods here call getDisplayModule directly rather than reading this field.
     */
    public int moduleDisplay;
    private String title;
    /**
     * Kept from the first page that reports a positive value; append ignores later totals once it
     * is set.
     */
    private int total;

    public TravelsListData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "518a933fab1448b0b612872d3171b2ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "518a933fab1448b0b612872d3171b2ed", new Class[0], Void.TYPE);
        } else {
            // Starts at the value getDisplayModule reports for an empty list, so a fresh object
            // agrees with its own derived value.
            moduleDisplay = 8;
        }
    }

    /**
     * Clears every field except moduleDisplay. After this, the next append copies all the header
     * fields and takes the incoming list object as its own.
     */
    public void init() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "164862444d866215c1cdf80cbe98f716", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.title = null;
            this.icon = null;
            this.total = 0;
            this.favoriteButton = null;
            this.list = null;
            this.moreInfo = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "164862444d866215c1cdf80cbe98f716", new Class[0], Void.TYPE);
    }

    @Override
    public int size() {
        return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "876f7d30f49268c44ed3ff73bd2460f2", 4611686018427387904L, new Class[0], Integer.TYPE)) ? this.list != null ? this.list.size() : 0 : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "876f7d30f49268c44ed3ff73bd2460f2", new Class[0], Integer.TYPE)).intValue();
    }

    /**
     * Header fields are filled only where this page has none, so the first page's title, icon,
     * total, favorite button and more link win. Example: this has title "A", total 0 and 5
     * entries, and the incoming page has title "B", total 20 and 3 entries. The result is this
     * object with title "A", total 20 and 8 entries.
     */
    public PagedData<DestinationPoiData> append(PagedData<DestinationPoiData> pagedData) {
        if (PatchProxy.isSupport(new Object[]{pagedData}, this, changeQuickRedirect, false, "9c853b569005210edf4c9d40cd431d2f", 4611686018427387904L, new Class[]{PagedData.class}, PagedData.class)) {
            return (PagedData) PatchProxy.accessDispatch(new Object[]{pagedData}, this, changeQuickRedirect, false, "9c853b569005210edf4c9d40cd431d2f", new Class[]{PagedData.class}, PagedData.class);
        } else if (!(pagedData instanceof TravelsListData)) {
            // A foreign type returns this object, not the argument.
            return this;
        } else {
            TravelsListData travelsListData = (TravelsListData) pagedData;
            if (TextUtils.isEmpty(this.title)) {
                this.title = travelsListData.title;
            }
            if (TextUtils.isEmpty(this.icon)) {
                this.icon = travelsListData.icon;
            }
            if (this.total <= 0) {
                this.total = travelsListData.total;
            }
            if (this.favoriteButton == null) {
                this.favoriteButton = travelsListData.favoriteButton;
            }
            if (this.moreInfo == null) {
                this.moreInfo = travelsListData.moreInfo;
            }
            if (this.list == null) {
                // The incoming list object is adopted as is, so later appends add into that same
                // list.
                this.list = travelsListData.list;
                return this;
            } else if (travelsListData.list == null) {
                return this;
            } else {
                this.list.addAll(travelsListData.list);
                return this;
            }
        }
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public int getTotal() {
        return this.total;
    }

    public FavoriteEntity getFavoriteButton() {
        return this.favoriteButton;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setIcon(String str) {
        this.icon = str;
    }

    /**
     * Not a plain getter. Each call re-runs initItemCollection on every entry and returns a new
     * ArrayList. It returns null when getDisplayModule reports 8 for an empty list.
     */
    public List<DestinationPoiData> getList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee87415b99bb37327252d97de3fb8bd9", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee87415b99bb37327252d97de3fb8bd9", new Class[0], List.class);
        } else if (getDisplayModule() == 8) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            // The entries themselves are shared with the field; only the containing list is new.
            for (DestinationPoiData next : this.list) {
                next.initItemCollection();
                arrayList.add(next);
            }
            return arrayList;
        }
    }

    public void setList(List<DestinationPoiData> list2) {
        this.list = list2;
    }

    public TravelCollectionData.CollectionContent getMoreInfo() {
        return this.moreInfo;
    }

    public void setMoreInfo(TravelCollectionData.CollectionContent collectionContent) {
        this.moreInfo = collectionContent;
    }

    @Override
    public String getIconUrl() {
        // The raw icon is passed through ImageUrlUtils.getImageUrl20 on every call, while setIcon
        // stores its argument unchanged.
        return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc39d558091cba3e55c8e575126709c7", 4611686018427387904L, new Class[0], String.class)) ? ImageUrlUtils.getImageUrl20(this.icon) : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc39d558091cba3e55c8e575126709c7", new Class[0], String.class);
    }

    @Override
    public String getSubTitle() {
        return null;
    }

    @Override
    public boolean isArrowVisible() {
        // The arrow needs both a moreInfo and a non-empty URI from it, which is the same case in
        // which getClickUri returns a usable target.
        return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f56f17843ee11e9b753a39ae7fd76a27", 4611686018427387904L, new Class[0], Boolean.TYPE)) ? this.moreInfo != null && !TextUtils.isEmpty(this.moreInfo.getUri()) : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f56f17843ee11e9b753a39ae7fd76a27", new Class[0], Boolean.TYPE)).booleanValue();
    }

    public Object getTag() {
        return this;
    }

    @Override
    public CharSequence getMore() {
        // getMore and getClickUri both read moreInfo and return null when it is absent.
        return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d84adb70097fa85677fbb7d8c3e1dc6f", 4611686018427387904L, new Class[0], CharSequence.class)) ? this.moreInfo != null ? this.moreInfo.getText() : null : (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d84adb70097fa85677fbb7d8c3e1dc6f", new Class[0], CharSequence.class);
    }

    @Override
    public String getClickUri() {
        return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49861283719b079174252a7bada66b38", 4611686018427387904L, new Class[0], String.class)) ? this.moreInfo != null ? this.moreInfo.getUri() : null : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49861283719b079174252a7bada66b38", new Class[0], String.class);
    }

    public MgeEventBuilder getBuriedPoint() {
        return null;
    }

    /**
     * Writes derived values back into the fields. The display flag comes first, taken from the
     * list as it stands. The icon is replaced by its getImageUrl20 form, so each further call
     * passes the stored value through that method again. The list becomes getList's fresh copy, or
     * null when the list is empty.
     */
    public void initAttribute() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4142797cf1ec85af529255b18eebfeb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.moduleDisplay = getDisplayModule();
            this.title = getTitle();
            this.icon = getIconUrl();
            this.moreInfo = getMoreInfo();
            this.list = getList();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4142797cf1ec85af529255b18eebfeb1", new Class[0], Void.TYPE);
    }

    public int getDisplayModule() {
        // Computed from the list on each call rather than read from moduleDisplay: 8 when
        // CollectionUtils2 finds the list empty, and 0 otherwise.
        return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5971b14fdbfef7ad7cddc5f0fe7c03dd", 4611686018427387904L, new Class[0], Integer.TYPE)) ? CollectionUtils2.isEmpty(this.list) ? 8 : 0 : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5971b14fdbfef7ad7cddc5f0fe7c03dd", new Class[0], Integer.TYPE)).intValue();
    }

    /**
     * Does nothing when the list is empty, which leaves whatever views the layout already holds.
     * Otherwise it clears the layout and adds one item view per entry in list order, with click
     * tracking that carries mCid and the entry's URI.
     */
    public void bindView(Context context, LinearLayout linearLayout, long mCid, TravelsListView.TravelsListItemClickListener travelsListItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{context, linearLayout, new Long(mCid), travelsListItemClickListener}, this, changeQuickRedirect, false, "bf3b9d3a99e92e9a993798066d46ca37", 4611686018427387904L, new Class[]{Context.class, LinearLayout.class, Long.TYPE, TravelsListView.TravelsListItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, linearLayout, new Long(mCid), travelsListItemClickListener}, this, changeQuickRedirect, false, "bf3b9d3a99e92e9a993798066d46ca37", new Class[]{Context.class, LinearLayout.class, Long.TYPE, TravelsListView.TravelsListItemClickListener.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.list)) {
            linearLayout.removeAllViews();
            int size = this.list.size();
            for (int i = 0; i < size; i++) {
                TravelsListItemView travelsListItemView = new TravelsListItemView(context);
                final DestinationPoiData destinationPoiData = this.list.get(i);
                travelsListItemView.setData(destinationPoiData);
                // Only entries with a URI get a tag, and the click listener below ignores untagged
                // views, so clicking an entry without a URI does nothing.
                if (!TextUtils.isEmpty(destinationPoiData.getUri())) {
                    travelsListItemView.setTag(destinationPoiData);
                }
                // Each item after the first is pushed down by 10dp to space the rows.
                if (i != 0) {
                    travelsListItemView.setPadding(0, DisplayUtils.dp2px(context, 10.0f), 0, 0);
                }
                // Copied to a final local so the anonymous listener can capture it.
                final TravelsListView.TravelsListItemClickListener travelsListItemClickListener2 = travelsListItemClickListener;
                travelsListItemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dac911b6468229b0ff3df74e905f2106", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            // The listener takes the entry from the view's tag, not from the loop
                            // variable.
                            if (travelsListItemClickListener2 != null && view.getTag() != null) {
                                travelsListItemClickListener2.onClick((DestinationPoiData) view.getTag());
                            }
                        } else {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dac911b6468229b0ff3df74e905f2106", new Class[]{View.class}, Void.TYPE);
                        }
                    }
                });
                // Each item view is registered for click tracking with a fixed bid and tag, and
                // the extras carry the page cid and this entry's URI.
                IcebergTracker.clickEvent(travelsListItemView).bid("b_ikpu0rim");
                IcebergTracker.bindTag(travelsListItemView, "travel_destination_travels_item_spTag");
                IcebergTracker.extras(travelsListItemView).setCid(mCid).setUri(destinationPoiData.getUri());
                linearLayout.addView(travelsListItemView);
            }
        }
    }

    @Override
    public boolean isValid(RipperBlock2 ripperBlock) {
        // Accepts only a TravelsBlock, and only when the raw list has entries. It checks the field
        // directly, not getDisplayModule.
        return (!PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "1819b7e2566cbba9774465e7ab89f3d0", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) ? (ripperBlock instanceof TravelsBlock) && !TravelCompatUtils.isCollectionEmpty(this.list) : ((Boolean) PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "1819b7e2566cbba9774465e7ab89f3d0", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
    }

    /**
     * Plain holder of the favorite button's image URL and URI. getFavoriteButton returns it, and
     * append keeps the first page's instance.
     */
    @Keep
    public static class FavoriteEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;
        private String uri;

        public FavoriteEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01787288c21831c35aa1de02139a06de", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01787288c21831c35aa1de02139a06de", new Class[0], Void.TYPE);
            }
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUri() {
            return this.uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
