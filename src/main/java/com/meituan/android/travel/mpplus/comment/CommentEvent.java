package com.meituan.android.travel.mpplus.comment;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Event of the comment block.
 */
public class CommentEvent extends Event {
}
