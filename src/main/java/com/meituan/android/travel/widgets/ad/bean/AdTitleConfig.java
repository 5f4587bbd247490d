/*
 * Serializable pair of a title's text and an integer title type, used as an element of the ad
 * config's title list; the setters store values unchanged.
 */
package com.meituan.android.travel.widgets.ad.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class AdTitleConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String titleContent;
    private int titleType;

    /**
     * Without a patch, a new instance has null content and type zero until the setters run.
     */
    public AdTitleConfig(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39f71cefed6f03bff96c2e0de5457eb9", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39f71cefed6f03bff96c2e0de5457eb9",
                    new Class[0], Void.TYPE);
        }
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
}
