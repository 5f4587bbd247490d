package com.meituan.android.travel.trip.filterdialog;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Rules the filter dialogs of the category lists share.
 */
public final class FilterDialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FilterDialogUtils() {
    }

    /**
     * Whether a category's list shows deals rather than POIs: visa (343) and the categories whose
     * places are deal cities (339, 161), and the group-tour categories (20126, 20168, 338, 20125).
     */
    public static boolean isDealListCategory(long cateId) {
        return cateId == 343L || cateId == 339L || cateId == 161L
                || cateId == 20126L || cateId == 20168L || cateId == 338L || cateId == 20125L;
    }
}
