/*
 * Shows one category entry from a CateIconData as a vertical stack of icon, title, an optional
 * text label and an optional image tag. setData fills the views, loads both images and checks a
 * stored per-label boolean to decide whether the label may show. onMeasure then sizes the icon as
 * a fraction of the measured width and places the label and image tag relative to it. The touch
 * listener dims the icon while pressed and reports each release to the CateIconClickListener. For
 * labels marked to vanish on click, it hides the label and records it as seen, so later setData
 * calls keep it hidden.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CateIconView extends LinearLayout {
    /**
     * Read by every PatchProxy.isSupport check in this class; when a call is supported,
     * PatchProxy.accessDispatch runs instead and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //标签已读记录key的前缀
    private String categoryTag;
    //icon边长占控件宽度的比例
    private float iconRatio;
    //标签顶部间距占icon边长的比例
    private float labelTopMarginRatio;
    //标签左侧间距占icon边长的比例
    private float labelLeftMarginRatio;
    //标题顶部的间距
    private int titleTopMargin;
    /**
     * Its width and height are set in onMeasure from iconRatio and by setIsNewStyle; the touch
     * listener dims it as press feedback.
     */
    private ImageView iconView;
    private TextView titleView;
    private Context context;
    /**
     * Shown only for labels not yet recorded as seen; onMeasure sets its left and top margins and
     * its max width.
     */
    private TripLabelView labelView;
    /**
     * Copies the text label's margins and max width in onMeasure, so both overlays share one
     * anchor point.
     */
    private ImageView tagImageView;
    /**
     * The current item; when null the whole view is GONE and onMeasure uses the large-icon label
     * placement.
     */
    private CateIconData data;
    private CateIconClickListener clickListener;
    private String cityName;
    /**
     * Loaded once in the constructor; setTitleColor ignores any color equal to it.
     */
    private int defaultTitleColor;

    public CateIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f222e8baefce148439a3646c1db19a60", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f222e8baefce148439a3646c1db19a60", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Defaults used until the setters or setData change them: the key prefix, an icon at 60%
        // of the width, no label offset and a title gap of 6 dp that setData converts to pixels.
        this.categoryTag = "category_tag";
        iconRatio = 0.6f;
        labelTopMarginRatio = 0;
        labelLeftMarginRatio = 0;
        titleTopMargin = 6;
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // findViewById lookups below can find them.
        inflater.inflate(R.layout.trip_travel__gridview_item_category_new_view, this);
        iconView = (ImageView) findViewById(R.id.icon);
        labelView = (TripLabelView) findViewById(R.id.tag_lab);
        titleView = (TextView) findViewById(R.id.title);
        tagImageView = (ImageView) findViewById(R.id.tag_image_lab);
        // The listener below returns true for every event, so the view's own click handling never
        // runs; taps reach callers only through CateIconClickListener.
        setClickable(true);
        setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "309025347ce2c2e4132b21147aa16513", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "309025347ce2c2e4132b21147aa16513", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressed feedback: the icon drops to 60% opacity, and consuming DOWN
                        // makes the later MOVE and UP events arrive here.
                        CateIconView.getIconView(CateIconView.this).setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Any movement restores full opacity, but a later UP still counts as a
                        // tap.
                        CateIconView.getIconView(CateIconView.this).setAlpha(1f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        CateIconView.getIconView(CateIconView.this).setAlpha(1f);
                        // The listener receives the current data, which is null if setData was
                        // last given null.
                        if (CateIconView.getClickListener(CateIconView.this) != null) {
                            CateIconView.getClickListener(CateIconView.this).onClick(CateIconView.this, CateIconView.getData(CateIconView.this));
                        }
                        // Only labels flagged to vanish on click are consumed: the item drops its
                        // label, the label view is hidden, and its key is written so setData keeps
                        // it hidden afterwards.
                        if (CateIconView.getData(CateIconView.this) != null && CateIconView.getData(CateIconView.this).isClickDisappear()) {
                            CateIconView.getData(CateIconView.this).clearLabelType();
                            CateIconView.getLabelView(CateIconView.this).setVisibility(View.GONE);
                            CateIconView.markLabelShown(CateIconView.this, CateIconView.getData(CateIconView.this));
                            return true;
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });

        cityName = CollectionUtils2.getCityName(getContext());
        defaultTitleColor = getResources().getColor(R.color.trip_travel__grey7);
    }

    public CateIconView(Context context) {
        // Passes through the two-argument constructor to the three-argument one, where all setup
        // happens; the redirect check here runs only after that setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3e3c5aea83c5081b88cdb5e515b83def", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3e3c5aea83c5081b88cdb5e515b83def", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CateIconView(Context context, @Nullable AttributeSet attrs) {
        // Passes a default style of 0 to the three-argument constructor, which does all the setup.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "21803c9cdc14147ad624043668e4e8d8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "21803c9cdc14147ad624043668e4e8d8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Read at the next measure pass; with a width of 200 px and a ratio of 0.6 the icon becomes
     * 120 px square.
     */
    public void setIconRatio(float iconRatio) {
        this.iconRatio = iconRatio;
    }

    /**
     * Used only for small icons; any non-null setData replaces it with 0.3 or 0, so a custom value
     * must be set after setData.
     */
    public void setLabelTopMarginRatio(float labelTopMarginRatio) {
        this.labelTopMarginRatio = labelTopMarginRatio;
    }

    /**
     * Applied only to small icons; setData resets it to 0.5 or 0.6, and the large-icon branch of
     * onMeasure reads iconRatio instead.
     */
    public void setLabelLeftMarginRatio(float labelLeftMarginRatio) {
        this.labelLeftMarginRatio = labelLeftMarginRatio;
    }

    /**
     * Given in dp and converted only when setData next runs with non-null data.
     */
    public void setTitleTopMargin(int titleTopMargin) {
        this.titleTopMargin = titleTopMargin;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "b7b1a2b105b317182e305f9c4b01b749", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "b7b1a2b105b317182e305f9c4b01b749", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The first pass yields the measured width from which every size below is derived.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // With a width of zero the adjustments are skipped and the first pass result stands.
        if (width > 0) {
            // Truncated to int: a width of 200 with a ratio of 0.6 gives 120.
            int iconSize = (int) (width * iconRatio);
            //设置icon的边长
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            // These params are changed in place for the second measure below, which replaces any
            // fixed size from setIsNewStyle whenever the width is positive.
            layoutParams.width = iconSize;
            layoutParams.height = iconSize;

            //按照控件宽度和icon尺寸计算标签的位置
            //如果是小图，则按照设定的比例设置标签边距
            int labTopMargin;
            int labLeftMargin;

            if (this.data != null && this.data.isSmallIcon()) {
                // Small icon: with a width of 200 and an icon of 120, ratios 0.3 and 0.5 give a
                // top margin of 36 and a left margin of (200-120)/2 + 60 = 100.
                labTopMargin = (int) (iconSize * labelTopMarginRatio);
                labLeftMargin = (int) ((width - iconSize) / 2 + iconSize * labelLeftMarginRatio);
            } else {
                // Large icon or null data: the label sits at the icon's top; with a width of 200
                // the left margin is 40 + 120*0.6 = 112.
                labTopMargin = 0;
                labLeftMargin = (int) ((width - iconSize) / 2 + iconSize * iconRatio);
            }

            // The cast holds only while the label's params are MarginLayoutParams; any other type
            // throws ClassCastException.
            MarginLayoutParams labelMarginLayoutParams = (MarginLayoutParams) labelView.getLayoutParams();
            labelMarginLayoutParams.leftMargin = labLeftMargin;
            labelMarginLayoutParams.topMargin = labTopMargin;

            // The label may span from its left edge to the right edge of this view, for example
            // 200 - 100 = 100 px.
            int labMaxWidth = width - labLeftMargin;
            labelView.setLabMaxWidth(labMaxWidth);
            labelView.requestLayout();

            //设置右下角角标大小
            MarginLayoutParams tagImageViewLayoutParams = (MarginLayoutParams) tagImageView.getLayoutParams();
            tagImageViewLayoutParams.leftMargin = labelMarginLayoutParams.leftMargin;
            tagImageViewLayoutParams.topMargin = labelMarginLayoutParams.topMargin;
            tagImageView.setMaxWidth(labMaxWidth);
            tagImageView.requestLayout();

            // Measuring again sizes the children with the updated params; without it they would
            // keep the sizes from the first pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Builds the key as categoryTag + item ID + label text, or just prefix and ID when the label
     * or its text is null; new label text gives a new key, so that label counts as unseen.
     */
    private String buildLabelKey(CateIconData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ed1e803401ae0479d0c120983465104f", 4611686018427387904L, new Class[]{CateIconData.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ed1e803401ae0479d0c120983465104f", new Class[]{CateIconData.class}, String.class);
        }
        TripLabelView.LabelData labelData = data.getLabelData();

        String labelString = "";
        if (labelData != null && labelData.getLabel() != null) {
            labelString = labelData.getLabel().toString();
        }
        return categoryTag + data.getID() + labelString;
    }

    public void setOnCateIconClickListener(CateIconClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Affects every key built afterwards, so labels recorded under the old prefix count as unseen.
     */
    public void setCagegoryTag(String categoryTag) {
        this.categoryTag = categoryTag;
    }

    public void setLabSize(int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "dad389aa876c83522c226676761e7f59", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, "dad389aa876c83522c226676761e7f59", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            labelView.setLabSize(size);
        }
    }

    /**
     * Null data hides the whole view and leaves its children as they were; otherwise it fills the
     * title, icon, label, image tag and label ratios, then shows the view.
     */
    public void setData(CateIconData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "23f651c19fad001f77c388ad9b08fe23", 4611686018427387904L, new Class[]{CateIconData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "23f651c19fad001f77c388ad9b08fe23", new Class[]{CateIconData.class}, Void.TYPE);
            return;
        }
        this.data = data;
        if (data != null) {
            titleView.setText(data.getTitle());
            // The dp margin is converted on every call; if the title has no params yet, new
            // wrap-content params are created.
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            if (titleLayoutParams == null) {
                titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            titleLayoutParams.setMargins(0, DisplayUtils.dp2px(context, titleTopMargin), 0, 0);
            titleView.setLayoutParams(titleLayoutParams);

            Context context = getContext();
            // A default category drawable is passed along with the icon URL.
            CollectionUtils2.loadImage(context, data.getIconUrl(), R.drawable.trip_travel__cate_default, iconView);

            TripLabelView.LabelData labelData = data.getLabelData();
            if (labelData != null) {
                boolean shown;
                // Decides whether this label was already seen: unless redirected, it reads the
                // boolean under buildLabelKey, which defaults to false so a label never seen
                // before shows.
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "21abe1a961348375585a038fc4d7b5d8", 4611686018427387904L, new Class[]{CateIconData.class}, Boolean.TYPE)) {
                    shown = ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "21abe1a961348375585a038fc4d7b5d8", new Class[]{CateIconData.class}, Boolean.TYPE)).booleanValue();
                } else {
                    String key = buildLabelKey(data);
                    shown = TravelCompatUtils.getPreferences(this.context).getBoolean(key, false);
                }
                //未点击过的标签才显示
                if (!shown) {
                    // Label data is bound only when the label shows; a hidden label view keeps
                    // whatever it held before.
                    labelView.setData(labelData);
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    labelView.setVisibility(View.GONE);
                }
            } else {
                labelView.setVisibility(View.GONE);
            }

            String imageTagUrl = data.getImageTagUrl();
            // A null or empty URL hides the tag image; otherwise the view is made visible before
            // its image is loaded.
            if (!TextUtils.isEmpty(imageTagUrl)) {
                tagImageView.setVisibility(View.VISIBLE);
                CollectionUtils2.loadImage(context, imageTagUrl, tagImageView);
            } else {
                tagImageView.setVisibility(View.GONE);
            }
            // These ratios feed the next onMeasure and override any values passed to the ratio
            // setters earlier.
            if (data.isSmallIcon()) {
                labelTopMarginRatio = 0.3f;
                labelLeftMarginRatio = 0.5f;
            } else {
                labelTopMarginRatio = 0;
                labelLeftMarginRatio = 0.6f;
            }
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Sets the icon to 55 dp with no title gap for the new style, or 47 dp with a 6 dp gap
     * otherwise. Any later measure with a positive width resizes the icon from iconRatio.
     */
    public void setIsNewStyle(boolean isNew) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2e12ff82595c1c77cd8394bdc4b883bd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2e12ff82595c1c77cd8394bdc4b883bd", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        LinearLayout.LayoutParams textLayoutParmas = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        if (isNew) {
            iconView.getLayoutParams().height = DisplayUtils.dp2px(getContext(), 55);
            iconView.getLayoutParams().width = DisplayUtils.dp2px(getContext(), 55);
            textLayoutParmas.topMargin = 0;
        } else {
            iconView.getLayoutParams().height = DisplayUtils.dp2px(getContext(), 47);
            iconView.getLayoutParams().width = DisplayUtils.dp2px(getContext(), 47);
            textLayoutParmas.topMargin = DisplayUtils.dp2px(context, 6);
        }

        // Only the icon requests layout; the title's margin change is picked up in that same pass.
        iconView.requestLayout();
    }

    public void setTitleColor(@ColorInt int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "aaca884c87f220bc855c47dbc482603d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "aaca884c87f220bc855c47dbc482603d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (color != defaultTitleColor && titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Static so the touch listener can call it with its owning view; it stores true under the same
     * key that setData reads.
     */
    public static void markLabelShown(CateIconView self, CateIconData data) {
        if (PatchProxy.isSupport(new Object[]{data}, self, changeQuickRedirect, false, "09c9c8e96ee8d0ca9013b47da39897ad", 4611686018427387904L, new Class[]{CateIconData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, self, changeQuickRedirect, false, "09c9c8e96ee8d0ca9013b47da39897ad", new Class[]{CateIconData.class}, Void.TYPE);
        } else {
            String key = self.buildLabelKey(data);
            TravelCompatUtils.getPreferences(self.context).edit().putBoolean(key, true).apply();
        }
    }

    /**
     * These static accessors give the anonymous touch listener the private fields of its enclosing
     * view.
     */
    public static CateIconClickListener getClickListener(CateIconView self) {
        return self.clickListener;
    }

    public static ImageView getIconView(CateIconView self) {
        return self.iconView;
    }

    public static CateIconData getData(CateIconView self) {
        return self.data;
    }

    public static TripLabelView getLabelView(CateIconView self) {
        return self.labelView;
    }

    /**
     * Contract for one item: the label data and the stored flag decide the text label,
     * isClickDisappear and clearLabelType govern what a tap does to it, the ID and label text form
     * the flag key, and isSmallIcon picks label placement.
     */
    public interface CateIconData {

        /**
         * 标签数据
         *
         * @return 可以为空，
         * 返回null时该标签则无法显示<br/>
         */
        TripLabelView.LabelData getLabelData();

        /**
         * 点击标签后就消失便自动<clearLabelType>
         */
        boolean isClickDisappear();

        /**
         * 一旦点击标签内容，代表消费了标签，就会调用。<br/>
         */
        void clearLabelType();

        /**
         * @return 返回图标的id
         */
        String getID();

        /**
         * @return 返回图标的Url
         */
        String getIconUrl();

        /**
         * @return 返回标题，可以为空
         */
        String getTitle();

        /**
         * 获取图标上的标签浮层URL
         */
        String getImageTagUrl();

        /**
         * 是否小图
         */
        boolean isSmallIcon();
    }

    public interface CateIconClickListener {
        /**
         * Called on each touch release over the view, before any label is consumed; the data
         * argument may be null.
         */
        void onClick(CateIconView cateIconView, CateIconData cateIconData);
    }

}
