/*
 * Carries the URI of a tapped journey cell from the view block to the presenter.
 */
package com.meituan.android.travel.destinationhomepage.block.journey;

import com.meituan.android.ripperweaver.action.BaseAction;

public final class JourneyCellClickAction extends BaseAction<String> {
    String uri;

    public JourneyCellClickAction(String uri) {
        this.uri = uri;
    }
}
