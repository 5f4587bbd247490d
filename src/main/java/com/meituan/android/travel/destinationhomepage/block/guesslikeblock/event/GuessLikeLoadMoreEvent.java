/*
 * Event holding a list of tab ids and an event key, kept by the Keep annotation through code
 * shrinking.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GuessLikeLoadMoreEvent extends Event {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String eventKey;
    public List<String> tabIDList;

    /**
     * A null or empty tabID yields an empty list rather than one holding an empty entry, so this
     * constructor never leaves tabIDList null.
     */
    public GuessLikeLoadMoreEvent(String tabID, String eventKey2) {
        this.tabIDList = new ArrayList();
        if (!TextUtils.isEmpty(tabID)) {
            this.tabIDList.add(tabID);
        }
        this.eventKey = eventKey2;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show here and a null
     * list stays null.
     */
    public GuessLikeLoadMoreEvent(List<String> tabIDList2, String eventKey2) {
        this.tabIDList = tabIDList2;
        this.eventKey = eventKey2;
    }
}
