// Stand-in for the larger app's permission library (another module, not rebuilt): a request
// answers at once from Android's own permission state: onGranted when every asked permission is
// granted, else onDenied with those that are not, after showing the rationale, when one is set.
package com.meituan.android.mtpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

public class PermissionRequestBuilder {

    private final Context context;
    private PermissionCallback callback;
    private String[] permissions = new String[0];
    private String rationale;

    public PermissionRequestBuilder(Context context) {
        this.context = context;
    }

    public PermissionRequestBuilder setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequestBuilder setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequestBuilder setRationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequestBuilder setRationale(int rationaleRes) {
        this.rationale = context.getString(rationaleRes);
        return this;
    }

    public void request() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (!TextUtils.isEmpty(rationale)) {
            Toast.makeText(context, rationale, Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onDenied(denied);
        }
    }
}
