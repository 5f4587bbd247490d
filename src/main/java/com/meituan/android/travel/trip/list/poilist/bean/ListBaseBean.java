/*
 * Serializable base for list entries, holding a global id and an int type; ListPoiBean,
 * ListPoiScene and the topic item class extend it.
 */
package com.meituan.android.travel.trip.list.poilist.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class ListBaseBean implements Serializable {

    /**
     * These three constants are the values defined for type, but type itself is an unchecked int,
     * so any other number in the data is stored as it arrives.
     */
    public static final int TYPE_OF_LIST_POI = 0;
    public static final int TYPE_OF_LIST_SCENE = 1;
    public static final int TYPE_OF_LIST_TOPIC = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
    public String globalId;
    public int type;

    public ListBaseBean() {
        // A redirect found by PatchProxy stands in for this otherwise empty constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2782ffddef8fe3293c26a90b3bae49fe", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2782ffddef8fe3293c26a90b3bae49fe", new Class[0], Void.TYPE);
        }
    }
}
