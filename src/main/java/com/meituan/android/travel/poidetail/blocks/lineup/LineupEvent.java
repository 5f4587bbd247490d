package com.meituan.android.travel.poidetail.blocks.lineup;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Posted by LineupView when an enabled lineup button is clicked.
 */
public class LineupEvent extends Event {
    public boolean enabled = true;

    public LineupEvent(boolean flag) {
    }

    /**
     * The answer of a lineup request, when the event carries one: whether it went through, the
     * lineup page to open, and whether the user was signed in. A button tap carries none.
     */
    public Boolean success = Boolean.FALSE;
    public String lineupUrl;
    public Boolean passport = Boolean.TRUE;

    public Boolean getSuccess() {
        return this.success;
    }

    public String getLineupUrl() {
        return this.lineupUrl;
    }

    public Boolean getPassport() {
        return this.passport;
    }
}
