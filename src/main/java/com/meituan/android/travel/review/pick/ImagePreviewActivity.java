/*
 * Hosts an image preview screen. On first creation it asks for storage read permission. If
 * granted, it adds a preview fragment that receives the launching intent's extras; if denied, it
 * finishes with result code 99. finishWithResult closes the screen with RESULT_OK and an image
 * task holder for the caller. Each method first consults PatchProxy with changeQuickRedirect and
 * hands the call there when PatchProxy reports support.
 */
package com.meituan.android.travel.review.pick;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.android.mtpermission.PermissionRequestBuilder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.review.upload.ImageTaskHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity {
    /**
     * Static, so one value is shared by every instance; each method here passes it to
     * PatchProxy.isSupport before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImagePreviewActivity() {
        // There is no return after dispatch here, but the constructor has no body of its own, so
        // nothing else runs either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "deb15ea7b7646f3d8de4c0730f3666fb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "deb15ea7b7646f3d8de4c0730f3666fb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // When changeQuickRedirect supports this method, PatchProxy handles the call and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "febdea23172948261810194e0096df70", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "febdea23172948261810194e0096df70", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.review_activity_base_fragment);
        // A null bundle means a fresh start. On recreation the FragmentManager restores the
        // fragment added earlier, so the permission request and fragment add are skipped to avoid
        // a second preview.
        if (bundle == null) {
            // Show the preview only once storage read permission is granted; otherwise finish with code 99
            new PermissionRequestBuilder(this).setCallback(new PermissionCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onGranted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f63a58446b2ec4fc27d06fcd405565d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f63a58446b2ec4fc27d06fcd405565d6", new Class[0], Void.TYPE);
                        return;
                    }
                    Fragment imagePreviewFragment = new ImagePreviewFragment();
                    // The fragment gets the same extras the activity was launched with, so it
                    // reads the caller's keys directly.
                    imagePreviewFragment.setArguments(ImagePreviewActivity.this.getIntent().getExtras());
                    // The fragment goes into the R.id.content container of the layout set just
                    // above, which must already be inflated.
                    ImagePreviewActivity.this.getSupportFragmentManager().beginTransaction().add(R.id.content, imagePreviewFragment).commit();
                }

                @Override
                public final void onDenied(ArrayList<String> arrayList) {
                    if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "8f3b2f3da7c9a92384e82ad5d3330d3a", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "8f3b2f3da7c9a92384e82ad5d3330d3a", new Class[]{ArrayList.class}, Void.TYPE);
                        return;
                    }
                    // Code 99 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller
                    // can tell a permission denial apart from a normal cancel.
                    ImagePreviewActivity.this.setResult(99);
                    ImagePreviewActivity.this.finish();
                }
            }).setPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).setRationale(R.string.trip_travel__external_storage_authority_tips).request();
        }
        // This sits outside the bundle check, so the action bar is hidden on every creation,
        // including after recreation.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * The boolean argument is not read in this body; only the holder goes into the result.
     */
    public final void finishWithResult(ImageTaskHolder imageTaskHolder, boolean z) {
        if (PatchProxy.isSupport(new Object[]{imageTaskHolder, new Byte((byte) 0)}, this, changeQuickRedirect, false, "63ec8d328bb73250b84305e5e3ecf9ec", 4611686018427387904L, new Class[]{ImageTaskHolder.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageTaskHolder, new Byte((byte) 0)}, this, changeQuickRedirect, false, "63ec8d328bb73250b84305e5e3ecf9ec", new Class[]{ImageTaskHolder.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("manager", imageTaskHolder);
        // The caller reads the holder back under the "manager" key.
        setResult(RESULT_OK, intent);
        finish();
    }
}
