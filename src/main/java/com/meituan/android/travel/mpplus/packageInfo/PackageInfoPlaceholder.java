/*
 * Empty final class with no fields or methods; nothing here runs.
 */
package com.meituan.android.travel.mpplus.packageInfo;

public final class PackageInfoPlaceholder {
}
