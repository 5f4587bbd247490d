package com.meituan.android.travel.dealdetail.block;

/**
 * What the blocks of a deal page report for analytics; the page fills in its own cid and deal id.
 */
public interface DealBlockListener {

    /**
     * A click or view event with bid and action cid. Type 0 sends no extra data, type 1 adds the
     * deal id.
     */
    void onAnalyseEvent(String bid, String cid, int type);

    /**
     * An event at a position, such as the page a top image scrolled to.
     */
    void onOffsetAnalyseEvent(String bid, String cid, int offset);

    /**
     * A click on a schedule entry: the entry's name and the link it opens.
     */
    void onScheduleAnalyseEvent(String bid, String cid, String name, String url);
}
