/*
 * Shows a horizontally scrolling row of text tabs, with a gradient indicator under the selected
 * tab and a white fill over a gradient band in the bottom padding. setData builds one TextView per
 * TabItem inside an inner LinearLayout and marks every index unreported. Clicks go to
 * OnTabListener.onTabSelected, while each layout of the inner row and each scroll run
 * reportVisibleTabs, which fires onTabShown once per tab that overlaps the viewport. selectTab
 * moves the selected state, scrolls the chosen tab into view and calls updateIndicator, whose
 * drawable the inner row paints itself. setData must have built the tabs before selectTab can find
 * a child to scroll to.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TravelScrollTabView extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives both click and shown callbacks; while it is null no callbacks fire, and shown
     * reports wait because the unreported indexes stay in the set.
     */
    private OnTabListener onTabListener;
    /**
     * The list from the last setData call, stored even when null or empty and passed back
     * unchanged in every callback.
     */
    private List<TabItem> data;
    private Paint backgroundPaint;
    private LinearLayout tabContainer;
    private int tabPadding;
    private int tabMaxWidth;
    private int indicatorHeight;
    private int selectedIndex;
    /**
     * Fraction of the way the indicator has moved from the selected tab toward a neighbour; its
     * sign picks the next tab (zero or more) or the previous one.
     */
    private float selectedOffset;
    private GradientDrawable indicatorDrawable;
    private GradientDrawable backgroundDrawable;
    /**
     * The wider of the tab row and this view, set in onLayout so that the background fill and band
     * reach across all scrollable content.
     */
    private int contentWidth;
    // Indexes of tabs that have not yet been reported as shown
    private Set<Integer> unreportedIndexes;

    public TravelScrollTabView(Context context) {
        super(context);
        // Each method starts with this check: when PatchProxy reports support, the call goes to
        // accessDispatch and the local body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d17484dd6d8ccb1ad3ba2dd05a53eb04", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d17484dd6d8ccb1ad3ba2dd05a53eb04", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.selectedIndex = 0;
        this.selectedOffset = 0.0f;
        // The view setup below is a second patchable unit; when it is dispatched, none of these
        // fields are set here.
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3b12eb7e3f4f9e40947f367535425002", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            int height = DisplayUtils.dp2px(context, 57.0f);
            // The 5dp bottom padding is the strip where backgroundDrawable is drawn, since
            // onLayout bounds it from getHeight() - getPaddingBottom() to getHeight().
            setPadding(0, 0, 0, DisplayUtils.dp2px(context, 5.0f));
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            int horizontalPadding = DisplayUtils.dp2px(context, 12.0f);
            setHorizontalScrollBarEnabled(false);
            this.tabMaxWidth = DisplayUtils.dp2px(context, 80.0f);
            this.tabPadding = DisplayUtils.dp2px(context, 17.0f);
            this.indicatorHeight = DisplayUtils.dp2px(context, 4.0f);
            this.indicatorDrawable = new GradientDrawable();
            this.indicatorDrawable.setCornerRadius(DisplayUtils.dp2px(getContext(), 2.0f));
            // In GradientDrawable, shape 0 is a rectangle and gradient type 0 is linear, so the
            // indicator is a rounded bar with a left-to-right gradient.
            this.indicatorDrawable.setShape(0);
            this.indicatorDrawable.setGradientType(0);
            this.indicatorDrawable.setUseLevel(false);
            this.indicatorDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            this.indicatorDrawable.setColors(new int[]{-14116865, -13054721});
            this.backgroundDrawable = new GradientDrawable();
            this.backgroundDrawable.setShape(0);
            this.backgroundDrawable.setGradientType(0);
            this.backgroundDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            this.backgroundDrawable.setColors(new int[]{-921103, 15856113});
            this.backgroundPaint = new Paint();
            this.backgroundPaint.setColor(Color.WHITE);
            // The inner row repositions the indicator and re-checks visibility after every layout,
            // because tab positions are known only once its children are laid out.
            this.tabContainer = new LinearLayout(context) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLayout(boolean z, int l, int t, int r, int b) {
                    if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "882ae509dc453bb8e2741b1bd10c610c", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "882ae509dc453bb8e2741b1bd10c610c", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Children must be positioned first, because updateIndicator and
                    // reportVisibleTabs read their left and right edges.
                    super.onLayout(z, l, t, r, b);
                    TravelScrollTabView.this.updateIndicator();
                    TravelScrollTabView.this.reportVisibleTabs();
                }

                @Override
                public void onDraw(Canvas canvas) {
                    if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "53c4775fc4d61e4ff1296faeee80b4c7", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "53c4775fc4d61e4ff1296faeee80b4c7", new Class[]{Canvas.class}, Void.TYPE);
                        return;
                    }
                    super.onDraw(canvas);
                    // onDraw runs before the children are dispatched, so the tab texts paint over
                    // the indicator.
                    TravelScrollTabView.this.indicatorDrawable.draw(canvas);
                }
            };
            // A LinearLayout skips onDraw by default; without this line the indicator would never
            // be drawn.
            this.tabContainer.setWillNotDraw(false);
            this.tabContainer.setOrientation(LinearLayout.HORIZONTAL);
            this.tabContainer.setGravity(Gravity.CENTER_VERTICAL);
            // The 12dp side padding keeps the outer tabs off the edges, and selectTab adds it back
            // when scrolling so the selected text keeps the same margin.
            this.tabContainer.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            addView(this.tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.unreportedIndexes = new HashSet<>();
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3b12eb7e3f4f9e40947f367535425002", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        this.onTabListener = onTabListener;
    }

    public void setData(List<TabItem> items) {
        if (!PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "abad9aaa3bef78e1ed36ad44ee617437", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            // The list is stored before the emptiness check, so getData returns it even when the
            // strip is hidden.
            this.data = items;
            // For a null or empty list the strip goes GONE, and the old tab views and the
            // unreported set are left as they were.
            if (!TravelCompatUtils.isCollectionEmpty(items)) {
                // A non-empty list clears the old tabs and their pending shown reports, so each
                // new tab can be reported once again.
                this.tabContainer.removeAllViews();
                this.unreportedIndexes.clear();
                int size = items.size();
                this.selectedIndex = 0;
                this.selectedOffset = 0.0f;
                for (int i = 0; i < size; i++) {
                    TabItem tabItem = items.get(i);
                    TextView textView;
                    // Building one tab view is its own patchable unit; either path yields the
                    // TextView that is used below.
                    if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i), tabItem}, this, changeQuickRedirect, false, "83fe6cdce722c1e9d68684267eba673e", 4611686018427387904L, new Class[]{Integer.TYPE, TabItem.class}, TextView.class)) {
                        final int index = i;
                        Context context = getContext();
                        TextView textView2 = new TextView(context);
                        textView2.setSingleLine();
                        textView2.setEllipsize(TextUtils.TruncateAt.END);
                        textView2.setTextColor(TravelCompatUtils.createColorStateList(-14671067, -13984257));
                        textView2.setTextSize(16.0f);
                        textView2.getPaint().setFakeBoldText(true);
                        textView2.setGravity(Gravity.CENTER);
                        textView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        textView2.setText(tabItem.getTitle());
                        textView2.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9169526a30bf1d360c645c79da47482d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9169526a30bf1d360c645c79da47482d", new Class[]{View.class}, Void.TYPE);
                                } else if (TravelScrollTabView.this.onTabListener != null) {
                                    // A click only notifies the listener and does not change the
                                    // selection; that is left to the caller, for example through
                                    // selectTab.
                                    TravelScrollTabView.this.onTabListener.onTabSelected(view, index, TravelScrollTabView.this.data);
                                }
                            }
                        });
                        textView = textView2;
                    } else {
                        textView = (TextView) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), tabItem}, this, changeQuickRedirect, false, "83fe6cdce722c1e9d68684267eba673e", new Class[]{Integer.TYPE, TabItem.class}, TextView.class);
                    }
                    textView.setSelected(i == this.selectedIndex);
                    // Padding goes only between tabs: the first tab has none on the left, the last
                    // none on the right, and middle tabs have both, so neighbours sit 2 × 17dp
                    // apart. The max width adds only the padding present, so a middle tab is
                    // capped at 80 + 34 = 114dp; with a single tab the first branch applies and
                    // gives right padding only.
                    if (i == 0) {
                        textView.setPadding(0, 0, this.tabPadding, 0);
                        textView.setMaxWidth(this.tabMaxWidth + this.tabPadding);
                    } else if (i == size - 1) {
                        textView.setPadding(this.tabPadding, 0, 0, 0);
                        textView.setMaxWidth(this.tabMaxWidth + this.tabPadding);
                    } else {
                        textView.setPadding(this.tabPadding, 0, this.tabPadding, 0);
                        textView.setMaxWidth(this.tabMaxWidth + (this.tabPadding * 2));
                    }
                    this.unreportedIndexes.add(Integer.valueOf(i));
                    this.tabContainer.addView(textView);
                }
                setVisibility(View.VISIBLE);
                return;
            }
            setVisibility(View.GONE);
        } else {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "abad9aaa3bef78e1ed36ad44ee617437", new Class[]{List.class}, Void.TYPE);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "1240047e407f098501097dcd117bd9b2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, "1240047e407f098501097dcd117bd9b2", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        reportVisibleTabs();
    }

    // Notifies the listener once for each tab that scrolls into the visible area
    private void reportVisibleTabs() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5aac5af645412c7caecede8cf96d4765", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Nothing happens without a listener or once every tab has been reported; tabs missed
            // while the listener was null stay pending until a later layout or scroll.
            if (this.onTabListener != null && !this.unreportedIndexes.isEmpty()) {
                int childCount = this.tabContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // The loop walks child positions rather than the set, so the set can shrink
                    // inside the loop without disturbing the iteration.
                    if (this.unreportedIndexes.contains(Integer.valueOf(i))) {
                        View childAt = this.tabContainer.getChildAt(i);
                        // A tab counts as shown if any part of it, padding included, overlaps
                        // scrollX to scrollX + width. With width 720 and scrollX 100, a tab at
                        // 800–900 overlaps because 800 < 820, but a tab starting at 820 does not.
                        if (childAt.getLeft() < getScrollX() + getWidth() && childAt.getRight() > getScrollX()) {
                            this.onTabListener.onTabShown(childAt, i, this.data);
                            this.unreportedIndexes.remove(Integer.valueOf(i));
                        }
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5aac5af645412c7caecede8cf96d4765", new Class[0], Void.TYPE);
        }
    }

    public List<TabItem> getData() {
        return this.data;
    }

    public final void selectTab(int index, float offset) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(index), new Float(offset)}, this, changeQuickRedirect, false, "e76436278a07f7f08aa1b29f69606029", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE)) {
            this.selectedIndex = index;
            this.selectedOffset = offset;
            for (int i = 0; i < this.tabContainer.getChildCount(); i++) {
                // Every child's selected state is rewritten, so an out-of-range index leaves no
                // tab selected.
                this.tabContainer.getChildAt(i).setSelected(index == i);
            }
            View childAt = this.tabContainer.getChildAt(index);
            if (childAt != null) {
                int left = childAt.getLeft() + childAt.getPaddingLeft();
                int right = childAt.getRight() - childAt.getPaddingRight();
                // Scroll so that the selected tab is fully visible
                if (left <= getScrollX()) {
                    // The text starts at or left of the scroll position, so it is scrolled to sit
                    // one row-padding inside the left edge: left 300 with 36px padding gives
                    // scrollX 264.
                    scrollTo(left - this.tabContainer.getPaddingLeft(), getScrollY());
                } else if (right >= getScrollX() + getWidth()) {
                    // This reduces to right - width + padding, which puts the text's end that
                    // padding inside the right edge: right 1000, width 720 and padding 36 give
                    // scrollX 316. HorizontalScrollView clamps scrollTo to its scroll range.
                    scrollTo((right - left) + (left - getWidth()) + this.tabContainer.getPaddingLeft(), getScrollY());
                }
                // Runs only when the child exists; any scroll it caused also reaches
                // reportVisibleTabs through onScrollChanged.
                updateIndicator();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), new Float(offset)}, this, changeQuickRedirect, false, "e76436278a07f7f08aa1b29f69606029", new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE);
        }
    }

    // Positions the indicator under the selected tab, interpolated toward the neighbour by the offset
    private void updateIndicator() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be2069793a89abb2f3ece2fdfc600a12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (this.selectedIndex >= 0 && this.selectedIndex < this.tabContainer.getChildCount()) {
                View childAt = this.tabContainer.getChildAt(this.selectedIndex);
                int left = childAt.getLeft() + childAt.getPaddingLeft();
                int right = childAt.getRight() - childAt.getPaddingRight();
                // An offset of zero or more pairs the selected tab with the next one, and a
                // negative offset pairs it with the previous one.
                int i = this.selectedOffset >= 0.0f ? this.selectedIndex + 1 : this.selectedIndex - 1;
                // At either end there is no neighbour, so the indicator stays exactly under the
                // selected text whatever the offset.
                if (i >= 0 && i < this.tabContainer.getChildCount()) {
                    View childAt2 = this.tabContainer.getChildAt(i);
                    int left2 = childAt2.getLeft() + childAt2.getPaddingLeft();
                    int right2 = childAt2.getRight() - childAt2.getPaddingRight();
                    // Both edges move linearly by the offset and are truncated to int: selected
                    // text 100–200, next 300–420 and offset 0.5 give 200–310.
                    left = (int) (((left2 - left) * this.selectedOffset) + left);
                    right = (int) (((right2 - right) * this.selectedOffset) + right);
                }
                // The indicator fills the bottom indicatorHeight (4dp) pixels of the inner row.
                int height = this.tabContainer.getHeight();
                this.indicatorDrawable.setBounds(left, height - this.indicatorHeight, right, height);
            } else {
                // A negative index or one with no child hides the indicator with empty bounds.
                this.indicatorDrawable.setBounds(0, 0, 0, 0);
            }
            // The inner row is what paints the indicator, so it is the view invalidated, also when
            // the bounds are emptied.
            this.tabContainer.invalidate();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be2069793a89abb2f3ece2fdfc600a12", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onLayout(boolean z, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "9ebbe5b5472ef2fa45de2a7fa2ae4d23", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "9ebbe5b5472ef2fa45de2a7fa2ae4d23", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(z, l, t, r, b);
        // With a 720px viewport and a 1500px row, contentWidth is 1500, so the band and the fill
        // cover the whole scrollable content and not just the first screen.
        this.contentWidth = Math.max(this.tabContainer.getWidth(), getWidth());
        this.backgroundDrawable.setBounds(0, getHeight() - getPaddingBottom(), this.contentWidth, getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "11a7dd572e13c935255d2b7b37092241", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "11a7dd572e13c935255d2b7b37092241", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // The white fill covers everything above the bottom padding and the gradient band goes
        // below it; both are drawn before the inner row, so the tabs and indicator sit on top.
        canvas.drawRect(0.0f, 0.0f, this.contentWidth, getHeight() - getPaddingBottom(), this.backgroundPaint);
        this.backgroundDrawable.draw(canvas);
    }

    /**
     * onTabSelected fires on a tab click, and onTabShown fires at most once per tab after each
     * non-empty setData; both receive the tab view, its index and the current list.
     */
    public interface OnTabListener {
        void onTabSelected(View view, int i, List<TabItem> list);

        void onTabShown(View view, int i, List<TabItem> list);
    }

    public interface TabItem {
        String getTitle();
    }
}
