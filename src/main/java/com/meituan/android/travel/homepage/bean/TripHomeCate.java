/*
 * A read-only Serializable bean for one home-page category entry. Its fourteen private fields have
 * getters and no setters, so any value other than a constructor default must come from reflection
 * or deserialization. The constructor and toString first ask PatchProxy whether a Robust patch
 * replaces them; if one does, they hand the call to accessDispatch and skip their own body. @Keep
 * stops code shrinking from renaming or removing the class.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TripHomeCate implements Serializable {

    /**
     * Static patch slot passed into every PatchProxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long id;
    private String name;
    private String titleColor;
    private String titleBackgroundColor;
    private String iconUrl;
    private String bigIconUrl;
    private int gifPlayTimes;
    private long parentID;
    private String refUrl;
    private String label;
    private int labelType;
    private String labelColor;
    private long labelStartTime;
    private long labelEndTime;

    public TripHomeCate() {
        // If a patch claims the constructor, the assignments below never run, so id and parentID
        // stay at the Java default of 0 instead.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b914102dfcffbfc5baf483f67b13bf47", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // id starts at -1 and parentID at 195; gifPlayTimes is set to 0, which equals its Java
            // default anyway.
            id = -1;
            gifPlayTimes = 0;
            parentID = 195;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b914102dfcffbfc5baf483f67b13bf47", new Class[0], Void.TYPE);
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBigIconUrl() {
        return bigIconUrl;
    }

    public int getGifPlayTimes() {
        return gifPlayTimes;
    }

    public long getParentID() {
        return parentID;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelType() {
        return labelType;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public long getLabelStartTime() {
        return labelStartTime;
    }

    public long getLabelEndTime() {
        return labelEndTime;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order inside braces and wraps String values in single
        // quotes, so a null name prints as name='null'; an unpatched fresh object starts {id=-1,
        // name='null', ...
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0dac77541d41c81ac316bd4054df3c29", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0dac77541d41c81ac316bd4054df3c29", new Class[0], String.class) : "{id=" + this.id + ", name='" + this.name + "', titleColor='" + this.titleColor + "', titleBackgroundColor='" + this.titleBackgroundColor + "', iconUrl='" + this.iconUrl + "', bigIconUrl='" + this.bigIconUrl + "', gifPlayTimes=" + this.gifPlayTimes + ", parentID=" + this.parentID + ", refUrl='" + this.refUrl + "', label='" + this.label + "', labelType=" + this.labelType + ", labelColor='" + this.labelColor + "', labelStartTime=" + this.labelStartTime + ", labelEndTime=" + this.labelEndTime + "}";
    }
}
