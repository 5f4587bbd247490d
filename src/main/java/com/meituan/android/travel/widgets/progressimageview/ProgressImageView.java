/*
 * Shows a remote image inside this frame, with an overlay that reports download state as text.
 * loadImage starts a Picasso request into the inflated image view, and the completion callback
 * routes its result through the static applyState. applyState updates the overlay and stores the
 * numeric state as the frame's tag. dispatchTouchEvent reads that tag: while it holds the
 * retryable error value, a touch triggers one more load with retry turned off, so a second failure
 * ends in the final error state.
 */
package com.meituan.android.travel.widgets.progressimageview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Progress;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.ThrowableCallback;

import java.lang.ref.WeakReference;

/**
 * 支持加载过程中展示已完成的百分比。
 *
 * 用户调用 loadImage 方法，会进行图片的加载。如果加载成功，则按正常行为，显示图片。如果加载失败，会显示一个状态视图（展示：加载失败，点击重试），点击之
 * 后，会重新加载图片。如果重试之后再次加载失败，则无法再点击重试，仅仅显示加载失败，不重试。
 */
@SuppressWarnings("deprecation")
public class ProgressImageView extends FrameLayout {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    // state values stored as the tag of the state view; 0..100 are progress percentages.
    private static final int VALUE_STATE_DEFAULT = -1;
    /**
     * Negative values cannot collide with the 0..100 percentages, so one int tag encodes both
     * progress and outcome.
     */
    private static final int VALUE_STATE_ERROR = -2;
    private static final int VALUE_STATE_ERROR_FINAL = -3;
    private static final int VALUE_STATE_SUCCESS = 100;

    /**
     * Held weakly; once the context is collected, init and loadImage return without doing
     * anything.
     */
    private WeakReference<Context> contextRef;
    public Picasso picasso;

    public RequestCreator imageRequest;
    private View stateView; // view to show image loading state.
    public ThrowableTraceCallback throwableTraceCallback; // used to report throwable in Picasso lib.
    public ProgressUpdateListener progressUpdateListener; // used to check progress during image loading process.
    public ImageLoadCallback imageLoadCallback;
    public WeakReference<ImageView> imageViewRef; // use this { weak reference } to avoid memory leak.

    private String imageUrl;
    private String traceModule;
    /**
     * Starts true and is cleared by the first retry touch; each loadImage passes its current value
     * to a new ImageLoadCallback, which decides which error state the next failure shows.
     */
    private boolean retryEnabled = true;

    public static final class ImageLoadCallback implements com.squareup.picasso.Callback {

        private WeakReference<View> viewRef;
        private boolean retryEnabled;

        /**
         * With a null view both fields stay unset, so every callback is ignored.
         */
        public ImageLoadCallback(View view, boolean retryEnabled) {
            if (view != null) {
                viewRef = new WeakReference<View>(view);
                this.retryEnabled = retryEnabled;
            }
        }

        @Override
        public void onSuccess() {
            if (viewRef != null && viewRef.get() != null) {
                applyState(viewRef.get(), VALUE_STATE_SUCCESS);
            }
        }

        @Override
        public void onError() {
            if (viewRef != null && viewRef.get() != null) {
                // Example: the first load fails and the state becomes -2, asking for a tap; the
                // retry builds its callback with false, so a second failure gives -3.
                if (retryEnabled) {
                    applyState(viewRef.get(), VALUE_STATE_ERROR);
                } else {
                    applyState(viewRef.get(), VALUE_STATE_ERROR_FINAL);
                }
            }
        }
    }

    public static final class ThrowableTraceCallback implements ThrowableCallback {

        private String traceModule;

        public ThrowableTraceCallback(String traceModule) {
            this.traceModule = traceModule;
        }

        @Override
        public void a(String url, Throwable throwable) {
            if (throwable == null) {
                // Guarantees an object for toString below, so a log line is written for every
                // reported failure.
                throwable = new Throwable("WTF, throwable is null");
            }

            LoganTracer.writeLog(traceModule, "response", url, throwable.toString());
        }
    }

    public static final class ProgressUpdateListener implements Progress.ProgressListener {

        private WeakReference<View> viewRef;
        private ProgressRunnable progressTask;

        public ProgressUpdateListener(View stateView) {
            viewRef = new WeakReference<View>(stateView);
        }

        @Override
        public void a(String url, long current, long total, boolean isComplete) {

            // Integer percent, truncated: 512 of 2048 bytes gives 25. The multiplication is done
            // in long, so large byte counts do not overflow before the division.
            int progress = (int) (100 * current / total);

            if (viewRef != null && viewRef.get() != null) {
                progressTask = new ProgressRunnable(viewRef.get(), progress);
                // Posting defers applyState to the view's message queue, so the UI update runs on
                // the thread that owns the view, whichever thread delivered the progress.
                viewRef.get().post(progressTask);
            }

        }

    }

    private static final class ProgressRunnable implements Runnable {

        private WeakReference<View> viewRef;
        private int progress;

        public ProgressRunnable(View view, int progress) {
            viewRef = new WeakReference<>(view);
            this.progress = progress;
        }

        @Override
        public void run() {
            if (viewRef != null && viewRef.get() != null) {
                applyState(viewRef.get(), progress);
            }
        }
    }

    public ProgressImageView(@NonNull Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
        init();
    }

    private void init() {

        if (contextRef == null || contextRef.get() == null) {
            return;
        }

        picasso = PicassoHolder.getInstance();

        // With attachToRoot true, inflate returns the root, so stateView is this frame itself;
        // applyState looks up the overlay children inside it and sets the tag on it.
        stateView = LayoutInflater.from(contextRef.get()).inflate(R.layout.trip_travel__image_state_view, this, true);
        ImageView imageView = (ImageView) stateView.findViewById(R.id.trip_travel_image_view);
        imageViewRef = new WeakReference<>(imageView);

    }

    public void setTraceModule(String traceModule) {
        this.traceModule = traceModule;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = false;

        // stateView is null only when init returned early because the context was missing.
        if (stateView == null) {
            result = super.dispatchTouchEvent(event);
        } else if (stateView.getTag() instanceof Integer && (Integer) stateView.getTag() == VALUE_STATE_ERROR) {
            // don't pass this event to children, retry loading instead.
            retryEnabled = false; // disable retry.
            // The event is consumed without reaching children. loadImage resets the tag to -1
            // before its request, so later events reach children again; if imageUrl is empty
            // nothing reloads and the tag stays -2.
            loadImage(imageUrl);
        } else {
            // let child view to receive this event.
            result = super.dispatchTouchEvent(event);
        }

        // False in the retry branch, otherwise whatever the normal dispatch returned.
        return result;
    }

    public final void loadImage(String url) {

        if (contextRef == null || contextRef.get() == null) {
            return;
        }

        if (imageViewRef == null || imageViewRef.get() == null) {
            return;
        }

        imageUrl = url;
        // A null or empty url only records the url and leaves the image and state untouched.
        if (!TextUtils.isEmpty(imageUrl)) {
            // 加载新的图片，清空之前的 Target 引用！
            com.meituan.android.trippicasso.ImageUrlRegistry.register(url,
                    "travel.example/headpicture");
            // Cancels any earlier request on the same image view, so a slower previous download
            // cannot replace the new image.
            picasso.cancelRequest(imageViewRef.get());
            imageRequest = picasso.load(url).placeholder(R.drawable.trip_travel__poi_detail_topimg_default);
            LoganTracer.writeLog(traceModule, "request", url);

            progressUpdateListener = new ProgressUpdateListener(stateView);

            throwableTraceCallback = new ThrowableTraceCallback(traceModule);

            // Captures retryEnabled at this moment; a later change does not affect this request's
            // callback.
            imageLoadCallback = new ImageLoadCallback(stateView, retryEnabled);

            // Resetting before into means any callback fired during into lands after the reset and
            // is not overwritten.
            applyState(stateView, VALUE_STATE_DEFAULT);

            imageRequest.into(imageViewRef.get(), imageLoadCallback);

        }

    }

    /**
     * 更新当前视图的状态，具体见实现。
     */
    private static void applyState(View root, final int progress) {
        if (root == null) {
            return;
        }

        // Children are found by id under root; if either is missing, the method returns without
        // changing the tag.
        View stateView = root.findViewById(R.id.state_view);
        TextView textView = (TextView) root.findViewById(R.id.text);

        if (stateView == null || textView == null) {
            return;
        }

        // Branches are tested in order, so -1 is caught first and the range branch covers 0..99
        // (42 shows "42%"). 100 hides the overlay, -2 and -3 show the failure texts, and any other
        // value only makes the overlay visible.
        if (progress == VALUE_STATE_DEFAULT) { // 开始加载。
            stateView.setVisibility(View.VISIBLE);
            textView.setText("");

        } else if (progress >= VALUE_STATE_DEFAULT && progress < 100) { // 加载中百分比。
            if (stateView.getVisibility() != View.VISIBLE) {
                stateView.setVisibility(View.VISIBLE);
            }
            textView.setText(String.valueOf(progress) + "%");

        } else if (progress == 100) { // 加载完成。
            stateView.setVisibility(View.GONE);

        } else if (progress == VALUE_STATE_ERROR) { // 加载失败且可重试
            stateView.setVisibility(View.VISIBLE);
            textView.setText("加载失败，点击重试");

        } else if (progress == VALUE_STATE_ERROR_FINAL) { // 加载失败，不可重试
            stateView.setVisibility(View.VISIBLE);
            textView.setText("加载失败");

        } else {
            stateView.setVisibility(View.VISIBLE);
        }

        // Every value that reaches here, percentages included, becomes the tag that
        // dispatchTouchEvent compares with -2.
        root.setTag(progress);
    }

}
