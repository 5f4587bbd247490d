package com.meituan.android.travel.poidetail.block.bee.model;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Key under which the page publishes the poi id once the bee block is in its layout, so the block
 * loads for that poi.
 */
public class BeeRefreshRequest extends Event {
}
