/*
 * Saves a Bitmap as a JPEG into a named folder under the public Pictures directory and asks the
 * media scanner to index it, showing a toast for each outcome. The static block fixes the folder
 * name and path once. saveBitmapToGallery checks that external storage is mounted, creates the
 * folder if it is missing, writes the file at quality 90, and then broadcasts a scan request for
 * the file's URI. The mount test and the broadcast each have their own PatchProxy check, so either
 * can be redirected on its own.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public final class ImageSaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageSaver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e97b89fd8e853f5f5d2f245b33b9f1a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e97b89fd8e853f5f5d2f245b33b9f1a", new Class[0], Void.TYPE);
        }
    }

    private static String dirName;
    private static String picturePath;
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6baa880b4e18e9f1b87f32b67bc668a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6baa880b4e18e9f1b87f32b67bc668a4", new Class[0], Void.TYPE);
        } else {
            // Both operands are fixed literals, so this test is false and dirName becomes
            // "meituan".
            if ("meituan".equals("dianping")) {
                dirName = "dianping";
            } else {
                dirName = "meituan";
            }

            // Computed once at class load; the folder is created later from the same Pictures
            // directory and dirName, so the two paths match.
            picturePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + dirName;
        }
    }

    /**
     * 保存到相册
     *
     * @param bitmap bitmap
     */
    public static void saveBitmapToGallery(Activity activity, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, "f8150a4c9636138305b6ba8a6b815985", 4611686018427387904L, new Class[]{Activity.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, "f8150a4c9636138305b6ba8a6b815985", new Class[]{Activity.class, Bitmap.class}, Void.TYPE);
            return;
        }
        FileOutputStream fos = null;
        Context context = activity.getApplicationContext();
        // Storage must be in the "mounted" state; otherwise a toast asks the user to check the SD
        // card and nothing is written.
        if (!(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa1fe4cba0498a364f1231dffc85e905", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa1fe4cba0498a364f1231dffc85e905", new Class[0], Boolean.TYPE)).booleanValue() : Environment.getExternalStorageState().equals("mounted"))) {
            TravelCompatUtils.showToast(activity, "无法保存, 请检查是否已插入sd卡", true);
            return;
        }
        // Name is dirName, an underscore, the current time in milliseconds as hex, and ".jpg"; a
        // time of 255 ms would give "meituan_ff.jpg".
        String fileName = String.format("%s_%s%s", dirName, Long.toHexString(new Date().getTime()), ".jpg");
        if (!new File(picturePath).exists()) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            (new File(path, dirName)).mkdirs();
        }
        File file = new File(new File(picturePath), fileName);
        // Names differ per millisecond, so a file is only replaced when two saves fall in the same
        // millisecond.
        if (file.exists()) {
            file.delete();
        }

        try {
            fos = new FileOutputStream(file);
            // Writes straight into the file stream and flushes before the path is handed to the
            // media scanner.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            String absolutePath = file.getAbsolutePath();
            if (PatchProxy.isSupport(new Object[]{absolutePath, context}, null, changeQuickRedirect, true, "80d2ded167f7b0be9ed737f26e750f7b", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{absolutePath, context}, null, changeQuickRedirect, true, "80d2ded167f7b0be9ed737f26e750f7b", new Class[]{String.class, Context.class}, Void.TYPE);
            } else {
                Uri uri = Uri.parse("file://" + absolutePath);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
            TravelCompatUtils.showToast(activity, "图片保存成功", true);
        } catch (Exception e) {
            TravelCompatUtils.showToast(activity, "图片保存失败", true);
            e.printStackTrace();
        }  finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
