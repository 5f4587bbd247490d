/*
 * Holds one title slot of an advert: its text content, a type and a prop mark, serializable and
 * kept through shrinking by @Keep. TravelAdvert.getTitleConfig picks an entry out of a list by
 * matching the prop mark.
 */
package com.meituan.android.travel.advert.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TitleConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String titleContent;
    private int titleType;
    /**
     * Compared with equals against the key given to TravelAdvert.getTitleConfig, so an entry whose
     * mark is null never matches.
     */
    private String propMark;


    /**
     * A registered patch receives the call; otherwise nothing runs, and every field keeps its Java
     * default of null or 0.
     */
    public TitleConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edc20b9630abc7da636dc7e6a59422e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edc20b9630abc7da636dc7e6a59422e5", new Class[0], Void.TYPE);
        }
    }


    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }


    public String getTitleContent() {
        return this.titleContent;
    }


    public int getTitleType() {
        return this.titleType;
    }

    public String getPropMark() {
        return this.propMark;
    }
}
