/*
 * Implements OfflineConfig over private fields. The getters report the name, version, enabled flag
 * and download URL, while the methods here set only the file path and the type.
 */
package com.meituan.android.hplus.offline.request;

import android.support.annotation.Keep;

import com.meituan.android.hplus.offline.base.OfflineType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OfflineUpdateConfig implements OfflineConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String dir;
    private String name;
    private String offlinePreUrl;
    private String src;
    private OfflineType type;
    private boolean useOfflineZip;
    private int zipVersion;

    public OfflineUpdateConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], void.class);
        } else {
            // getVersion returns -1 unless zipVersion is changed, and no method here assigns it.
            this.zipVersion = -1;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getVersion() {
        return this.zipVersion;
    }

    /**
     * Reports the useOfflineZip flag, which is false unless set.
     */
    @Override
    public boolean enabled() {
        return this.useOfflineZip;
    }

    /**
     * The download URL is read from the src field.
     */
    @Override
    public String getDownloadUrl() {
        return this.src;
    }

    @Override
    public void setFilePath(String filepath) {
        this.dir = filepath;
    }

    public OfflineType getOfflineType() {
        return this.type;
    }

    @Override
    public void setOfflineType(OfflineType type) {
        this.type = type;
    }

    public String getOfflinePreUrl() {
        return this.offlinePreUrl;
    }
}
