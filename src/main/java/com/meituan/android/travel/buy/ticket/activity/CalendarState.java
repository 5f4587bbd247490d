/*
 * Lets a host reach the fragment behind a calendar screen, forward activity results to it and ask
 * it to reload.
 */
package com.meituan.android.travel.buy.ticket.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

public interface CalendarState {

    
    Fragment getFragment();

    
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    
    void refreshContent();
}
