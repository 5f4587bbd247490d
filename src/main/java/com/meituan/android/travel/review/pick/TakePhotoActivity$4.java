package com.meituan.android.travel.review.pick;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TakePhotoActivity$4 implements Camera.PictureCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TakePhotoActivity activity;

    public TakePhotoActivity$4(TakePhotoActivity takePhotoActivity) {
        this.activity = takePhotoActivity;
    }

    @Override // android.hardware.Camera.PictureCallback
    public final void onPictureTaken(byte[] bArr, Camera camera) {
        if (PatchProxy.isSupport(new Object[]{bArr, camera}, this, changeQuickRedirect, false, "53957e6d7ccca9c421923d5ca352bfac", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bArr, camera}, this, changeQuickRedirect, false, "53957e6d7ccca9c421923d5ca352bfac", new Class[]{byte[].class, Camera.class}, Void.TYPE);
            return;
        }
        // Empty or missing picture data is not saved, but the preview is still restarted.
        if (bArr != null && bArr.length > 0) {
            this.activity.new SaveImageThread(bArr).start();
        }
        // The preview stops after a picture is taken, so it is restarted here. Failures are
        // ignored so a released camera cannot crash the callback.
        if (TakePhotoActivity.getCamera(this.activity) != null) {
            try {
                camera.startPreview();
            } catch (Exception e) {
            }
        }
    }
}
