/*
 * Carries one integer event code, set through the constructor and left publicly writable.
 */
package com.meituan.android.travel.base.event;

public class EventCode {
    public EventCode(int code) {
        this.code = code;
    }

    public int code;

}
