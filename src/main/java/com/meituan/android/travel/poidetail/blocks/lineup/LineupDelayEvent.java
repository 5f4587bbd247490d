/*
 * Event carrying a delay in milliseconds, fixed at construction, plus a public error message field
 * read through getErrMsg.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import com.meituan.android.ripperweaver.event.Event;

public class LineupDelayEvent extends Event {
    public long delayMillis;

    public LineupDelayEvent(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** The message shown with the retry offer. */
    public String errMsg;

    public String getErrMsg() {
        return this.errMsg;
    }
}
