/*
 * Abstract source of decoded bitmaps looked up by file name: loadBitmap prepares an image and
 * reports whether it succeeded, and getBitmap returns what was prepared. EmotionThemeLoader
 * implements both on top of a bitmap cache.
 */
package com.meituan.android.travel.homepage.emotion.iabstract;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 提供bitmap资源
 */
public abstract class ImageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2fb3b3a2769ccdb1d5c1da3af898d77", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2fb3b3a2769ccdb1d5c1da3af898d77", new Class[0], Void.TYPE);
        }
    }

    /**
     * In EmotionThemeLoader, true means the named image is cached afterwards, so a following
     * getBitmap with the same name returns it.
     */
    public abstract boolean loadBitmap(String bitmapName);

    /**
     * 根据名字拿到bitmap（文件名）
     */
    public abstract Bitmap getBitmap(String bitmapName);

}
