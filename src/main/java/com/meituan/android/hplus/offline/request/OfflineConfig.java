package com.meituan.android.hplus.offline.request;

import com.meituan.android.hplus.offline.base.OfflineType;

/**
 * One offline resource package as the update service describes it: its name, version, whether it
 * is used and where it is downloaded from. The updater tells it where the package was stored and
 * its kind.
 */
public interface OfflineConfig {
    String getName();

    int getVersion();

    boolean enabled();

    String getDownloadUrl();

    void setFilePath(String filePath);

    void setOfflineType(OfflineType type);
}
