/*
 * Builds the header row of an expandable product shelf: a title with an optional tag, a
 * description, a price row, a date, a rotating arrow and a countdown label. setExpanded and
 * setCollapsed choose which of the description, date and price are visible, and may animate the
 * view's height through heightAnimator. Each animation frame reaches onAnimationUpdate, which sets
 * the height to the title row plus padding plus the animated value. setTextView prepares three
 * alternative title presentations and installs a global layout listener that picks one from
 * measured line counts. Date clicks reach the registered OnDateClickListener through
 * handleDateClick, and many methods first hand the call to PatchProxy when it reports a redirect.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.product;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.bean.ShelfHeaderBean;
import com.meituan.android.travel.poidetail.block.newshelf.widget.RotationAnimator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.CountDownController;
import com.meituan.android.travel.utils.RoundedTextSpan;
import com.meituan.android.travel.widgets.WeakDrawableSpan;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class ProductHeaderView extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra height in pixels that the height animation adds above the title row and padding; it is
     * 18.55 dp converted in the constructor.
     */
    private int animationHeight;
    RotationAnimator arrowController;
    ImageView arrowView;
    CountDownCallback countDownCallback;
    CountDownController countDownHelper;
    TextView dateView;
    /**
     * Receives the date clicks forwarded by handleDateClick; while it is null, clicks are ignored.
     */
    private OnDateClickListener dateClickListener;
    TextView descView;
    /**
     * Header data read by setExpanded and hasDescription; while it is null, expanding shows
     * neither a description nor a date.
     */
    ShelfHeaderBean headerBean;
    /**
     * Animates an int between 0 and animationHeight; this view is its update listener, so each
     * frame resizes the view.
     */
    private ValueAnimator heightAnimator;
    ImageView iconView;
    TextView priceView;
    View preferenceEndDateView;
    TextView preTextView;
    private View priceLayout;
    private FrameLayout titleFrameLayout;
    private TextView subtitleView;
    private TextView subtitleView2;
    private LinearLayout titleLinearLayout;
    TextView tailTextView;
    TextView timeTextView;
    private TextView titleTwoView;
    private TextView titleView;
    private View titleLayout;
    /**
     * Layout listener installed by setTextView, kept so that the next call can unregister it
     * before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener titleLayoutListener;

    public interface OnDateClickListener {
        void onDateClick();
    }

    /**
     * Countdown listener that drives a label TextView and a countdown TextView through weak
     * references, so it does not keep either view alive. Once either view has been collected,
     * onStart and onFinish2 do nothing.
     */
    static final class CountDownCallback implements CountDownController.CountDownListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TextView> countDownRef;
        private WeakReference<TextView> labelRef;

        public CountDownCallback(TextView textView, TextView textView2) {
            if (PatchProxy.isSupport(new Object[]{textView, textView2}, this, changeQuickRedirect, false, "c62ae30a7c5d0932917371374ee90a16", 6917529027641081856L, new Class[]{TextView.class, TextView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textView, textView2}, this, changeQuickRedirect, false, "c62ae30a7c5d0932917371374ee90a16", new Class[]{TextView.class, TextView.class}, Void.TYPE);
                return;
            }
            // The first argument is the label and the second is the countdown text.
            this.labelRef = new WeakReference<>(textView);
            this.countDownRef = new WeakReference<>(textView2);
        }

        @Override
        public final void onStart() {
            // Whenever PatchProxy reports a redirect, the call is dispatched there and the body
            // below is skipped; the other methods here follow the same pattern.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28c806cb11a40ebf78c77ab9f07e7d76", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28c806cb11a40ebf78c77ab9f07e7d76", new Class[0], Void.TYPE);
            } else if (this.labelRef != null && this.countDownRef != null && this.labelRef.get() != null && this.countDownRef.get() != null) {
                // Start state, applied only while both views are still reachable: the label gets
                // its start text and the countdown view becomes visible.
                this.labelRef.get().setText("仅剩");
                this.countDownRef.get().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onTick2(long j, long j2, long j3, long j4) {
            if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(j2), new Long(j3), new Long(j4)}, this, changeQuickRedirect, false, "aa1ed4a8c2ccc80ecd73bdcb321b3a66", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(j2), new Long(j3), new Long(j4)}, this, changeQuickRedirect, false, "aa1ed4a8c2ccc80ecd73bdcb321b3a66", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // Only the countdown view is written here, so the label reference is not checked.
            TextView textView = this.countDownRef == null ? null : this.countDownRef.get();
            if (textView != null) {
                // The drawable's bounds are set to its intrinsic size so that the spans have a
                // size to draw it at.
                Drawable drawable = ResourcesCompat.getDrawable(textView.getContext().getResources(), R.drawable.trip_travel__colon, textView.getContext().getTheme());
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The last three tick values fill the three placeholders of the countdown string
                // resource.
                SpannableString spannableString = new SpannableString(textView.getResources().getString(R.string.trip_travel__count_down_end_with_second, new Object[]{Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j4)}));
                WeakDrawableSpan weakDrawableSpan = new WeakDrawableSpan(drawable, 2);
                // Each range gets its own span object, because attaching one span object to a
                // second range of a Spannable moves it rather than copying it.
                WeakDrawableSpan weakDrawableSpan2 = new WeakDrawableSpan(drawable, 2);
                // The drawable replaces the characters at index 2 and index 5. If each field is
                // two characters wide with one separator between fields, as in 05, 09 and 30,
                // those indices are exactly the two separators. Flag 17 is
                // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(weakDrawableSpan, 2, 3, 17);
                spannableString.setSpan(weakDrawableSpan2, 5, 6, 17);
                textView.setText(spannableString);
            }
        }

        @Override
        public final void onFinish2() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a2456667b7aec6a80b7800c38a1c082", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a2456667b7aec6a80b7800c38a1c082", new Class[0], Void.TYPE);
            } else if (this.labelRef != null && this.countDownRef != null && this.labelRef.get() != null && this.countDownRef.get() != null) {
                // Finish state: the label gets its end text and the countdown view is removed from
                // layout.
                this.labelRef.get().setText("已结束");
                this.countDownRef.get().setVisibility(View.GONE);
            }
        }
    }

    public ProductHeaderView(Context context) {
        // Delegates to the three-argument constructor, which does all the setup, so the PatchProxy
        // check here runs only after that setup has finished.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a49a180dbac96ad11a1adcb162d85629", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a49a180dbac96ad11a1adcb162d85629", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ProductHeaderView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "fdc939f652567d97b1fd1d5970c41695", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "fdc939f652567d97b1fd1d5970c41695", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ProductHeaderView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "bb42b746c7f5f5391afbb2a8253e1915", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "bb42b746c7f5f5391afbb2a8253e1915", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa905d9d6609e179adde352b38ff913f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa905d9d6609e179adde352b38ff913f", new Class[0], Void.TYPE);
        } else {
            // The view is built in code as a horizontal row with a white background, 15 dp padding
            // on the left, top and bottom, and 4 dp on the right.
            setOrientation(HORIZONTAL);
            setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
            setPadding(DisplayUtils.dp2px(getContext(), 15.0f), DisplayUtils.dp2px(getContext(), 15.0f), DisplayUtils.dp2px(getContext(), 4.0f), DisplayUtils.dp2px(getContext(), 15.0f));
            // Inflating with this view as the root attaches the layout's views as children, which
            // is why the findViewById calls below can find them.
            inflate(getContext(), R.layout.trip_travel__poi_detail_shelf_product_header, this);
            this.titleLayout = findViewById(R.id.shelf_product_header_title_layout);
            this.titleView = (TextView) findViewById(R.id.shelf_product_header_title);
            this.titleTwoView = (TextView) findViewById(R.id.shelf_product_header_title2);
            this.subtitleView2 = (TextView) findViewById(R.id.shelf_product_header_title3);
            this.titleLinearLayout = (LinearLayout) findViewById(R.id.shelf_product_header_title_linearlayout);
            this.subtitleView = (TextView) findViewById(R.id.shelf_product_subtitle);
            this.titleFrameLayout = (FrameLayout) findViewById(R.id.title_framelayout);
            this.iconView = (ImageView) findViewById(R.id.shelf_product_header_icon);
            this.descView = (TextView) findViewById(R.id.shelf_product_header_desc);
            this.priceView = (TextView) findViewById(R.id.shelf_product_header_price);
            this.priceLayout = findViewById(R.id.shelf_product_header_price_layout);
            this.arrowView = (ImageView) findViewById(R.id.shelf_product_header_arrow);
            this.dateView = (TextView) findViewById(R.id.shelf_product_header_date);
            // The arrow controller and the height animator are created once here; setExpanded and
            // setCollapsed still check them for null.
            this.arrowController = new RotationAnimator(this.arrowView);
            this.heightAnimator = new ValueAnimator();
            this.heightAnimator.addUpdateListener(this);
            this.animationHeight = DisplayUtils.dp2px(getContext(), 18.55f);
            this.preferenceEndDateView = findViewById(R.id.preference_end_date);
            this.preTextView = (TextView) findViewById(R.id.pre_text);
            this.timeTextView = (TextView) findViewById(R.id.time_text);
            this.tailTextView = (TextView) findViewById(R.id.tail_text);
        }
    }

    public void setDateClickListener(OnDateClickListener onDateClickListener) {
        this.dateClickListener = onDateClickListener;
    }

    public final boolean isAnimating() {
        // Returns false when there is no animator, and otherwise true while the height animation
        // runs; the expand and collapse methods use it to avoid starting an overlapping animation.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "703f660f503bdba17c198d2bf138eba3", 4611686018427387904L, new Class[0], Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "703f660f503bdba17c198d2bf138eba3", new Class[0], Boolean.TYPE)).booleanValue() : this.heightAnimator == null ? false : this.heightAnimator.isRunning();
    }

    /**
     * Expands the header. When z is true the arrow rotates, and if there is a description and no
     * animation is running, the extra height shrinks from animationHeight to 0. Otherwise the
     * description is hidden at once. The date is shown only when headerBean has a non-empty
     * dateTitle, and the price row is hidden.
     */
    void setExpanded(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "125d88da4f3f2130166d6847b52013d2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "125d88da4f3f2130166d6847b52013d2", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (z) {
            if (this.arrowController != null) {
                this.arrowController.rotate();
            }
        }
        // While the 200 ms animation is running, this call skips the animation and takes the else
        // branch, which hides the description.
        if (z && this.heightAnimator != null && hasDescription() && !isAnimating()) {
            this.descView.setVisibility(View.VISIBLE);
            animateHeight(true);
        } else {
            this.descView.setVisibility(View.GONE);
        }
        // The date is hidden first and shown again only when a date title exists.
        this.dateView.setVisibility(View.GONE);
        if (!(this.headerBean == null || TextUtils.isEmpty(this.headerBean.dateTitle))) {
            this.dateView.setVisibility(View.VISIBLE);
        }
        this.priceLayout.setVisibility(View.GONE);
    }

    private boolean hasDescription() {
        // True only when headerBean is set and its desc is non-empty.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe8f18988da6602234849374d16fa45e", 4611686018427387904L, new Class[0], Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe8f18988da6602234849374d16fa45e", new Class[0], Boolean.TYPE)).booleanValue() : (this.headerBean == null || TextUtils.isEmpty(this.headerBean.desc)) ? false : true;
    }

    /**
     * Collapses the header, mirroring setExpanded. When z is true and there is a description, the
     * extra height grows from 0 to animationHeight. Otherwise the description's visibility simply
     * follows hasDescription. The date is hidden and the price row is shown.
     */
    void setCollapsed(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6dd1c3f0932494ecbdde2e8693e89d68", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6dd1c3f0932494ecbdde2e8693e89d68", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (z) {
            if (this.arrowController != null) {
                this.arrowController.rotate();
            }
        }
        if (z && this.heightAnimator != null && hasDescription() && !isAnimating()) {
            this.descView.setVisibility(View.VISIBLE);
            animateHeight(false);
        } else {
            this.descView.setVisibility(hasDescription() ? View.VISIBLE : View.GONE);
        }
        this.dateView.setVisibility(View.GONE);
        this.priceLayout.setVisibility(View.VISIBLE);
    }

    private void animateHeight(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc55bb9e9affc9ca031f57a7523c8a61", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc55bb9e9affc9ca031f57a7523c8a61", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Runs over 0 to animationHeight in 200 ms. reverse plays it downward from animationHeight
        // to 0, which is used on expand; start plays it upward, which is used on collapse. The
        // values are set again on every call, so the range follows the current animationHeight.
        this.heightAnimator.setIntValues(new int[]{0, this.animationHeight});
        this.heightAnimator.setDuration(200);
        if (z) {
            this.heightAnimator.reverse();
        } else {
            this.heightAnimator.start();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "cf633e12c9a209ff4a604724beae6b8e", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "cf633e12c9a209ff4a604724beae6b8e", new Class[]{ValueAnimator.class}, Void.TYPE);
        } else if (valueAnimator != null) {
            int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                // A view that has not been added to a parent has no layout params, so a
                // full-width, wrap-content set is created to carry the height.
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = intValue + ((getPaddingBottom() + getPaddingTop()) + this.titleLayout.getMeasuredHeight());
            setLayoutParams(layoutParams);
        }
    }

    /**
     * These static accessors let the anonymous layout listener in setTextView reach the private
     * child views.
     */
    public static TextView getTitleView(ProductHeaderView productHeaderView) {
        return productHeaderView.titleView;
    }

    public static TextView getTitleTwoView(ProductHeaderView productHeaderView) {
        return productHeaderView.titleTwoView;
    }

    public static TextView getSubtitleView(ProductHeaderView productHeaderView) {
        return productHeaderView.subtitleView;
    }

    public static FrameLayout getTitleFrameLayout(ProductHeaderView productHeaderView) {
        return productHeaderView.titleFrameLayout;
    }

    public static LinearLayout getTitleLinearLayout(ProductHeaderView productHeaderView) {
        return productHeaderView.titleLinearLayout;
    }

    /**
     * Forwards a date click to the registered listener, and does nothing when no listener is set.
     */
    public static void handleDateClick(ProductHeaderView productHeaderView, View view) {
        if (PatchProxy.isSupport(new Object[]{productHeaderView, view}, null, changeQuickRedirect, true, "04fda1f76832e72ead27aafc802161ae", 4611686018427387904L, new Class[]{ProductHeaderView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productHeaderView, view}, null, changeQuickRedirect, true, "04fda1f76832e72ead27aafc802161ae", new Class[]{ProductHeaderView.class, View.class}, Void.TYPE);
        } else if (productHeaderView.dateClickListener != null) {
            productHeaderView.dateClickListener.onDateClick();
        }
    }

    /**
     * Fills the title area. Without a tag, titleView shows the plain title on up to two lines and
     * no layout listener is installed. With a tag, three presentations are prepared: titleView
     * with the tag inline, titleTwoView with the tag after a line break, and titleLinearLayout
     * with the plain title next to the tag as a separate styled view. The listener then shows one
     * of the three.
     */
    void setTextView(ShelfHeaderBean shelfHeaderBean) {
        if (PatchProxy.isSupport(new Object[]{shelfHeaderBean}, this, changeQuickRedirect, false, "14f1b82ae666601a49feb749994cc855", 4611686018427387904L, new Class[]{ShelfHeaderBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfHeaderBean}, this, changeQuickRedirect, false, "14f1b82ae666601a49feb749994cc855", new Class[]{ShelfHeaderBean.class}, Void.TYPE);
            return;
        }
        // Removing the previous listener leaves a single chooser active, so a listener holding an
        // older tagSpan cannot keep toggling visibilities.
        if (this.titleLayoutListener != null) {
            getViewTreeObserver().removeGlobalOnLayoutListener(this.titleLayoutListener);
            this.titleLayoutListener = null;
        }
        if (TextUtils.isEmpty(shelfHeaderBean.shelfUnitDescTag)) {
            this.titleView.setMaxLines(2);
            this.titleView.setText(shelfHeaderBean.title);
            this.titleView.setVisibility(View.VISIBLE);
            this.titleTwoView.setVisibility(View.GONE);
            this.titleLinearLayout.setVisibility(View.GONE);
            return;
        }
        String str = shelfHeaderBean.title;
        String str2 = str + "\n";
        String str3 = shelfHeaderBean.shelfUnitDescTag;
        int length = str.length();
        int length2 = str2.length();
        // Both span ranges cover exactly the tag text. For example, the title "Tour" (4
        // characters) and the tag "Hot" (3 characters) give the inline text "TourHot" with a span
        // from 4 to 7, and the two-line text "Tour\nHot" with a span from 5 to 8.
        int length3 = length + str3.length();
        int length4 = length2 + str3.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str + str3);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(str2 + str3);
        int parseColor = Color.parseColor("#FFF3F4");
        int parseColor2 = Color.parseColor("#FFD8DF");
        int parseColor3 = Color.parseColor("#FF1647");
        int tagTextSize = CollectionUtils2.dp2px(10);
        int tagHeight = CollectionUtils2.dp2px(18);
        int cornerRadius = DisplayUtils.dp2px(getContext().getApplicationContext(), 3.0f);
        int tagMargin = CollectionUtils2.dp2px(6);
        // The two spans share their colors, sizes and radius and differ only in the last argument,
        // which is 6 dp for the inline text and 0 for the line-break text.
        final RoundedTextSpan tagSpan = new RoundedTextSpan(parseColor, parseColor2, parseColor3, cornerRadius, tagTextSize, tagHeight, tagMargin);
        RoundedTextSpan tagSpan2 = new RoundedTextSpan(parseColor, parseColor2, parseColor3, cornerRadius, tagTextSize, tagHeight, 0);
        spannableStringBuilder.setSpan(tagSpan, length, length3, 17);
        spannableStringBuilder2.setSpan(tagSpan2, length2, length4, 17);
        this.titleView.setText(spannableStringBuilder);
        this.titleTwoView.setText(spannableStringBuilder2);
        // Separate-row presentation: the plain title goes in one view and the tag in subtitleView,
        // which is styled below with the same three colors and corner radius as the span.
        this.subtitleView2.setText(shelfHeaderBean.title);
        this.subtitleView.setText(shelfHeaderBean.shelfUnitDescTag);
        // Scaled pixels match the 10 dp text size of the span tags.
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        this.subtitleView.setTextColor(parseColor3);
        this.subtitleView.setPadding(CollectionUtils2.dp2px(4), CollectionUtils2.dp2px(2), CollectionUtils2.dp2px(4), CollectionUtils2.dp2px(2));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(parseColor);
        gradientDrawable.setCornerRadius((float) cornerRadius);
        // The stroke width is half a dp in whole pixels. If dp2px(1) returns 3, then 3 / 2 gives a
        // 1 px stroke; if it returns 1, the integer division gives 0 and no stroke is drawn.
        gradientDrawable.setStroke(CollectionUtils2.dp2px(1) / 2, parseColor2);
        this.subtitleView.setBackgroundDrawable(gradientDrawable);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Default margins for the tag in the separate row; the listener replaces them when it
        // places the tag beside the title.
        layoutParams.setMargins(0, CollectionUtils2.dp2px(6), 0, CollectionUtils2.dp2px(2));
        this.subtitleView.setLayoutParams(layoutParams);
        // The listener stays registered, so the choice is made again after every layout pass. The
        // listener from a previous call is removed first.
        this.titleLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Picks the title layout (inline tag, tag on its own line, or separate tag row) from the measured line counts.
            @Override
            public final void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb5a38ed01731d1f4eb22254611582a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb5a38ed01731d1f4eb22254611582a6", new Class[0], Void.TYPE);
                    return;
                }
                int lineCount = ProductHeaderView.getTitleView(ProductHeaderView.this).getLineCount();
                int lineCount2 = ProductHeaderView.getTitleTwoView(ProductHeaderView.this).getLineCount();
                int lineCount3 = ProductHeaderView.getSubtitleView(ProductHeaderView.this).getLineCount();
                int width = ProductHeaderView.getTitleFrameLayout(ProductHeaderView.this).getWidth();
                // Case one: the inline title fits on one line and so does the tag. The separate
                // row is then laid out horizontally, with the tag 6 dp to the right of the title
                // and raised by 3 dp.
                if (lineCount == 1 && ProductHeaderView.getSubtitleView(ProductHeaderView.this).getLineCount() == 1) {
                    ProductHeaderView.getTitleView(ProductHeaderView.this).setVisibility(View.GONE);
                    ProductHeaderView.getTitleTwoView(ProductHeaderView.this).setVisibility(View.GONE);
                    ProductHeaderView.getTitleLinearLayout(ProductHeaderView.this).setVisibility(View.VISIBLE);
                    ProductHeaderView.getTitleLinearLayout(ProductHeaderView.this).setOrientation(LinearLayout.HORIZONTAL);
                    ViewGroup.LayoutParams current = ProductHeaderView.getSubtitleView(ProductHeaderView.this).getLayoutParams();
                    // The layout params are replaced only when the margins differ, because
                    // setLayoutParams requests a new layout, which would fire this listener again
                    // without end.
                    if (!(current instanceof ViewGroup.MarginLayoutParams) || ((ViewGroup.MarginLayoutParams) current).leftMargin != CollectionUtils2.dp2px(6) || ((ViewGroup.MarginLayoutParams) current).topMargin != -CollectionUtils2.dp2px(3)) {
                        LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(CollectionUtils2.dp2px(6), -CollectionUtils2.dp2px(3), 0, 0);
                        ProductHeaderView.getSubtitleView(ProductHeaderView.this).setLayoutParams(layoutParams);
                    }
                } else if (lineCount2 > lineCount && lineCount < 3 && lineCount3 <= 1 && width >= tagSpan.size) {
                    ProductHeaderView.getTitleTwoView(ProductHeaderView.this).setVisibility(View.GONE);
                    ProductHeaderView.getTitleLinearLayout(ProductHeaderView.this).setVisibility(View.GONE);
                    ProductHeaderView.getTitleView(ProductHeaderView.this).setVisibility(View.VISIBLE);
                } else {
                    // Every other case falls back to the separate row, which keeps whatever
                    // orientation it was last given.
                    ProductHeaderView.getTitleView(ProductHeaderView.this).setVisibility(View.GONE);
                    ProductHeaderView.getTitleTwoView(ProductHeaderView.this).setVisibility(View.GONE);
                    ProductHeaderView.getTitleLinearLayout(ProductHeaderView.this).setVisibility(View.VISIBLE);
                }
            }
        };
        // The listener is added after the views hold their new text and styling, so the next
        // layout pass measures the new content before it chooses.
        getViewTreeObserver().addOnGlobalLayoutListener(this.titleLayoutListener);
    }
}
