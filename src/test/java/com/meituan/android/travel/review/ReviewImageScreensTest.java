/*
 * Tests drive the screens that pick, take, preview, upload and tag review images, passing an
 * ImageTaskHolder in the "manager" extra and reading it back from the result intent. An ApiServer
 * started before each test answers from the review resource directory; the refused-upload test
 * replaces it with one started with null. OnePictureStore is registered under the authority
 * "media" for the picker tests, and files come from a TemporaryFolder. The permission grants
 * decide whether picker and camera stay open, and denied runs close with result codes 99 and 98.
 */
package com.meituan.android.travel.review;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.review.bean.ReviewCategory;
import com.meituan.android.travel.review.edit.ReviewImageActivity;
import com.meituan.android.travel.review.edit.SpecialDishGridActivity;
import com.meituan.android.travel.review.pick.ImageGridItem;
import com.meituan.android.travel.review.pick.ImagePickActivity;
import com.meituan.android.travel.review.pick.ImagePreviewActivity;
import com.meituan.android.travel.review.pick.TakePhotoActivity;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.android.travel.review.upload.ImageTaskHolder;
import com.meituan.android.travel.review.upload.ImageUploader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.ApiServer;

import static com.meituan.android.travel.review.TravelSafeGuardRightV2ActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screens that pick, take, preview and tag the images of a review; the holder of the images
 * travels between them as the extra "manager".
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewImageScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started before each test from the review data and shut down after it; a test may replace it,
     * and stopApi then shuts the replacement.
     */
    private ApiServer api;
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so file names may
     * repeat across tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start(new File(getClass().getResource("/poidetail/review").toURI()));
    }

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /** The media store of the device, with one picture. */
    public static class OnePictureStore extends ContentProvider {
        /**
         * Static so a test can set it before Robolectric creates the provider; it persists across
         * tests, so each picker test sets it before registering.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            cursor.addRow(new Object[]{5L, path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The file is created empty; the editor test writes a real PNG into one because it needs a
     * decodable image.
     */
    private Uri picture(String name) throws Exception {
        return Uri.fromFile(folder.newFile(name));
    }

    private static Intent withManager(Class<?> screen, ImageTaskHolder holder) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("manager", holder);
    }

    @Test
    public void pickerListsTheStorePicturesAndReturnsTheCheckedOnes() throws Exception {
        OnePictureStore.path = folder.newFile("a.jpg").getAbsolutePath();
        // "media" is the authority of MediaStore content URIs, so queries the picker makes there
        // reach this provider.
        Robolectric.setupContentProvider(OnePictureStore.class, "media");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagePickActivity activity = Robolectric.buildActivity(ImagePickActivity.class, withManager(ImagePickActivity.class, new ImageTaskHolder())).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        // One picture gives two cells: cell 0 is the camera tile, as the next test shows by
        // tapping it, and cell 1 is the picture.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        TextView complete = activity.findViewById(R.id.btn_complete);
        // Complete stays disabled until at least one picture is checked.
        assertFalse(complete.isEnabled());

        ImageGridItem item = (ImageGridItem) grid.getAdapter().getView(1, null, grid);
        item.checkBox.setChecked(true);
        // The label counts the checked pictures, here one.
        assertEquals("(1)完成", complete.getText().toString());
        complete.performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ImageTaskHolder picked = (ImageTaskHolder) shadow.getResultIntent().getSerializableExtra("manager");
        // The returned holder's first image is the file URI of the path from the store's row.
        assertEquals(Uri.fromFile(new File(OnePictureStore.path)), picked.getImages().get(0));
    }

    @Test
    public void pickerWithoutStorageAccessClosesWith99AndItsCameraTileAnswers2() throws Exception {
        // READ_EXTERNAL_STORAGE has not been granted yet, so the picker closes at once with result
        // code 99.
        ImagePickActivity denied = Robolectric.buildActivity(ImagePickActivity.class, withManager(ImagePickActivity.class, new ImageTaskHolder())).setup().get();
        assertEquals(99, Shadows.shadowOf(denied).getResultCode());
        assertTrue(denied.isFinishing());

        OnePictureStore.path = folder.newFile("g.jpg").getAbsolutePath();
        Robolectric.setupContentProvider(OnePictureStore.class, "media");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagePickActivity activity = Robolectric.buildActivity(ImagePickActivity.class, withManager(ImagePickActivity.class, new ImageTaskHolder())).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null);
        // Tapping the camera tile closes the picker with result code 2 instead of opening a
        // camera.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(2, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsThePickedImagesAndSendsThemBack() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageTaskHolder holder = new ImageTaskHolder();
        holder.add(picture("a.jpg"), 0);
        holder.add(picture("b.jpg"), 0);
        Intent intent = withManager(ImagePreviewActivity.class, holder).putExtra("select_mode", true);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        // Draining the looper lets posted work run before the counter and the send label are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The counter shows the current image's position out of the two held, and the send label
        // counts both.
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        TextView send = activity.findViewById(R.id.send);
        assertEquals("发送(2)", send.getText().toString());

        send.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(2, ((ImageTaskHolder) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("manager")).getTasks().size());
    }

    @Test
    public void cameraNeedsItsPermissionAndItsAlbumButtonHandsTheImagesBack() throws Exception {
        // CAMERA is not granted, so the screen closes with result code 98 during create.
        TakePhotoActivity denied = Robolectric.buildActivity(TakePhotoActivity.class, withManager(TakePhotoActivity.class, new ImageTaskHolder())).create().get();
        assertEquals(98, Shadows.shadowOf(denied).getResultCode());

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera with id 0 for the second run.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        ImageTaskHolder holder = new ImageTaskHolder();
        holder.add(picture("c.jpg"), 90);
        TakePhotoActivity activity = Robolectric.buildActivity(TakePhotoActivity.class, withManager(TakePhotoActivity.class, holder)).create().get();
        // The one image already in the holder shows as one entry in photo_list.
        assertEquals(1, ((android.widget.LinearLayout) activity.findViewById(R.id.photo_list)).getChildCount());
        activity.findViewById(R.id.btn_album).performClick();
        // The album button closes the screen with result code 1 and returns the holder with its
        // single task.
        assertEquals(1, Shadows.shadowOf(activity).getResultCode());
        assertEquals(1, ((ImageTaskHolder) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("manager")).getTasks().size());
    }

    @Test
    public void editorShowsUploadProgressAndCompletesOnceTheServerTookTheImage() throws Exception {
        ImageTaskHolder holder = new ImageTaskHolder();
        Uri photo = picture("d.png");
        // Writes a 40×30 PNG into the empty file so the editor has a real image to show and
        // upload.
        try (OutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        holder.add(photo, 0);
        ReviewImageActivity activity = Robolectric.buildActivity(ReviewImageActivity.class, withManager(ReviewImageActivity.class, holder)).setup().get();
        TextView complete = activity.findViewById(R.id.btn_complete);
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        // the local picture is shown
        assertTrue(activity.findViewById(R.id.image).isShown());
        // Before any upload the status reads "uploading" and the button reads "confirm".
        assertEquals(activity.getString(R.string.review_uploading_pic), ((TextView) activity.findViewById(R.id.resend_text)).getText().toString());
        assertEquals(activity.getString(R.string.review_confirm), complete.getText().toString());

        // Once the server accepts the image, the button text switches to "complete".
        ImageUploader.getInstance().upload(activity, holder);
        waitFor(() -> activity.getString(R.string.review_complete).equals(complete.getText().toString()));
        assertEquals("POST", api.requests().get(0).getMethod());
        assertEquals("/common/api/v1/review/image/upload", api.requests().get(0).getPath());
    }

    @Test
    public void anUploadTheServerRefusesCanBeSentAgain() throws Exception {
        // Replaces the server from startApi with one started with null, which refuses the upload.
        api.shutdown();
        api = ApiServer.start(null);
        ImageTaskHolder holder = new ImageTaskHolder();
        holder.add(picture("e.jpg"), 0);
        ReviewImageActivity activity = Robolectric.buildActivity(ReviewImageActivity.class, withManager(ReviewImageActivity.class, holder)).setup().get();
        ImageUploader.getInstance().upload(activity, holder);
        // After the refusal the resend area becomes enabled and its label switches to the resend
        // text.
        waitFor(() -> activity.findViewById(R.id.resend_layout).isEnabled());
        assertEquals(activity.getString(R.string.review_resend), ((TextView) activity.findViewById(R.id.resend_text)).getText().toString());
    }

    @Test
    public void dishSearchTagsTheImageWithThePickedDish() throws Exception {
        ReviewCategory dish = new ReviewCategory();
        dish.typeName = "菜品";
        ImageTask task = new ImageTask(picture("f.jpg"), 0);
        // The task carries a single category, typed 菜品, for the dish screen to offer.
        task.reviewCategories = new ArrayList<>(Arrays.asList(dish));
        Intent intent = new Intent(app, SpecialDishGridActivity.class).putExtra("image_task", task);
        SpecialDishGridActivity activity = Robolectric.buildActivity(SpecialDishGridActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("松");
        ListView list = activity.findViewById(R.id.dish_list);
        // The canned search answer yields two dishes.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("松", api.requests().get(0).getRequestUrl().queryParameter("keyword"));
        // Picking position 0 tags the task with that dish and returns it under the key "task", not
        // the "image_task" key it arrived under.
        list.performItemClick(null, 0, 0);

        ImageTask tagged = (ImageTask) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("task");
        assertEquals("松鼠桂鱼", tagged.getSelectedCategory().typeDesc);
    }
}
