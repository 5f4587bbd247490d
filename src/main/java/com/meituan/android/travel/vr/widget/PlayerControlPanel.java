/*
 * Lays out a video player's control row (play button, seek bar, elapsed and total time) and drives
 * it from hover events, so that resting the pointer on a control acts as a press. onHoverEvent
 * records each hover point and passes it to touchUpdate, which counts consecutive events over the
 * play button or the seek bar; past 30 it either notifies the HoverListener or seeks the hosting
 * VideoPlayerActivity's player. The same count, hoverProgress, is also the radius of the green
 * circle onDraw paints at the hover point. Every method with a body first lets PatchProxy dispatch
 * to a registered patch instead.
 */
package com.meituan.android.travel.vr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.vr.VideoPlayerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlayerControlPanel extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView playImage;
    private SeekBar seekBar;
    private TextView playTime;
    private TextView playDuration;
    /**
     * Latest hover point in this view's coordinates; onDraw centres the progress circle here.
     */
    private float touchX;
    private float touchY;
    private Paint paint;
    /**
     * Previous hover point, used to detect the moment the pointer leaves a control; -1 means there
     * is none, which is the value after construction and after a hover exit.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Number of consecutive hover events over the current control, reset to 0 when the pointer
     * leaves it or its action fires; onDraw also uses it as the circle radius in pixels.
     */
    private float hoverProgress;
    /**
     * Receives onPauseHover; may stay null, in which case hovering over the play button triggers
     * nothing.
     */
    private HoverListener headControlListener;

    public PlayerControlPanel(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1f4ac200c9b948636b0b74c5f6c40c6a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1f4ac200c9b948636b0b74c5f6c40c6a", new Class[]{Context.class}, Void.TYPE);
            // A patched constructor returns here, so setting the -1 sentinels and calling initView
            // are left to the patch; the other two constructors behave the same way.
            return;
        }
        lastTouchX = -1;
        lastTouchY = -1;
        initView();
    }

    public PlayerControlPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3748e2c8c98c36ba251cbd33f5aae81b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3748e2c8c98c36ba251cbd33f5aae81b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        lastTouchX = -1;
        lastTouchY = -1;
        initView();

    }

    public PlayerControlPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "698e224b8e000921b5bcbfd19e677e3c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "698e224b8e000921b5bcbfd19e677e3c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        lastTouchX = -1;
        lastTouchY = -1;
        initView();
    }


    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bf1c790c7ce3f74f9c8e1a2a423d4ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bf1c790c7ce3f74f9c8e1a2a423d4ba", new Class[0], Void.TYPE);
            return;
        }
        // Inflates with attachToRoot true, so the layout's views become children of this panel and
        // the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__vr_video_player_control_panel, this, true);
        playImage = findViewById(R.id.pause_resume);
        seekBar = findViewById(R.id.seek_bar);
        playTime = findViewById(R.id.play_time);
        playDuration = findViewById(R.id.play_total_time);
        paint = new Paint();
        // Colour of the hover progress circle drawn in onDraw.
        paint.setColor(Color.GREEN);


    }

    /**
     * Replaces any earlier listener; passing null turns off the play-button action.
     */
    public void setHeadControl(HoverListener listener) {
        headControlListener = listener;
    }


    public ImageView getPlayImage() {
        return playImage;
    }


    public SeekBar getSeekBar() {
        return seekBar;
    }


    public TextView getPlayTime() {
        return playTime;
    }


    public TextView getPlayDuration() {
        return playDuration;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "140a50c7386f0e60712af306c85a75c9", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "140a50c7386f0e60712af306c85a75c9", new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // The parent call runs only for its side effects; its result is ignored and this method
        // always reports the event as handled unless a patch answers instead.
        super.onHoverEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
            case MotionEvent.ACTION_HOVER_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // touchUpdate runs before lastTouchX and lastTouchY are moved, so it still sees
                // the previous point when deciding whether the pointer has just left a control.
                touchUpdate((int) touchX, (int) touchY);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                // Leaving the panel clears the previous point and the progress so the next entry
                // starts counting from zero.
                lastTouchX = -1;
                lastTouchY = -1;
                hoverProgress = 0;
        }
        return true;
    }

    // Hovering long enough over the play button or the seek bar triggers it; leaving it resets the progress.
    private void touchUpdate(int x, int y) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "568e280b46a47b424ee59cacad776889", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "568e280b46a47b424ee59cacad776889", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The one Rect is filled first with the play button's hit area and later reused for the
        // seek bar's.
        Rect playImageRect = new Rect();
        playImage.getHitRect(playImageRect);

        if (!playImageRect.contains(x, y)) {
            // Only when the pointer has just left the play button is the count reset, and the seek
            // bar is not checked for this event.
            if (playImageRect.contains((int) lastTouchX, (int) lastTouchY)) {
                hoverProgress = 0;
                return;
            }
        } else {
            hoverProgress += 1;
            // Fires on the 31st consecutive event over the button; with no listener set, the count
            // is not reset here and keeps growing.
            if (hoverProgress > 30 && headControlListener != null) {
                headControlListener.onPauseHover();
                hoverProgress = 0;
            }
            return;
        }

        seekBar.getHitRect(playImageRect);

        if (!playImageRect.contains(x, y)) {
            if (playImageRect.contains((int) lastTouchX, (int) lastTouchY)) {
                hoverProgress = 0;
            }
        } else {
            hoverProgress += 1;
            if (hoverProgress > 30) {
                // Turns the x position into a 0 to 100 percentage of the bar: with left 100, width
                // 400 and x 300, (300 - 100) / 400 * 100 gives 50.
                float ratiofloat = (float) (x - seekBar.getLeft()) / seekBar.getWidth() * 100;
                // The cast requires the panel's context to be a VideoPlayerActivity; any other
                // context throws ClassCastException here.
                VideoPlayerActivity context = (VideoPlayerActivity) getContext();
                int progress = (int) ratiofloat;
                // The seek step checks for a patch registered on the activity's own
                // changeQuickRedirect and, if one exists, hands it the percentage instead of
                // seeking directly.
                if (PatchProxy.isSupport(new Object[]{new Integer(progress)}, context, VideoPlayerActivity.changeQuickRedirect, false, "5f920800664bc48ea597df5126951a5f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(progress)}, context, VideoPlayerActivity.changeQuickRedirect, false, "5f920800664bc48ea597df5126951a5f", new Class[]{Integer.TYPE}, Void.TYPE);
                } else if (context.player != null) {
                    // Widening to long before multiplying keeps progress times videoDuration from
                    // overflowing int; 50 percent of a 120000 duration gives 6000000 / 100 =
                    // 60000.
                    context.player.seekTo((int) (((long) progress * context.videoDuration) / 100));
                }
                hoverProgress = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "da5448c900fdb6efb32e2c5361328ab0", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "da5448c900fdb6efb32e2c5361328ab0", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Nothing is drawn while the count is 0; otherwise the radius grows by one pixel per
        // counted hover event.
        if (hoverProgress != 0) {
            canvas.drawCircle(touchX, touchY, hoverProgress, paint);
        }
    }

    /**
     * Implemented by the panel's owner to act on a completed hover over the play button.
     */
    public interface HoverListener {
        void onPauseHover();
    }
}
