/*
 * Pins tagged descendant views to the top of a scroll view while the content scrolls beneath them.
 * Each draw pass and each new touch-down rebuilds the header items from the first child's view
 * tree. computeVisibleHeaders then picks the run of headers that have reached their pinned slot,
 * and updateHeaderPositions turns those slots into canvas positions, pushing a pinned group up
 * when the next same-tag header arrives. dispatchDraw paints the pinned views over the normal
 * content, and dispatchTouchEvent sends a gesture that starts on a pinned view straight to that
 * view. Most methods first ask PatchProxy.isSupport; when it returns true, they return what
 * PatchProxy.accessDispatch gives and skip their own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 此ScrollView能让带有{@link HeaderTag}标签的子View实现悬停效果，标签需设置在第一个子View内部的View上。
 * <p/>
 * 在绘制的时候会找到需要悬停的子View，并依次绘制到顶部相应的位置上。
 * 在分发触摸事件时，如果用户按下的位置在某个悬停View上，那么其后续事件都会直接传递给这个View。
 */
public class TravelTrickyScrollView extends FpsMonitorScrollView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra pixels added to the top padding to set the first pinned slot; a new value is only used
     * on the next draw or touch-down, because this setter does not invalidate.
     */
    private int topOffset;

    /**
     * Header that owns the current gesture, or null when events take the normal scroll-view path;
     * it is set on a touch-down and cleared on up, on cancel, or when a move leaves the header.
     */
    private HeaderItem activeHeader;

    public TravelTrickyScrollView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d6d211a7d8fea2fdbb75d18926a09222", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d6d211a7d8fea2fdbb75d18926a09222", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        topOffset = 0;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * 将事件分发到可见悬停View或者普通View
     * 如果没有按在某个悬停View上，那么就按普通ScrollView的方式分发事件
     * 如果按在某个悬停View上，则后续事件只分发给这个View，手指移出该View时发送ACTION_CANCEL并结束
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns true for every event routed to a pinned header, including actions the switch
        // below ignores, so the scroll view never sees a gesture that started on a header.
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "939a9c3ce57cfebcb843c19ad9fc76d9", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "939a9c3ce57cfebcb843c19ad9fc76d9", new Class[]{MotionEvent.class}, Boolean.TYPE);
        }

        final int action = ev.getActionMasked();

        // A hit test is only done on a touch-down with no active header; a down that arrives while
        // a header is still active is sent to that header.
        if (action == MotionEvent.ACTION_DOWN && this.activeHeader == null) {
            // 找到按下位置所在的第一个悬停View
            HeaderItem header = null;
            if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "f03945c4a6d392874270ae67e6f78f66", 4611686018427387904L, new Class[]{MotionEvent.class}, HeaderItem.class)) {
                header = (HeaderItem) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "f03945c4a6d392874270ae67e6f78f66", new Class[]{MotionEvent.class}, HeaderItem.class);
            } else {
                // The same three steps as in dispatchDraw, so the hit test uses the header layout
                // for the current scroll position.
                List<HeaderItem> allHeaders = getHeaders();
                List<HeaderItem> visibleHeaders = computeVisibleHeaders(allHeaders);
                updateHeaderPositions(visibleHeaders, allHeaders);
                for (HeaderItem item : visibleHeaders) {
                    if (HeaderItem.isTouchInside(item, ev)) {
                        header = item;
                        break;
                    }
                }
            }
            // This item keeps the screenX and screenY it had at the down, because later positions
            // are computed on new items, so the offset below stays fixed for the whole gesture.
            this.activeHeader = header;
        }

        if (this.activeHeader == null) {
            // If the normal dispatch throws IllegalArgumentException, the stack trace is printed
            // and the event is reported as handled.
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return true;
        }

        // 按在悬停View上时，事件只发送给这个View
        float dx = this.getScrollX() - this.activeHeader.screenX;
        // screenX is getScrollX() + left and screenY is getScrollY() + offsetTop + shift, so dx =
        // -left and dy = -(offsetTop + shift); for example, with offsetTop 15, shift -5 and a
        // touch at y 30, the copied event lands at y 20 inside the header.
        float dy = this.getScrollY() - this.activeHeader.screenY;

        MotionEvent childEvent = MotionEvent.obtain(ev);
        childEvent.offsetLocation(dx, dy);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.activeHeader.dispatchToHeader(childEvent);
                break;
            // The bounds are tested against the original event, which is in this view's
            // coordinates, not against the shifted copy.
            case MotionEvent.ACTION_MOVE:
                if (HeaderItem.isTouchInside(this.activeHeader, ev)) {
                    this.activeHeader.dispatchToHeader(childEvent);
                } else {
                    // 发现超出了边界，终止手势
                    childEvent.setAction(MotionEvent.ACTION_CANCEL);
                    this.activeHeader.dispatchToHeader(childEvent);
                    // Once the header is cleared, any later events of this gesture go through the
                    // normal scroll-view dispatch.
                    this.activeHeader = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.activeHeader.dispatchToHeader(childEvent);
                this.activeHeader = null;
                break;
        }

        return true;
    }

    /**
     * 将可见的悬停子View绘制到获取得到的位置上
     * 首先将所有子View绘制在父View上，然后找到各个高度下的可见悬停子View，依次绘制到获取的位置上
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The normal content is drawn first, and the pinned headers are then painted over it on
        // the same canvas.
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "70ba40d32e616e1d9d96447012ab3544", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "70ba40d32e616e1d9d96447012ab3544", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.dispatchDraw(canvas);

        List<HeaderItem> allHeaders = getHeaders();
        List<HeaderItem> visibleHeaders = computeVisibleHeaders(allHeaders);
        updateHeaderPositions(visibleHeaders, allHeaders);

        if (PatchProxy.isSupport(new Object[]{canvas, visibleHeaders}, this, changeQuickRedirect, false, "a45eee89fe05a084d36fc4f07a01adc8", 4611686018427387904L, new Class[]{Canvas.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, visibleHeaders}, this, changeQuickRedirect, false, "a45eee89fe05a084d36fc4f07a01adc8", new Class[]{Canvas.class, List.class}, Void.TYPE);
            return;
        }
        // 倒着绘制，这样可以使得较上层的悬停子View居于较下层的视图之上
        for (int i = visibleHeaders.size() - 1; i >= 0; i--) {
            // Index 0 is drawn last, so when pinned headers overlap, the one nearest the top of
            // the list lies on top.
            HeaderItem header = visibleHeaders.get(i);
            if (PatchProxy.isSupport(new Object[]{canvas}, header, HeaderItem.changeQuickRedirect, false, "cd5c924b00f5bc64fbaa1a4630c63392", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, header, HeaderItem.changeQuickRedirect, false, "cd5c924b00f5bc64fbaa1a4630c63392", new Class[]{Canvas.class}, Void.TYPE);
            } else {
                canvas.save();
                // The canvas here is already shifted by the scroll amount, and drawChild places
                // the view at its own left and top, so this move puts its top-left corner at
                // screenX, screenY; screenY = scrollY + offsetTop, which keeps it offsetTop pixels
                // below the visible top.
                canvas.translate(header.screenX - header.view.getLeft(), header.screenY - header.view.getTop());
                header.getOwner().drawChild(canvas, header.view, header.getOwner().getDrawingTime());
                canvas.restore();
            }
        }
    }

    /**
     * Walks all headers in tree order and returns the run that is currently pinned; the walk stops
     * at the first header that is not pinned. A pinned header replaces the last visible header
     * with the same tag, and every visible header after that one is dropped with it.
     */
    private List<HeaderItem> computeVisibleHeaders(List<HeaderItem> allHeaders) {
        if (PatchProxy.isSupport(new Object[]{allHeaders}, this, changeQuickRedirect, false, "ef8d42babf4100dff664db0b0673b40b", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{allHeaders}, this, changeQuickRedirect, false, "ef8d42babf4100dff664db0b0673b40b", new Class[]{List.class}, List.class);
        }
        List<HeaderItem> ret = new ArrayList<>();

        for (int i = 0; i < allHeaders.size(); i++) {
            HeaderItem header = allHeaders.get(i);
            // getAbsoluteLeft and getAbsoluteTop return Integer.MAX_VALUE when an ancestor is not
            // VISIBLE; that top makes isPinned false, so the walk stops there.
            header.left = HeaderItem.getAbsoluteLeft(header);
            header.top = HeaderItem.getAbsoluteTop(header);

            HeaderItem prevHeader = null;

            if (i == 0) {
                // The first slot sits below the padding and topOffset; for example, topOffset 10
                // and padding 5 give offsetTop 15.
                header.offsetTop = this.topOffset + this.getPaddingTop();
            } else if ((prevHeader = allHeaders.get(i - 1)).isPinned()) {
                // 找到粘着的上一个相同标签的悬停子View
                int stickyPrevIndex = findStickyIndex(i, ret, allHeaders);
                if (stickyPrevIndex >= 0) {
                    // 存在相同标签的悬停子View
                    HeaderItem stickyPrevItem = ret.get(stickyPrevIndex);
                    // A header with a tag already shown reuses that header's slot, so it takes its
                    // place instead of stacking under it.
                    header.offsetTop = stickyPrevItem.offsetTop;
                } else {
                    // A header with a new tag is stacked below the one before it; for example,
                    // offsetTop 15 plus a measured height of 40 gives 55.
                    header.offsetTop = prevHeader.offsetTop + prevHeader.view.getMeasuredHeight();
                }
            } else {
                break;
            }

            // offsetTop is set before this test, so the first header that is not pinned keeps its
            // slot; updateHeaderPositions reads that slot for its push-up check.
            if (header.isPinned()) {
                // 找到粘着的上一个相同标签的悬停子View
                int stickyPrevIndex = findStickyIndex(i, ret, allHeaders);
                if (stickyPrevIndex >= 0) {
                    // 存在相同标签的悬停子View
                    // 这时如果要往里面加当前View，则将该View及其后面的悬停子View都剔除了
                    List<HeaderItem> shouldRemove = new ArrayList<>(ret.subList(stickyPrevIndex, ret.size()));
                    ret.removeAll(shouldRemove);
                }
                ret.add(header);
            } else {
                break;
            }
        }

        return ret;
    }

    /**
     * Returns the position, in the visible list, of the nearest earlier header in allHeaders with
     * the same tag, or -1 if there is no such header or it is not visible.
     */
    private int findStickyIndex(int headerIndex, List<HeaderItem> visibleHeaders, List<HeaderItem> allHeaders) {
        if (PatchProxy.isSupport(new Object[]{new Integer(headerIndex), visibleHeaders, allHeaders}, this, changeQuickRedirect, false, "50d0e8ff79e14c3dacfa8679f02916db", 4611686018427387904L, new Class[]{int.class, List.class, List.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(headerIndex), visibleHeaders, allHeaders}, this, changeQuickRedirect, false, "50d0e8ff79e14c3dacfa8679f02916db", new Class[]{int.class, List.class, List.class}, Integer.TYPE);
        }
        int sameTagIndex = findPreviousSameTagIndex(headerIndex, allHeaders);
        return sameTagIndex == -1 ? -1 : visibleHeaders.lastIndexOf(allHeaders.get(sameTagIndex));
    }

    /**
     * Sets canvas positions for the visible headers, then handles the case where the next header
     * shares a tag with a visible one and pushes that visible one and the headers after it upward.
     */
    private void updateHeaderPositions(List<HeaderItem> visibleHeaders, List<HeaderItem> allHeaders) {
        if (PatchProxy.isSupport(new Object[]{visibleHeaders, allHeaders}, this, changeQuickRedirect, false, "014c93789dd2ba8e2c0a0e485051e1d0", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibleHeaders, allHeaders}, this, changeQuickRedirect, false, "014c93789dd2ba8e2c0a0e485051e1d0", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        // With nothing pinned, there is no last header to check against the next one.
        if (visibleHeaders.isEmpty()) {
            return;
        }

        for (int i = 0; i < visibleHeaders.size(); i++) {
            HeaderItem header = visibleHeaders.get(i);
            // The header items are new on every pass, so shift starts at 0 here unless the push-up
            // below sets it.
            header.screenX = this.getScrollX() + header.left;
            header.screenY = this.getScrollY() + header.offsetTop;
        }

        // check if the last header meets the next sibling with the same tag
        final HeaderItem lastHeader = visibleHeaders.get(visibleHeaders.size() - 1);
        // lastHeader is always the last item added in computeVisibleHeaders, so the header after
        // it is the one that stopped that walk and already has its offsetTop.
        final int lastIndex = allHeaders.indexOf(lastHeader);
        HeaderItem nextHeader = null;
        if (lastIndex < allHeaders.size() - 1) {
            nextHeader = allHeaders.get(lastIndex + 1);
        }
        // When the last pinned header is also the last header in the tree, nothing can push it.
        if (nextHeader == null) {
            return;
        }
        final int nextIndex = lastIndex + 1;
        int stickyPrevIndex = findStickyIndex(nextIndex, visibleHeaders, allHeaders);
        if (stickyPrevIndex == -1) {
            return;
        }

        // Both ends of the range are in content coordinates, the same coordinates as top.
        final int cutoff = nextHeader.top;
        final int minCutoff = this.getScrollY() + nextHeader.offsetTop;
        // Example: with scrollY 290, next offsetTop 15, last offsetTop 15 and height 40, minCutoff
        // is 305 and maxCutoff is 345; a next header at top 330 is in range.
        final int maxCutoff = this.getScrollY() + lastHeader.offsetTop + lastHeader.view.getMeasuredHeight();

        if (cutoff < minCutoff || cutoff > maxCutoff) {
            // no cutoff
            return;
        }

        // cutoff is at most maxCutoff, so shift is zero or negative; in the example, 330 - 345
        // gives -15, and the group moves 15 pixels up.
        final int shift = cutoff - maxCutoff;

        // Only the matched header and the ones stacked after it move; headers above the match stay
        // in place, and the stored shift is also used by isTouchInside.
        for (int i = visibleHeaders.size() - 1; i >= stickyPrevIndex; i--) {
            HeaderItem header = visibleHeaders.get(i);
            header.shift = shift;
            header.screenY += header.shift;
        }

    }

    /**
     * Searches only below the first child, and that child's own tag is not checked; if there is no
     * child, the list is empty.
     */
    private List<HeaderItem> getHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c917f99a1d4d43db058b93ccf06e1e3", 4611686018427387904L, new Class[0], List.class)) {
            return (List<HeaderItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c917f99a1d4d43db058b93ccf06e1e3", new Class[0], List.class);
        }
        List<HeaderItem> ret = new ArrayList<>();
        collectHeaders(ret, this.getChildAt(0));
        return ret;
    }

    private void collectHeaders(List<HeaderItem> headers, View view) {
        if (PatchProxy.isSupport(new Object[]{headers, view}, this, changeQuickRedirect, false, "67af9933649de95b56a7aef88437cf79", 4611686018427387904L, new Class[]{List.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headers, view}, this, changeQuickRedirect, false, "67af9933649de95b56a7aef88437cf79", new Class[]{List.class, View.class}, Void.TYPE);
            return;
        }
        // Leaf views have no children to search, so the recursion stops here.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == null) {
                continue;
            }

            // A tagged view becomes a header, and its subtree is not searched, so tagged views
            // nested inside a header are ignored.
            if (child.getTag() instanceof HeaderTag) {
                headers.add(new HeaderItem(child));
            } else {
                collectHeaders(headers, child);
            }
        }
    }

    /**
     * 在某个悬停子View之前找到离它最近的一个与它相同标签的悬停子View
     *
     * @param headerIndex    悬停子View的索引
     * @param previousHeader 悬停子View列表
     * @return 最近一个与它相同标签的悬停子View索引，没有则为-1
     */
    private int findPreviousSameTagIndex(int headerIndex, List<HeaderItem> previousHeader) {
        if (PatchProxy.isSupport(new Object[]{new Integer(headerIndex), previousHeader}, this, changeQuickRedirect, false, "148060417262fe34035d360ca6646db2", 4611686018427387904L, new Class[]{int.class, List.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(headerIndex), previousHeader}, this, changeQuickRedirect, false, "148060417262fe34035d360ca6646db2", new Class[]{int.class, List.class}, Integer.TYPE);
        }
        // An index outside the list gives -1 instead of throwing.
        if ((headerIndex < 0) || (headerIndex >= previousHeader.size())) {
            return -1;
        }
        HeaderItem headerRef = previousHeader.get(headerIndex);

        // Scans backward, so the first match found is the nearest one.
        for (int i = headerIndex - 1; i >= 0; i--) {
            HeaderItem prevRef = previousHeader.get(i);
            boolean sameTag;
            if (PatchProxy.isSupport(new Object[]{headerRef, prevRef}, null, changeQuickRedirect, true, "8d74ebfd4bd07a9363770d81bfeb8025", 4611686018427387904L, new Class[]{HeaderItem.class, HeaderItem.class}, Boolean.TYPE)) {
                sameTag = (boolean) PatchProxy.accessDispatch(new Object[]{headerRef, prevRef}, null, changeQuickRedirect, true, "8d74ebfd4bd07a9363770d81bfeb8025", new Class[]{HeaderItem.class, HeaderItem.class}, Boolean.TYPE);
            } else {
                // A null item never matches, and isSameTag is false when either tag is null.
                sameTag = headerRef != null && prevRef != null
                        && HeaderTag.isSameTag(HeaderItem.getTag(headerRef), HeaderItem.getTag(prevRef));
            }
            if (sameTag) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Per-pass layout state for one tagged view; a new set of these is built by each getHeaders
     * call.
     */
    private class HeaderItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * top and left are the view's offsets inside this scroll view's content, summed through
         * the ancestors by getAbsoluteTop and getAbsoluteLeft.
         */
        public int top;
        public int left;
        /**
         * Distance of the pinned slot below the visible top of this view.
         */
        public int offsetTop;
        /**
         * Zero or negative push-up from updateHeaderPositions.
         */
        public int shift;
        /**
         * Drawing position on the scrolled canvas; dispatchTouchEvent also uses it to map touches
         * into the header.
         */
        public int screenX;
        public int screenY;
        public View view;

        public HeaderItem(View view) {
            if (PatchProxy.isSupport(new Object[]{TravelTrickyScrollView.this, view}, this, changeQuickRedirect, false, "764760b4b4827c10bb59177164950125", 6917529027641081856L, new Class[]{TravelTrickyScrollView.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelTrickyScrollView.this, view}, this, changeQuickRedirect, false, "764760b4b4827c10bb59177164950125", new Class[]{TravelTrickyScrollView.class, View.class}, Void.TYPE);
                return;
            }
            this.view = view;
        }

        public static boolean isTouchInside(HeaderItem item, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, item, changeQuickRedirect, false, "650a7c95920821101eefc84a2756fef8", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{event}, item, changeQuickRedirect, false, "650a7c95920821101eefc84a2756fef8", new Class[]{MotionEvent.class}, Boolean.TYPE);
            }

            // The rectangle is in this view's own coordinates: the same left as in the content and
            // the pinned top plus the shift, which matches raw event coordinates.
            Rect rect = new Rect();

            rect.left = item.left;
            rect.right = rect.left + item.view.getMeasuredWidth();
            rect.top = item.offsetTop + item.shift;
            rect.bottom = rect.top + item.view.getMeasuredHeight();

            return rect.contains((int) event.getX(), (int) event.getY());
        }

        /**
         * Adds getLeft() for the view and each ancestor until it reaches the owner. It returns the
         * partial sum if the chain ends before the owner, and Integer.MAX_VALUE if any ancestor on
         * the way is not VISIBLE; the view's own visibility is not checked.
         */
        public static int getAbsoluteLeft(HeaderItem item) {
            if (PatchProxy.isSupport(new Object[0], item, changeQuickRedirect, false, "6b35b2e2b03a7a814ce0cf6e32841720", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], item, changeQuickRedirect, false, "6b35b2e2b03a7a814ce0cf6e32841720", new Class[0], Integer.TYPE);
            }
            View view = item.view;
            int left = 0;

            while (view != item.getOwner()) {
                left += view.getLeft();
                if (!(view.getParent() instanceof View)) {
                    // found root
                    return left;
                }
                view = (View) view.getParent();

                if (view.getVisibility() != View.VISIBLE) {
                    return Integer.MAX_VALUE;
                }
            }

            return left;
        }

        /**
         * Works the same way as getAbsoluteLeft, but with getTop(), so the result includes the
         * first child's own top.
         */
        public static int getAbsoluteTop(HeaderItem item) {
            if (PatchProxy.isSupport(new Object[0], item, changeQuickRedirect, false, "1c8ce5f3bc9e9236b39b099f967c53d3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return (int) PatchProxy.accessDispatch(new Object[0], item, changeQuickRedirect, false, "1c8ce5f3bc9e9236b39b099f967c53d3", new Class[0], Integer.TYPE);
            }
            View view = item.view;
            int top = 0;

            while (view != item.getOwner()) {
                top += view.getTop();
                if (!(view.getParent() instanceof View)) {
                    // found root
                    return top;
                }
                view = (View) view.getParent();

                if (view.getVisibility() != View.VISIBLE) {
                    return Integer.MAX_VALUE;
                }
            }

            return top;
        }

        /**
         * Returns null when the view's tag is not a HeaderTag.
         */
        public static HeaderTag getTag(HeaderItem item) {
            if (PatchProxy.isSupport(new Object[0], item, changeQuickRedirect, false, "74fd760485a578f3cae246e4ce308478", 4611686018427387904L, new Class[0], HeaderTag.class)) {
                return (HeaderTag) PatchProxy.accessDispatch(new Object[0], item, changeQuickRedirect, false, "74fd760485a578f3cae246e4ce308478", new Class[0], HeaderTag.class);
            }
            Object tag = item.view.getTag();
            if (tag instanceof HeaderTag) {
                return (HeaderTag) tag;
            } else {
                return null;
            }
        }

        public final boolean isPinned() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84927881d8d9a043689dc784b23d398a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84927881d8d9a043689dc784b23d398a", new Class[0], Boolean.TYPE);
            }
            // A header is pinned once its content top is above its slot; for example, top 300,
            // scrollY 290 and offsetTop 15 give 300 < 305, so it is pinned.
            return this.top < TravelTrickyScrollView.this.getScrollY() + this.offsetTop;
        }

        /**
         * The event must already be in the header's local coordinates; dispatchTouchEvent makes
         * this copy and passes it in.
         */
        public final boolean dispatchToHeader(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "6b3149fef54f88af6799e56f6b3a778c", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "6b3149fef54f88af6799e56f6b3a778c", new Class[]{MotionEvent.class}, Boolean.TYPE);
            }
            return this.view.dispatchTouchEvent(event);
        }

        /**
         * Gives access to the outer scroll view, whose drawChild draws the header and whose scroll
         * position is compared in isPinned.
         */
        private TravelTrickyScrollView getOwner() {
            return TravelTrickyScrollView.this;
        }
    }


    /**
     * 带有该标签的对象会自动成为悬停子View
     */
    public static class HeaderTag {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Headers match when these values are equal; the tag objects themselves do not need to be
         * the same.
         */
        private int value;

        public HeaderTag(int value) {
            if (PatchProxy.isSupport(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "a39d0dbe374675cb880a9ae9e6b2c686", 6917529027641081856L, new Class[]{int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "a39d0dbe374675cb880a9ae9e6b2c686", new Class[]{int.class}, Void.TYPE);
                return;
            }
            this.value = value;
        }

        public static boolean isSameTag(HeaderTag tag1, HeaderTag tag2) {
            if (PatchProxy.isSupport(new Object[]{tag1, tag2}, null, changeQuickRedirect, true, "bd15e5519a2d361f1842fea7bf9507bb", 4611686018427387904L, new Class[]{HeaderTag.class, HeaderTag.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{tag1, tag2}, null, changeQuickRedirect, true, "bd15e5519a2d361f1842fea7bf9507bb", new Class[]{HeaderTag.class, HeaderTag.class}, Boolean.TYPE);
            }
            // Two null tags are not treated as the same, so untagged items never stand in for each
            // other.
            return (tag1 != null) && (tag2 != null) && (tag1.value == tag2.value);
        }
    }
}
