/*
 * Hosts a full-screen panorama viewer whose rendering comes from an MDVRLibrary that each subclass
 * builds in createVrLibrary. The static launchers store the point id and the local/remote flag in
 * shared static fields and then start a subclass with the media Uri as intent data. onCreate binds
 * the views, shows the loading state and builds vrManager, and every later lifecycle callback
 * forwards to that manager. Clicks toggle currentMode between 101 (the 360 button) and 102 (the VR
 * button). onStop sends a view event carrying the seconds elapsed since onStart.
 */
package com.meituan.android.travel.vr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.asha.vrlib.MDVRLibrary;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply createVrLibrary and switch to the content or error state through showState
 * once their media is ready or has failed.
 */
public abstract class AbstractVrActivity extends TravelBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    public View errorView;
    /**
     * Filled in onCreate with exactly two views, in layout order; updateHotspotPoints relies on
     * that order to decide which ones are visible.
     */
    private List<View> hotspotPoints;
    public TextView mode360Switch;
    public TextView modeVrSwitch;
    public View progressView;
    /**
     * Holds only 101 or 102, since getToggledMode is the sole source of new values; the
     * constructor starts it at 101.
     */
    protected int currentMode;
    /**
     * Holds a wall-clock timestamp between onStart and onStop, then briefly the elapsed duration
     * until the next onStart resets it.
     */
    private long startTime;
    /**
     * Static, so every instance reports whichever values the most recent launcher call stored, not
     * values tied to its own intent.
     */
    private static String poiId;
    private static int localAllopatry;
    /**
     * Stays null until onCreate calls createVrLibrary, and onResume, onPause, onDestroy and
     * onConfigurationChanged all dereference it without a null check.
     */
    MDVRLibrary vrManager;

    static {
        // When PatchProxy reports a redirect for this member, the call goes through accessDispatch
        // and the body is skipped; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "50956b0cfb5065f592bc944a0d208f1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "50956b0cfb5065f592bc944a0d208f1e", new Class[0], Void.TYPE);
        } else {
            // These defaults apply only until startVideoPlayer or startBitmapPlayer overwrites
            // them.
            poiId = "";
            localAllopatry = 1;
        }
    }

    public abstract MDVRLibrary createVrLibrary();

    public AbstractVrActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffc807e593a7027cc66c8b613a3ee2a2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffc807e593a7027cc66c8b613a3ee2a2", new Class[0], Void.TYPE);
            return;
        }
        // A LinkedList is enough because the list is only appended to and iterated.
        this.hotspotPoints = new LinkedList();
        this.currentMode = 101;
    }

    /**
     * Order matters here: the three state views must be bound before showState(1) dereferences
     * them, and the hotspot views must be in the list before updateHotspotPoints walks it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4aca1f83337fa750eb481a8e2246f08b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4aca1f83337fa750eb481a8e2246f08b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // An intent without a data Uri ends the activity here, because the subclasses read their
        // source through getDataUri.
        Intent intentFromNavigation = getIntent();
        if (intentFromNavigation == null || intentFromNavigation.getData() == null) {
            finish();
        }
        // No title bar, fullscreen
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.trip_travel__activity_vr);
        this.contentView = findViewById(R.id.content);
        this.progressView = findViewById(R.id.progress);
        this.errorView = findViewById(R.id.error);
        this.errorView.setOnClickListener(this);
        showState(1);
        // The subclass builds the library only after the loading state is showing.
        this.vrManager = createVrLibrary();
        View view = findViewById(R.id.back);
        this.mode360Switch = (TextView) findViewById(R.id.mode_switch_360);
        this.modeVrSwitch = (TextView) findViewById(R.id.mode_switch_vr);
        view.setOnClickListener(this);
        this.mode360Switch.setOnClickListener(this);
        this.modeVrSwitch.setOnClickListener(this);
        // hotspot_point1 is added first, so it is the first view the visibility loop sees.
        this.hotspotPoints.add(findViewById(R.id.hotspot_point1));
        this.hotspotPoints.add(findViewById(R.id.hotspot_point2));
        updateHotspotPoints();
    }

    /**
     * The 360 and VR buttons each act only when the other mode is active, so a repeated tap on the
     * selected button changes nothing.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "778e9bbe4f164c2ce7441394679a0bbc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "778e9bbe4f164c2ce7441394679a0bbc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.mode_switch_360) {
            // Reaching this branch means currentMode is 102, so the toggle yields 101.
            if (this.currentMode != 101) {
                int targetMode = getToggledMode();
                this.vrManager.switchDisplayMode(this, targetMode);
                // The 360 path passes interactive mode 3, while switchToVrMode passes 1.
                this.vrManager.switchInteractiveMode(this, 3);
                // This evaluates to false here, because the target is always 101 on this path.
                this.vrManager.setAntiDistortionEnabled(targetMode == 102);
                this.currentMode = targetMode;
                updateHotspotPoints();
                this.mode360Switch.setTextColor(Color.parseColor("#2C9EFF"));
                this.modeVrSwitch.setTextColor(Color.parseColor("#626566"));
                // This runs after the mode, hotspots and colours are already updated, so an
                // override sees the new state.
                onMode360Selected();
                // Stop keeping the screen on
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else if ((id == R.id.mode_switch_vr) && this.currentMode != 102) {
            // This is guarded by currentMode != 102, so the toggle inside always yields 102.
            switchToVrMode();
        }
    }

    /**
     * This is empty by default; subclasses can override it to react when the viewer returns to 360
     * mode.
     */
    public void onMode360Selected() {
    }

    /**
     * This is public, so a caller can enter VR directly; called while already in 102 it would
     * toggle back to 101 while still applying VR colours and interaction.
     */
    public void switchToVrMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e58eb735a99da6729606aad05df1408", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e58eb735a99da6729606aad05df1408", new Class[0], Void.TYPE);
            return;
        }
        int targetMode = getToggledMode();
        this.vrManager.switchDisplayMode(this, targetMode);
        this.vrManager.switchInteractiveMode(this, 1);
        this.vrManager.setAntiDistortionEnabled(targetMode == 102);
        this.currentMode = targetMode;
        updateHotspotPoints();
        this.modeVrSwitch.setTextColor(Color.parseColor("#2C9EFF"));
        this.mode360Switch.setTextColor(Color.parseColor("#626566"));
        // Keep the screen on while in VR mode
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Visibility is derived from currentMode alone, so this must run after every change to that
     * field.
     */
    private void updateHotspotPoints() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44fcc9b670faf729bcb0751244673c73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44fcc9b670faf729bcb0751244673c73", new Class[0], Void.TYPE);
            return;
        }
        // drawableNumber is 2 in mode 102 and 1 otherwise.
        int drawableNumber = 1;
        if (this.currentMode == 102) {
            drawableNumber = 2;
        }
        // Hotspot points are only shown when more than one is needed
        int i = 0;
        for (View hotspotPoint : this.hotspotPoints) {
            // In mode 102, i is 0 and then 1, both below 2, so both points become VISIBLE; in mode
            // 101, drawableNumber == 1 makes every point GONE whatever i is.
            hotspotPoint.setVisibility(i < drawableNumber && drawableNumber != 1 ? View.VISIBLE : View.GONE);
            i++;
        }
    }

    /**
     * 101 gives 102, and any other value, including 102, gives 101.
     */
    private int getToggledMode() {
        return this.currentMode == 101 ? 102 : 101;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fb8388f353ea5d4274aaad6e1cfcaee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fb8388f353ea5d4274aaad6e1cfcaee", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Each start resets the timer, so every start/stop pair reports only its own span.
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48f8775a693085c659c667a8c02b12e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48f8775a693085c659c667a8c02b12e3", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The manager is resumed after the framework, and onPause below pauses it after
        // super.onPause.
        this.vrManager.onResume(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff55a7d99dccb7362950bb1812d71475", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff55a7d99dccb7362950bb1812d71475", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.vrManager.onPause(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3732afb4fda2e06d380858b6866bdacd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3732afb4fda2e06d380858b6866bdacd", new Class[0], Void.TYPE);
            return;
        }
        // This reuses startTime to hold the elapsed milliseconds before reporting it.
        this.startTime = System.currentTimeMillis() - this.startTime;
        MgeEventBuilder eventBuilder = new MgeEventBuilder();
        eventBuilder.valCid = "map_travel_scenicmappic";
        eventBuilder.valBid = "b_fes48fup";
        eventBuilder.eventName = EventName.MODEL_VIEW;
        // Integer division truncates to whole seconds; for example 95,400 ms is reported as
        // stat_time 95, and anything under one second is reported as 0.
        eventBuilder.addLabel("stat_time", Long.valueOf(this.startTime / 1000)).addLabel("local_allopatry", Integer.valueOf(localAllopatry)).addLabel("poi_id", poiId).send();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc8cc5e50c0e05045564742952530a84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc8cc5e50c0e05045564742952530a84", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The manager is released only after the framework's own teardown.
        this.vrManager.onDestroy();
    }

    /**
     * Both the back button and the missing-data check in onCreate end up here.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da58a08d79d1d2974c890c9e53d78e66", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da58a08d79d1d2974c890c9e53d78e66", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Passing 0 for both animation ids matches the call made in startActivityWithUri when the
        // viewer opens.
        Transformer.activity_overridePendingTransition(this, 0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, "d380d0bddf505b2532326ffacf30ff46", 4611686018427387904L, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newConfig}, this, changeQuickRedirect, false, "d380d0bddf505b2532326ffacf30ff46", new Class[]{Configuration.class}, Void.TYPE);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Forwards rotations to the manager; the Activity stays alive for this callback only if
        // the manifest declares the change as handled.
        this.vrManager.onOrientationChanged(this);
    }

    public final Uri getDataUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0be1aa3e34c0f608142e9f7d6d114e44", 4611686018427387904L, new Class[0], Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0be1aa3e34c0f608142e9f7d6d114e44", new Class[0], Uri.class);
        }
        Intent intentFromNavigation = getIntent();
        // Returns null rather than throwing when the intent or its data is absent.
        return (intentFromNavigation == null || intentFromNavigation.getData() == null) ? null : intentFromNavigation.getData();
    }

    // 1: loading, 2: content, 3: error
    public final void showState(int state) {
        // State 1 shows the spinner while content is INVISIBLE, so the content keeps its layout
        // space.
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "115fffcb74608de98fe9a79020edcd6f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "115fffcb74608de98fe9a79020edcd6f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (state) {
            case 1:
                this.contentView.setVisibility(View.INVISIBLE);
                this.progressView.setVisibility(View.VISIBLE);
                this.errorView.setVisibility(View.GONE);
                return;
            case 2:
                this.progressView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.VISIBLE);
                return;
            case 3:
                this.progressView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                this.contentView.setVisibility(View.INVISIBLE);
                return;
            // Any unknown value falls through to the same result as state 2, showing the content.
            default:
                this.progressView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Stores the statistics values in the shared statics before launching, so they are in place by
     * the time the new instance reports in onStop.
     */
    public static void startVideoPlayer(Context context, Uri uri, String poiId, int localAllopatry) {
        if (PatchProxy.isSupport(new Object[]{context, uri, poiId, new Integer(localAllopatry)}, null, changeQuickRedirect, true, "b6439a79e5526a4020dfbcbe29ea14ed", 4611686018427387904L, new Class[]{Context.class, Uri.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, poiId, new Integer(localAllopatry)}, null, changeQuickRedirect, true, "b6439a79e5526a4020dfbcbe29ea14ed", new Class[]{Context.class, Uri.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        AbstractVrActivity.poiId = poiId;
        AbstractVrActivity.localAllopatry = localAllopatry;
        startActivityWithUri(context, uri, VideoPlayerActivity.class);
    }

    /**
     * Identical to startVideoPlayer except for the target class.
     */
    public static void startBitmapPlayer(Context context, Uri uri, String poiId, int localAllopatry) {
        if (PatchProxy.isSupport(new Object[]{context, uri, poiId, new Integer(localAllopatry)}, null, changeQuickRedirect, true, "266d2164029db0a4dfa7b476e2d82234", 4611686018427387904L, new Class[]{Context.class, Uri.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, poiId, new Integer(localAllopatry)}, null, changeQuickRedirect, true, "266d2164029db0a4dfa7b476e2d82234", new Class[]{Context.class, Uri.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        AbstractVrActivity.poiId = poiId;
        AbstractVrActivity.localAllopatry = localAllopatry;
        startActivityWithUri(context, uri, BitmapPlayerActivity.class);
    }

    private static void startActivityWithUri(Context context, Uri uri, Class<? extends Activity> activityClass) {
        if (PatchProxy.isSupport(new Object[]{context, uri, activityClass}, null, changeQuickRedirect, true, "146eadab666eb8d0618553e0c1ab07bc", 4611686018427387904L, new Class[]{Context.class, Uri.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri, activityClass}, null, changeQuickRedirect, true, "146eadab666eb8d0618553e0c1ab07bc", new Class[]{Context.class, Uri.class, Class.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(context, activityClass);
        intent.setData(uri);
        context.startActivity(intent);
        // Transformer takes an Activity, so a non-Activity context such as an application context
        // skips the animation override.
        if (context instanceof Activity) {
            Transformer.activity_overridePendingTransition((Activity) context, 0, 0);
        }
    }
}
