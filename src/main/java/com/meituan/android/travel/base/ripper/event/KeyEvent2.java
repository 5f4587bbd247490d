/*
 * Simple event value carrying a key string plus an enabled flag that defaults to false.
 */
package com.meituan.android.travel.base.ripper.event;

public class KeyEvent2 {
    public String key;
    public boolean enabled;

    public KeyEvent2(String str) {
        this(str, false);
    }

    public KeyEvent2(String str, boolean z) {
        this.key = str;
        this.enabled = z;
    }
}
