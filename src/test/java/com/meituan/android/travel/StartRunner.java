package com.meituan.android.travel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

/**
 * The start, as the host does it: under Robolectric, with the manifest and resources, starts the
 * screen for -Duri (default: the launcher) or -Dscreen (a class name), with the API stand-in
 * serving -Ddata, then prints the texts the screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        String data = System.getProperty("data");
        api = ApiServer.start(TextUtils.isEmpty(data) ? null : new File(data));
    }

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName());
        Intent intent = intent(app);
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info == null ? null : info.activityInfo.name;
        Class<? extends Activity> screen = null;
        try {
            screen = name == null ? null : Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("screen not built yet: " + name);
        }
        if (screen == null) {
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // Data comes back on other threads and the code posts with delays: idle, moving the main
        // looper's clock on, until the requests and the shown texts stop changing (at most 600 rounds).
        StringBuilder texts = new StringBuilder();
        String seen = null;
        for (int round = 0, quiet = 0; round < 600 && quiet < 20; round++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts.setLength(0);
            collectTexts(root, texts);
            String now = api.requests().size() + "\n" + texts;
            quiet = now.equals(seen) ? quiet + 1 : 0;
            seen = now;
        }
        System.out.println("screen: " + activity.getClass().getName());
        System.out.print(texts);
        writePng(root);
        for (int i = 0; i < api.requests().size(); i++) {
            System.out.println("request: " + api.requests().get(i).getPath());
        }
    }

    private static Intent intent(Application app) {
        String screen = System.getProperty("screen");
        String uri = System.getProperty("uri");
        if (!TextUtils.isEmpty(screen)) {
            return new Intent().setClassName(app, screen);
        }
        if (!TextUtils.isEmpty(uri)) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
        }
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            texts.append("text: ").append(((TextView) view).getText()).append(unseen(view)).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** " (not laid out: <id> WxH)" when the view or a parent has no width or no height. */
    private static String unseen(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                String id = v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? v.getClass().getSimpleName()
                        : v.getResources().getResourceEntryName(v.getId());
                return " (not laid out: " + id + " " + v.getWidth() + "x" + v.getHeight() + ")";
            }
        }
        return "";
    }

    private static void writePng(View root) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }
}
