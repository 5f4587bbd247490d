/*
 * Holds one parsed section of a spot page and turns it into ready-to-bind values: each display
 * getter returns 0 or 8, and each matching text getter returns null whenever its display getter
 * gives 8. Two groups follow this pattern: the official block, gated first on officialPhoneInfo
 * being present and then on its title or phoneInfo text, and the synopsis block, shown when the
 * formatted logo, title or subtitle is non-empty. Image fields are returned through ImageUrlUtils
 * formatters rather than raw. As ArrowViewData it supplies only descTitle as its title.
 */
package com.meituan.android.travel.spotdesc.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelSpotOtherData implements ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String descContent;
    public String descTitle;
    public String imageUrl;
    public String logo;
    /**
     * May be null; every official getter reaches it only after getDisPlayOfficialModule has
     * returned 0, which keeps them from dereferencing null.
     */
    public OfficialPhoneInfoBean officialPhoneInfo;
    public String subTitle;
    public String title;
    public VideoBean video;

    /**
     * The image fields are private and exposed only through formatting getters, while title and
     * phoneInfo are read directly by the outer class.
     */
    @Keep
    public static class OfficialPhoneInfoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String bgImageUrl;
        private String icon;
        public String phoneInfo;
        public String title;

        public OfficialPhoneInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb891fbe8f5ecd9c05f00c3c5263c714", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb891fbe8f5ecd9c05f00c3c5263c714", new Class[0], Void.TYPE);
            }
        }

        public String getBgImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17a0c97b90994c20d1f87c5c5ced0d93", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17a0c97b90994c20d1f87c5c5ced0d93", new Class[0], String.class);
            }
            // Uses the image formatter, while getIcon uses the icon formatter; the outer class
            // trims both results.
            return ImageUrlUtils.formatImageUrl(this.bgImageUrl);
        }

        public String getIcon() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b673011ec4964ed5378ccfad95dedfa7", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b673011ec4964ed5378ccfad95dedfa7", new Class[0], String.class);
            }
            return ImageUrlUtils.formatIconUrl(this.icon);
        }
    }

    @Keep
    public static class VideoBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean autoPlay;
        public int videoSize;
        public String videoUrl;
    }

    public TravelSpotOtherData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3443f357bd4ed24d2ad7c9651c2681a3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3443f357bd4ed24d2ad7c9651c2681a3", new Class[0], Void.TYPE);
        }
    }

    public String getImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d22887052b9607bd2f6d2a632933b89", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d22887052b9607bd2f6d2a632933b89", new Class[0], String.class);
        }
        return ImageUrlUtils.formatImageUrl(this.imageUrl);
    }

    public String getLogo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec8a7f87a7e48a66f6110c0c822703e2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec8a7f87a7e48a66f6110c0c822703e2", new Class[0], String.class);
        }
        return ImageUrlUtils.formatLogoUrl(this.logo);
    }

    /**
     * Of the ArrowViewData callbacks only getTitle returns data, so icon, subtitle, extra text and
     * click uri are null and the arrow flag is false.
     */
    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return this.descTitle;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public CharSequence getMore() {
        return null;
    }

    @Override
    public boolean isArrowVisible() {
        return false;
    }

    public Object getTag() {
        return null;
    }

    @Override
    public String getClickUri() {
        return null;
    }

    public BuriedPoint getBuriedPoint() {
        return null;
    }

    /**
     * Fixed layout hints paired with textEnd: one line, truncated at the end.
     */
    public int maxLine() {
        return 1;
    }

    public TextUtils.TruncateAt textEnd() {
        return TextUtils.TruncateAt.END;
    }

    public int getDisPlayOfficialModule() {
        // Base gate for the official block: 8 when officialPhoneInfo is null, otherwise 0.
        return this.officialPhoneInfo == null ? 8 : 0;
    }

    public int getDisplayOfficialTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92bfa2d2798f5d39a5393a637fb4b736", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92bfa2d2798f5d39a5393a637fb4b736", new Class[0], Integer.TYPE)).intValue();
        }
        // The left side of || is tested first, so with officialPhoneInfo null the result is 8
        // before its title is read; with the block present and title "" it is also 8, and with
        // title "Hotline" it is 0.
        return (getDisPlayOfficialModule() != 0 || TextUtils.isEmpty(this.officialPhoneInfo.title)) ? 8 : 0;
    }

    public String officialTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "889684cd63b473e87fab761d97304259", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "889684cd63b473e87fab761d97304259", new Class[0], String.class);
        }
        // Returns null instead of the title whenever the title row gives 8, so a caller never gets
        // text for a hidden row.
        return getDisplayOfficialTitle() == 8 ? null : this.officialPhoneInfo.title;
    }

    public int getDisplayOfficialPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b26a96f82eb04fc1ea1ee146c193ea96", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b26a96f82eb04fc1ea1ee146c193ea96", new Class[0], Integer.TYPE)).intValue();
        }
        // Same rule as the title row applied to phoneInfo: a present block with an empty phone
        // string still gives 8.
        return (getDisPlayOfficialModule() != 0 || TextUtils.isEmpty(this.officialPhoneInfo.phoneInfo)) ? 8 : 0;
    }

    public String officialPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c8d704d19ff891da645e84fa361f2c6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c8d704d19ff891da645e84fa361f2c6", new Class[0], String.class);
        }
        return getDisplayOfficialPhone() == 8 ? null : this.officialPhoneInfo.phoneInfo;
    }

    public String officialBgUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9b4b3728d8464d80f45bdcbd35c81c1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9b4b3728d8464d80f45bdcbd35c81c1", new Class[0], String.class);
        }
        // Guarded only by the block gate, not by the URL itself, so a present block with a blank
        // background returns whatever the formatter gives, trimmed.
        return getDisPlayOfficialModule() == 8 ? null : this.officialPhoneInfo.getBgImageUrl().trim();
    }

    public String officialIconUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e83b8f6c35a601e8bd3e7b0c6198b87e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e83b8f6c35a601e8bd3e7b0c6198b87e", new Class[0], String.class);
        }
        // Same pattern as officialBgUri, using the icon formatter on the icon field.
        return getDisPlayOfficialModule() == 8 ? null : this.officialPhoneInfo.getIcon().trim();
    }

    public int getDisplaySynopsis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff4e48c883b2615ab00fdd080aa8e213", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff4e48c883b2615ab00fdd080aa8e213", new Class[0], Integer.TYPE)).intValue();
        }
        // The logo's emptiness is judged on the formatted value from getLogo, not on the raw
        // field. Example: logo, title and subTitle all empty gives 8; a title alone gives 0.
        return (!TextUtils.isEmpty(getLogo()) || !TextUtils.isEmpty(this.title) || !TextUtils.isEmpty(this.subTitle)) ? 0 : 8;
    }

    public int getDisplaySynopsisTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a8f29c7f5034ab935b5f8a46cff33ae", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a8f29c7f5034ab935b5f8a46cff33ae", new Class[0], Integer.TYPE)).intValue();
        }
        // A non-empty title already makes getDisplaySynopsis return 0, so this is 0 exactly when
        // title is non-empty; the synopsis check only matters if that gate changes.
        return (getDisplaySynopsis() != 0 || TextUtils.isEmpty(this.title)) ? 8 : 0;
    }

    public String synopsisTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "893f60e6be343dc54e82f71c9e58237d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "893f60e6be343dc54e82f71c9e58237d", new Class[0], String.class);
        }
        return getDisplaySynopsisTitle() == 8 ? null : this.title;
    }

    public int getDisplaySynopsisSubtitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e8486cafa3823715fe555b9d5e9f1d1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e8486cafa3823715fe555b9d5e9f1d1", new Class[0], Integer.TYPE)).intValue();
        }
        // Mirrors getDisplaySynopsisTitle for subTitle, so it is likewise 0 exactly when subTitle
        // is non-empty.
        return (getDisplaySynopsis() != 0 || TextUtils.isEmpty(this.subTitle)) ? 8 : 0;
    }

    public String synopsisSubtitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d566f94f3934e53a7ba63f89c964358", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d566f94f3934e53a7ba63f89c964358", new Class[0], String.class);
        }
        return getDisplaySynopsisSubtitle() == 8 ? null : this.subTitle;
    }

    public String synopsisIconUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e5a9087e23d6960bc19db9eee556645", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e5a9087e23d6960bc19db9eee556645", new Class[0], String.class);
        }
        // When the synopsis shows because of title or subtitle alone, this still returns the
        // formatted logo, which may then be empty.
        return getDisplaySynopsis() == 8 ? null : getLogo();
    }
}
