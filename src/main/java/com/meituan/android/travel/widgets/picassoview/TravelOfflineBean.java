/*
 * Holds one offline resource's configuration for the OfflineConfig interface. The name, download
 * source, enabled flag and version are read through the interface getters. The file path and
 * offline type are written back through the two setters and kept in public fields.
 */
package com.meituan.android.travel.widgets.picassoview;

import com.meituan.android.hplus.offline.base.OfflineType;
import com.meituan.android.hplus.offline.request.OfflineConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class TravelOfflineBean implements OfflineConfig {
    /**
     * Checked by both PatchProxy.isSupport calls in this class. When a patch is registered,
     * PatchProxy.accessDispatch runs in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String src;
    private boolean used;
    private int build;
    public String fileDir;
    public OfflineType type;

    public TravelOfflineBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7348a789b87c1b4a66110fb871346e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7348a789b87c1b4a66110fb871346e9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void setOfflineType(OfflineType offlineType) {
        this.type = offlineType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getVersion() {
        // The version reported to the interface is the build field.
        return build;
    }

    @Override
    public boolean enabled() {
        // Whether this resource is enabled is the used flag.
        return used;
    }

    @Override
    public String getDownloadUrl() {
        return src;
    }

    @Override
    public void setFilePath(String filePath) {
        // Stored as given, so a null path leaves fileDir null.
        fileDir = filePath;
    }

    @Override
    public String toString() {
        // When a patch applies, the patched string is returned. Otherwise all six fields are
        // listed, and null fields print as "null".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4ce9e636bad79fddb7981ccb6f00b79", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4ce9e636bad79fddb7981ccb6f00b79", new Class[0], String.class) : "Bean{" +
                "name='" + name + '\'' +
                ", src='" + src + '\'' +
                ", used=" + used +
                ", build=" + build +
                ", fileDir='" + fileDir + '\'' +
                ", type=" + type +
                '}';
    }
}
