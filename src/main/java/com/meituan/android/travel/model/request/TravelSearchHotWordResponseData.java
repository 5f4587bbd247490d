/*
 * Models the travel search hot-word response: a title, a hint word and a list of HotWord entries.
 * Each HotWord carries display text, two colour strings, an icon and a target uri. It supplies its
 * text through RandomItemPicker's getText and can move between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel handle the same five strings in the same order, which
 * keeps a parceled HotWord intact.
 */
package com.meituan.android.travel.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.travel.homepage.RandomItemPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class TravelSearchHotWordResponseData {
    /**
     * Not initialised here, so it is null until assigned, and callers must handle a missing list.
     */
    public List<HotWord> hotWorlds;
    public String hintWord;
    public String title;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelSearchHotWordResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0c89d76ffaf6bacab8f21070a25f96e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0c89d76ffaf6bacab8f21070a25f96e", new Class[0], Void.TYPE);
        }
    }

    @NoProguard
    public static class HotWord implements Parcelable, RandomItemPicker.TextItem {
        public static final Parcelable.Creator<HotWord> CREATOR;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String color;
        public String bgColor;
        public String uri;
        public String icon;

        public HotWord() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79044b6db2e93eb8561da38928a552cc", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79044b6db2e93eb8561da38928a552cc", new Class[0], Void.TYPE);
                return;
            }
            // All five strings start empty rather than null, so getText returns "" for a fresh
            // entry. A patched constructor returns before this block and leaves them null.
            this.text = "";
            this.color = "";
            this.bgColor = "";
            this.uri = "";
            this.icon = "";
        }

        @Override
        public final String getText() {
            return this.text;
        }

        public final int parseColor(String str) {
            // Unless patched, this hands the given string and the fixed second argument -16777216
            // to ColorStringUtils.parseColor and returns its int result. The method reads no field
            // itself.
            return PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "86cb7b60612fb773164d301c2585a59f", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "86cb7b60612fb773164d301c2585a59f", new Class[]{String.class}, Integer.TYPE)).intValue() : ColorStringUtils.parseColor(str, -16777216);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parceled form holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "48b7151ac5436d89a30d8f64994fba39", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "48b7151ac5436d89a30d8f64994fba39", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The write order is text, color, bgColor, uri, icon. createFromParcel reads in
            // exactly this order, so a new field must be added at the same position on both sides
            // or later values shift into the wrong fields.
            parcel.writeString(this.text);
            parcel.writeString(this.color);
            parcel.writeString(this.bgColor);
            parcel.writeString(this.uri);
            parcel.writeString(this.icon);
        }

        static {
            // CREATOR is final and assigned once from this local. If a patch handles the static
            // initialiser, the local stays null and so does CREATOR.
            Parcelable.Creator<HotWord> creator = null;
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f055ed10d96d8ad0442ad1db12dd507e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f055ed10d96d8ad0442ad1db12dd507e", new Class[0], Void.TYPE);
            } else {
                creator = new Parcelable.Creator<HotWord>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final HotWord createFromParcel(Parcel parcel) {
                        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "5c93a9ff471e5e15159963dd4565f508", 4611686018427387904L, new Class[]{Parcel.class}, HotWord.class)) {
                            return (HotWord) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "5c93a9ff471e5e15159963dd4565f508", new Class[]{Parcel.class}, HotWord.class);
                        }
                        // The entry starts from the empty-string defaults. Each readString then
                        // overwrites one field, and gives null where a null string was written.
                        HotWord hotWord = new HotWord();
                        hotWord.text = parcel.readString();
                        hotWord.color = parcel.readString();
                        hotWord.bgColor = parcel.readString();
                        hotWord.uri = parcel.readString();
                        hotWord.icon = parcel.readString();
                        return hotWord;
                    }

                    @Override
                    public final HotWord[] newArray(int i) {
                        // Allocates an array of the requested size with every element null, as
                        // Parcelable.Creator expects.
                        return new HotWord[i];
                    }
                };
            }
            CREATOR = creator;
        }
    }
}
