/*
 * Holds one option row of title, subtitle, quantity and tip, and lets it travel between Android
 * components as a Parcelable. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, and CREATOR hands each incoming Parcel to that constructor. Most
 * members first ask PatchProxy.isSupport whether a replacement is registered on
 * changeQuickRedirect. If one is, PatchProxy.accessDispatch runs instead and the normal body is
 * skipped.
 */
package com.meituan.android.travel.buy.ticket.block.lion;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LionOptionItem implements Parcelable {
    /**
     * Shared by every PatchProxy check in this class; the anonymous CREATOR declares its own field
     * with the same name for its own check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<LionOptionItem> CREATOR;
    public int quantity;
    public String subtitle;
    public String tip;
    public String title;

    static {
        // Both branches assign CREATOR because Java requires a static final field to be set
        // exactly once; on the dispatched branch it is left null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "05cf35f4baa94c237452195c5ba0dec6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "05cf35f4baa94c237452195c5ba0dec6", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<LionOptionItem>() { // from class: com.meituan.android.travel.buy.ticket.block.lion.LionOptionItem.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.os.Parcelable.Creator
                public final LionOptionItem createFromParcel(Parcel parcel) {
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "820be6c43c8c92ab73194f1571ad7991", 4611686018427387904L, new Class[]{Parcel.class}, LionOptionItem.class) ? (LionOptionItem) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "820be6c43c8c92ab73194f1571ad7991", new Class[]{Parcel.class}, LionOptionItem.class) : new LionOptionItem(parcel);
                }

                @Override // android.os.Parcelable.Creator
                public final LionOptionItem[] newArray(int i) {
                    // A plain sized array for the framework to fill; its elements start out null.
                    return new LionOptionItem[i];
                }
            };
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "2ca659c6b5148e7f7ed5da14b2a1c663", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "2ca659c6b5148e7f7ed5da14b2a1c663", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The write order title, subtitle, quantity, tip must match the reads in the Parcel
        // constructor. Reordering a field, or adding one on only one side, shifts every value read
        // after it.
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.tip);
    }

    public LionOptionItem() {
        // No early return is needed here because nothing follows the check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2a163ed7b60e686bd5603f27d53d712", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2a163ed7b60e686bd5603f27d53d712", new Class[0], Void.TYPE);
        }
    }

    public LionOptionItem(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "0152b1169262c3c42e773958337c9d8d", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "0152b1169262c3c42e773958337c9d8d", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // These reads mirror writeToParcel field for field; readString gives back null wherever a
        // null String was written.
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.quantity = parcel.readInt();
        this.tip = parcel.readString();
    }
}
