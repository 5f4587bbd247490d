package com.meituan.android.travel.base.ripper.event;

/**
 * A message a block asks its page to show: as a snackbar on the page, or as a toast.
 */
public class MessageEvent {
    public String text;
    public boolean useSnackbar;
}
