/*
 * Result data for an error report: the POI id and an IntegrityConstraintInfo, whose class declares
 * no fields.
 */
package com.meituan.android.travel.block.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public class ReportErrorResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long poiId;
    public IntegrityConstraintInfo integrityConstraintInfo;

    public static final class IntegrityConstraintInfo {
    }
}
