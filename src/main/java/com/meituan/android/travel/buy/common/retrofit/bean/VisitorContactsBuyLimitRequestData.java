/*
 * Request body carrying a deal id, quantity, travel date, a contact person and a list of visitors,
 * each person as a CommonVisitorInfo. CommonVisitorInfo copies the id, mobile and the single
 * credential for the selected card type out of a TravelContacts. It can be written to and rebuilt
 * from a Parcel, and it offers a static test of whether a contact's required fields pass
 * validation. The Parcel constructor and writeToParcel must keep the same field order for an
 * instance to survive the round trip.
 */
package com.meituan.android.travel.buy.common.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class VisitorContactsBuyLimitRequestData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommonVisitorInfo contactPerson;
    public long dealId;
    public int quantity;
    public String travelDate;
    public List<CommonVisitorInfo> visitors;

    @Keep
    public static class CommonVisitorInfo implements Parcelable {
        /**
         * Assigned in the static block below; its createFromParcel rebuilds instances through the
         * Parcel constructor.
         */
        public static Creator<CommonVisitorInfo> CREATOR;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String mobile;
        /**
         * Maps a card type to its card value; the TravelContacts constructor puts exactly one
         * entry in it.
         */
        public Map<String, String> credentials;
        public long visitorId;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa661bacfafb1111707cb12c09912acf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa661bacfafb1111707cb12c09912acf", new Class[0], Void.TYPE);
            } else {
                CREATOR = new Creator() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final Object createFromParcel(Parcel parcel) {
                        return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "b031342d7770ebde34784214d48bb61b", 4611686018427387904L, new Class[]{Parcel.class}, CommonVisitorInfo.class) ? (CommonVisitorInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "b031342d7770ebde34784214d48bb61b", new Class[]{Parcel.class}, CommonVisitorInfo.class) : new CommonVisitorInfo(parcel);
                    }

                    @Override
                    public final Object[] newArray(int size) {
                        // Array form needed by Parcelable.Creator; every element starts out null.
                        return new CommonVisitorInfo[size];
                    }
                };
            }
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        public CommonVisitorInfo(TravelContacts travelContacts) {
            if (PatchProxy.isSupport(new Object[]{travelContacts}, this, changeQuickRedirect, false, "246dfdef60a5ec01168b931ba67a5ee8", 6917529027641081856L, new Class[]{TravelContacts.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{travelContacts}, this, changeQuickRedirect, false, "246dfdef60a5ec01168b931ba67a5ee8", new Class[]{TravelContacts.class}, Void.TYPE);
            } else if (travelContacts != null) {
                this.visitorId = travelContacts.id;
                this.mobile = travelContacts.mobile;
                this.credentials = new HashMap<>();
                String selectedCardType = travelContacts.selectedCardType;
                // Only the selected card type is copied. Example: selectedCardType "A" with
                // cardValueMap {A: "1", B: "2"} gives credentials {A: "1"}.
                this.credentials.put(selectedCardType, travelContacts.cardValueMap.get(selectedCardType));
            }
        }

        /**
         * Returns true only for a non-null contact whose checked fields all score 0 from
         * TravelContactsUtils.validateContactField; a null contact gives false. A field is checked
         * only when keyConfig marks it required. With checkCredentials true, both mobile and
         * credentials may be checked; with it false, only mobile is.
         */
        public static boolean isShouldVerifyVisitor(TravelContacts travelContacts, boolean checkCredentials) {
            boolean result = false;
            if (PatchProxy.isSupport(new Object[]{travelContacts, new Byte(checkCredentials ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a4eac8a80cb9a29b6616a5bc35922a31", 4611686018427387904L, new Class[]{TravelContacts.class, Boolean.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContacts, new Byte(checkCredentials ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a4eac8a80cb9a29b6616a5bc35922a31", new Class[]{TravelContacts.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
            }
            if (travelContacts != null) {
                String credentialsKey = "credentials";
                String mobileKey = "mobile";
                int credentialsError = 0;
                int mobileError;
                if (checkCredentials) {
                    mobileError = travelContacts.keyConfig.isKeyRequired(mobileKey) ? TravelContactsUtils.validateContactField(mobileKey, travelContacts.mobile, travelContacts.selectedCardType) : 0;
                    if (travelContacts.keyConfig.isKeyRequired(credentialsKey)) {
                        // The credential tested is the value for selectedCardType, the same one
                        // the TravelContacts constructor copies.
                        credentialsError = TravelContactsUtils.validateContactField(credentialsKey, travelContacts.cardValueMap.get(travelContacts.selectedCardType), travelContacts.selectedCardType);
                    }
                } else if (travelContacts.keyConfig.isKeyRequired(mobileKey)) {
                    // Example: checkCredentials false with mobile required and valid gives true,
                    // even if the credential value would fail, since the credential is never
                    // tested.
                    mobileError = TravelContactsUtils.validateContactField(mobileKey, travelContacts.mobile, travelContacts.selectedCardType);
                    credentialsError = 0;
                } else {
                    credentialsError = 0;
                    mobileError = 0;
                }
                // true only when every checked field passed validation
                if (credentialsError == 0 && mobileError == 0) {
                    result = true;
                }
            }
            return result;
        }

        public CommonVisitorInfo(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "1bd8d40ee565542723c16ec511cc9426", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "1bd8d40ee565542723c16ec511cc9426", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            // Reads in writeToParcel order: mobile first, then the credentials map, then visitorId.
            this.mobile = parcel.readString();
            // A null map written by writeMap comes back as null; readHashMap returns a raw
            // HashMap, so the String key and value types are not checked at runtime.
            this.credentials = parcel.readHashMap(String.class.getClassLoader());
            this.visitorId = parcel.readLong();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "ab98c7249b66dea92be6833b9e04fa30", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "ab98c7249b66dea92be6833b9e04fa30", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // mobile may be null; writeString records that, and readString gives null back.
            parcel.writeString(this.mobile);
            // The order here must match the Parcel constructor.
            parcel.writeMap(this.credentials);
            parcel.writeLong(this.visitorId);
        }
    }
}
