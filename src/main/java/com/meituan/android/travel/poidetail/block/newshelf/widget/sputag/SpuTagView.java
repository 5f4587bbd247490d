/*
 * Draws a horizontally scrollable row of pill-shaped tabs and reports which tab the user taps. It
 * also records which tab ids have been visible on screen. SpuTagView is the scroll container and
 * supplies shared sizes and colours. Its inner Child view lays out, paints and hit-tests the tabs.
 * bindTags must run before the row can draw or respond to taps. Each bound view registers its
 * visible-id set in static maps under a tab key, and getShownTabs drains every key's ids, paired
 * with the tag data stored at bind time.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.sputag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.bean.PoiDealCellBean;
import com.meituan.android.travel.poidetail.block.newshelf.bean.SpuTagMgeData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TextMetrics;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The layout values and colours are static, so every instance shares one bar geometry and palette,
 * along with the static maps that collect visible tabs across instances.
 */
public class SpuTagView extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once, when the class is first loaded. It is both this view's measured width and the
     * window used to decide whether a tab's centre counts as visible.
     */
    private static int viewWidth;
    private static int barHeight;
    private static int itemGap;
    private static int itemPadding;
    private static int edgeMargin;
    private static int tabHeight;
    private static int cornerRadius;
    private static int[] selectedColors;
    private static int[] normalColors;
    private static int normalTextColor;
    /**
     * Maps each tab key to the live shownIds set of the view bound under that key. Later additions
     * to a set show up here without another put.
     */
    private static Map<String, Set<Integer>> tagSelections;
    /**
     * Keyed by tab key plus tag id. getShownTabs uses it to attach the stored tag data to each
     * visible id.
     */
    private static Map<SpuTagMgeData.TagIdentity, SpuTagMgeData> tagDataMap;
    private Child childView;
    /**
     * Ids whose tab centre fell inside the visible window. Filled from both scrolling and drawing,
     * and emptied on each bindTags.
     */
    private Set<Integer> shownIds;
    private String tabKey;

    static {
        // Most methods start with this check: if a replacement implementation is registered on
        // changeQuickRedirect, the call is handed to PatchProxy and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e569729abd959f257064e8ca08eefb79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e569729abd959f257064e8ca08eefb79", new Class[0], Void.TYPE);
        } else {
            viewWidth = CollectionUtils2.getScreenWidth();
            barHeight = CollectionUtils2.dp2px(40);
            itemGap = CollectionUtils2.dp2px(10);
            itemPadding = CollectionUtils2.dp2px(13);
            edgeMargin = CollectionUtils2.dp2px(13);
            tabHeight = CollectionUtils2.dp2px(27);
            cornerRadius = CollectionUtils2.dp2px(100);
            // normalColors uses the same value at both ends of the gradient, so unselected pills
            // get a flat fill while the selected pill gets a two-colour left-to-right gradient.
            selectedColors = new int[]{-10434311, -12211468};
            normalColors = new int[]{-788481, -788481};
            normalTextColor = Color.parseColor("#168AE6");
            tagSelections = new HashMap();
            tagDataMap = new HashMap();
        }
    }

    public static int getViewWidth() {
        return viewWidth;
    }

    public static int getBarHeight() {
        return barHeight;
    }

    public static int[] getNormalColors() {
        return normalColors;
    }

    public static int getTabHeight() {
        return tabHeight;
    }

    public static int getCornerRadius() {
        return cornerRadius;
    }

    public static int[] getSelectedColors() {
        return selectedColors;
    }

    public static int getItemGap() {
        return itemGap;
    }

    public static int getItemPadding() {
        return itemPadding;
    }

    public static int getNormalTextColor() {
        return normalTextColor;
    }

    /**
     * Gives the inner Child access to the outer view's visible-id set, so drawing can record
     * visible tabs in the same set that scrolling uses.
     */
    public static Set getShownIds(SpuTagView spuTagView) {
        return spuTagView.shownIds;
    }

    public static int getEdgeMargin() {
        return edgeMargin;
    }

    /**
     * Receives the tapped position and the tab's data after the tapped tab has been selected and
     * scrolled toward the centre.
     */
    public interface TabSelectListener {
        void onTabSelected(int i, PoiDealCellBean.NewContentInfo newContentInfo);
    }

    public SpuTagView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "210f5a739cbee9c497ad812acdbd657f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "210f5a739cbee9c497ad812acdbd657f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.shownIds = new HashSet();
        // A ScrollView skips its own onDraw by default. This flag lets onDraw paint the white
        // background behind the tabs.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        this.childView = new Child(context);
        addView(this.childView);
    }

    /**
     * The child always starts with the first tab selected, whatever value is passed as i. str
     * becomes the tab key, and both strings are stored in each tag's data record along with the
     * tag's position in the list.
     */
    public final void bindTags(List<PoiDealCellBean.NewContentInfo> list, int i, TabSelectListener tabSelectListener, String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(0), tabSelectListener, str, str2}, this, changeQuickRedirect, false, "3b441bbf111e47005d14ef2c1dc13005", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, TabSelectListener.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(0), tabSelectListener, str, str2}, this, changeQuickRedirect, false, "3b441bbf111e47005d14ef2c1dc13005", new Class[]{List.class, Integer.TYPE, TabSelectListener.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.childView.bindTabs(list, 0, tabSelectListener);
        this.tabKey = str;
        this.shownIds.clear();
        // Registering the same set object keeps tagSelections current as the view records more
        // visible ids. Binding again under an existing key replaces the set stored for that key.
        tagSelections.put(this.tabKey, this.shownIds);
        for (int i2 = 0; i2 < list.size(); i2++) {
            PoiDealCellBean.NewContentInfo newContentInfo = list.get(i2);
            // The record keeps the tag's index i2 in the list, so the position is available when
            // the id is reported from getShownTabs.
            tagDataMap.put(new SpuTagMgeData.TagIdentity(str, newContentInfo.getId()), new SpuTagMgeData(newContentInfo.getId(), newContentInfo.getTitle(), i2, str, str2));
        }
    }

    /**
     * Returns one (id, data) pair for each visible id under every registered key, then empties the
     * key map. After that, a view's ids are reported again only once bindTags registers its set
     * anew. tagDataMap is kept.
     */
    public static List<Pair<Integer, SpuTagMgeData>> getShownTabs() {
        List<Pair<Integer, SpuTagMgeData>> list;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a974eee51c026a27010e2aa3933cc589", 4611686018427387904L, new Class[0], List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a974eee51c026a27010e2aa3933cc589", new Class[0], List.class);
        } else {
            list = new ArrayList<>();
            for (Map.Entry<String, Set<Integer>> entry : tagSelections.entrySet()) {
                String key = entry.getKey();
                for (Integer num : entry.getValue()) {
                    // The lookup builds a fresh key object, so it finds the stored record only if
                    // TagIdentity compares by key and id. Otherwise the pair holds null.
                    Pair<Integer, SpuTagMgeData> pair = new Pair<>(num, tagDataMap.get(new SpuTagMgeData.TagIdentity(key, num.intValue())));
                    list.add(pair);
                }
            }
            tagSelections.clear();
        }
        return list;
    }

    /**
     * Drops both the visible-id registrations and every stored tag record, for example before a
     * whole new set of rows is bound.
     */
    public static void clearTagCache() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "53c7067320e7990e0952cfa14c19609f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "53c7067320e7990e0952cfa14c19609f", new Class[0], Void.TYPE);
            return;
        }
        tagSelections.clear();
        tagDataMap.clear();
    }

    @Override
    public void onMeasure(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "dec6f8ee085e0cebeed0084ae8f85f4d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "dec6f8ee085e0cebeed0084ae8f85f4d", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(i, i2);
        // super.onMeasure still measures the child, but the bar's own size is fixed at screen
        // width by 40dp, whatever the parent allows.
        setMeasuredDimension(viewWidth, barHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "e7e388626cb5f36f927c3fb325f36983", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "e7e388626cb5f36f927c3fb325f36983", new Class[]{Canvas.class}, Void.TYPE);
        } else {
            // Fills the whole viewport with opaque white (-1 is 0xFFFFFFFF in ARGB) before the
            // child's pills are drawn over it.
            canvas.drawColor(-1);
        }
    }

    @Override
    public void onScrollChanged(int i, int i2, int i3, int i4) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "d9bb50b24d4f2a4bfbeb5d0cdbdedfde", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "d9bb50b24d4f2a4bfbeb5d0cdbdedfde", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollChanged(i, i2, i3, i4);
        // i is the new scroll offset. Subtracting it converts each tab's centre from content
        // coordinates to on-screen x. Tabs whose centre lands between 0 and viewWidth are added to
        // the visible set. The bounds used here are the ones written by the last Child.onDraw.
        for (int i5 = 0; i5 < this.childView.tabBounds.size(); i5++) {
            int centerX = ((int) this.childView.tabBounds.get(i5).centerX()) - i;
            if (centerX >= 0 && centerX <= viewWidth) {
                this.shownIds.add(this.childView.tabs.get(i5).getId());
            }
        }
    }

    /**
     * The scrolled content. It is as wide as all the pills, keeps one RectF per tab for hit
     * testing, and turns a down/up pair that lands on the same pill into a selection.
     */
    private final class Child extends View implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int contentWidth;
        private TabSelectListener listener;
        private int selectedIndex;
        private List<PoiDealCellBean.NewContentInfo> tabs;
        /**
         * Pills sit at the top of the 40dp bar and are 27dp tall, which leaves 13dp below them.
         */
        private int tabTop = 0;
        private ArrayList<RectF> tabBounds;
        private TextPaint textPaint;

        public Child(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{SpuTagView.this, context}, this, changeQuickRedirect, false, "33ae0ad8c0a4147cc442f8454723f7cd", 6917529027641081856L, new Class[]{SpuTagView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SpuTagView.this, context}, this, changeQuickRedirect, false, "33ae0ad8c0a4147cc442f8454723f7cd", new Class[]{SpuTagView.class, Context.class}, Void.TYPE);
                return;
            }
            this.textPaint = new TextPaint(1);
            this.tabBounds = new ArrayList<>();
            this.textPaint.setTextSize(TextMetrics.textSize13);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            setOnClickListener(this);
        }

        public final void bindTabs(List<PoiDealCellBean.NewContentInfo> list, int i, TabSelectListener tabSelectListener) {
            if (PatchProxy.isSupport(new Object[]{list, new Integer(i), tabSelectListener}, this, changeQuickRedirect, false, "a270d9ae2c68056196635a0eff3b969b", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, TabSelectListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list, new Integer(i), tabSelectListener}, this, changeQuickRedirect, false, "a270d9ae2c68056196635a0eff3b969b", new Class[]{List.class, Integer.TYPE, TabSelectListener.class}, Void.TYPE);
                return;
            }
            // An empty list throws, so callers must only bind a non-empty tab list.
            if (TravelCompatUtils.isCollectionEmpty(list)) {
                throw new RuntimeException("you must bindView first");
            }
            this.tabs = list;
            this.selectedIndex = i;
            this.listener = tabSelectListener;
            StringBuilder sb = new StringBuilder();
            this.tabBounds.clear();
            for (PoiDealCellBean.NewContentInfo newContentInfo : this.tabs) {
                sb.append(newContentInfo.getTitle());
                this.tabBounds.add(new RectF());
            }
            // The width is the total width of all titles, plus a margin on each end, a gap between
            // tabs and padding on both sides of every pill. For three tabs with 150px of text at
            // 1px per dp: 150 + 26 + 2×10 + 3×26 = 274.
            this.contentWidth = ((int) this.textPaint.measureText(sb.toString())) + ((SpuTagView.getEdgeMargin() * 2) + ((this.tabs.size() - 1) * SpuTagView.getItemGap()) + (SpuTagView.getItemPadding() * 2 * this.tabs.size()));
            // A new tab list changes contentWidth, so the child must be measured again. The check
            // avoids queuing a second layout request.
            if (!isLayoutRequested()) {
                requestLayout();
            }
        }

        @Override
        public final void onMeasure(int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "2d83dba91c41149c9fe3170812e851a8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "2d83dba91c41149c9fe3170812e851a8", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // Reports the width computed in bindTabs, so the parent HorizontalScrollView can
                // scroll across the full row.
                setMeasuredDimension(this.contentWidth, SpuTagView.getBarHeight());
            }
        }

        @SuppressLint({"DrawAllocation"})
        @Override
        public final void onDraw(Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "62ae86a1f16fdecbef18b895f9c04bbd", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "62ae86a1f16fdecbef18b895f9c04bbd", new Class[]{Canvas.class}, Void.TYPE);
            } else if (!TravelCompatUtils.isCollectionEmpty(this.tabs)) {
                int i = 0;
                // The cursor i moves left to right: the edge margin before the first pill, the
                // item gap before each later one, and then the pill's right edge. At 1px per dp,
                // titles 40px and 60px wide give pills [13,79] and [89,175].
                for (int i2 = 0; i2 < this.tabs.size(); i2++) {
                    PoiDealCellBean.NewContentInfo newContentInfo = this.tabs.get(i2);
                    String title = newContentInfo.getTitle();
                    float f = 0.0f;
                    if (title != null) {
                        f = this.textPaint.measureText(title);
                    }
                    if (i2 == 0) {
                        i += SpuTagView.getEdgeMargin();
                    } else {
                        i += SpuTagView.getItemGap();
                    }
                    int right = (int) (((float) (SpuTagView.getItemPadding() + i)) + f + ((float) SpuTagView.getItemPadding()));
                    RectF rectF = this.tabBounds.get(i2);
                    rectF.set((float) i, (float) this.tabTop, (float) right, (float) (this.tabTop + SpuTagView.getTabHeight()));
                    // The pill's centre minus the parent's scroll offset gives its on-screen x.
                    // This repeats the visible-tab test from onScrollChanged, so tabs visible
                    // before any scroll are recorded too.
                    int scrollX = ((int) rectF.centerX()) - SpuTagView.this.getScrollX();
                    if (scrollX >= 0 && scrollX <= SpuTagView.getViewWidth()) {
                        SpuTagView.getShownIds(SpuTagView.this).add(newContentInfo.getId());
                    }
                    // Only the pill at selectedIndex gets the selected gradient and its own text
                    // colour. Every other pill shares the flat normal fill and the shared blue
                    // text colour.
                    if (i2 != this.selectedIndex) {
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, SpuTagView.getNormalColors());
                        gradientDrawable.setBounds(i, this.tabTop, right, this.tabTop + SpuTagView.getTabHeight());
                        gradientDrawable.setCornerRadius((float) SpuTagView.getCornerRadius());
                        gradientDrawable.draw(canvas);
                        this.textPaint.setColor(SpuTagView.getNormalTextColor());
                        if (title != null) {
                            // Text is centred horizontally because textPaint aligns to CENTER at
                            // the pill's midpoint. The baseline is derived from the 27dp pill
                            // height and the TextMetrics values. A null title leaves an empty pill
                            // of padding width.
                            canvas.drawText(title, ((float) i) + (((float) (right - i)) / 2.0f), this.tabTop + ((((float) SpuTagView.getTabHeight()) - TextMetrics.height12) / 2.0f) - TextMetrics.floatTop12, this.textPaint);
                        }
                    } else {
                        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, SpuTagView.getSelectedColors());
                        gradientDrawable2.setGradientType(0);
                        gradientDrawable2.setBounds(i, this.tabTop, right, this.tabTop + SpuTagView.getTabHeight());
                        gradientDrawable2.setCornerRadius((float) SpuTagView.getCornerRadius());
                        gradientDrawable2.draw(canvas);
                        // The selected tab's colour string is parsed with -1 (white) as the
                        // fallback.
                        this.textPaint.setColor(TravelCompatUtils.parseColor(this.tabs.get(this.selectedIndex).getColor(), -1));
                        if (title != null) {
                            canvas.drawText(title, ((float) i) + (((float) (right - i)) / 2.0f), this.tabTop + ((((float) SpuTagView.getTabHeight()) - TextMetrics.height12) / 2.0f) - TextMetrics.floatTop12, this.textPaint);
                        }
                    }
                    // the next tab starts after this tab's right edge
                    i = right;
                }
            }
        }

        @Override
        public final void onClick(View view) {
            int i;
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "577999373a39094e2435c080f66c035d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "577999373a39094e2435c080f66c035d", new Class[]{View.class}, Void.TYPE);
            } else if (this.listener != null && view.getTag(R.id.down_x) != null && view.getTag(R.id.up_x) != null) {
                float floatValue = ((Float) view.getTag(R.id.down_x)).floatValue();
                float floatValue2 = ((Float) view.getTag(R.id.down_y)).floatValue();
                float floatValue3 = ((Float) view.getTag(R.id.up_x)).floatValue();
                float floatValue4 = ((Float) view.getTag(R.id.up_y)).floatValue();
                // Clearing the x tags means the next click needs a fresh down/up pair, so a stale
                // position cannot select a tab.
                view.setTag(R.id.down_x, null);
                view.setTag(R.id.up_x, null);
                if (PatchProxy.isSupport(new Object[]{new Float(floatValue), new Float(floatValue2), new Float(floatValue3), new Float(floatValue4)}, this, changeQuickRedirect, false, "695c042afdcbac90244844f33cfec4e3", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Integer.TYPE)) {
                    i = ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(floatValue), new Float(floatValue2), new Float(floatValue3), new Float(floatValue4)}, this, changeQuickRedirect, false, "695c042afdcbac90244844f33cfec4e3", new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE}, Integer.TYPE)).intValue();
                } else {
                    // Touch positions are in the child's own coordinates, the same space as
                    // tabBounds. The first pill that contains both the press and the release wins,
                    // and -1 means the gesture started or ended outside any single pill.
                    int i3 = 0;
                    while (true) {
                        if (i3 >= this.tabBounds.size()) {
                            i = -1;
                            break;
                        }
                        RectF rectF = this.tabBounds.get(i3);
                        if (rectF.contains(floatValue, floatValue2) && rectF.contains(floatValue3, floatValue4)) {
                            i = i3;
                            break;
                        }
                        i3++;
                    }
                }
                if (i != -1) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i), (byte) 1}, this, changeQuickRedirect, false, "ac1411d690b1d4885d8fe7579367b7fc", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i), (byte) 1}, this, changeQuickRedirect, false, "ac1411d690b1d4885d8fe7579367b7fc", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                    } else if (i >= 0 && i < this.tabs.size()) {
                        this.selectedIndex = i;
                        invalidate();
                        if (PatchProxy.isSupport(new Object[]{new Integer(i), (byte) 1}, this, changeQuickRedirect, false, "b543abd0295dc9746d944d77b3356b06", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(i), (byte) 1}, this, changeQuickRedirect, false, "b543abd0295dc9746d944d77b3356b06", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                        } else {
                            int scrollX = ((View) getParent()).getScrollX();
                            // This computes the scroll needed to put the tapped pill's centre in
                            // the middle of the screen. With a centre at 500, scrollX 100 and
                            // width 720, the result is 500 − 100 − 360 = 40, so the row scrolls
                            // 40px to the right.
                            int centerX = (((int) this.tabBounds.get(i).centerX()) - scrollX) - (SpuTagView.getViewWidth() / 2);
                            if (centerX != 0) {
                                SpuTagView.this.smoothScrollBy(centerX, 0);
                            }
                        }
                    }
                    // The listener is told about every hit, including a tap on the tab that is
                    // already selected.
                    this.listener.onTabSelected(i, this.tabs.get(i));
                }
            }
        }

        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "d862a2f981006802f115944fac42aede", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "d862a2f981006802f115944fac42aede", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }
            // Action 0 is ACTION_DOWN and action 1 is ACTION_UP. The positions are saved before
            // super.onTouchEvent, because that call is what leads to onClick on release.
            if (motionEvent.getAction() == 0) {
                setTag(R.id.down_x, Float.valueOf(motionEvent.getX()));
                setTag(R.id.down_y, Float.valueOf(motionEvent.getY()));
            } else if (motionEvent.getAction() == 1) {
                setTag(R.id.up_x, Float.valueOf(motionEvent.getX()));
                setTag(R.id.up_y, Float.valueOf(motionEvent.getY()));
            }
            // Returning the default handling keeps the view clickable, so the click listener still
            // fires.
            return super.onTouchEvent(motionEvent);
        }
    }
}
