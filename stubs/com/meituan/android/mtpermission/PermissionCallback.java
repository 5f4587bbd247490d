// Stand-in for the larger app's permission library (another module, not rebuilt): told whether
// the asked permissions are granted, or which of them are not.
package com.meituan.android.mtpermission;

import java.util.ArrayList;

public interface PermissionCallback {

    void onGranted();

    void onDenied(ArrayList<String> deniedPermissions);
}
