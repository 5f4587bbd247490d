package com.meituan.android.travel.base.ripper.event;

/**
 * A message a block asks its page to show as a toast.
 */
public class ToastEvent {
    public String message;

    public ToastEvent(String message) {
        this.message = message;
    }
}
