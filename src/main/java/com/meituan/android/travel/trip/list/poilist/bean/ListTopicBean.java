/*
 * Wraps one topic entry together with the list position it belongs at. ListTopic is a non-static
 * inner class that extends ListBaseBean, so each instance is tied to an enclosing ListTopicBean.
 */
package com.meituan.android.travel.trip.list.poilist.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class ListTopicBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ListTopic content;
    public int position;

    @NoProguard
    public class ListTopic extends ListBaseBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int boothId;
        public int boothResourceId;
        private String name;
        public String showImg;
        public String url;
    }

    public ListTopicBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7aceff48e2aabd5de485ea9e5f8dbd1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7aceff48e2aabd5de485ea9e5f8dbd1", new Class[0], Void.TYPE);
        }
    }
}
