/*
 * Plain serializable holder for a poi id, its name and a gfPoi value, all kept as strings.
 */
package com.meituan.android.travel.trip.list.jjdata;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class SourcePoi implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String gfPoi;
    public String poiId;
    public String poiName;

    /**
     * Arguments come in the order poiId, poiName, gfPoi, which differs from the order the fields
     * are declared in.
     */
    public SourcePoi(String poiId, String poiName, String gfPoi) {
        this.poiId = poiId;
        this.poiName = poiName;
        this.gfPoi = gfPoi;
    }
}
