/*
 * Carries the header data of a scenic-area page as a read-only bean: a top-level record with
 * location, review, image and colour fields, plus nested video, weather, photo and entrance-list
 * objects. It has no setters, so its fields keep Java defaults (null, 0, false) unless they are
 * written reflectively; @Keep stops code shrinking from removing these members. Most getters
 * return the stored value unchanged. The image getters pass the raw value through an ImageUrlUtils
 * formatter on every call, and the colour getter parses a string into an int. Each constructor and
 * computed getter first asks PatchProxy whether to dispatch instead.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class ScenicAreaHeadData {
    /**
     * Static and shared by all instances; every PatchProxy check in this class passes it, together
     * with a per-method key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int id;
    private String name;
    /**
     * Coordinates are kept as strings and nothing here parses them, so callers must convert them
     * and handle a null or malformed value.
     */
    private String latitude;
    private String longitude;
    private String address;
    /**
     * Numeric score kept beside reviewScoreText; getReviewScore returns it unchanged, which is 0
     * when it was never set.
     */
    private int reviewScore;
    private String reviewUri;
    private String icon;
    private String imageUrl;
    private String reviewCountText;
    private String reviewScoreText;
    private String projectionImageUrl;
    /**
     * Stored as text and converted only inside getMaskedColor.
     */
    private String maskedColor;
    private String desc;
    private HeadVideo video;
    private HeadWeather weather;
    private HeadPhotoInfo photoInfo;
    /**
     * May be null when not supplied; getEntranceItems returns this same list reference, so a
     * caller that changes the list changes it here too.
     */
    private List<HeadEntrance> entranceItems;

    /**
     * One item in the entrance list: a label, a target uri and an icon URL that goes through the
     * entrance-specific formatter.
     */
    @Keep
    public static class HeadEntrance {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String uri;
        private String imageUrl;

        public HeadEntrance() {
            // The constructor body is otherwise empty, so with or without dispatch a new instance
            // starts with every field at its Java default.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2737a7f00c4f73730cece22860876219", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2737a7f00c4f73730cece22860876219", new Class[0], Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public String getUri() {
            return this.uri;
        }

        public String getImageUrl() {
            // Formats on each call and caches nothing, so the raw imageUrl stays stored; when
            // isSupport is true, the dispatched value is returned and the formatter is never
            // called.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "189c67dadcabd5dbf60aa3e243d31f72", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "189c67dadcabd5dbf60aa3e243d31f72", new Class[0], String.class) : ImageUrlUtils.formatEntranceImageUrl(this.imageUrl);
        }
    }

    /**
     * Same shape as HeadEntrance, but its image goes through formatPhotoImageUrl instead.
     */
    @Keep
    public static class HeadPhotoInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private String uri;
        private String imageUrl;

        public HeadPhotoInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77631a9a16558ec8728e3b8a5655443a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77631a9a16558ec8728e3b8a5655443a", new Class[0], Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public String getUri() {
            return this.uri;
        }

        public String getImageUrl() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18cdb55e4c613f47fb884aa53369e289", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18cdb55e4c613f47fb884aa53369e289", new Class[0], String.class) : ImageUrlUtils.formatPhotoImageUrl(this.imageUrl);
        }
    }

    @Keep
    public static class HeadWeather {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String type;
        private String temperature;
        private String icon;

        public HeadWeather() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b87025b96a63307ac057264278f1f7e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b87025b96a63307ac057264278f1f7e0", new Class[0], Void.TYPE);
            }
        }

        public String getType() {
            return this.type;
        }

        public String getIcon() {
            // Reuses formatPhotoImageUrl, the same formatter HeadPhotoInfo uses, not a
            // weather-specific one.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314a9fa13852990610db30ba585f41f3", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314a9fa13852990610db30ba585f41f3", new Class[0], String.class) : ImageUrlUtils.formatPhotoImageUrl(this.icon);
        }

        public String getTemperature() {
            return this.temperature;
        }
    }

    /**
     * Video settings; videoSize is a plain int with no unit given here, and autoPlay is false when
     * it was never set.
     */
    @Keep
    public static class HeadVideo {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String videoUrl;
        private boolean autoPlay;
        private int videoSize;

        public HeadVideo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5c9a221dd9721299d77f1d14be27b52", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5c9a221dd9721299d77f1d14be27b52", new Class[0], Void.TYPE);
            }
        }

        public String getVideoUrl() {
            return this.videoUrl;
        }

        public int getVideoSize() {
            return this.videoSize;
        }

        public boolean getAutoPlay() {
            return this.autoPlay;
        }
    }

    public ScenicAreaHeadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b12a7859958407f5f611e2ddac6cbe1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b12a7859958407f5f611e2ddac6cbe1", new Class[0], Void.TYPE);
        }
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getAddress() {
        return this.address;
    }

    public int getReviewScore() {
        return this.reviewScore;
    }

    public String getReviewUri() {
        return this.reviewUri;
    }

    /**
     * icon, imageUrl and projectionImageUrl all go through formatHeadImageUrl, while the nested
     * types use their own formatters.
     */
    public String getIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c894948e4603ff6cbc3888f42155f6d1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c894948e4603ff6cbc3888f42155f6d1", new Class[0], String.class) : ImageUrlUtils.formatHeadImageUrl(this.icon);
    }

    public String getImageUrl() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0add1cadaf2433043c98719a94f84b55", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0add1cadaf2433043c98719a94f84b55", new Class[0], String.class) : ImageUrlUtils.formatHeadImageUrl(this.imageUrl);
    }

    public String getReviewCountText() {
        return this.reviewCountText;
    }

    public String getReviewScoreText() {
        return this.reviewScoreText;
    }

    public String getProjectionImageUrl() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98d9b01c88320947d56393801fb7bfd1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98d9b01c88320947d56393801fb7bfd1", new Class[0], String.class) : ImageUrlUtils.formatHeadImageUrl(this.projectionImageUrl);
    }

    public int getMaskedColor() {
        // Returns an int, not the stored string: maskedColor is parsed by ToastUtils.parseColor,
        // so the result for a null or bad string depends on that helper; the Integer from a
        // dispatched call is unboxed.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6c2219e21ba1dbd91efbbc646c6fc31", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6c2219e21ba1dbd91efbbc646c6fc31", new Class[0], Integer.TYPE)).intValue() : ToastUtils.parseColor(this.maskedColor);
    }

    public String getDesc() {
        return this.desc;
    }

    public HeadVideo getVideo() {
        return this.video;
    }

    public HeadWeather getWeather() {
        return this.weather;
    }

    public HeadPhotoInfo getPhotoInfo() {
        return this.photoInfo;
    }

    public List<HeadEntrance> getEntranceItems() {
        return this.entranceItems;
    }
}
