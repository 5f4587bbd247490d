package com.meituan.android.travel.poidetail.block.shelf.action;

import android.view.View;

import com.meituan.android.ripperweaver.action.Action;

import java.util.Map;

/**
 * The shelf's anchor views by anchor id, which the page scrolls to for an anchorid in its uri.
 */
public class ShelfAnchorAction extends Action<Map<String, View>> {
    public Map<String, View> data;

    public ShelfAnchorAction(Map<String, View> data) {
        this.data = data;
    }
}
