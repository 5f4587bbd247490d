/*
 * Click handler that reports a location error for the fragment's POI. A click dismisses the dialog
 * and builds a CommonItemInfo of kind 1. ReportPoiErrorFragment turns that and the POI into a
 * report body, which is submitted with the POI id, and an analytics event from three string
 * resources is logged.
 */
package com.meituan.android.travel.block.common;

import android.app.Dialog;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class LocationErrorReportListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReportPoiErrorFragment fragment;
    public final Dialog dialog;

    public LocationErrorReportListener(ReportPoiErrorFragment reportPoiErrorFragment, Dialog dialog) {
        this.fragment = reportPoiErrorFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "deb8b582d59f5ba4eb33c3255d9b382e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "deb8b582d59f5ba4eb33c3255d9b382e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The dialog closes before the report is built, so it is gone even if a later step throws.
        this.dialog.dismiss();
        CommonItemInfo commonItemInfo = new CommonItemInfo();
        commonItemInfo.kind = 1;
        // getPoi is read twice, and each read must return a POI with a non-null id, since the id
        // is unboxed with longValue.
        ReportPoiErrorFragment.submitReportFor(this.fragment, ReportPoiErrorFragment.buildReportBodyFor(this.fragment, commonItemInfo, null, ReportPoiErrorFragment.getPoi(this.fragment)), ReportPoiErrorFragment.getPoi(this.fragment).getId().longValue());
        AnalyseUtils.mge(AnalyseUtils.getStrings(this.fragment.getActivity(), new int[]{R.string.ga_category_poidetail, R.string.ga_action_report_error, R.string.ga_label_poi_error_location_error}));
    }
}
