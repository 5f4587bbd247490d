// Stand-in for the hplus "ripper" block framework: hears the store's layout events.
// Event 1: every layout should refresh; event 2: the blocks given in data (all blocks when none).
package com.meituan.android.hplus.ripper.model;

public interface ModelListener {

    void onEvent(int eventId, Object[] data);
}
