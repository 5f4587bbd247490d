/*
 * Holds the deal-info block's state: the deal from the book-require response and whether a travel
 * date may be skipped. The nested OrderDetailAdapter exposes that state to TravelOrderDetailView.
 * It reads the wrapped DealInfoData on each call, so a later change to its dealInfo field is seen
 * without rebuilding the adapter. Only the title and labels come from the deal; the remaining view
 * fields are fixed values.
 */
package com.meituan.android.travel.buy.ticketcombine.block.dealinfo.viewmodel;

import com.meituan.android.travel.buy.ticketcombine.retrofit.bean.TCBookRequireResponseData;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.widgets.TextInfoPopup;
import com.meituan.android.travel.widgets.TravelOrderDetailView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import java.util.List;

public final class DealInfoData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Whether the travel date may be left unset; false after normal construction.
     */
    public boolean travelDateOptional;
    public TCBookRequireResponseData.DealInfo dealInfo;

    public DealInfoData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "175d30f62adc82c42b352d1339d124d0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "175d30f62adc82c42b352d1339d124d0", new Class[0], Void.TYPE);
        } else {
            // Set only when PatchProxy does not take over the constructor.
            this.travelDateOptional = false;
        }
    }

    public static final class OrderDetailAdapter implements TravelOrderDetailView.OrderDetailData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Kept by reference and must be non-null, because getTitle and getLabels dereference it
         * before checking dealInfo.
         */
        public final DealInfoData data;

        public OrderDetailAdapter(DealInfoData dealInfoData) {
            this.data = dealInfoData;
        }

        @Override
        public final String getTitle() {
            // Returns null instead of failing when no dealInfo has been set yet; getLabels applies
            // the same guard to the tag list.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d45de37ef034ad998b6a926fe126a9e9", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d45de37ef034ad998b6a926fe126a9e9", new Class[0], String.class) : this.data.dealInfo != null ? this.data.dealInfo.getTitle() : null;
        }

        @Override
        public final String getSubTitle() {
            return null;
        }

        @Override
        public final List<String> getLabels() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6e6d4b6840bc9a333586d36033ca938", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6e6d4b6840bc9a333586d36033ca938", new Class[0], List.class) : this.data.dealInfo != null ? this.data.dealInfo.getTags() : null;
        }

        @Override
        public final boolean isBriefInfoShown() {
            return false;
        }

        @Override
        public final String getMoreText() {
            // Fixed label for the notes link, the same for every deal.
            return "购买须知";
        }

        @Override
        public final TextInfoPopup.TextInfo getBriefInfo() {
            return null;
        }

        /**
         * No book notes are supplied in either format, and the brief info is reported as not shown
         * and returned as null.
         */
        @Override
        public final List<WeakDeal.BookNote> getBookNotes() {
            return null;
        }

        @Override
        public final List<WeakDealV2.BookNote> getBookNotesV2() {
            return null;
        }
    }
}
