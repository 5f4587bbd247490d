/*
 * Draws a horizontally scrolling tab bar with a gradient pill under the selected label. The outer
 * scroll view is sized to the screen width and to a bar plus an indicator strip; it paints the
 * white bar and the strip at its scroll offset, so both stay fixed while the labels move. The
 * inner Child must be bound with a non-empty label list before selection is read or changed. bind
 * lays out one rectangle per label, which drawing, tap detection and centering all read. A tap
 * inside one label selects it, scrolls it toward the middle and notifies the listener, and alpha 0
 * turns touch handling off.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.anchor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TextMetrics;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class AnchorView extends HorizontalScrollView {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 以下为常量部分
    private static final int barHeight = CollectionUtils2.dp2px(50); // barHeight
    /**
     * Height of the strip under the bar; contentHeight is barHeight plus this, and the strip fills
     * the bottom indicatorHeight pixels.
     */
    private static final int indicatorHeight = CollectionUtils2.dp2px(14); // indicatorHeight
    private static final int tabPadding = CollectionUtils2.dp2px(15);
    private static final int indicatorInset = CollectionUtils2.dp2px(3);
    private static final int pillRadius = CollectionUtils2.dp2px(100); // 需要永远大于pillHeight/2 以形成半圆形药丸
    /**
     * Read once when the class loads; the outer view's measured width and the even spread of
     * labels in bind both use this value.
     */
    private static final int screenWidth = CollectionUtils2.getScreenWidth();
    private static final int[] gradientColors = new int[]{0xFF54C9F9, 0xFF2A99F1};
    private static final int textColor = Color.parseColor("#202325");
    private static final int selectedColor = Color.parseColor("#2a99f1");

    public static int getTabPadding() {
        return tabPadding;
    }

    /**
     * Static accessor through which Child.onMeasure reads the outer view's height.
     */
    public static int getContentHeight(AnchorView av) {
        return av.contentHeight;
    }

    public static int getBarHeight() {
        return barHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int[] getGradientColors() {
        return gradientColors;
    }

    public static int getIndicatorInset() {
        return indicatorInset;
    }

    public static int getPillRadius() {
        return pillRadius;
    }

    public static int getSelectedColor() {
        return selectedColor;
    }

    private int contentHeight;
    private Paint backgroundPaint;
    private Drawable indicatorDrawable;
    public ArrayList<String> labels;
    /**
     * The scroll view's only child, created in the constructor; callers reach bind and select
     * through it.
     */
    public AnchorView.Child child;
    /**
     * Follows setAlpha: it is false only while alpha is 0 or lower, and then onTouchEvent refuses
     * every event.
     */
    private boolean interactive = true;

    public AnchorView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e00bca8d385210f891ef88a859fcc11d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            // When PatchProxy takes the call, the rest is skipped, and the paint, drawable and
            // child are left unset.
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e00bca8d385210f891ef88a859fcc11d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        backgroundPaint = new Paint();
        // A scroll view, like other ViewGroups, skips onDraw by default; turning that off lets
        // onDraw paint the background and the strip.
        setWillNotDraw(false);
        contentHeight = barHeight + indicatorHeight;

        // backgroundPaint
        backgroundPaint.setColor(Color.WHITE);

        // indicatorDrawable
        indicatorDrawable = context.getResources().getDrawable(R.drawable.trip_travel__anchorview);
        // Placeholder bounds; onDraw sets them again on every frame so they follow the scroll
        // position.
        indicatorDrawable.setBounds(0, contentHeight - indicatorHeight, screenWidth, contentHeight);

        // scrollview
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        child = new AnchorView.Child(context);
        addView(child);
    }

    /**
     * @return {0..N-1}
     */
    public int getSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fdd13b92c9515865c591d69eb9c24dc", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fdd13b92c9515865c591d69eb9c24dc", new Class[0], Integer.TYPE)).intValue();
        }
        // Throws while child.labels counts as empty to TravelCompatUtils.isCollectionEmpty, so
        // reading a selection requires a prior bind.
        if (TravelCompatUtils.isCollectionEmpty(child.labels)) throw new RuntimeException("you must bindView first");
        return child.selectedIndex;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply alpha to this view without first drawing it
        // into an offscreen layer.
        return false;
    }

    @Override
    public void setAlpha(float alpha) {
        // 完全透明时禁止交互
        if (PatchProxy.isSupport(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "563de7fef8dfe98f59d1b74a2791e694", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "563de7fef8dfe98f59d1b74a2791e694", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Only alpha 0 or a negative value disables input; any positive alpha, however small,
        // keeps taps and scrolling on, and the Child's clickability changes together with the
        // outer view's.
        if (alpha > 0) {
            interactive = true;
            child.setClickable(true);
        } else {
            interactive = false;
            child.setClickable(false);
        }
        super.setAlpha(alpha);
    }

    public int getTabHeight() {
        return barHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While not interactive, this returns false without passing the event to
        // HorizontalScrollView, so dragging does not scroll the bar.
        return PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "94e29138d0bc15a04d648721ea5e7c54", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "94e29138d0bc15a04d648721ea5e7c54", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue() : interactive && super.onTouchEvent(ev);
    }

    // 以下为绘制部分

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "cd990b3b7f3c4ccd1e3ab4f3e0a34543", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "cd990b3b7f3c4ccd1e3ab4f3e0a34543", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure still measures the Child, whose width sets the scroll range; the outer
        // view is then forced to screenWidth by contentHeight, whatever the specs ask.
        setMeasuredDimension(screenWidth, contentHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This canvas is shifted by the scroll offset, so both shapes start at getScrollX to stay
        // at the same place on screen while the labels move.
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "990945b6e0feef4a67274003c7c0f3da", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "990945b6e0feef4a67274003c7c0f3da", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // 背景白色
        canvas.drawRect(
                getScrollX(),
                0,
                getScrollX() + screenWidth,
                barHeight,
                backgroundPaint
        );
        // 指示器
        indicatorDrawable.setBounds(
                getScrollX(),
                contentHeight - indicatorHeight,
                getScrollX() + screenWidth,
                contentHeight
        );
        indicatorDrawable.draw(canvas);
    }

    /**
     * 这个view的宽度是全部labels的总宽度
     * 它会记录「每一个label占据的区域」，在onDraw中绘制它们。
     * 它会处理接口回调：点击某个label，内部会调用listener并select.在适合的时候（也就是在外部手工控制AnchorView的时候），需要手动调用 select。
     */
    public final class Child extends View implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Index of the highlighted label; bind stores it unchecked, while select ignores indices
         * outside 0..size-1.
         */
        private int selectedIndex;
        private ArrayList<String> labels;
        /**
         * Called only from onClick after a tap, not when select is called from outside.
         */
        private AnchorView.OnTabSelectListener listener;

        /**
         * Total width laid out by bind and used as this view's measured width; it stays 0 until
         * bind runs.
         */
        private int contentWidth;
        /**
         * Always 0 here; it shifts every label rectangle, pill and baseline down by the same
         * amount.
         */
        private int topOffset;
        private TextPaint textPaint;
        /**
         * One rectangle per label, in the same order as labels and in this view's own coordinates,
         * rebuilt on every bind.
         */
        private ArrayList<RectF> itemBounds;
        /**
         * True when bind used equal slices; onDraw then centers each label in its slice instead of
         * offsetting it by tabPadding.
         */
        private boolean evenlySpread;

        public static ArrayList<String> getTabs(Child child) {
            return child.labels;
        }

        public Child(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{AnchorView.this, context}, this, changeQuickRedirect, false, "7d0f6611226b9c3b0c7ba7a5ce270b75", 6917529027641081856L, new Class[]{AnchorView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AnchorView.this, context}, this, changeQuickRedirect, false, "7d0f6611226b9c3b0c7ba7a5ce270b75", new Class[]{AnchorView.class, Context.class}, Void.TYPE);
                return;
            }
            topOffset = 0;
            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            itemBounds = new ArrayList<>();
            evenlySpread = false;

            // onDraw places every label's baseline with TextMetrics.height14 and top14 alongside
            // this size.
            textPaint.setTextSize(TextMetrics.textSize14);
            // Clicks come back to onClick, which reads the touch positions that onTouchEvent
            // stored as tags.
            setOnClickListener(this);
        }

        public final void bind(ArrayList<String> labels, int selected, AnchorView.OnTabSelectListener listener) {
            if (PatchProxy.isSupport(new Object[]{labels, new Integer(selected), listener}, this, changeQuickRedirect, false, "b30042d6895ea5efaea3e100a512bede", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE, AnchorView.OnTabSelectListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{labels, new Integer(selected), listener}, this, changeQuickRedirect, false, "b30042d6895ea5efaea3e100a512bede", new Class[]{ArrayList.class, Integer.TYPE, AnchorView.OnTabSelectListener.class}, Void.TYPE);
                return;
            }
            // An empty list throws before any field changes, so an earlier binding stays as it
            // was.
            if (TravelCompatUtils.isCollectionEmpty(labels)) throw new RuntimeException("you must bindView first");
            // The list is kept by reference, not copied.
            this.labels = labels;
            this.selectedIndex = selected;
            this.listener = listener;

            // 首先使用「拥挤」的模式，尝试放置所有的label，使它左对齐
            int _right = 0;
            itemBounds.clear();
            for (int i = 0; i < this.labels.size(); i++) {
                float itemContentWidth = textPaint.measureText(this.labels.get(i));
                RectF rf = new RectF();
                // Each label takes its text width plus tabPadding on both sides. Example with
                // tabPadding 45 px and text widths 40 and 60: the first rectangle spans 0..130,
                // the second 130..280, and _right ends at 280. The int cast drops fractional text
                // widths.
                _right = (int) (_right + itemContentWidth) + getTabPadding() * 2;
                rf.set(_right - ((int) itemContentWidth + getTabPadding() * 2), topOffset, _right, topOffset + getBarHeight());
                itemBounds.add(rf);
                evenlySpread = false;
            }
            // 如果全部都填不满一个屏幕，则使用一整个屏幕，然后均匀分配tabView
            if (_right < getScreenWidth()) {
                itemBounds.clear();
                // Example: a 1080 px screen and 7 labels give w = 154; six slices end at 924, and
                // the last spans 924..1080, taking the 2 px remainder.
                int w = getScreenWidth() / this.labels.size();
                int ileft = 0;
                for (int i = 0; i < this.labels.size(); i++) {
                    RectF rf = new RectF();
                    int iright;
                    if (i == this.labels.size() - 1) {
                        iright = getScreenWidth();
                    } else {
                        iright = ileft + w;
                    }
                    rf.set(ileft, topOffset, iright, topOffset + getBarHeight());
                    itemBounds.add(rf);
                    ileft = iright;
                }
                // _right becomes the screen width, so contentWidth equals the outer view's width
                // and there is nothing to scroll.
                _right = ileft;
                evenlySpread = true;
            }

            contentWidth = _right;

            // The Child's measured width comes from contentWidth, so a new layout is needed; the
            // request is skipped when one is already pending.
            if (!isLayoutRequested()) requestLayout();
        }

        public final void select(int index, boolean withAnimation) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index), new Byte(withAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7a73ad0aeea8eb3fd73b519164963c2b", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index), new Byte(withAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7a73ad0aeea8eb3fd73b519164963c2b", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // labels is read here, so bind must have run first; out-of-range indices are dropped
            // without a redraw or a scroll.
            if (index < 0 || index >= labels.size()) return;
            this.selectedIndex = index;
            // Redraws so the pill moves to the new label.
            invalidate();
            scrollToMakeTabVisible(index, withAnimation);
        }

        // 滚动父容器，使选中的tab居中
        private void scrollToMakeTabVisible(int index, boolean withAnimation) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index), new Byte(withAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23a6097edab8c1130cf2895a770f88d0", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index), new Byte(withAnimation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "23a6097edab8c1130cf2895a770f88d0", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // Example with a 1080 px screen: parent scrollX 200 and a tab center at 900 put the
            // tab 700 px from the visible left edge; minus 540 gives 160, and scrolling by 160
            // moves scrollX to 360, with the tab centered at 540. HorizontalScrollView clamps to
            // its scroll range, so the first and last tabs can stay off-center.
            int hOffset = ((View) getParent()).getScrollX();
            int targetCenter = (int) itemBounds.get(index).centerX();
            int scrollTo = targetCenter - hOffset;
            int positionXOfSelectedTabInParentView = scrollTo - getScreenWidth() / 2;
            if (withAnimation) AnchorView.this.smoothScrollBy(positionXOfSelectedTabInParentView, 0);
            else AnchorView.this.scrollBy(positionXOfSelectedTabInParentView, 0);
        }

        // override

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "17e3ffa14e51774cc102ed7a58ff9bdd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "17e3ffa14e51774cc102ed7a58ff9bdd", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Ignores the specs: the width is contentWidth from bind, and the height is the outer
            // view's bar plus strip.
            setMeasuredDimension(contentWidth, getContentHeight(AnchorView.this));
        }

        @Override
        @SuppressLint("DrawAllocation")
        public final void onDraw(Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "1d8e970ecfe81c5bab5edd99820d087d", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "1d8e970ecfe81c5bab5edd99820d087d", new Class[]{Canvas.class}, Void.TYPE);
                return;
            }
            // Nothing is drawn before bind.
            if (TravelCompatUtils.isCollectionEmpty(labels)) return;

            int left;
            String label;
            float labelWidth;
            int extraOffset;

            // 逐个绘制label
            for (int i = 0; i < labels.size(); i++) {
                left = (int) itemBounds.get(i).left;
                label = labels.get(i);
                labelWidth = textPaint.measureText(label);
                // Example in spread mode: a 270 px slot with 60 px of text gives an offset of 105,
                // which centers the text. In packed mode the offset is tabPadding, matching the
                // left padding that bind added to the rectangle.
                if (evenlySpread) extraOffset = (int) (itemBounds.get(i).width() - labelWidth) / 2;
                else extraOffset = getTabPadding();
                if (i != selectedIndex) {
                    textPaint.setColor(getTextColor());
                    // The y argument is the drawText baseline, built from the bar height and
                    // TextMetrics.height14 and top14; the selected branch uses the same formula,
                    // so both sit at one height.
                    canvas.drawText(label, left + extraOffset, topOffset + (getBarHeight() - TextMetrics.height14) / 2 - TextMetrics.top14, textPaint);
                } else {// 否则画选中的那一个
                    // A new drawable is made each frame, which is why DrawAllocation is
                    // suppressed. Its bounds cover exactly the text width and the bottom
                    // indicatorInset pixels of the bar.
                    GradientDrawable indicatorDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, getGradientColors());
                    indicatorDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    indicatorDrawable.setBounds(
                            left + extraOffset,
                            topOffset + getBarHeight() - getIndicatorInset(),
                            (int) labelWidth + left + extraOffset,
                            topOffset + getBarHeight()
                    );
                    indicatorDrawable.setCornerRadius(getPillRadius());
                    indicatorDrawable.draw(canvas);
                    textPaint.setColor(getSelectedColor());
                    canvas.drawText(label, left + extraOffset, topOffset + (getBarHeight() - TextMetrics.height14) / 2 - TextMetrics.top14, textPaint);
                }
            }
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3484b00d9c4dfc57440038c1688bf66f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3484b00d9c4dfc57440038c1688bf66f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // A click counts only when onTouchEvent stored both a down and an up position. Only
            // the x tags are checked, because onTouchEvent always sets x and y together.
            if (listener == null || v.getTag(R.id.down_x) == null || v.getTag(R.id.up_x) == null) return;
            float dx = (float) v.getTag(R.id.down_x);
            float dy = (float) v.getTag(R.id.down_y);
            float ux = (float) v.getTag(R.id.up_x);
            float uy = (float) v.getTag(R.id.up_y);
            // Clearing the x tags stops a later click from reusing this gesture's positions; the y
            // tags remain but are never read without fresh x tags.
            v.setTag(R.id.down_x, null);
            v.setTag(R.id.up_x, null);
            int index;
            if (PatchProxy.isSupport(new Object[]{new Float(dx), new Float(dy), new Float(ux), new Float(uy)}, this, changeQuickRedirect, false, "5ed89e31c8af4cad468fa9c99cdfc34b", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Integer.TYPE)) {
                index = ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(dx), new Float(dy), new Float(ux), new Float(uy)}, this, changeQuickRedirect, false, "5ed89e31c8af4cad468fa9c99cdfc34b", new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Integer.TYPE)).intValue();
            } else {
                // 按下和抬起都落在同一个label内才算点击
                index = -1;
                // Event positions are in this view's coordinates, the same space as itemBounds, so
                // the parent's scroll needs no adjustment. Example: pressing in slot 1 and lifting
                // in slot 2, as in a drag, leaves index at -1, and the tap is ignored.
                for (int i = 0; i < itemBounds.size(); i++)
                    if (itemBounds.get(i).contains(dx, dy) && itemBounds.get(i).contains(ux, uy)) {
                        index = i;
                        break;
                    }
            }
            if (index == -1) return;
            // Selecting first moves the pill and scrolls with animation; then the listener
            // receives the index and the label text.
            select(index, true);
            listener.onTabSelected(index, labels.get(index));
        }

        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "ddc26cc0071d01f2b77fb049c1200b12", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "ddc26cc0071d01f2b77fb049c1200b12", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }

            // Positions are stored before super.onTouchEvent, which handles the up event and leads
            // to onClick, so the tags are in place when onClick reads them. Every event still goes
            // to super, so normal click handling runs.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setTag(R.id.down_x, event.getX());
                setTag(R.id.down_y, event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                setTag(R.id.up_x, event.getX());
                setTag(R.id.up_y, event.getY());
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Notified from Child.onClick with the chosen index and its label.
     */
    public interface OnTabSelectListener {
        void onTabSelected(int index, String selectedTab);
    }
}
