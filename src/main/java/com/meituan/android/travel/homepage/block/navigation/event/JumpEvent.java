/*
 * Event carrying an enabled flag; shouldDispatch returns false only for the two jump targets it
 * names, and true for null or any other string.
 */
package com.meituan.android.travel.homepage.block.navigation.event;

import android.text.TextUtils;

import com.meituan.android.ripperweaver.event.Event;

public class JumpEvent extends Event {

    public boolean enabled;

    public JumpEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public static boolean shouldDispatch(String target) {
        return !(TextUtils.equals(target, "jump_to_top") || TextUtils.equals(target, "jump_to_guesslike"));
    }
}
