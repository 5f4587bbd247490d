package com.meituan.android.travel.trip.list.toolbar;

import com.meituan.robust.ChangeQuickRedirect;

import rx.Subscription;

/**
 * The loads of the trip list tool bar (categories, areas, sorts, filters), each cancelled when the
 * bar leaves the window.
 */
public class ToolBarModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Subscription cateSubscription;
    public Subscription areaSubscription;
    public Subscription sortSubscription;
    public Subscription filterSubscription;
}
