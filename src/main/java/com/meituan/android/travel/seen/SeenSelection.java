package com.meituan.android.travel.seen;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Set;

/**
 * The seen list's selection: normal or edit mode, the POI ids checked in edit mode, whether they
 * are all of the listed POIs, and how many POIs are listed.
 */
public final class SeenSelection {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Mode mode = Mode.NORMAL;
    public Set<Long> selectedIds;
    public boolean allSelected;
    public int totalCount;

    public enum Mode {
        NORMAL,
        EDIT
    }

    public boolean isNormalMode() {
        return mode == Mode.NORMAL;
    }

    public void clearSelection() {
        if (selectedIds != null) {
            selectedIds.clear();
        }
        allSelected = false;
    }
}
