/*
 * Holds StringPair, a Parcelable pair of strings that can be written to an Android Parcel and
 * rebuilt from one. writeToParcel writes first and then second, and the CREATOR reads them back in
 * the same order through the two-argument constructor, so the two orders must stay matched. Each
 * method first asks PatchProxy whether it is redirected; if it is, the call goes to accessDispatch
 * and the body below is skipped.
 */
package com.meituan.android.travel.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DealParcelHolder {

    /**
     * Mutable pair with public fields; no equals or hashCode is defined, so two pairs with the
     * same strings are still different objects.
     */
    public static class StringPair implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Android's Parcelable contract requires a static field named CREATOR to rebuild instances
         * from a Parcel. It is final, so the single assignment at the end of the static block is
         * its only value.
         */
        public static final Parcelable.Creator<StringPair> CREATOR;
        public String first;
        public String second;

        static {
            Parcelable.Creator<StringPair> creator = null;
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d1a5c6c4adf657b2642b2a261ea2e0c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d1a5c6c4adf657b2642b2a261ea2e0c3", new Class[0], Void.TYPE);
            } else {
                creator = new Parcelable.Creator<StringPair>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.os.Parcelable.Creator
                    public final StringPair createFromParcel(Parcel parcel) {
                        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "a1b22cef19ca435095a38edb3e0a8fb7", 4611686018427387904L, new Class[]{Parcel.class}, StringPair.class)) {
                            return (StringPair) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "a1b22cef19ca435095a38edb3e0a8fb7", new Class[]{Parcel.class}, StringPair.class);
                        }
                        // Java evaluates arguments left to right, so the first readString fills
                        // first and the second fills second, matching the order in writeToParcel.
                        return new StringPair(parcel.readString(), parcel.readString());
                    }

                    @Override // android.os.Parcelable.Creator
                    public final StringPair[] newArray(int size) {
                        // Parcel uses this when reading arrays of StringPair; every slot starts
                        // null.
                        return new StringPair[size];
                    }
                };
            }
            CREATOR = creator;
        }

        /**
         * Leaves both fields null; callers can set first and second directly afterwards.
         */
        public StringPair() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6a965453e7f1bd56580f1666c0f6341", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6a965453e7f1bd56580f1666c0f6341", new Class[0], Void.TYPE);
            }
        }

        public StringPair(String first, String second) {
            if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, "11fa08c67d06c5d68530f4c9a30f48f8", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, "11fa08c67d06c5d68530f4c9a30f48f8", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            this.first = first;
            this.second = second;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            // Zero means the pair holds no file descriptors, since only two strings are written.
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "2b6e71fb7fa382af7b3eef196c9db63b", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "2b6e71fb7fa382af7b3eef196c9db63b", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // writeString accepts null and readString then returns null, so null fields survive
            // the round trip unchanged.
            parcel.writeString(this.first);
            parcel.writeString(this.second);
        }
    }
}
