/*
 * Counts the packages in a DealPackageBean result and reports the total to the fragment's count
 * listener.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage;

import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.bean.DealPackageBean;
import com.sankuai.common.utils.ListUtils;

import rx.functions.Action1;

public final class PackageCountCallback implements Action1<DealPackageBean> {

    /**
     * A strong reference; the fragment stays reachable while this subscription exists.
     */
    private final DealPackageBuyFragment fragment;

    public PackageCountCallback(DealPackageBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(DealPackageBean result) {
        // With no listener set, the result is ignored and nothing is counted.
        if (DealPackageBuyFragment.getCountListener(fragment) == null){
            return;
        }

        // Sums packages over all infos: infos holding 2 and 3 packages give 5; a null info or an
        // empty list adds 0, and a null result reports 0.
        int count = 0;
        if (result != null && !ListUtils.isEmpty(result.packageList)) {
            for (DealPackageBean.PackageInfo aPackage : result.packageList) {
                if (aPackage != null && !ListUtils.isEmpty(aPackage.packages)) {
                    count += aPackage.packages.size();
                }
            }
        }
        DealPackageBuyFragment.getCountListener(fragment).onPackageCountChanged(count);
    }
}
