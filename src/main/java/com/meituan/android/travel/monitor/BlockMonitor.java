/*
 * Contract for checking which of a page's blocks are not shown and then reporting the counts.
 * DefaultBlockMonitor walks blockIterator and tests each block with isBlockShown, isExcluded and
 * matchesAnyEntry. It then passes the totals to reportCoreModules and reportResponseModules, while
 * isStateReady and getState supply the MonitorState those steps need.
 */
package com.meituan.android.travel.monitor;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.base.ripper.TravelWhiteBoard;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public interface BlockMonitor {

    /**
     * Supplies the session and duration for creating a TravelMonitor, and builds a Filter2 from a
     * not-shown count for each report.
     */
    interface MonitorState {
        MonitorPage getSession();

        long getDuration();

        Filter2 getCoreFilter(int count);

        Filter2 getResponseFilter(int count);
    }

    void monitorBlocks(Map<String, TravelWhiteBoard.ValueHolder> targetEntries);

    boolean matchesAnyEntry(RipperBlock2 block, Map<String, TravelWhiteBoard.ValueHolder> targetEntries);

    boolean matchesTarget(RipperBlock2 block, Object target);

    boolean isBlockShown(RipperBlock2 block);

    boolean isExcluded(RipperBlock2 block);

    void reportCoreModules(TravelMonitor monitor, int notShownCoreCount, List<RipperBlock2> notShownCoreBlocks);

    void reportResponseModules(int notShownCount);

    boolean isStateReady();

    MonitorState getState();

    Iterator<RipperBlock2> blockIterator();
}
