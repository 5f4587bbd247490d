/*
 * Builds image request URLs. ImageUrlBuilder takes a base URL, and callers set its public size,
 * quality, sharpness and progressive fields. buildUrl then strips a "/w.h/" segment, appends the
 * settings after an "@" as underscore-joined tokens, and may add a ".webp" suffix depending on the
 * device's SDK level and model and on the URL's host. Each method first asks PatchProxy whether a
 * redirect is registered for it; if so, the dispatched result replaces the method's own body.
 */
package com.meituan.android.travel.utils;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ImageUrlUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageUrlUtils2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7792862cf477a610a54fa31f4b5e0c1a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7792862cf477a610a54fa31f4b5e0c1a", new Class[0], Void.TYPE);
        }
    }

    public static final class ImageUrlBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int height;
        private boolean keepOriginal;
        public int progressive;
        public int qualityHigh;
        public int quality;
        public int sharpness;
        private String url;
        public int width;

        public ImageUrlBuilder(String url2) {
            if (PatchProxy.isSupport(new Object[]{url2}, this, changeQuickRedirect, false, "54835524b0bc4b84be37f124fa3b0c94", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url2}, this, changeQuickRedirect, false, "54835524b0bc4b84be37f124fa3b0c94", new Class[]{String.class}, Void.TYPE);
                return;
            }
            this.url = "";
            // A numeric setting of -1, or any value not above zero, leaves its token out of the
            // URL.
            this.width = -1;
            this.height = -1;
            this.quality = -1;
            this.qualityHigh = -1;
            // progressive starts at 1, so the "1l" token is appended unless a caller sets it to 0.
            this.progressive = 1;
            this.sharpness = -1;
            this.keepOriginal = false;
            this.url = url2;
        }

        public final String buildUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32684359d494519671b8f59f3caa9f62", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32684359d494519671b8f59f3caa9f62", new Class[0], String.class);
            } else if (TextUtils.isEmpty(this.url)) {
                return "";
            } else {
                String url2 = this.url;
                if (url2.contains("/w.h/")) {
                    url2 = url2.replace("/w.h/", "/");
                }
                // Tokens are collected in a fixed order: width, height, quality, high quality,
                // sharpness, then progressive.
                List arrayList = new ArrayList();
                if (this.width > 0) {
                    arrayList.add(String.format("%dw", new Object[]{Integer.valueOf(this.width)}));
                }
                if (this.height > 0) {
                    arrayList.add(String.format("%dh", new Object[]{Integer.valueOf(this.height)}));
                }
                if (this.quality > 0) {
                    arrayList.add(String.format("%dq", new Object[]{Integer.valueOf(this.quality)}));
                }
                if (this.qualityHigh > 0) {
                    arrayList.add(String.format("%dQ", new Object[]{Integer.valueOf(this.qualityHigh)}));
                }
                if (this.sharpness > 0) {
                    arrayList.add(String.format("%de", new Object[]{Integer.valueOf(this.sharpness)}));
                }
                if (this.progressive != 0) {
                    arrayList.add("1l");
                }
                this.url = url2 + (arrayList.size() > 0 ? "@" + TextUtils.join("_", arrayList) : "");
                if (this.keepOriginal) {
                    return this.url;
                }
                String webpUrl = this.url;
                // The WebP step has its own redirect check, keyed to ImageUrlUtils2's
                // changeQuickRedirect rather than the builder's.
                if (PatchProxy.isSupport(new Object[]{webpUrl}, null, ImageUrlUtils2.changeQuickRedirect, true, "ab26e47e5c62a7922e87e1f254bd93dc", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{webpUrl}, null, ImageUrlUtils2.changeQuickRedirect, true, "ab26e47e5c62a7922e87e1f254bd93dc", new Class[]{String.class}, String.class);
                }
                // WebP is only requested on devices that can decode it
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || "Nokia_X".equals(Build.MODEL)) {
                    return webpUrl;
                }
                if (TextUtils.isEmpty(webpUrl)) {
                    return "";
                }
                // The suffix check ignores case, so a URL ending in ".WEBP" gets no second suffix.
                if (webpUrl.toLowerCase().endsWith(".webp")) {
                    return webpUrl;
                }
                // only images from the image servers support the .webp suffix
                String host = Uri.parse(webpUrl).getHost();
                return !TextUtils.isEmpty(host) && (host.contains("p0.images.example") || host.contains("p1.images.example")) ? webpUrl + ".webp" : webpUrl;
            }
        }
    }
}
