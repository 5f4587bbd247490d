/*
 * Response for a poi list page: a count, a global id, the entries typed as ListBaseBean, and an
 * optional topic flagged by hasTopic.
 */
package com.meituan.android.travel.trip.list.poilist.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class PoiListResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public String globalId;
    public boolean hasTopic;
    /**
     * Elements are declared as the base type, so a reader must check type or the runtime class to
     * reach any subclass fields.
     */
    public List<ListBaseBean> poiResults;
    public ListTopicBean topic;

    public PoiListResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c8251e87bc5a3bc7b36b101633663c8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            // The else branch sets hasTopic only when PatchProxy does not redirect the
            // constructor.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c8251e87bc5a3bc7b36b101633663c8", new Class[0], Void.TYPE);
        } else {
            this.hasTopic = false;
        }
    }
}
