/*
 * Builds one fixed-size card for a horizontal chart row: a background picture, a white rounded
 * cover, a black gradient along the bottom, and a bottom-anchored column holding a title and an
 * optional subtitle. The constructor creates the text column and the gradient view once and sets
 * the card's own size. Each bindData call clears the frame, adds a new image and cover, and then
 * re-adds the reused views, so the same instance can be bound repeatedly. getBackgroundImageView
 * exposes whichever picture view the latest bind produced.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.widgets.GifView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class GtyListChartItemView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout container;
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Card width in pixels, computed once in the constructor and reused by bindData to size the
     * cover.
     */
    private int itemWidth;
    /**
     * Set by every bindData call to the picture view it added; null until the first bind.
     */
    private View backgroundImageView;
    /**
     * Gradient strip built in the constructor; only bindData attaches it to the frame.
     */
    private View shadowView;

    public GtyListChartItemView(@NonNull Context context) {
        super(context);
        // When PatchProxy reports a redirect, construction is forwarded through accessDispatch and
        // none of the setup below runs, so the fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2cd44f8e6919e45c765ed8c1f31ca9d9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2cd44f8e6919e45c765ed8c1f31ca9d9", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a8c702a219e0fe62344e9925250b9ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a8c702a219e0fe62344e9925250b9ec", new Class[0], Void.TYPE);
            return;
        }
        // These views are built once; bindData only reattaches them, so styling applied here
        // persists across binds.
        this.container = new LinearLayout(getContext());
        this.titleView = new TextView(getContext());
        this.subtitleView = new TextView(getContext());
        this.shadowView = new View(getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text column sits 12dp above the card's bottom edge, over
        // the shadow.
        containerParams.gravity = Gravity.BOTTOM;
        containerParams.bottomMargin = DisplayUtils.dp2px(getContext(), 12.0f);
        this.container.setLayoutParams(containerParams);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(DisplayUtils.dp2px(getContext(), 8.0f), 0, 0, 0);
        this.titleView.setLayoutParams(textParams);
        textParams.setMargins(DisplayUtils.dp2px(getContext(), 8.0f), DisplayUtils.dp2px(getContext(), 5.0f), 0, 0);
        this.subtitleView.setLayoutParams(textParams);
        // Title is 15sp with fake bold, subtitle is 12sp regular; both are limited to one line
        // with an end ellipsis, and their colors are set later in bindData.
        styleText(this.titleView, 1, true, true, 15, null, null);
        styleText(this.subtitleView, 1, true, false, 12, null, null);
        this.container.addView(this.titleView);
        this.container.addView(this.subtitleView);
        // Integer division floors the result: on a 1080 px screen where 48dp converts to 144 px,
        // each card is (1080 - 144) / 3 = 312 px wide.
        this.itemWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 48.0f)) / 3;
        // The card's own params are LinearLayout params of itemWidth by 145dp, the same size
        // bindData gives the cover.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemWidth, DisplayUtils.dp2px(getContext(), 145.0f));
        // The gradient fades from fully transparent at the top to opaque black at the bottom,
        // which darkens the picture behind the white text.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x00000000, 0xFF000000});
        int radius = DisplayUtils.dp2px(getContext(), 6.0f);
        // GradientDrawable takes radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so the top corners stay square and only the bottom two are rounded by 6dp.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        this.shadowView.setBackground(gradientDrawable);
        // The shadow covers only the lowest 75dp of the 145dp card.
        final FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 75.0f));
        fl.gravity = Gravity.BOTTOM;
        this.shadowView.setLayoutParams(fl);
        setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the card's children from one chart item; chartItemBean must be non-null. An empty
     * headImg switches to the placeholder picture, and an empty subTitle hides the subtitle.
     */
    public final void bindData(GtyDealListChartData.ChartItemBean chartItemBean) {
        if (PatchProxy.isSupport(new Object[]{chartItemBean}, this, changeQuickRedirect, false, "6e3da3877f6abd9707033e74d21b79b1", 4611686018427387904L, new Class[]{GtyDealListChartData.ChartItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chartItemBean}, this, changeQuickRedirect, false, "6e3da3877f6abd9707033e74d21b79b1", new Class[]{GtyDealListChartData.ChartItemBean.class}, Void.TYPE);
            return;
        }
        // Removing every child first lets the reused shadow and text column be added again without
        // already having a parent, and it drops the previous bind's image and cover.
        removeAllViews();
        // Pixel size requested for non-gif pictures.
        int width = DisplayUtils.dp2px(getContext(), 109.0f);
        int height = DisplayUtils.dp2px(getContext(), 145.0f);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The gif test is a case-sensitive suffix match on the URL. Gif URLs are sized with 0 and
        // 145 instead of these pixel dimensions, and their ImageView is wrapped in a GifView
        // before being added.
        if (!TextUtils.isEmpty(chartItemBean.getHeadImg())) {
            String url = chartItemBean.getHeadImg().endsWith("gif") ?
                    ImageUrlUtils.getSizedImageUrl(chartItemBean.getHeadImg(), 0, 145) :
                    ImageUrlUtils.getSizedImageUrl(chartItemBean.getHeadImg(), width, height);
            // Picasso shows the loading drawable until the request completes, and fit() delays the
            // load until the ImageView has been measured.
            Picasso.with(getContext()).load(url).fit().placeholder(R.drawable.bg_loading_poi_list).into(imageView);
            if (chartItemBean.getHeadImg().endsWith("gif")) {
                this.backgroundImageView = new GifView(imageView);
            } else {
                this.backgroundImageView = imageView;
            }
            addView(this.backgroundImageView);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.bg_loading_poi_list));
            this.backgroundImageView = imageView;
            addView(this.backgroundImageView);
        }

        this.titleView.setText(chartItemBean.getTitle());
        // An empty subtitle is set GONE, so the bottom-gravity column shrinks and the title sits
        // right at the 12dp bottom margin.
        if (TextUtils.isEmpty(chartItemBean.getSubTitle())) {
            this.subtitleView.setVisibility(GONE);
        } else {
            this.subtitleView.setVisibility(VISIBLE);
            this.subtitleView.setText(chartItemBean.getSubTitle());
            this.subtitleView.setTextColor(0xFFFFFFFF);
        }
        this.titleView.setTextColor(0xFFFFFFFF);
        // The add order sets the drawing order: the picture first, then the cover, then the
        // shadow, with the text column drawn on top.
        final CircularCoverView circularCoverView = new CircularCoverView(getContext());
        circularCoverView.setCoverColor(0xffffffff);
        int topLeftRadius = DisplayUtils.dp2px(getContext(), 6.0f);
        int topRightRadius = DisplayUtils.dp2px(getContext(), 6.0f);
        int bottomLeftRadius = DisplayUtils.dp2px(getContext(), 6.0f);
        int bottomRightRadius = DisplayUtils.dp2px(getContext(), 6.0f);
        // Corner radii of the cover, set directly unless a hotfix patch takes over
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(topLeftRadius), Integer.valueOf(topRightRadius), Integer.valueOf(bottomLeftRadius), Integer.valueOf(bottomRightRadius)}, circularCoverView, CircularCoverView.changeQuickRedirect, false, "17dfb394532b2c5a812064b6d08f2c59", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(topLeftRadius), Integer.valueOf(topRightRadius), Integer.valueOf(bottomLeftRadius), Integer.valueOf(bottomRightRadius)}, circularCoverView, CircularCoverView.changeQuickRedirect, false, "17dfb394532b2c5a812064b6d08f2c59", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            circularCoverView.topLeftRadius = topLeftRadius;
            circularCoverView.topRightRadius = topRightRadius;
            circularCoverView.bottomLeftRadius = bottomLeftRadius;
            circularCoverView.bottomRightRadius = bottomRightRadius;
        }
        circularCoverView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, DisplayUtils.dp2px(getContext(), 145.0f)));
        addView(circularCoverView);
        addView(this.shadowView);
        addView(this.container);
    }

    /**
     * Returns the picture from the latest bindData, either the ImageView or its GifView wrapper,
     * or null before any bind.
     */
    public View getBackgroundImageView() {
        return this.backgroundImageView;
    }

    /**
     * Always limits the view to one line with an end ellipsis, sets fake bold from isBoldText, and
     * applies size in sp when it is non-null; a null textView is ignored.
     */
    public final void styleText(TextView textView, int maxLines, boolean bold, boolean isBoldText, Integer size, Integer color, String text) {
        if (PatchProxy.isSupport(new Object[]{textView, 1, Byte.valueOf((byte) 1), Byte.valueOf(isBoldText ? (byte) 1 : (byte) 0), size, null, null}, this, changeQuickRedirect, false, "1395363dfe75f9ef79b49e8e3a4c07a8", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.class, Integer.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, 1, Byte.valueOf((byte) 1), Byte.valueOf(isBoldText ? (byte) 1 : (byte) 0), size, null, null}, this, changeQuickRedirect, false, "1395363dfe75f9ef79b49e8e3a4c07a8", new Class[]{TextView.class, Integer.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.class, Integer.class, String.class}, Void.TYPE);
            return;
        }
        if (textView != null) {
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.getPaint().setFakeBoldText(isBoldText);
            if (size != null) {
                textView.setTextSize(size.intValue());
            }
            if (!TextUtils.isEmpty((CharSequence) null)) {
                textView.setText((CharSequence) null);
            }
        }
    }
}
