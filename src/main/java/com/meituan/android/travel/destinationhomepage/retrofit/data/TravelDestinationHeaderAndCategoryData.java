/*
 * Carries the header of a destination page: titles, icon, background colors, weather, a photo
 * entry, an optional video and a list of trip categories. The nested PhotoInfoData, VideoData and
 * WeatherData group the fields each part needs. isValid ties the data to a block whose presenter
 * layer is a DestinationHeaderPresenter and checks no field. getVideoBgImageUrl hands out the
 * video background image only in its resized form.
 */
package com.meituan.android.travel.destinationhomepage.retrofit.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.data.TripCategory;
import com.meituan.android.travel.destinationhomepage.block.header.DestinationHeaderPresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelDestinationHeaderAndCategoryData implements Validator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgColor;
    public String bgEndColor;
    public String bgStartColor;
    public List<TripCategory> cateInfos;
    public String icon;
    public PhotoInfoData photoInfo;
    public String subTitle;
    public String title;
    public VideoData video;
    /**
     * Private with no setter in this class; readers go through getVideoBgImageUrl, which passes
     * the value through a resize helper instead of returning it raw.
     */
    private String videoBgImageUrl;
    public WeatherData weather;

    @Keep
    public static class PhotoInfoData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String imageUrl;
        public String text;
        public String uri;
    }

    @Keep
    public static class VideoData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean autoPlay;
        public int videoSize;
        public String videoUrl;
    }

    @Keep
    public static class WeatherData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String icon;
        public String temperature;
        public String type;
    }

    public TravelDestinationHeaderAndCategoryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e20526a95d483f6c1e7c431aca975a0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e20526a95d483f6c1e7c431aca975a0", new Class[0], Void.TYPE);
        }
    }

    /**
     * How a null or empty stored URL comes out depends on ImageUrlUtils.getImageUrl800, not on
     * this class.
     */
    public String getVideoBgImageUrl() {
        // If a patch redirect claims this method, its dispatched result is returned and the
        // resizing below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eee8753a32550263b3308c9f3468be98", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eee8753a32550263b3308c9f3468be98", new Class[0], String.class);
        }
        return ImageUrlUtils.getImageUrl800(this.videoBgImageUrl);
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "5472ce9ae9a841892b8cb1e78ab4ffba", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "5472ce9ae9a841892b8cb1e78ab4ffba", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block.getPresenterLayer() instanceof DestinationHeaderPresenter) {
            return true;
        } else {
            return false;
        }
    }
}
