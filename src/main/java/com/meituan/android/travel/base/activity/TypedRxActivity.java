/*
 * Declares no members and only passes the type parameter D through to PullRefreshScrollPage.
 */
package com.meituan.android.travel.base.activity;

public abstract class TypedRxActivity<D> extends PullRefreshScrollPage<D> {
}
