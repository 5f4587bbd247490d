/*
 * Adds a topic type, a redirect URL and a level to the ad topic entity fields it inherits. One
 * object then carries both the booth and display data and the navigation target of a home topic
 * card. It is Serializable, like its parent.
 */
package com.meituan.android.travel.widgets.traveladblock;

import android.support.annotation.Keep;

import com.meituan.android.travel.widgets.tripoperation.bean.TravelTopic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class NormalTopic extends TravelTopic.TopicEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int topicType;
    /**
     * 重定向url
     */
    private String redirectUrl;
    private int level;

    /**
     * When a patch applies, the patched constructor body runs instead. Otherwise the defaults
     * stay: topicType and level are 0 and redirectUrl is null.
     */
    public NormalTopic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc7f09e30a6142adefe50a5f5bebbe82", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc7f09e30a6142adefe50a5f5bebbe82", new Class[0], Void.TYPE);
        }
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
