/*
 * Plays a timed overlay animation on a transparent SurfaceView. startAnimation turns each emotion
 * item of the view model into an EmotionPathDrawer, schedules a row of staggered copies per item
 * and starts a thread running drawRunnable. That loop recomputes every copy's progress and a
 * fading alpha each frame until splashTime has passed, then calls stopAnimation, which wipes the
 * surface and empties the per-item lists. Canvas locking, the surfaceReady flag and
 * stopAnimation's wipe all synchronize on this view. pathDrawers, progressValues and startTimes
 * share indexes with the bean's animations list, and onFinish restarts the whole cycle.
 */
package com.meituan.android.travel.homepage.emotion.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.homepage.emotion.bean.TripSplashEmotionBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TravelSplashViewNew extends SurfaceView implements SurfaceHolder.Callback, TripSplashAnimationState.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Thread running drawRunnable. stopAnimation sets it to null because a Thread can only be
     * started once, so each start gets a new one.
     */
    private Thread animationThread;
    /**
     * Elapsed time at which the fade-out begins, 500 ms before splashTime.
     */
    private long fadeStartTime;
    /**
     * Paint with the CLEAR transfer mode; drawing it over a whole canvas wipes the canvas to
     * transparent.
     */
    private Paint paint;
    private List<EmotionPathDrawer> pathDrawers;
    /**
     * Per item, the current progress of each copy, recomputed every frame.
     */
    private List<List<Float>> progressValues;
    /**
     * Written on one thread and read by the render thread, hence volatile; clearing it ends the
     * render loop.
     */
    private volatile boolean running;
    private int screenHeight;
    private int screenWidth;
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed. The render thread checks it again under
     * the lock before touching a canvas.
     */
    private volatile boolean surfaceReady;
    /**
     * Total play time in ms: 10500 unless the bean gives a positive splashTime.
     */
    private long splashTime;
    /**
     * ServerTime reading taken at start; elapsed time and every copy's start time are measured
     * from it.
     */
    private long startTime;
    /**
     * Per item, the absolute start time of each copy, spaced one cycle apart.
     */
    private List<List<Long>> startTimes;
    private TripSplashAnimationState viewModel;
    private Runnable drawRunnable;

    public TravelSplashViewNew(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ddfa1bec1fd7ebd96c2b603d4c57bc53", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ddfa1bec1fd7ebd96c2b603d4c57bc53", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.splashTime = 10500;
        // Body of animationThread. It reads running, surfaceReady, startTime and the per-item
        // lists that startAnimation and stopAnimation set on another thread.
        this.drawRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19c17c892a5537a1bbdfa63714fb51dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19c17c892a5537a1bbdfa63714fb51dd", new Class[0], Void.TYPE);
                    return;
                }
                try {
                    // The loop ends once stopAnimation clears running or the surface goes away.
                    while (TravelSplashViewNew.this.running && TravelSplashViewNew.this.surfaceReady) {
                        long now = ServerTime.currentTimeMillis();
                        long elapsed = now - TravelSplashViewNew.this.startTime;
                        // Once elapsed passes splashTime, no frame is drawn and the run is ended
                        // instead.
                        if (elapsed <= TravelSplashViewNew.this.splashTime) {
                            // Holding this view's monitor stops surfaceDestroyed from marking the
                            // surface gone while a canvas is locked. The flag is checked again
                            // because it may have changed since the loop test.
                            synchronized (TravelSplashViewNew.this) {
                                if (TravelSplashViewNew.this.surfaceReady) {
                                    Canvas lockCanvas = TravelSplashViewNew.this.holder.lockCanvas(null);
                                    try {
                                    lockCanvas.drawColor(0);
                                    // The CLEAR paint wipes the previous frame so moving copies
                                    // leave no trails.
                                    lockCanvas.drawPaint(TravelSplashViewNew.this.paint);
                                    if (PatchProxy.isSupport(new Object[]{lockCanvas, new Long(elapsed), new Long(now)}, TravelSplashViewNew.this, TravelSplashViewNew.changeQuickRedirect, false, "834b3dac7df343450e35b38db6b502fd", 4611686018427387904L, new Class[]{Canvas.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{lockCanvas, new Long(elapsed), new Long(now)}, TravelSplashViewNew.this, TravelSplashViewNew.changeQuickRedirect, false, "834b3dac7df343450e35b38db6b502fd", new Class[]{Canvas.class, Long.TYPE, Long.TYPE}, Void.TYPE);
                                    } else if (TravelSplashViewNew.this.viewModel != null && TravelSplashViewNew.this.viewModel.hasAnimations()) {
                                        for (int i = 0; i < TravelSplashViewNew.this.viewModel.emotionBean.animations.size(); i++) {
                                            for (int i2 = 0; i2 < TravelSplashViewNew.this.startTimes.get(i).size(); i2++) {
                                                // Progress is (now - copy start) / item duration.
                                                // With duration 6000 and a copy starting 1000 ms
                                                // after startTime, at 4000 ms it is 0.5. Copies not
                                                // yet started get negative values and finished
                                                // copies exceed 1, and EmotionPathDrawer.draw skips
                                                // both.
                                                TravelSplashViewNew.this.progressValues.get(i).set(i2, Float.valueOf((((float) (now - TravelSplashViewNew.this.startTimes.get(i).get(i2).longValue())) * 1.0f) / ((float) TravelSplashViewNew.this.viewModel.emotionBean.animations.get(i).duration)));
                                            }
                                        }
                                        // All items share one alpha, so the whole overlay fades
                                        // out together.
                                        int alpha = TravelSplashViewNew.this.getBitmapAlpha(elapsed);
                                        for (int i3 = 0; i3 < TravelSplashViewNew.this.pathDrawers.size(); i3++) {
                                            TravelSplashViewNew.this.pathDrawers.get(i3).draw(lockCanvas, TravelSplashViewNew.this.progressValues.get(i3), alpha);
                                        }
                                    }
                                    } finally {
                                        // Posting in finally means the surface is not left locked
                                        // when drawing throws.
                                        if (lockCanvas != null) {
                                            TravelSplashViewNew.this.holder.unlockCanvasAndPost(lockCanvas);
                                        }
                                    }
                                }
                            }
                        } else {
                            // stopAnimation clears running, so this is the last pass through the
                            // loop.
                            TravelSplashViewNew.this.stopAnimation();
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the loop still stops the run and wipes the surface.
                    e.printStackTrace();
                    TravelSplashViewNew.this.stopAnimation();
                }
            }
        };
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1654fa154b48b43feec9fa0fd8295cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1654fa154b48b43feec9fa0fd8295cb", new Class[0], Void.TYPE);
            return;
        }
        this.holder = getHolder();
        this.holder.addCallback(this);
        // setZOrderOnTop places the surface above the window, so the animation overlays the other
        // content.
        setZOrderOnTop(true);
        this.holder.setFormat(-3);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.progressValues = new ArrayList();
        this.startTimes = new ArrayList();
        this.pathDrawers = new ArrayList();
        // Screen size, not view size, sets the path scaling and the range of the random offsets.
        this.screenWidth = DisplayUtils.getScreenWidth(getContext());
        this.screenHeight = DisplayUtils.getScreenHeight(getContext());
    }

    /**
     * Registering this view as listener is what routes the state object's onFinish here.
     */
    public void setTravelSplashViewModel(TripSplashAnimationState tripSplashAnimationState) {
        if (PatchProxy.isSupport(new Object[]{tripSplashAnimationState}, this, changeQuickRedirect, false, "729b6616683d38b72c5605156f40dad6", 4611686018427387904L, new Class[]{TripSplashAnimationState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripSplashAnimationState}, this, changeQuickRedirect, false, "729b6616683d38b72c5605156f40dad6", new Class[]{TripSplashAnimationState.class}, Void.TYPE);
            return;
        }
        this.viewModel = tripSplashAnimationState;
        if (this.viewModel != null) {
            this.viewModel.listener = this;
        }
    }

    /**
     * Clears the view's own canvas after normal drawing, so the SurfaceView itself stays
     * transparent; frames reach the surface only through drawRunnable.
     */
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "11d410cd1af3003bd5ad0b12306bf9d1", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "11d410cd1af3003bd5ad0b12306bf9d1", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.draw(canvas);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    /**
     * Builds drawers and schedules for every item, then starts the render thread. It appends to
     * pathDrawers, progressValues and startTimes without clearing them. A restart must therefore
     * go through stopAnimation first, as onFinish does, or the indexes stop matching the
     * animations list. Errors thrown before the thread starts are printed and no thread runs.
     */
    public final void startAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72ce017334120132a46e7ded43888062", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72ce017334120132a46e7ded43888062", new Class[0], Void.TYPE);
            return;
        }
        // Clearing animating means surfaceCreated will not restart this run by itself.
        if (this.viewModel != null) {
            this.viewModel.animating = false;
        }
        if (this.viewModel != null && this.viewModel.hasAnimations()) {
            try {
                TripSplashEmotionBean tripSplashEmotionBean = this.viewModel.emotionBean;
                this.splashTime = tripSplashEmotionBean.splashTime > 0 ? tripSplashEmotionBean.splashTime : 10500;
                // With the default 10500 ms, the fade begins at 10000 ms.
                this.fadeStartTime = this.splashTime - 500;
                if (PatchProxy.isSupport(new Object[]{tripSplashEmotionBean}, this, changeQuickRedirect, false, "116e5b383cd15e931040356647baa0dc", 4611686018427387904L, new Class[]{TripSplashEmotionBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripSplashEmotionBean}, this, changeQuickRedirect, false, "116e5b383cd15e931040356647baa0dc", new Class[]{TripSplashEmotionBean.class}, Void.TYPE);
                } else if (tripSplashEmotionBean != null && !TravelCompatUtils.isCollectionEmpty(tripSplashEmotionBean.animations)) {
                    // A fresh cache per start maps each path type to its scaled points. Items of
                    // the same type reuse the points computed for the first item of that type.
                    tripSplashEmotionBean.pathSparseArray = new SparseArray<>();
                    for (TripSplashEmotionBean.TripSplashEmotionItem tripSplashEmotionItem : tripSplashEmotionBean.animations) {
                        tripSplashEmotionItem.isVertical = isVertical(tripSplashEmotionItem.entrance);
                        // The shared trace is normalized using each item's direction, but points
                        // are computed from it only when the type has no cached entry yet.
                        TripSplashCurves.normalizePoints(tripSplashEmotionBean.trace, tripSplashEmotionItem.isVertical);
                        if (TravelCompatUtils.isCollectionEmpty(tripSplashEmotionBean.pathSparseArray.get(tripSplashEmotionItem.getPathConfig().type))) {
                            tripSplashEmotionBean.pathSparseArray.append(tripSplashEmotionItem.getPathConfig().type, tripSplashEmotionItem.isStraight ? TripSplashCurves.getScaledPoints(this.screenWidth, this.screenHeight, tripSplashEmotionBean.trace) : TripSplashCurves.buildCurvePoints(this.screenWidth, this.screenHeight, tripSplashEmotionBean.trace));
                        }
                        EmotionPathDrawer emotionPathDrawer = new EmotionPathDrawer(this.screenWidth, this.screenHeight, tripSplashEmotionItem);
                        emotionPathDrawer.buildPath(tripSplashEmotionBean.pathSparseArray.get(tripSplashEmotionItem.getPathConfig().type));
                        // cycle is the gap in ms between copies, 1000 / density: density 4 gives
                        // 250 ms, and the default density 2 gives 500 ms.
                        tripSplashEmotionItem.cycle = 1000 / (tripSplashEmotionItem.density > 0 ? tripSplashEmotionItem.density : 2);
                        // Items without a positive duration take 6000 ms to cross their path.
                        tripSplashEmotionItem.duration = tripSplashEmotionItem.duration > 0 ? tripSplashEmotionItem.duration : 6000;
                        // These three appends keep index i of each list tied to animations.get(i).
                        this.pathDrawers.add(emotionPathDrawer);
                        this.progressValues.add(new ArrayList());
                        this.startTimes.add(new ArrayList());
                    }
                    // halfOffset is computed after the loop, and initAnimationData reads it for
                    // the offset ranges.
                    tripSplashEmotionBean.halfOffset = TripSplashCurves.computeHalfSize(tripSplashEmotionBean.trace, this.screenWidth, this.screenHeight);
                }
                // startTime has to be set before initAnimationData, because every copy's start
                // time is derived from it.
                this.startTime = ServerTime.currentTimeMillis();
                initAnimationData();
                this.running = true;
                if (this.animationThread == null) {
                    this.animationThread = new Thread(this.drawRunnable);
                }
                this.animationThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For each item, lays out splashTime / cycle copies (integer division). Copy k starts k cycles
     * after startTime, begins with progress 0 and gets one random sideways offset. With splashTime
     * 10500 and cycle 500 this gives 21 copies, the last one starting at 10000 ms.
     */
    private void initAnimationData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "176fd3fc7e4c9f557b269867032cf89d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "176fd3fc7e4c9f557b269867032cf89d", new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < this.viewModel.emotionBean.animations.size(); i++) {
            TripSplashEmotionBean.TripSplashEmotionItem tripSplashEmotionItem = this.viewModel.emotionBean.animations.get(i);
            int i2 = (int) (this.splashTime / tripSplashEmotionItem.cycle);
            for (int i3 = 0; i3 < i2; i3++) {
                EmotionPathDrawer emotionPathDrawer = this.pathDrawers.get(i);
                int[] halfOffset = this.viewModel.emotionBean.halfOffset;
                if (PatchProxy.isSupport(new Object[]{halfOffset}, emotionPathDrawer, EmotionPathDrawer.changeQuickRedirect, false, "078ef72233ca77880d35cc6a4f7ce647", 4611686018427387904L, new Class[]{int[].class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{halfOffset}, emotionPathDrawer, EmotionPathDrawer.changeQuickRedirect, false, "078ef72233ca77880d35cc6a4f7ce647", new Class[]{int[].class}, Void.TYPE);
                } else if (!(emotionPathDrawer.emotionItem.imageBitmap == null || halfOffset == null || halfOffset.length < 2)) {
                    Random random = new Random();
                    // The offset is uniform in [low, limit), where low is image size minus
                    // halfOffset and limit is screen size minus image size. Vertical items use
                    // widths and halfOffset[0]; other items use heights and halfOffset[1]. Screen
                    // width 1080, image width 100 and halfOffset[0] 40 give low 60 and a span of
                    // 920, so offsets run from 60 to 979. Random.nextInt throws if the span is not
                    // positive, and the catch in startAnimation takes that.
                    int offset = random.nextInt((emotionPathDrawer.emotionItem.isVertical ? emotionPathDrawer.bitmapWidth - emotionPathDrawer.emotionItem.imageBitmap.getWidth() : emotionPathDrawer.bitmapHeight - emotionPathDrawer.emotionItem.imageBitmap.getHeight()) - (emotionPathDrawer.emotionItem.isVertical ? emotionPathDrawer.emotionItem.imageBitmap.getWidth() - halfOffset[0] : emotionPathDrawer.emotionItem.imageBitmap.getHeight() - halfOffset[1])) + (emotionPathDrawer.emotionItem.isVertical ? emotionPathDrawer.emotionItem.imageBitmap.getWidth() - halfOffset[0] : emotionPathDrawer.emotionItem.imageBitmap.getHeight() - halfOffset[1]);
                    emotionPathDrawer.offsets.add(Integer.valueOf(offset));
                }
                // Start times grow by one cycle per copy, which gives the steady stream of copies
                // along the path.
                this.startTimes.get(i).add(Long.valueOf(this.startTime + (tripSplashEmotionItem.cycle * ((long) i3))));
                this.progressValues.get(i).add(Float.valueOf(0.0f));
            }
        }
    }

    /**
     * Ends a run. It acts only while running, so later calls from the render thread or
     * surfaceDestroyed do nothing. Clearing running lets the render loop exit, the surface is
     * wiped under the same lock the loop uses, and the per-item lists are emptied so the next
     * startAnimation can append fresh, aligned entries.
     */
    public final void stopAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daaa7eb859b1ee70e5d817f7a499cea7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daaa7eb859b1ee70e5d817f7a499cea7", new Class[0], Void.TYPE);
        } else if (this.running) {
            this.running = false;
            this.animationThread = null;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08befa4f3f9b92b28b0ec5bf063595ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08befa4f3f9b92b28b0ec5bf063595ff", new Class[0], Void.TYPE);
            } else {
                synchronized (this) {
                    // A canvas can be locked only while the surface exists, and the lock stops
                    // surfaceDestroyed from changing that during the wipe.
                    if (this.surfaceReady) {
                        Canvas canvas = null;
                        try {
                            canvas = this.holder.lockCanvas(null);
                            canvas.drawColor(0);
                            canvas.drawPaint(this.paint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Unlocking is attempted only for a canvas that was actually locked.
                            if (canvas != null) {
                                try {
                                    this.holder.unlockCanvasAndPost(canvas);
                                } catch (Exception e2) {
                                    // failures while releasing the canvas are ignored
                                }
                            }
                        }
                    }
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12aa11f6ad95de7d2c1a31b69b93d84f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12aa11f6ad95de7d2c1a31b69b93d84f", new Class[0], Void.TYPE);
            } else {
                if (this.pathDrawers == null) {
                    this.pathDrawers = new ArrayList();
                } else {
                    this.pathDrawers.clear();
                }
                this.progressValues.clear();
                this.startTimes.clear();
            }
        }
    }

    /**
     * Marks the surface usable and resumes an animation whose state is still flagged as animating.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "1bc23625750df7d9523b7a14cb8498d6", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "1bc23625750df7d9523b7a14cb8498d6", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        synchronized (this) {
            this.surfaceReady = true;
        }
        if (this.viewModel != null && this.viewModel.animating) {
            startAnimation();
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * Clearing the flag under the lock before stopping makes the render loop and stopAnimation
     * skip any further canvas locking.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "6662becb04e29276d2a4d57f9f790ff8", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "6662becb04e29276d2a4d57f9f790ff8", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        synchronized (this) {
            this.surfaceReady = false;
        }
        stopAnimation();
    }

    /**
     * Reached through the animation state's listener. It restarts from scratch, stopping first so
     * the lists are emptied before startAnimation refills them, and only while a surface exists to
     * draw on.
     */
    @Override
    public final void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd0b436e876650bcb04d59d175d10759", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd0b436e876650bcb04d59d175d10759", new Class[0], Void.TYPE);
        } else if (this.surfaceReady) {
            stopAnimation();
            startAnimation();
        }
    }

    /**
     * Alpha is 255 until fadeStartTime, then falls linearly to 0 over 500 ms and is clamped at 0.
     * With fadeStartTime 10000, elapsed 10250 gives (1 - 250/500) * 255 = 127.
     */
    private int getBitmapAlpha(long elapsed) {
        if (PatchProxy.isSupport(new Object[]{new Long(elapsed)}, this, changeQuickRedirect, false, "d2251dd46ba7a12efa818ea9bcfffe8c", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(elapsed)}, this, changeQuickRedirect, false, "d2251dd46ba7a12efa818ea9bcfffe8c", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        int i = 255;
        if (elapsed >= this.fadeStartTime) {
            i = (int) ((1.0f - ((((float) (elapsed - this.fadeStartTime)) * 1.0f) / 500.0f)) * 255.0f);
        }
        if (i < 0) {
            return 0;
        }
        return i;
    }

    /**
     * A null or empty entrance counts as vertical, as do top and bottom in any letter case; any
     * other value, such as left, is horizontal.
     */
    private boolean isVertical(String entrance) {
        if (PatchProxy.isSupport(new Object[]{entrance}, this, changeQuickRedirect, false, "5ead6df50373a0c8b7bf932080882484", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entrance}, this, changeQuickRedirect, false, "5ead6df50373a0c8b7bf932080882484", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(entrance)) {
            return true;
        } else {
            return "top".equalsIgnoreCase(entrance) || "bottom".equalsIgnoreCase(entrance);
        }
    }
}
