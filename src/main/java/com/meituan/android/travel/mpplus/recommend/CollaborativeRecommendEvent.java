/*
 * Empty event whose key names the recommendation data that RecommendPresenter requests and
 * subscribes to.
 */
package com.meituan.android.travel.mpplus.recommend;

import com.meituan.android.ripperweaver.event.Event;

public class CollaborativeRecommendEvent extends Event {
}
