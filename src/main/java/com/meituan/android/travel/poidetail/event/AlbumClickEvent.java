package com.meituan.android.travel.poidetail.event;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Key of the white-board value the top image block puts (true) when an album image is tapped.
 */
public class AlbumClickEvent extends Event {
}
