/*
 * Presenter for the destination specialty shelf: it listens on two keys and keeps the view's
 * SpecialtyPresenter model current. Events under the constructor's data key become a fresh
 * SpecialtyInfo that replaces the model's data. That SpecialtyInfo holds the header arrow data and
 * one SpecialtyItem per shelf entry, with text visibility, a price span, the cell size and an
 * image URL. Events under the city id key write selectedId into the current data, creating it if
 * needed, so either key may fire first. SpecialtyJumpAction events open the action's uri.
 */
package com.meituan.android.travel.destinationhomepage.block.specialty;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.destinationhomepage.block.specialty.action.SpecialtyJumpAction;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationSpecialityShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpecialtyBlock extends DestinationBlockPresenter<SpecialtyBlock2> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key for the shelf data subscription, read only in setBlock; it is assigned only when the
     * constructor's PatchProxy check reports no replacement.
     */
    private String dataKey;

    public SpecialtyBlock(Context context, SpecialtyBlock2 specialtyBlock2, String str) {
        super(context, specialtyBlock2);
        if (PatchProxy.isSupport(new Object[]{context, specialtyBlock2, str}, this, changeQuickRedirect, false, "7e3e731ed330bba98cf4d4a5948280e9", 6917529027641081856L, new Class[]{Context.class, SpecialtyBlock2.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, specialtyBlock2, str}, this, changeQuickRedirect, false, "7e3e731ed330bba98cf4d4a5948280e9", new Class[]{Context.class, SpecialtyBlock2.class, String.class}, Void.TYPE);
        } else {
            this.dataKey = str;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "d4ec4f728bcbe3cc60a92a14cf19bbf7", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "d4ec4f728bcbe3cc60a92a14cf19bbf7", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // super.setBlock runs before subscribing, so whatever it sets up is in place before a
        // callback can fire.
        super.setBlock(ripperBlock2);
        // Each event builds a new SpecialtyInfo and replaces the model's data. The selected city id
        // of the previous holder is carried over.
        subscribeKey(this.dataKey, TravelDestinationSpecialityShelfData.class, new rx.functions.Action1<TravelDestinationSpecialityShelfData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelDestinationSpecialityShelfData travelDestinationSpecialityShelfData) {
                TravelDestinationSpecialityShelfData travelDestinationSpecialityShelfData2 = travelDestinationSpecialityShelfData;
                if (PatchProxy.isSupport(new Object[]{travelDestinationSpecialityShelfData2}, this, changeQuickRedirect, false, "cf0cd5c580a952c33deb9c735cb24f1a", 4611686018427387904L, new Class[]{TravelDestinationSpecialityShelfData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationSpecialityShelfData2}, this, changeQuickRedirect, false, "cf0cd5c580a952c33deb9c735cb24f1a", new Class[]{TravelDestinationSpecialityShelfData.class}, Void.TYPE);
                    return;
                }
                // A new holder per event: items from an earlier event are dropped, not merged.
                SpecialtyInfo specialtyInfo = new SpecialtyInfo();
                Context context = SpecialtyBlock.this.getContext();
                // This fill step and the per-item step below each have their own PatchProxy check,
                // keyed on SpecialtyInfo and SpecialtyItem, so they can be replaced apart from the
                // callback.
                if (PatchProxy.isSupport(new Object[]{travelDestinationSpecialityShelfData2, context}, specialtyInfo, SpecialtyInfo.changeQuickRedirect, false, "9137f52fa0e441094045a1c61075b925", 4611686018427387904L, new Class[]{TravelDestinationSpecialityShelfData.class, Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationSpecialityShelfData2, context}, specialtyInfo, SpecialtyInfo.changeQuickRedirect, false, "9137f52fa0e441094045a1c61075b925", new Class[]{TravelDestinationSpecialityShelfData.class, Context.class}, Void.TYPE);
                } else if (travelDestinationSpecialityShelfData2 != null) {
                    if (travelDestinationSpecialityShelfData2.headerInfo != null) {
                        specialtyInfo.arrowData = travelDestinationSpecialityShelfData2.headerInfo.getIconTitleArrowData();
                    }
                    // When CollectionUtils2.isEmpty reports the list empty, both the loop and the
                    // visibility assignment are skipped, so visibility keeps whatever value
                    // SpecialtyInfo starts with.
                    if (!CollectionUtils2.isEmpty(travelDestinationSpecialityShelfData2.shelfDetails)) {
                        for (TravelDestinationSpecialityShelfData.ShelfDetailsData shelfDetailsData : travelDestinationSpecialityShelfData2.shelfDetails) {
                            // SpecialtyItem is an inner class, so each item is created through the
                            // specialtyInfo instance it is then added to.
                            SpecialtyInfo.SpecialtyItem specialtyItem = specialtyInfo.new SpecialtyItem();
                            if (PatchProxy.isSupport(new Object[]{shelfDetailsData, context}, specialtyItem, SpecialtyInfo.SpecialtyItem.changeQuickRedirect, false, "f054715b0fe9d3498caef4181aecf2df", 4611686018427387904L, new Class[]{TravelDestinationSpecialityShelfData.ShelfDetailsData.class, Context.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{shelfDetailsData, context}, specialtyItem, SpecialtyInfo.SpecialtyItem.changeQuickRedirect, false, "f054715b0fe9d3498caef4181aecf2df", new Class[]{TravelDestinationSpecialityShelfData.ShelfDetailsData.class, Context.class}, Void.TYPE);
                            } else {
                                specialtyItem.title = shelfDetailsData.title;
                                // titleColor and subtitleColor hold visibility values, not colors:
                                // the adapter passes them to setVisibility, so empty text gives
                                // GONE (8) and any text gives VISIBLE (0).
                                specialtyItem.titleColor = TextUtils.isEmpty(specialtyItem.title) ? 8 : 0;
                                specialtyItem.subtitle = shelfDetailsData.subTitle;
                                specialtyItem.subtitleColor = TextUtils.isEmpty(specialtyItem.subtitle) ? 8 : 0;
                                specialtyItem.maxLines = 2;
                                specialtyItem.ellipsize = TextUtils.TruncateAt.END;
                                // No price means no tag text and a GONE tag view.
                                if (TextUtils.isEmpty(shelfDetailsData.price)) {
                                    specialtyItem.highlightText = null;
                                    specialtyItem.tagVisibility = 8;
                                } else {
                                    // The price is formatted into trip_travel__price_format and
                                    // trip_travel__price_begain is appended, so the last character
                                    // comes from the appended string when that string is
                                    // non-empty.
                                    String str = context.getString(R.string.trip_travel__price_format, shelfDetailsData.price) + context.getResources().getString(R.string.trip_travel__price_begain);
                                    // Smaller first and last characters; the last one is also colored.
                                    SpannableString spannableString = new SpannableString(str);
                                    // Passing true makes the sizes dp, and flag 33 is
                                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; for a one-character
                                    // string, both size ranges cover the same character.
                                    spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, 33);
                                    spannableString.setSpan(new AbsoluteSizeSpan(9, true), str.length() - 1, str.length(), 33);
                                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trip_travel__destination_specialty_price)), str.length() - 1, str.length(), 33);
                                    specialtyItem.highlightText = spannableString;
                                    specialtyItem.tagVisibility = 0;
                                }
                                // Recomputed for every item with the same result: a third of the
                                // screen width after 33dp of spacing, and a height 1.377 times
                                // that. At 1080px wide and density 3 this gives (1080 - 99) / 3 =
                                // 327 wide and (int)(327 * 1.377) = 450 high.
                                specialtyInfo.width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 33.0f)) / 3;
                                specialtyInfo.height = (int) (specialtyInfo.width * 1.377f);
                                // The URL is built with the computed cell size and quality 50.
                                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(shelfDetailsData.imageUrl);
                                imageUrlBuilder.width = specialtyInfo.width;
                                imageUrlBuilder.height = specialtyInfo.height;
                                imageUrlBuilder.quality = 50;
                                specialtyItem.imageUrl = imageUrlBuilder.buildUrl();
                                specialtyItem.uri = shelfDetailsData.uri;
                            }
                            specialtyInfo.items.add(specialtyItem);
                        }
                        specialtyInfo.visibility = 0;
                    }
                } else {
                    // Null data leaves items empty and arrowData unset, and hides the shelf with
                    // GONE (8).
                    specialtyInfo.visibility = 8;
                }
                // The view's model is cast to SpecialtyPresenter. Only selectedId is copied from
                // the old holder before setData, so an earlier city id event is not lost; every
                // other field comes from this event.
                SpecialtyPresenter presenter = (SpecialtyPresenter) SpecialtyBlock.this.getView().getModel();
                if (presenter.getData() != null) {
                    specialtyInfo.selectedId = presenter.getData().selectedId;
                }
                presenter.setData(specialtyInfo);
            }
        });
        // City id events touch only selectedId, leaving items and visibility as they are; null
        // values are ignored.
        subscribeKey("travel_destination_city_id", Long.class, new rx.functions.Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                Long l2 = l;
                if (PatchProxy.isSupport(new Object[]{l2}, this, changeQuickRedirect, false, "3c1e3f6e4902314af48ea0317406ed38", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l2}, this, changeQuickRedirect, false, "3c1e3f6e4902314af48ea0317406ed38", new Class[]{Long.class}, Void.TYPE);
                } else if (l2 != null) {
                    SpecialtyPresenter specialtyPresenter = (SpecialtyPresenter) SpecialtyBlock.this.getView().getModel();
                    long longValue = l2.longValue();
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, specialtyPresenter, SpecialtyPresenter.changeQuickRedirect, false, "e3cf2a8abc34a07063d000f04a621362", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, specialtyPresenter, SpecialtyPresenter.changeQuickRedirect, false, "e3cf2a8abc34a07063d000f04a621362", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        // Create the data holder if needed before storing the city id.
                        if (specialtyPresenter.getData() == null) {
                            specialtyPresenter.setData(new SpecialtyInfo());
                        }
                        // Overwrites any earlier id; the next data event copies this value into
                        // its new holder.
                        specialtyPresenter.getData().selectedId = longValue;
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "269cd2f6cb033d0d73bd2ba89f03ee95", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "269cd2f6cb033d0d73bd2ba89f03ee95", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // super.onEvent handles every event first; only a SpecialtyJumpAction also opens its uri
        // through TravelCompatUtils.openUrl.
        super.onEvent(obj);
        if (obj instanceof SpecialtyJumpAction) {
            TravelCompatUtils.openUrl(getContext(), ((SpecialtyJumpAction) obj).uri);
        }
    }
}
