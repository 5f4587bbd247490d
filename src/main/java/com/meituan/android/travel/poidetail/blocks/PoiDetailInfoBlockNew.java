/*
 * Builds the POI detail base-info area: one inflated layout holds an address row, a review rating
 * row, a scenic notice row and an introduction entrance, and the constructor keeps a reference to
 * each. bindPoi pushes a single TravelPoi into the address, notice and introduction rows, doing
 * each row's bind step inline. setPoiReviewData separately forwards review data to the rating row.
 * Every method relies on the constructor having found the child views first. stopNoticeAnimation
 * acts only after bindPoi has shown a notice, because only then does the notice row hold an
 * exposure tracker.
 */
package com.meituan.android.travel.poidetail.blocks;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.travel.R;
import com.meituan.android.travel.block.NoticeDetailClickFactory;
import com.meituan.android.travel.block.NoticeFeedbackClickFactory;
import com.meituan.android.travel.block.NoticeMarqueeFactory;
import com.meituan.android.travel.block.TravelPoiAddressBlock;
import com.meituan.android.travel.block.TravelPoiDesEntranceBlock;
import com.meituan.android.travel.block.TravelPoiSenicNoticeBlock;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.android.travel.utils.ExposureTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiDetailInfoBlockNew extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The child rows are found by id in the constructor. A row is null if the layout lacks that id
     * or inflation was skipped, and bindPoi checks for that before using the address, notice and
     * introduction rows.
     */
    private TravelPoiSenicNoticeBlock noticeBlock;
    private TravelPoiFeedRatingBlock feedRatingBlock;
    private TravelPoiDesEntranceBlock descEntranceBlock;
    private TravelPoiAddressBlock addressBlock;

    public PoiDetailInfoBlockNew(Context context) {
        // The call chain runs to the three-argument constructor through the two-argument one, so
        // the layout is already inflated before this patch check runs.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d578cd932f9ffeafec439716a9d5bbee", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d578cd932f9ffeafec439716a9d5bbee", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PoiDetailInfoBlockNew(Context context, AttributeSet attributeSet) {
        // Passes a null attribute set and a zero style on to the three-argument constructor, which
        // does the inflating.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "012bb737953c3018ac25bdbaca92a63f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "012bb737953c3018ac25bdbaca92a63f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PoiDetailInfoBlockNew(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "477cbf779c69d9b1178bbea5370740c3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "477cbf779c69d9b1178bbea5370740c3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A second patch point guards only the inflate step. If it redirects, all four child
        // fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "748ed81ae6ca901eb4140f83a799be34", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "748ed81ae6ca901eb4140f83a799be34", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this frame as root attaches the layout's views under it, so the
        // findViewById calls below search those views.
        inflate(context, R.layout.trip_travel__poi_detail_baseinfo_new, this);
        this.addressBlock = (TravelPoiAddressBlock) findViewById(R.id.address_block);
        this.feedRatingBlock = (TravelPoiFeedRatingBlock) findViewById(R.id.feed_rating_block);
        this.noticeBlock = (TravelPoiSenicNoticeBlock) findViewById(R.id.notice_block);
        this.descEntranceBlock = (TravelPoiDesEntranceBlock) findViewById(R.id.desc_block);
    }

    /**
     * The rating row itself keeps the first feed entry and decides what it shows.
     */
    public final void setPoiReviewData(FatherReviewListViewModel.PoiFatherReviewData poiFatherReviewData) {
        if (PatchProxy.isSupport(new Object[]{poiFatherReviewData}, this, changeQuickRedirect, false, "64f113015a294dc937c3077a147aedc9", 4611686018427387904L, new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiFatherReviewData}, this, changeQuickRedirect, false, "64f113015a294dc937c3077a147aedc9", new Class[]{FatherReviewListViewModel.PoiFatherReviewData.class}, Void.TYPE);
        } else {
            this.feedRatingBlock.setPoiReviewData(poiFatherReviewData);
        }
    }

    /**
     * Binds the address, notice and introduction rows in that order. A null POI leaves every row
     * as it was, and the rating row is never touched here.
     */
    public final void bindPoi(TravelPoi travelPoi) {
        if (PatchProxy.isSupport(new Object[]{travelPoi}, this, changeQuickRedirect, false, "19e5eb267b65dbf04182eb4d69695d48", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelPoi}, this, changeQuickRedirect, false, "19e5eb267b65dbf04182eb4d69695d48", new Class[]{TravelPoi.class}, Void.TYPE);
            return;
        }
        if (travelPoi != null) {
            if (this.addressBlock != null) {
                // The address row is hidden only when city name and address are both
                // empty. Either one alone keeps it shown.
                if (TextUtils.isEmpty(travelPoi.getCityName()) && TextUtils.isEmpty(travelPoi.getAddr())) {
                    this.addressBlock.setVisibility(View.GONE);
                } else {
                    this.addressBlock.setVisibility(View.VISIBLE);
                }
                // binds the address block with the poi and its address text
                TravelPoiAddressBlock travelPoiAddressBlock = this.addressBlock;
                if (PatchProxy.isSupport(new Object[]{travelPoi}, travelPoiAddressBlock, TravelPoiAddressBlock.changeQuickRedirect, false, "5a142882ff6dfe474bec8d097f07adc3", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelPoi}, travelPoiAddressBlock, TravelPoiAddressBlock.changeQuickRedirect, false, "5a142882ff6dfe474bec8d097f07adc3", new Class[]{TravelPoi.class}, Void.TYPE);
                } else {
                    if (travelPoi != null) {
                        // The address row keeps the POI and shows the street address; the city
                        // name is handed over separately below.
                        travelPoiAddressBlock.poi = travelPoi;
                        if (travelPoiAddressBlock.addressView != null) {
                            travelPoiAddressBlock.addressView.setText(travelPoi.getAddr());
                        }
                    }
                }
                this.addressBlock.setAddress(travelPoi.getCityName());
            }
            if (this.noticeBlock != null) {
                // binds the scenic notice block
                TravelPoiSenicNoticeBlock travelPoiSenicNoticeBlock = this.noticeBlock;
                if (PatchProxy.isSupport(new Object[]{travelPoi}, travelPoiSenicNoticeBlock, TravelPoiSenicNoticeBlock.changeQuickRedirect, false, "d51be6d030250f1179b0d0891bfe6c40", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelPoi}, travelPoiSenicNoticeBlock, TravelPoiSenicNoticeBlock.changeQuickRedirect, false, "d51be6d030250f1179b0d0891bfe6c40", new Class[]{TravelPoi.class}, Void.TYPE);
                } else if (travelPoi == null || travelPoi.getScenicNotice() == null) {
                    travelPoiSenicNoticeBlock.setVisibility(View.GONE);
                } else {
                    travelPoiSenicNoticeBlock.setVisibility(View.VISIBLE);
                    // Each bind replaces any earlier tracker with a new one. It is built from a
                    // marquee callback made by NoticeMarqueeFactory, with 0.1f passed as its third
                    // argument, and stopNoticeAnimation later calls check on it.
                    travelPoiSenicNoticeBlock.noticeHelper = new ExposureTracker(travelPoiSenicNoticeBlock, NoticeMarqueeFactory.create(travelPoiSenicNoticeBlock, travelPoi), 0.1f);
                    travelPoiSenicNoticeBlock.scenicNotice = travelPoi.getScenicNotice();
                    // The icon loads only when its URL is non-empty, and the trumpet drawable
                    // resource is passed along with it.
                    if (!TextUtils.isEmpty(travelPoiSenicNoticeBlock.scenicNotice.getIcon()) && travelPoiSenicNoticeBlock.trumpet != null) {
                        ImageLoadHelper.loadImage(travelPoiSenicNoticeBlock.getContext(), travelPoiSenicNoticeBlock.picasso, travelPoiSenicNoticeBlock.scenicNotice.getIcon(), R.drawable.trip_travel__notice_trumpet, travelPoiSenicNoticeBlock.trumpet);
                    }
                    // An empty title leaves the notice view's current text unchanged.
                    if (!TextUtils.isEmpty(travelPoiSenicNoticeBlock.scenicNotice.getTitle()) && travelPoiSenicNoticeBlock.notice != null) {
                        travelPoiSenicNoticeBlock.notice.setText(travelPoiSenicNoticeBlock.scenicNotice.getTitle());
                    }
                    // The arrow and the tap behaviour are set only when both views exist. With
                    // content, the arrow shows and a tap opens the notice detail with a Bundle
                    // holding the content under "notice" and the content title under
                    // "noticeTitle". Without content, the arrow hides and a tap goes to the
                    // feedback handler instead.
                    if (!(travelPoiSenicNoticeBlock.noticeArrow == null || travelPoiSenicNoticeBlock.noticeContentBlock == null)) {
                        if (!TextUtils.isEmpty(travelPoiSenicNoticeBlock.scenicNotice.getContent())) {
                            travelPoiSenicNoticeBlock.noticeArrow.setVisibility(View.VISIBLE);
                            Bundle bundle = new Bundle();
                            bundle.putString("notice", travelPoiSenicNoticeBlock.scenicNotice.getContent());
                            bundle.putString("noticeTitle", travelPoiSenicNoticeBlock.scenicNotice.getContentTitle());
                            travelPoiSenicNoticeBlock.noticeContentBlock.setOnClickListener(NoticeDetailClickFactory.create(travelPoiSenicNoticeBlock, travelPoi, bundle));
                        } else {
                            travelPoiSenicNoticeBlock.noticeContentBlock.setOnClickListener(NoticeFeedbackClickFactory.create(travelPoiSenicNoticeBlock, travelPoi));
                            travelPoiSenicNoticeBlock.noticeArrow.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if (this.descEntranceBlock != null) {
                // binds the view spot introduction entrance
                TravelPoiDesEntranceBlock travelPoiDesEntranceBlock = this.descEntranceBlock;
                if (PatchProxy.isSupport(new Object[]{travelPoi}, travelPoiDesEntranceBlock, TravelPoiDesEntranceBlock.changeQuickRedirect, false, "f000d561550d519ec353a3621943fd60", 4611686018427387904L, new Class[]{TravelPoi.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelPoi}, travelPoiDesEntranceBlock, TravelPoiDesEntranceBlock.changeQuickRedirect, false, "f000d561550d519ec353a3621943fd60", new Class[]{TravelPoi.class}, Void.TYPE);
                } else if (travelPoi == null || travelPoi.getViewSpotIntroTitle() == null) {
                    travelPoiDesEntranceBlock.setVisibility(View.GONE);
                } else {
                    travelPoiDesEntranceBlock.setVisibility(View.VISIBLE);
                    travelPoiDesEntranceBlock.setClickable(true);
                    // The entrance listens to its own clicks, so a tap is handled by its own
                    // onClick.
                    travelPoiDesEntranceBlock.setOnClickListener(travelPoiDesEntranceBlock);
                    travelPoiDesEntranceBlock.viewSpotIntroTitle = travelPoi.getViewSpotIntroTitle();
                    TravelPoi.ViewSpotIntroTitle viewSpotIntroTitle = travelPoi.getViewSpotIntroTitle();
                    if (PatchProxy.isSupport(new Object[]{viewSpotIntroTitle}, travelPoiDesEntranceBlock, TravelPoiDesEntranceBlock.changeQuickRedirect, false, "fd5a6b16997292475cc9654a2289e4d0", 4611686018427387904L, new Class[]{TravelPoi.ViewSpotIntroTitle.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{viewSpotIntroTitle}, travelPoiDesEntranceBlock, TravelPoiDesEntranceBlock.changeQuickRedirect, false, "fd5a6b16997292475cc9654a2289e4d0", new Class[]{TravelPoi.ViewSpotIntroTitle.class}, Void.TYPE);
                    } else {
                        travelPoiDesEntranceBlock.titleView.setText(viewSpotIntroTitle.name);
                        travelPoiDesEntranceBlock.infoView.setText(viewSpotIntroTitle.subName);
                    }
                }
            }
        }
    }

    /**
     * Returns the rating row found at construction, or null if it was never found.
     */
    public TravelPoiFeedRatingBlock getTravelFeedRatingView() {
        return this.feedRatingBlock;
    }

    /**
     * Despite its name, this calls check on the notice row's exposure tracker. It does nothing
     * until bindPoi has created that tracker.
     */
    public final void stopNoticeAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ba047d619912aa075a4c090965b929d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ba047d619912aa075a4c090965b929d", new Class[0], Void.TYPE);
        } else if (this.noticeBlock != null) {
            TravelPoiSenicNoticeBlock travelPoiSenicNoticeBlock = this.noticeBlock;
            if (PatchProxy.isSupport(new Object[0], travelPoiSenicNoticeBlock, TravelPoiSenicNoticeBlock.changeQuickRedirect, false, "5f449f0cc0e6cee1415bf6d33d01e272", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], travelPoiSenicNoticeBlock, TravelPoiSenicNoticeBlock.changeQuickRedirect, false, "5f449f0cc0e6cee1415bf6d33d01e272", new Class[0], Void.TYPE);
            } else if (travelPoiSenicNoticeBlock.noticeHelper != null) {
                travelPoiSenicNoticeBlock.noticeHelper.check();
            }
        }
    }
}
