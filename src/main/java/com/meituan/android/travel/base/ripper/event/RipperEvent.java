package com.meituan.android.travel.base.ripper.event;

/**
 * An event of a ripper page, sent by its blocks to the page.
 */
public class RipperEvent {
}
