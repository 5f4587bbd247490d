/*
 * Marker annotation with no elements; without @Retention it keeps Java's default class-file
 * retention.
 */
package com.meituan.android.hplus.offline.utils;

public @interface NoProguard {
}
