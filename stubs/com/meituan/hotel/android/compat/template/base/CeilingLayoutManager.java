// Stand-in for the hotel compat template's ceiling manager: which list positions stick to the top
// while the list scrolls under them.
package com.meituan.hotel.android.compat.template.base;

import java.util.Set;

public abstract class CeilingLayoutManager {

    /** The first list position shown, kept by the list that uses this manager. */
    public int firstVisiblePosition;

    public abstract Set<Integer> getCeilingPositions();

    public boolean isCeiling(int position) {
        Set<Integer> positions = getCeilingPositions();
        return positions != null && positions.contains(position);
    }

    /** The last ceiling position at or above the first visible one; -1 when none. */
    public int getCeilingFor(int firstVisiblePosition) {
        Set<Integer> positions = getCeilingPositions();
        int best = -1;
        if (positions != null) {
            for (Integer p : positions) {
                if (p != null && p <= firstVisiblePosition && p > best) {
                    best = p;
                }
            }
        }
        return best;
    }
}
