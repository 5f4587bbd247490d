/*
 * Holds one image slot of an advert: an image URL, a placeholder resource id, an image type and a
 * prop mark. The class is Serializable, and @Keep keeps it and its members through code shrinking.
 * TravelAdvert.getImageConfig picks one entry out of a list by comparing prop marks.
 */
package com.meituan.android.travel.advert.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class ImageConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String imageUrl;
    private int placeHolderID;
    private int imageType;
    /**
     * Key that TravelAdvert.getImageConfig compares with propMark.equals, so an entry whose mark
     * is null never matches.
     */
    private String propMark;


    /**
     * When PatchProxy reports a patch for this constructor, the call goes to the patch and returns
     * before the field assignments below.
     */
    public ImageConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3966f02c06e1b3221460ec216ff53567", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3966f02c06e1b3221460ec216ff53567", new Class[0], Void.TYPE);
            return;
        }
        this.imageUrl = null;
        this.placeHolderID = 0;
        this.imageType = 0;
    }


    public void setPlaceHolderID(int placeHolderID) {
        this.placeHolderID = placeHolderID;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public int getPlaceHolderID() {
        return this.placeHolderID;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }


    public int getImageType() {
        return this.imageType;
    }

    public String getPropMark() {
        return this.propMark;
    }

}
