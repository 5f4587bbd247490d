/*
 * Banner data for a destination page, extending AnchorItemData: a city name, a front image, photo
 * and destination-list entries, tags, veil text and a weather cell. Fields are private and have
 * getters but no setters. getFrontImage is the only getter that transforms its value: it passes
 * the stored URL through ImageUrlUtils.getImageUrl800 on each call and leaves the field as
 * received. isValid accepts only BannerBlock instances, the same test TravelCalendarData and
 * TravelBannerCalendarData use.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.data.AnchorItemData;
import com.meituan.android.travel.destinationhomepage.block.banner.BannerBlock;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelBannerData extends AnchorItemData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cityName;
    private PhotoInfoData destListInfo;
    private String frontImage;
    private PhotoInfoData photoInfo;
    private List<String> tags;
    private String veil;
    /**
     * Reuses the title bar cell type, so this weather entry has the same icon, text and link
     * fields as the one in DestinationTitleBarData.
     */
    private DestinationTitleBarData.TitleBarCell weather;

    @Keep
    public class PhotoInfoData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;
        private String secondImageUrl;
        private String text;
        private String uri;

        public PhotoInfoData() {
            if (PatchProxy.isSupport(new Object[]{TravelBannerData.this}, this, changeQuickRedirect, false, "a300d9c19ce1c1d1e250b12a4b40f234", 6917529027641081856L, new Class[]{TravelBannerData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelBannerData.this}, this, changeQuickRedirect, false, "a300d9c19ce1c1d1e250b12a4b40f234", new Class[]{TravelBannerData.class}, Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public String getUri() {
            return this.uri;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public String getSecondImageUrl() {
            return this.secondImageUrl;
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        // A null block is not an instance of BannerBlock, so it is rejected.
        if (block instanceof BannerBlock) {
            return true;
        }
        return false;
    }

    public TravelBannerData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1767cc0d77bdee6c0ed63d44cddac2ae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1767cc0d77bdee6c0ed63d44cddac2ae", new Class[0], Void.TYPE);
        }
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getFrontImage() {
        // Runs the conversion on every call. The stored frontImage stays as received.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0291bc51f75686b04f63491478d26b6", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0291bc51f75686b04f63491478d26b6", new Class[0], String.class) : ImageUrlUtils.getImageUrl800(this.frontImage);
    }

    public PhotoInfoData getPhotoInfo() {
        return this.photoInfo;
    }

    public PhotoInfoData getDestListInfo() {
        return this.destListInfo;
    }

    public List<String> getTags() {
        // Returns the stored list itself, not a copy, so changes a caller makes to it affect this
        // object.
        return this.tags;
    }

    public String getVeil() {
        return this.veil;
    }

    public DestinationTitleBarData.TitleBarCell getWeather() {
        return this.weather;
    }
}
