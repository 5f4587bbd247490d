/*
 * Describes one tab of an anchor list by a category id and a title, which the AnchorTab getters
 * return as the tab id and title. The class can be passed between Android components as a
 * Parcelable. writeToParcel writes the id and then the title, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. The two-string constructor sets both fields
 * directly.
 */
package com.meituan.android.travel.widgets.anchorlist;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorTab;

@Keep
public class GuessLikeTabData implements Parcelable, AnchorTab {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<GuessLikeTabData> CREATOR;
    public String cateId;
    public String tabTitle;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c62024dd594e094a464a7cd1188188c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c62024dd594e094a464a7cd1188188c8", new Class[0], Void.TYPE);
            // the patch takes over, so no creator is built here
            CREATOR = null;
        } else {
            // This is a raw Parcelable.Creator, so createFromParcel and newArray declare Object
            // results; they still return GuessLikeTabData values.
            CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object createFromParcel(Parcel x0) {
                    return PatchProxy.isSupport(new Object[]{x0}, this, changeQuickRedirect, false, "712fa6d9bb9a330b25c6137e017cdde2", 4611686018427387904L, new Class[]{Parcel.class}, GuessLikeTabData.class) ? (GuessLikeTabData) PatchProxy.accessDispatch(new Object[]{x0}, this, changeQuickRedirect, false, "712fa6d9bb9a330b25c6137e017cdde2", new Class[]{Parcel.class}, GuessLikeTabData.class) : new GuessLikeTabData(x0);
                }

                @Override
                public final Object[] newArray(int x0) {
                    // Returns an array of x0 null slots, which the Parcel code fills when it
                    // unparcels arrays of this type.
                    return new GuessLikeTabData[x0];
                }
            };
        }
    }

    public GuessLikeTabData(String cid, String title) {
        if (PatchProxy.isSupport(new Object[]{cid, title}, this, changeQuickRedirect, false, "9de20035b674fdcb173bd14b93ea5bf1", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, title}, this, changeQuickRedirect, false, "9de20035b674fdcb173bd14b93ea5bf1", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            this.cateId = cid;
            this.tabTitle = title;
        }
    }

    public GuessLikeTabData(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "2fdb6a4976f4d1c3efcb2e846f719640", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "2fdb6a4976f4d1c3efcb2e846f719640", new Class[]{Parcel.class}, Void.TYPE);
        } else {
            // The read order must mirror writeToParcel: cateId first, then tabTitle. Both values
            // are strings, so changing the order on only one side swaps them without any error.
            this.cateId = in.readString();
            this.tabTitle = in.readString();
        }
    }

    @Override
    public String getTabID() {
        return this.cateId;
    }

    @Override
    public String getTitle() {
        return this.tabTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "8ffe3337dc88d0164e4400450e0d9244", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "8ffe3337dc88d0164e4400450e0d9244", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
        } else {
            dest.writeString(this.cateId);
            dest.writeString(this.tabTitle);
        }
    }
}
