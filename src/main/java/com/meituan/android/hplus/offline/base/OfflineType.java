package com.meituan.android.hplus.offline.base;

/**
 * The kind of an offline resource package.
 */
public enum OfflineType {
    /** Layout scripts of dynamic (Picasso) views. */
    PICASSO,
    /** Web pages. */
    WEB
}
