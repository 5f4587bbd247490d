/*
 * Response body of the scenic search list request: a result count, a global id and the list of POI
 * cells. @NoProguard keeps the class and its public field names from being renamed.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.data;

import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class ScenicSearchListResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public String globalId;
    /**
     * No default is set, so this stays null unless the response supplies it.
     */
    public List<ScenicSearchPoiCell> poiResults;

    public ScenicSearchListResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1106267ca310541a6f4456333186556b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1106267ca310541a6f4456333186556b", new Class[0], Void.TYPE);
        }
    }
}
