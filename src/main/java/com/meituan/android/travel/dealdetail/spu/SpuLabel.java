/*
 * Holds a text label with an integer index and carries it across Android Parcels. writeToParcel
 * writes the label and then the index, and the Parcel constructor reads them back in that same
 * order. CREATOR calls that constructor when it rebuilds a SpuLabel. Each method first asks
 * PatchProxy whether a redirect is registered on changeQuickRedirect; if so, it hands the call to
 * accessDispatch and skips its own body.
 */
package com.meituan.android.travel.dealdetail.spu;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuLabel implements Parcelable {
    public static final Parcelable.Creator<SpuLabel> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int index;
    public String label;

    /**
     * Stores the label and index exactly as given, with no check on either value.
     */
    public SpuLabel(String label, int i) {
        if (PatchProxy.isSupport(new Object[]{label, new Integer(0)}, this, changeQuickRedirect, false, "0d26fb7ad87e333252b188b3a06a4b09", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, new Integer(0)}, this, changeQuickRedirect, false, "0d26fb7ad87e333252b188b3a06a4b09", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.label = label;
        this.index = i;
    }

    /**
     * Reads in the order writeToParcel wrote: string first, then int. Swapping the two reads would
     * misread the parcel data.
     */
    public SpuLabel(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "80832c9321d0c3ea69789905b6266a2d", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "80832c9321d0c3ea69789905b6266a2d", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.label = parcel.readString();
        this.index = parcel.readInt();
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "070bcb33ca6f812146b6ac19ce4e18ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "070bcb33ca6f812146b6ac19ce4e18ff", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            // The creator delegates to the Parcel constructor, so the read order lives in a single
            // place.
            CREATOR = new Parcelable.Creator<SpuLabel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final SpuLabel createFromParcel(Parcel parcel) {
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "77c29a66257cf92460706aa232637168", 4611686018427387904L, new Class[]{Parcel.class}, SpuLabel.class) ? (SpuLabel) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "77c29a66257cf92460706aa232637168", new Class[]{Parcel.class}, SpuLabel.class) : new SpuLabel(parcel);
                }

                @Override
                public final SpuLabel[] newArray(int i) {
                    // Returns an array of the requested size with every slot null, as
                    // Parcelable.Creator expects.
                    return new SpuLabel[i];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds only a string and an int, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "441193719fd2350075bdaf94c9595e86", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "441193719fd2350075bdaf94c9595e86", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This write order must match the Parcel constructor: label first, then index.
        parcel.writeString(this.label);
        parcel.writeInt(this.index);
    }
}
