/*
 * A ColorTextUnit whose only difference is that every new instance starts with borderColor preset
 * to "#00000000"; callers can still overwrite the field.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class DestinationColorTextUnit extends ColorTextUnit {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DestinationColorTextUnit() {
        this.borderColor = "#00000000";
    }
}
