/*
 * Holds the data for the service guarantee block: a background color string and a list of items,
 * each with four text fields. ServiceGuaranteeBlock2 shows only the item titles and parses
 * backgroundColor. GuaranteeItem implements Parcelable by writing its four strings in one fixed
 * order and reading them back in that same order through CREATOR.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ServiceGuaranteeModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A color string that ServiceGuaranteeBlock2 hands to ColorStringUtils.parseColor; the
     * constructor leaves it null.
     */
    public String backgroundColor;
    /**
     * Public and replaceable, but it must be non-null when onViewCreated runs, since that method
     * calls size() on it.
     */
    public List<GuaranteeItem> items;

    public ServiceGuaranteeModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a6b727618bfe1e03a2205b17d365524", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a6b727618bfe1e03a2205b17d365524", new Class[0], Void.TYPE);
        } else {
            // Starting with an empty list means a new model renders as a hidden block rather than
            // as an empty box.
            this.items = new ArrayList();
        }
    }

    public static class GuaranteeItem implements Parcelable {
        public static final Parcelable.Creator<GuaranteeItem> CREATOR;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * detail and remark have no accessors in this class, so they are set only through the
         * constructors and leave only through writeToParcel.
         */
        private String detail;
        private String remark;
        public String subtitle;
        public String title;

        static {
            // The local variable lets the static final CREATOR be assigned in exactly one place,
            // after the branch.
            Parcelable.Creator<GuaranteeItem> creator = null;
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5b7c92b67b1d89b96680ffd3d92490bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5b7c92b67b1d89b96680ffd3d92490bd", new Class[0], Void.TYPE);
            } else {
                creator = new Parcelable.Creator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.os.Parcelable.Creator
                    public final Object createFromParcel(Parcel parcel) {
                        // Rebuilds an item through the Parcel constructor, which reads the fields
                        // in writeToParcel's order.
                        return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "81433a98162a0046459c06ef00a106c1", 4611686018427387904L, new Class[]{Parcel.class}, GuaranteeItem.class) ? (GuaranteeItem) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "81433a98162a0046459c06ef00a106c1", new Class[]{Parcel.class}, GuaranteeItem.class) : new GuaranteeItem(parcel);
                    }

                    @Override // android.os.Parcelable.Creator
                    public final Object[] newArray(int i) {
                        // Array of the requested size for Parcelable array reads; its elements
                        // start as null.
                        return new GuaranteeItem[i];
                    }
                };
            }
            CREATOR = creator;
        }

        public GuaranteeItem(String title, String subtitle, String detail, String remark) {
            if (PatchProxy.isSupport(new Object[]{title, subtitle, detail, remark}, this, changeQuickRedirect, false, "c35df53dbf6d821153ddb5764c1cae6c", 6917529027641081856L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, subtitle, detail, remark}, this, changeQuickRedirect, false, "c35df53dbf6d821153ddb5764c1cae6c", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
                return;
            }
            this.title = title;
            this.subtitle = subtitle;
            this.detail = detail;
            this.remark = remark;
        }

        public GuaranteeItem(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "4e396f5a415f401f45ba98caf5962ae9", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "4e396f5a415f401f45ba98caf5962ae9", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            // The reads must follow writeToParcel's exact order: title, subtitle, detail, remark.
            // All four are strings, so swapping two lines would silently move values between
            // fields rather than fail.
            this.title = parcel.readString();
            this.subtitle = parcel.readString();
            this.detail = parcel.readString();
            this.remark = parcel.readString();
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            // None of the fields is a file descriptor, so no special content flags are reported.
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "1f2bb43b2b0c70d1a9e8489248a318de", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "1f2bb43b2b0c70d1a9e8489248a318de", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // This order is the contract with the Parcel constructor. writeString also accepts
            // null, and readString returns it as null, so missing fields survive the round trip.
            parcel.writeString(this.title);
            parcel.writeString(this.subtitle);
            parcel.writeString(this.detail);
            parcel.writeString(this.remark);
        }
    }
}
