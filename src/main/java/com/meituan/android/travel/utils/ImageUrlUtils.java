/*
 * Builds image URLs by delegating to the base library's ImageUrlUtils, which shares this class's
 * simple name and so is written out in full throughout. The sized methods pass a "/w.h/" segment
 * to applySize; the rest call the base helpers for default, original, compressed or cropped URLs.
 * getSizedImageUrl is the only method with checks of its own: it turns empty input into "" and
 * negative sizes into the original URL. The format* methods at the end map each kind of picture to
 * either the formatted or the original URL. They call the base library directly, without the
 * PatchProxy check the other methods run first.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageUrlUtils {
    /**
     * Patch hook checked at the start of each guarded method; when a patch is present, its result
     * replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class holds no state; the constructor only runs the patch check.
     */
    public ImageUrlUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ff7cde223ae7f12f346ed7306231763", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ff7cde223ae7f12f346ed7306231763", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the default form of the URL as the base helper defines it.
     */
    public static String getImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "9fb056cb4be74a35b26b5062c8248202", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "9fb056cb4be74a35b26b5062c8248202", new Class[]{String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.getDefaultUrl(url);
    }

    /**
     * Calls the same getOriginalUrl as getPlainImageUrl, so the two return the same string for the
     * same input.
     */
    public static String getOriginalImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "02cadb87c193218709648f64eaae63b9", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "02cadb87c193218709648f64eaae63b9", new Class[]{String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
    }

    /**
     * Requests an 800 by 800 version through the "/800.800/" segment.
     */
    public static String getImageUrl800(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "b1f410b90a671495a5ad0023ca71410f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "b1f410b90a671495a5ad0023ca71410f", new Class[]{String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.applySize(url, "/800.800/");
    }

    /**
     * suffix is passed to applySize unchanged, in the same place the fixed methods pass segments
     * such as "/800.800/".
     */
    public static String appendImageSuffix(String url, String suffix) {
        if (PatchProxy.isSupport(new Object[]{url, suffix}, null, changeQuickRedirect, true, "b93b0e7fcbf20e4dcbbedc93f23ebdf6", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, suffix}, null, changeQuickRedirect, true, "b93b0e7fcbf20e4dcbbedc93f23ebdf6", new Class[]{String.class, String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.applySize(url, suffix);
    }

    /**
     * The smallest fixed size in this class, using the "/20.20/" segment.
     */
    public static String getImageUrl20(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "394499764f1cea1d530f31078f78dfe0", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "394499764f1cea1d530f31078f78dfe0", new Class[]{String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.applySize(url, "/20.20/");
    }

    /**
     * Example: width 200 and height 150 give applySize(url, "/200.150/"); a width of -1 skips
     * sizing and returns the original URL.
     */
    public static String getSizedImageUrl(String url, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{url, Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, "0aec0dfccddbd179a089a713f9bb1e01", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, "0aec0dfccddbd179a089a713f9bb1e01", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, String.class);
        }
        // TextUtils.isEmpty covers both null and "", and both return "" before the base library is
        // called.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only negative sizes fall back here; zero passes and produces a "/0.0/" segment.
        if (width < 0 || height < 0) {
            return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
        }
        return com.meituan.android.base.util.ImageUrlUtils.applySize(url, String.format("/%d.%d/", Integer.valueOf(width), Integer.valueOf(height)));
    }

    /**
     * Returns the compressed form of the URL as the base helper defines it.
     */
    public static String getCompressedImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "976476e452b0c12dcab14bd560c38b9d", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "976476e452b0c12dcab14bd560c38b9d", new Class[]{String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.getCompressedUrl(url);
    }

    /**
     * Same call as getOriginalImageUrl, with identical results.
     */
    public static String getPlainImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "21d276a2e6a2d7d76bf0323311859bf7", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "21d276a2e6a2d7d76bf0323311859bf7", new Class[]{String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
    }

    /**
     * Returns the cropped form of the URL as the base helper defines it.
     */
    public static String getCroppedImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "f94f24a56e4ac5a5383ccdd13a641169", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "f94f24a56e4ac5a5383ccdd13a641169", new Class[]{String.class}, String.class);
        }
        return com.meituan.android.base.util.ImageUrlUtils.getCroppedUrl(url);
    }

    // Sized forms the travel beans ask for: list-sized for list cells, icons and logos; the
    // original image for the large pictures (banners, headers, photos, backgrounds, entrances).
    public static String formatImageUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.formatImageUrl(url);
    }

    /**
     * formatUrl, formatListImageUrl, formatIconUrl and formatLogoUrl make the same call as
     * formatImageUrl, so all five return the same string for one input.
     */
    public static String formatUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.formatImageUrl(url);
    }

    public static String formatListImageUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.formatImageUrl(url);
    }

    public static String formatIconUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.formatImageUrl(url);
    }

    public static String formatLogoUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.formatImageUrl(url);
    }

    /**
     * The five large-picture methods from here down all return getOriginalUrl(url), the same
     * result as getOriginalImageUrl.
     */
    public static String formatBannerImageUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
    }

    public static String formatHeadImageUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
    }

    public static String formatPhotoImageUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
    }

    public static String formatBackgroundImageUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
    }

    public static String formatEntranceImageUrl(String url) {
        return com.meituan.android.base.util.ImageUrlUtils.getOriginalUrl(url);
    }
}
