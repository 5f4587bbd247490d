/*
 * Runs a full-screen camera screen that shows a live preview, takes photos and collects them into
 * an ImageTaskHolder, which arrives and leaves under the "manager" key of Intent extras and saved
 * state. onCreate binds the views, loads the holder and requests the camera permission.
 * startCamera opens a camera and configureCamera sets its orientation, flash and sizes before
 * starting the preview on the SurfaceView's holder; onPause releases the camera. A shutter press
 * hands the JPEG bytes to SaveImageThread, which writes a file and posts its Uri to PhotoHandler
 * on the main thread; the handler then adds the Uri to the holder and rebuilds the thumbnail
 * strip. Autofocus is gated by autoFocusEnabled, which triggerAutoFocus clears and the focus
 * callback sets again.
 */
package com.meituan.android.travel.review.pick;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.mtpermission.PermissionRequestBuilder;
import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.android.travel.R;
import com.meituan.android.travel.review.upload.ImageTaskHolder;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.meituan.aspect.AspectHelper2;
import com.sankuai.meituan.review.common.ReviewUtils;
import com.sankuai.model.CollectionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serves as its own accelerometer listener, surface callback and click listener, so sensor events,
 * surface lifecycle and every button press all come back into the methods below and share the same
 * camera and flag fields.
 */
public class TakePhotoActivity extends BaseActivity implements SensorEventListener, SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Redirect object passed to every PatchProxy.isSupport check in this class; when a check
     * succeeds, accessDispatch runs instead of the method body. Each nested type declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static join point part built once by ajc$preClinit and used in onCreate to make the join
     * point for the "sensor" getSystemService call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private Sensor accelerometer;
    private View flashButton;
    private TextView flashLightLabel;
    private LinearLayout photoListLayout;
    private HorizontalScrollView photoListScroll;
    private SensorManager sensorManager;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private ImageTaskHolder reviewManager;
    private PhotoListAdapter photoListAdapter;
    /**
     * The open camera, or null when none is held; opened by startCamera and switchCamera, released
     * by those two and by onPause, and null-checked by each method that uses it.
     */
    private Camera camera;
    /**
     * Previous accelerometer reading per axis; onSensorChanged compares each new event against
     * these and then overwrites them.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    private boolean frontCamera;
    private ImageView cameraBackground;
    private int thumbSize;
    private int previewRotation;
    private int pictureRotation;
    /**
     * Id of the camera opened by the last switch, 0 until then; it picks the display orientation
     * and the saved image rotation, and startCamera reopens it while frontCamera is false.
     */
    private int cameraId;
    private Handler handler;
    /**
     * False until the first sensor event seeds lastX/Y/Z. Without the seeding, the first event
     * would be compared against 0, so a phone lying flat with z near 9.8 would trigger a focus at
     * once.
     */
    private boolean sensorReady;
    /**
     * True when a new autofocus may start. triggerAutoFocus clears it before calling the camera,
     * and setFocusReady sets it again, so two focus requests never overlap.
     */
    private boolean autoFocusEnabled;
    /**
     * Largest change in m/s² on one axis between two consecutive accelerometer events that does
     * not count as movement.
     */
    private double focusThreshold;
    private Camera.AutoFocusCallback autoFocusCallback;


    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b3679ee6b00b99a0ca4032e3d1be4b35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b3679ee6b00b99a0ca4032e3d1be4b35", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public TakePhotoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b41e3681cf5cee7967246e43ba512dae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b41e3681cf5cee7967246e43ba512dae", new Class[0], Void.TYPE);
            return;
        }
        // True means the next camera switch looks for a front-facing camera. startCamera opens the
        // default back-facing camera unless a switch chose the front one, and switchCamera flips
        // this after each switch.
        this.frontCamera = true;
        this.thumbSize = 50;
        this.previewRotation = 90;
        this.pictureRotation = 90;
        this.cameraId = 0;
        // A Handler built with no Looper argument binds to the thread running this constructor,
        // the main thread, so handleMessage runs where views can be touched.
        this.handler = new PhotoHandler();
        this.sensorReady = false;
        this.autoFocusEnabled = true;
        this.focusThreshold = 0.5D;
        // Sets focus back to allowed whether focusing succeeded or not, so a failed focus still
        // lets later movement or taps try again.
        this.autoFocusCallback = new Camera.AutoFocusCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAutoFocus(boolean success, Camera camera) {
                if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (success ? 1 : 0)), camera}, this, changeQuickRedirect, false, "a9d129d52bbad87e382f82f5c2631217", 4611686018427387904L, new Class[]{boolean.class, Camera.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (success ? 1 : 0)), camera}, this, changeQuickRedirect, false, "a9d129d52bbad87e382f82f5c2631217", new Class[]{boolean.class, Camera.class}, Void.TYPE);
                    return;
                }
                TakePhotoActivity.setFocusReady(TakePhotoActivity.this, true);
            }
        };
    }

    /**
     * Static bridge so the permission callback created in onCreate can reach the private
     * startCamera.
     */
    public static void startCamera(TakePhotoActivity takePhotoActivity) {
        takePhotoActivity.startCamera();
    }

    /**
     * Runs on the main thread from PhotoHandler. The rotation comes from the cameraId current when
     * the message is handled, not when the shot was taken, and the strip is rebuilt so the new
     * thumbnail appears.
     */
    public static void addPhoto(TakePhotoActivity takePhotoActivity, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, takePhotoActivity, changeQuickRedirect, false, "b28dec0681962ebea20383f738e657d5", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, takePhotoActivity, changeQuickRedirect, false, "b28dec0681962ebea20383f738e657d5", new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        int rotation = ReviewUtils.getImageRotation(takePhotoActivity, takePhotoActivity.cameraId);
        takePhotoActivity.reviewManager.addImage(uri, rotation);
        takePhotoActivity.updatePhotoList();
    }

    // Allows autofocus again; the flag argument is not used.
    public static boolean setFocusReady(TakePhotoActivity takePhotoActivity, boolean ready) {
        takePhotoActivity.autoFocusEnabled = true;
        return true;
    }

    /**
     * Static accessors that give the anonymous and nested classes the activity's private holder,
     * handler and camera.
     */
    public static ImageTaskHolder getReviewManager(TakePhotoActivity takePhotoActivity) {
        return takePhotoActivity.reviewManager;
    }

    public static void refreshPhotoList(TakePhotoActivity takePhotoActivity) {
        takePhotoActivity.updatePhotoList();
    }

    public static Handler getHandler(TakePhotoActivity takePhotoActivity) {
        return takePhotoActivity.handler;
    }

    public static Camera getCamera(TakePhotoActivity takePhotoActivity) {
        return takePhotoActivity.camera;
    }

    /**
     * Builds the static join point describing the getSystemService(String) call in onCreate; the
     * static initializer runs it once unless a patch redirect takes over.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("TakePhotoActivity.java", TakePhotoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.travel.review.pick.TakePhotoActivity", "java.lang.String", "name", "", "java.lang.Object"), 92);
    }

    /**
     * Inlined around advice for getSystemService. For "connectivity" or "wifi" asked of a
     * non-Application context, it returns the application context's service, or null if that
     * throws. Every other name, such as the "sensor" request from onCreate, falls through to
     * getSystemServiceBody, and any Throwable from that becomes null.
     */
    private static final Object getSystemServiceAdvice(TakePhotoActivity takePhotoActivity, TakePhotoActivity takePhotoActivity2, String str, JoinPoint joinPoint, AspectHelper2 aspectHelper2, ProceedingJoinPoint proceedingJoinPoint) {
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String) && (TextUtils.equals((CharSequence) args[0], "connectivity") || TextUtils.equals((CharSequence) args[0], "wifi"))) {
                try {
                    if (((Context) proceedingJoinPoint.getTarget()) != null && ((Context) proceedingJoinPoint.getTarget()).getApplicationContext() != null) {
                        return ((Context) proceedingJoinPoint.getTarget()).getApplicationContext().getSystemService((String) args[0]);
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }
        try {
            return getSystemServiceBody(takePhotoActivity, takePhotoActivity2, str, proceedingJoinPoint);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Inner class, so each instance holds its activity; it writes one JPEG off the main thread and
     * then posts the file's Uri back through the activity's handler.
     */
    final class SaveImageThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;
        private byte[] imageData;

        public SaveImageThread(byte[] bArr) {
            if (PatchProxy.isSupport(new Object[]{TakePhotoActivity.this, bArr}, this, changeQuickRedirect, false, "da7ad85f5920b0477a328cdbbf2f844e", 6917529027641081856L, new Class[]{TakePhotoActivity.class, byte[].class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TakePhotoActivity.this, bArr}, this, changeQuickRedirect, false, "da7ad85f5920b0477a328cdbbf2f844e", new Class[]{TakePhotoActivity.class, byte[].class}, Void.TYPE);
                return;
            }
            this.imageData = bArr;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad56571be3d42aed23b59cfe6bc0ab7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad56571be3d42aed23b59cfe6bc0ab7e", new Class[0], Void.TYPE);
                return;
            }
            super.run();
            System.currentTimeMillis();
            // The name is the current time formatted by FILE_NAME_FORMAT plus ".jpg". A null file
            // means nothing is written and no message is sent, so the photo never reaches the
            // holder.
            File file = ReviewUtils.createImageFile(ReviewUtils.FILE_NAME_FORMAT.format(new Date()) + ".jpg");
            if (file != null) {
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(this.imageData);
                    fileOutputStream.close();
                } catch (FileNotFoundException e) {
                } catch (IOException e) {
                }
                Uri fromFile = Uri.fromFile(file);
                // The Uri travels in the message's Bundle under "uri" and the activity in obj;
                // PhotoHandler.handleMessage reads both back under the same key, so the two must
                // stay in step.
                Message obtainMessage = TakePhotoActivity.getHandler(TakePhotoActivity.this).obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putParcelable("uri", fromFile);
                obtainMessage.setData(bundle);
                obtainMessage.obj = TakePhotoActivity.this;
                TakePhotoActivity.getHandler(TakePhotoActivity.this).sendMessage(obtainMessage);
            }
        }
    }

    /**
     * Releases the current camera before opening the new id, since an open device must be released
     * before it can be opened again. If open fails, camera stays null and configureCamera does
     * nothing, but cameraId and frontCamera are still updated.
     */
    @SuppressLint("NewApi")
    private void switchCamera(int id) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, "dca568fc7d13e5aabb29c11d37d31b27", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id)}, this, changeQuickRedirect, false, "dca568fc7d13e5aabb29c11d37d31b27", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        try {
            this.camera = Camera.open(id);
        } catch (Exception e) {
        }
        this.cameraId = id;
        configureCamera(this.camera);
        // After a switch to the front camera this becomes false, so the next tap on the turn
        // button looks for a back-facing one.
        this.frontCamera = this.frontCamera ? false : true;
    }

    /**
     * The plain system-service lookup that the advice wraps, run on the activity itself.
     */
    private static final Object getSystemServiceBody(TakePhotoActivity takePhotoActivity, TakePhotoActivity takePhotoActivity2, String str, JoinPoint joinPoint) {
        return takePhotoActivity2.getSystemService(str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0789b87237aa1e325408bf59c391d28a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0789b87237aa1e325408bf59c391d28a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // 1024 is the window's full-screen flag, set in both the flags and the mask so the status
        // bar is hidden behind the preview.
        getWindow().setFlags(1024, 1024);
        getSupportActionBar().hide();
        setContentView(R.layout.review_activity_take_picture);
        // Binds the views, behind its own patch check; the flash button and label found here are
        // shown, hidden or relabelled later in configureCamera.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "626859415ccb3c12623aeee57960a18a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "626859415ccb3c12623aeee57960a18a", new Class[0], Void.TYPE);
        } else {
            this.surfaceView = (SurfaceView) findViewById(R.id.surface_view);
            this.photoListScroll = (HorizontalScrollView) findViewById(R.id.photo_list_container);
            this.photoListLayout = (LinearLayout) findViewById(R.id.photo_list);
            this.flashLightLabel = (TextView) findViewById(R.id.flash_light);
            this.cameraBackground = (ImageView) findViewById(R.id.bg_camera);
            this.flashButton = findViewById(R.id.btn_flash_light);
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, "sensor");
        // "sensor" is not one of the names the advice diverts, so this resolves through
        // getSystemServiceBody to the activity's own SensorManager.
        this.sensorManager = (SensorManager) getSystemServiceAdvice(this, this, "sensor", joinPoint, AspectHelper2.aspectOf(), (ProceedingJoinPoint) joinPoint);
        // Sensor type 1 is the accelerometer, the source of the movement that triggers refocusing.
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        // A fresh launch takes the holder from the Intent; a recreated activity takes the copy
        // that onSaveInstanceState stored, so photos taken before a configuration change are kept.
        if (bundle == null) {
            this.reviewManager = (ImageTaskHolder) getIntent().getSerializableExtra("manager");
            if (getIntent().getBooleanExtra("musttag", false)) {
                ((TextView) findViewById(R.id.btn_complete)).setText(getString(R.string.review_survey_next));
            }
        } else {
            this.reviewManager = (ImageTaskHolder) bundle.getSerializable("manager");
        }
        // Shows thumbnails for any images the holder already contains before the camera is
        // started.
        updatePhotoList();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83e22194c5f1fdd1387a9d2ca7ea9c59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83e22194c5f1fdd1387a9d2ca7ea9c59", new Class[0], Void.TYPE);
        } else {
            // Registering this activity as the surface callback lets surfaceCreated attach the
            // preview once the surface exists; type 3 is the push-buffer surface type that the
            // camera preview needs on older platforms.
            this.surfaceHolder = this.surfaceView.getHolder();
            this.surfaceHolder.addCallback(this);
            this.surfaceHolder.setType(3);
            this.surfaceHolder.setKeepScreenOn(true);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7324e90a33cc47bba6f438b3decc3831", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7324e90a33cc47bba6f438b3decc3831", new Class[0], Void.TYPE);
        } else {
            // Every control and the preview surface report to onClick, which tells them apart by
            // view id.
            findViewById(R.id.btn_complete).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_turn_camera).setOnClickListener(this);
            findViewById(R.id.btn_take_picture).setOnClickListener(this);
            findViewById(R.id.btn_album).setOnClickListener(this);
            findViewById(R.id.btn_flash_light).setOnClickListener(this);
            this.surfaceView.setOnClickListener(this);
        }
        // Denial ends the screen with result code 98; a grant opens the camera. onResume also
        // calls startCamera, which is harmless because startCamera releases any open camera first.
        PermissionCallback callback = new PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDenied(ArrayList<String> arrayList) {
                if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "64de5d3c6df4a5b13c055e76e9658858", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "64de5d3c6df4a5b13c055e76e9658858", new Class[]{ArrayList.class}, Void.TYPE);
                    return;
                }
                TakePhotoActivity.this.setResult(98);
                TakePhotoActivity.this.finish();
            }

            @Override
            public final void onGranted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9da5ae4ba3f7f5c2fe0470e941ca73be", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9da5ae4ba3f7f5c2fe0470e941ca73be", new Class[0], Void.TYPE);
                    return;
                }
                TakePhotoActivity.startCamera(TakePhotoActivity.this);
            }
        };
        new PermissionRequestBuilder(this).setCallback(callback).setPermissions(new String[]{"android.permission.CAMERA"}).setRationale(R.string.trip_travel__camera_authority_tips).request();
    }

    /**
     * Stores the holder under the same "manager" key onCreate reads when bundle is non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "bd7bb7ce38390d2dc80d4e041611d5d4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "bd7bb7ce38390d2dc80d4e041611d5d4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("manager", this.reviewManager);
    }

    /**
     * Rebuilds the whole strip on every call instead of adding one view. It does nothing until the
     * layout, scroll view and holder all exist.
     */
    private void updatePhotoList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f48f13b41cee69ae66e4bad1b85f8c14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f48f13b41cee69ae66e4bad1b85f8c14", new Class[0], Void.TYPE);
        } else if (this.photoListLayout != null && this.reviewManager != null && this.photoListScroll != null) {
            this.photoListLayout.removeAllViews();
            // Thumbnails are 50dp converted to pixels; the activity is passed as the click
            // listener, so the btn_delete branch of onClick expects an Integer position in the
            // clicked view's tag.
            this.photoListAdapter = new PhotoListAdapter(this, this.reviewManager.getImageItems(), this, ReviewUtils.dip2px(getApplicationContext(), 50));
            for (int i = 0; i < this.reviewManager.getImageItems().size(); i++) {
                this.photoListLayout.addView(this.photoListAdapter.getItemView(i));
            }
            // 66 is the right focus direction, so the strip scrolls to its end and the newest
            // image stays visible.
            this.photoListScroll.fullScroll(66);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5d7820415452d82323c17a84804cd30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5d7820415452d82323c17a84804cd30", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        try {
            // A camera that fails to open is caught inside startCamera, so only later failures,
            // such as registering the sensor listener, reach this catch and close the screen.
            startCamera();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2efae79d9145513d2fd4ab1538a6f893", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2efae79d9145513d2fd4ab1538a6f893", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // The sensor listener is always removed. stopPreview errors are
        // swallowed so release still runs and other apps can open the camera.
        this.sensorManager.unregisterListener(this, this.accelerometer);
        if (this.camera != null) {
            try {
                this.camera.stopPreview();
            } catch (Exception e) {
            }
            this.camera.release();
            this.camera = null;
        }
    }

    /**
     * Releases any held camera first, so running both from onResume and from the permission grant
     * leaves only one open.
     */
    private void startCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddff6481e937b1348289e353cd042881", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddff6481e937b1348289e353cd042881", new Class[0], Void.TYPE);
            return;
        }
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        try {
            // Reopens the front camera chosen by a switch, otherwise the first back-facing camera;
            // any failure leaves camera null.
            this.camera = this.frontCamera ? Camera.open() : Camera.open(this.cameraId);
        } catch (Exception e) {
        }
        configureCamera(this.camera);
        // Rate 2 is the UI sensor delay; onPause removes this listener again, so sensor events
        // stop while the screen is hidden.
        this.sensorManager.registerListener(this, this.accelerometer, 2);
    }

    /**
     * Does nothing for a null camera. It is called from startCamera, switchCamera and
     * surfaceCreated, so the same device may be configured and started more than once.
     */
    private void configureCamera(Camera camera) {
        if (PatchProxy.isSupport(new Object[]{camera}, this, changeQuickRedirect, false, "934b12e26315c7eb30b174a20375df53", 4611686018427387904L, new Class[]{Camera.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{camera}, this, changeQuickRedirect, false, "934b12e26315c7eb30b174a20375df53", new Class[]{Camera.class}, Void.TYPE);
        } else if (camera != null) {
            // The display orientation depends on the camera id, since front and back sensors are
            // mounted differently; a failure here is ignored and the preview keeps the default
            // orientation.
            int orientation = ReviewUtils.getDisplayOrientation(this, this.cameraId);
            try {
                camera.setDisplayOrientation(orientation);
            } catch (Exception e) {
            }
            try {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                // The flash toggle is offered only when the camera supports both "on" and "off";
                // otherwise the button is hidden, so onClick's flash branch only toggles between
                // those two modes.
                if (supportedFlashModes == null || !supportedFlashModes.contains("on") || !supportedFlashModes.contains("off")) {
                    this.flashButton.setVisibility(View.GONE);
                } else {
                    this.flashButton.setVisibility(View.VISIBLE);
                    parameters.setFlashMode("off");
                    this.flashLightLabel.setText(R.string.review_close);
                }
                // Preview and picture sizes are both chosen against the screen width in pixels; a
                // null choice keeps the camera's current size.
                Camera.Size previewSize = new PreviewSizeChooser().chooseOptimalSize(parameters.getSupportedPreviewSizes(), getResources().getDisplayMetrics().widthPixels);
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                }
                Camera.Size pictureSize = new PreviewSizeChooser().chooseOptimalSize(parameters.getSupportedPictureSizes(), getResources().getDisplayMetrics().widthPixels);
                if (pictureSize != null) {
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                }
                camera.setParameters(parameters);
                camera.setPreviewDisplay(this.surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                // Any failure while setting parameters or starting the preview ends the screen
                // with the same code 98 used for a denied permission.
                setResult(98);
                finish();
            }
        }
    }

    /**
     * startCamera can run before the surface exists; configuring again here attaches the preview
     * once the surface is ready.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "d3bd3dbeedd0a540c496d8edc2a67ccc", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "d3bd3dbeedd0a540c496d8edc2a67ccc", new Class[]{SurfaceHolder.class}, Void.TYPE);
        } else {
            configureCamera(this.camera);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        if (PatchProxy.isSupport(new Object[]{surfaceHolder, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, "0b7dd657acfd7c2ae6739663cf20b89b", 4611686018427387904L, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, "0b7dd657acfd7c2ae6739663cf20b89b", new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.autoFocusEnabled) {
            triggerAutoFocus();
        }
    }

    /**
     * Nothing to do here because onPause releases the camera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fe49eb0bd306a96099b9d2a65c54123b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fe49eb0bd306a96099b9d2a65c54123b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        // Flips between "on" and "off" and updates the label with literal strings; any other
        // current mode is left as it is, though setParameters still runs. With no camera or an
        // empty flash mode, nothing changes.
        if (id == R.id.btn_flash_light) {
            if (this.camera != null) {
                Camera.Parameters parameters = this.camera.getParameters();
                if (parameters != null && !TextUtils.isEmpty(parameters.getFlashMode())) {
                    if (parameters.getFlashMode().equals("on")) {
                        parameters.setFlashMode("off");
                        this.flashLightLabel.setText("关闭");
                    } else if (parameters.getFlashMode().equals("off")) {
                        parameters.setFlashMode("on");
                        this.flashLightLabel.setText("开启");
                    }
                    try {
                        this.camera.setParameters(parameters);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
        } else if (id == R.id.surface_view) {
            // A tap on the preview asks for focus; any Throwable from the camera is ignored so the
            // tap cannot crash the screen.
            if (this.camera != null) {
                try {
                    if (this.autoFocusEnabled) {
                        triggerAutoFocus();
                    }
                } catch (Throwable th) {
                }
            }
        } else if (id == R.id.btn_turn_camera) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "534eb48e86f35c1454cc5741389d1c47", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "534eb48e86f35c1454cc5741389d1c47", new Class[0], Void.TYPE);
                return;
            }
            // Opens the first camera facing the other way (1 = front, 0 = back).
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                // If no camera faces the wanted way, the loop ends without switching and
                // frontCamera keeps its value.
                if (this.frontCamera) {
                    if (cameraInfo.facing == 1) {
                        switchCamera(i);
                        return;
                    }
                } else if (cameraInfo.facing == 0) {
                    switchCamera(i);
                    return;
                }
            }
        } else if (id == R.id.btn_album) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "924fb15e3bc7ce76bfa599f686b09349", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "924fb15e3bc7ce76bfa599f686b09349", new Class[0], Void.TYPE);
                return;
            }
            // Result code 1 returns the holder so the caller can continue in the album with the
            // photos taken so far.
            Intent intent = new Intent();
            intent.putExtra("manager", this.reviewManager);
            setResult(1, intent);
            finish();
        } else if (id == R.id.btn_cancel) {
            // Finishes without setting a result, so the caller receives the cancelled result code.
            finish();
        } else if (id == R.id.btn_complete) {
            // RESULT_OK with the holder, including any images added or removed on this screen.
            Intent intent2 = new Intent();
            intent2.putExtra("manager", this.reviewManager);
            setResult(RESULT_OK, intent2);
            finish();
        } else if (id == R.id.btn_delete) {
            // The position comes from the tag of the thumbnail's delete button. After
            // confirmation, that single index is removed from the holder and the strip is rebuilt;
            // the negative button only closes the dialog.
            if (view.getTag() instanceof Integer) {
                final Integer position = (Integer) view.getTag();
                new AlertDialog.Builder(this).setMessage(getString(R.string.review_img_delete_msg)).setPositiveButton(getString(R.string.review_btn_delete), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "600f33252890f06dc6ab1a83c00fedbd", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "600f33252890f06dc6ab1a83c00fedbd", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            TakePhotoActivity.getReviewManager(TakePhotoActivity.this).removeImages(CollectionUtils.toList(new Integer[]{position}));
                            TakePhotoActivity.refreshPhotoList(TakePhotoActivity.this);
                        }
                    }
                }).setNegativeButton(getString(R.string.review_btn_cancel), null).show();
            }
        } else if (id == R.id.btn_take_picture) {
            // At most 9 images are allowed, counted at the moment of the press. With 8, the shot
            // goes ahead; with 9, a toast naming the limit appears and the shutter background
            // switches to its disabled look.
            if (this.reviewManager.getImages().size() < 9) {
                this.cameraBackground.setBackgroundResource(R.drawable.review_bg_green_camera);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bcbf1d8f038ac996aef41764a5d50d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bcbf1d8f038ac996aef41764a5d50d6", new Class[0], Void.TYPE);
                    return;
                }
                try {
                    if (this.camera != null) {
                        // Only the JPEG callback is given. The strip refresh here runs before the
                        // new file is added, which happens later through PhotoHandler. Autofocus
                        // is reopened, and the preview restarts because taking a picture stops it.
                        this.camera.takePicture(null, null, new Camera.PictureCallback() {
                            @Override
                            public final void onPictureTaken(byte[] data, Camera camera) {
                                TakePhotoActivity.refreshPhotoList(TakePhotoActivity.this);
                                try {
                                    TakePhotoActivity.setFocusReady(TakePhotoActivity.this, true);
                                    new SaveImageThread(data).start();
                                    camera.startPreview();
                                } catch (Exception e) {
                                }
                            }
                        });
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            ToastUtils.showToast(this, getString(R.string.review_image_take_photo_toast, new Object[]{9}), true);
            this.cameraBackground.setBackgroundResource(R.drawable.review_bg_disable_camera);
        }
    }

    // Refocuses whenever the accelerometer reports movement on any axis.
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (PatchProxy.isSupport(new Object[]{sensorEvent}, this, changeQuickRedirect, false, "0cd89ba4fe2e07ee438125827b6862a8", 4611686018427387904L, new Class[]{SensorEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sensorEvent}, this, changeQuickRedirect, false, "0cd89ba4fe2e07ee438125827b6862a8", new Class[]{SensorEvent.class}, Void.TYPE);
            return;
        }
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        if (!this.sensorReady) {
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;
            this.sensorReady = true;
        }
        // Example: readings (0.1, 9.7, 0.3) then (0.8, 9.7, 0.3) give dx = 0.7 > 0.5, so focus
        // starts. That clears autoFocusEnabled, so the dy and dz checks in the same event cannot
        // start a second focus.
        float dx = Math.abs(this.lastX - x);
        float dy = Math.abs(this.lastY - y);
        float dz = Math.abs(this.lastZ - z);
        if (dx > this.focusThreshold && this.autoFocusEnabled) {
            triggerAutoFocus();
        }
        if (dy > this.focusThreshold && this.autoFocusEnabled) {
            triggerAutoFocus();
        }
        if (dz > this.focusThreshold && this.autoFocusEnabled) {
            triggerAutoFocus();
        }
        // Deltas are taken between consecutive events, so a slow drift of under 0.5 per event
        // never triggers a focus.
        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;
    }

    /**
     * The flag is cleared before the camera call. If the camera is null or autoFocus throws, it
     * stays false until onAutoFocus or a taken picture calls setFocusReady.
     */
    private void triggerAutoFocus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fdeb93730d89d122c998416d4be13b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fdeb93730d89d122c998416d4be13b5", new Class[0], Void.TYPE);
            return;
        }
        this.autoFocusEnabled = false;
        if (this.camera != null) {
            try {
                this.camera.autoFocus(this.autoFocusCallback);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Static, so the handler keeps no reference of its own to an activity; the activity that sent
     * each message arrives in message.obj.
     */
    static final class PhotoHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PhotoHandler() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfe3e74304963c31a91c67a0190cb1e0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfe3e74304963c31a91c67a0190cb1e0", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "5cce34a6fbf9e342a244092b442c8b76", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "5cce34a6fbf9e342a244092b442c8b76", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            super.handleMessage(message);
            Uri uri = (Uri) message.getData().getParcelable("uri");
            TakePhotoActivity takePhotoActivity = (TakePhotoActivity) message.obj;
            // A save that finishes after the screen has started closing is dropped, so no image is
            // added to a holder already returned.
            if (uri != null && takePhotoActivity != null && !takePhotoActivity.isFinishing()) {
                TakePhotoActivity.addPhoto(takePhotoActivity, uri);
                // The media scanner broadcast makes the new file visible to gallery apps.
                takePhotoActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
            }
        }
    }

    /**
     * A stand-alone picture callback holding its activity explicitly; it saves non-empty JPEG data
     * with that activity's SaveImageThread.
     */
    public static final class PictureTakenCallback implements Camera.PictureCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TakePhotoActivity activity;

        public PictureTakenCallback(TakePhotoActivity takePhotoActivity) {
            this.activity = takePhotoActivity;
        }

        @Override // android.hardware.Camera.PictureCallback
        public final void onPictureTaken(byte[] bArr, Camera camera) {
            if (PatchProxy.isSupport(new Object[]{bArr, camera}, this, changeQuickRedirect, false, "53957e6d7ccca9c421923d5ca352bfac", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bArr, camera}, this, changeQuickRedirect, false, "53957e6d7ccca9c421923d5ca352bfac", new Class[]{byte[].class, Camera.class}, Void.TYPE);
                return;
            }
            if (bArr != null && bArr.length > 0) {
                // The qualified creation binds the new thread to this.activity, so its message
                // goes to that activity's handler.
                this.activity.new SaveImageThread(bArr).start();
            }
            // The preview is restarted only while the activity still holds a camera, so a camera
            // already released in onPause is not touched.
            if (TakePhotoActivity.getCamera(this.activity) != null) {
                try {
                    camera.startPreview();
                } catch (Exception e) {
                }
            }
        }
    }
}
