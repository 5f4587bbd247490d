/*
 * Request data carrying a single deal id for a group-tour detail lookup.
 */
package com.meituan.android.travel.model.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class GroupTourDetailData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long dealId;
}
