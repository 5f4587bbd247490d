/*
 * One goods cell with public fields read directly, shared by the goods list and tab list records.
 * Only the image goes through a method: getImageUrl formats imageUrl with
 * ImageUrlUtils.formatListImageUrl. Title, price, tags and the other fields are used as stored.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class MotorModuleTabItemData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ColorTextUnit bookButton;
    public String id;
    /**
     * A single tag for the image, kept apart from the tags list below.
     */
    public ColorTextUnit imageTag;
    public String imageUrl;
    public String price;
    public String soldInfo;
    public String subTitle;
    public List<ColorTextUnit> tags;
    public String title;
    public String uri;

    public MotorModuleTabItemData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "265a8236f66ce04aa9c47482098ded93", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "265a8236f66ce04aa9c47482098ded93", new Class[0], Void.TYPE);
        }
    }

    public String getImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e2c1e01b42f4b43caba4aa2745af852", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e2c1e01b42f4b43caba4aa2745af852", new Class[0], String.class);
        }
        // Code that reads the imageUrl field directly bypasses this formatting.
        return ImageUrlUtils.formatListImageUrl(this.imageUrl);
    }
}
