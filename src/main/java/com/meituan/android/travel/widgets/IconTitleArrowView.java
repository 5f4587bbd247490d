/*
 * Builds a white, horizontal row from an inflated layout that holds an icon, a title, a subtitle
 * and a trailing "more" text that can carry an arrow drawable, and passes taps on the whole row,
 * together with the bound data, to a listener the caller supplies. The two-argument constructor
 * inflates the children first and only then applies XML attributes, because every style setter
 * writes into child views found during inflation. Callers bind content with setData, which reads
 * an ArrowViewData (often one made by DataBuilder) and shows or hides the subtitle, the more text
 * and the row itself. Nearly every method first asks PatchProxy whether a redirect is registered
 * on changeQuickRedirect, and if so dispatches there instead of running its own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * icon标题，带向右箭头
 */
public class IconTitleArrowView extends LinearLayout {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds,
     * PatchProxy.accessDispatch runs in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IconTitleArrowView(Context context) {
        // Delegating with null attrs means the two-argument constructor has already inflated the
        // children by the time the check below runs, and no XML attributes are applied, so every
        // style stays as the layout defines it.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "faf0f0870ad16d6b4b9395d50463436e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "faf0f0870ad16d6b4b9395d50463436e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Used by layout inflation; it runs initView and then applyAttributes, and only when no
     * redirect is registered.
     */
    public IconTitleArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2bc408854c9e7bfdd1d6c7c2228241de", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2bc408854c9e7bfdd1d6c7c2228241de", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // Must come before applyAttributes: the setters it calls dereference titleView,
            // subTitleView and moreView, which are only assigned inside initView.
            initView(context);
            applyAttributes(context, attrs, 0);
        }
    }

    /**
     * Child views looked up once in initView and reused by every setter; they stay null if
     * initView never runs its body.
     */
    private ImageView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView moreView;

    public void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "937deeed1d27e41053e2c8110747fd26", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "937deeed1d27e41053e2c8110747fd26", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The inflated children are added to this LinearLayout directly, so the orientation set
        // here arranges icon, title and more text side by side.
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below search only this row's own subtree.
        inflate(context, R.layout.trip_travel__icon_title_arrow_view, this);
        iconView = (ImageView) findViewById(R.id.icon);
        titleView = (TextView) findViewById(R.id.title);
        subTitleView = (TextView) findViewById(R.id.sub_title);
        moreView = (TextView) findViewById(R.id.more);

        // The whole row is the click target; the handler reads clickListener and data when the tap
        // happens, not here, so a listener or data set after construction is still picked up.
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "09af87360d520b2d62eced3fb2b7f8ea", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "09af87360d520b2d62eced3fb2b7f8ea", new Class[]{View.class}, Void.TYPE);
                } else if (clickListener != null) {
                    // Passes the clicked view and whatever ArrowViewData was last given to
                    // setData, which may be null if setData was never called or was last called
                    // with null.
                    clickListener.onClick(v, data);
                }
            }
        });

        // 设置默认的背景颜色加边距
        setBackgroundColor(0xffffffff);
        // The same horizontal value is used for left and right, so the row's content is inset
        // symmetrically.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.trip_travel__icon_title_arrow_view_horizontal_padding);
        // Top and bottom use getDimensionPixelOffset, which truncates, while the horizontal value
        // uses getDimensionPixelSize, which rounds; a 12.5px dimension gives 12 for the former and
        // 13 for the latter.
        setPadding(
                horizontalPadding,
                getResources().getDimensionPixelOffset(R.dimen.trip_travel__trip_homepage_surround_area_padding_top),
                horizontalPadding,
                getResources().getDimensionPixelOffset(R.dimen.trip_travel__travel_order_item_margin)
        );
    }

    // The top argument is ignored; top padding is always set to 0.
    public final void setPaddingWithoutTop(int left, int top, int right, int bottom) {
        // The value 0, not the caller's top, is what gets forwarded to a registered redirect as
        // well, matching the body.
        if (PatchProxy.isSupport(new Object[]{left, 0, right, bottom}, this, changeQuickRedirect, false, "aaa2b28d4148278e7dfd61d19e33dc0c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{left, 0, right, bottom}, this, changeQuickRedirect, false, "aaa2b28d4148278e7dfd61d19e33dc0c", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            setPadding(left, 0, right, bottom);
        }
    }

    /**
     * Reads the styleable attributes actually present in attrs and applies each through the public
     * setters; the defStyleAttr parameter is not used, and 0 is passed for both default style
     * arguments.
     */
    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "4a973692679ae6ab35896f8be870ae08", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "4a973692679ae6ab35896f8be870ae08", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // When attrs is null, as from the one-argument constructor, the returned array reports no
        // indices, so the loop is skipped and only setTitleBold(false) takes effect.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.trip_travel_IconTitleArrowView, 0, 0);
        // getIndexCount and getIndex visit only attributes that were given values, so each local
        // below keeps its starting value unless its attribute appears.
        final int indexCount = a.getIndexCount();
        boolean titleBold = false;
        // Zero and false act as "not set" markers; that means an XML color of exactly 0 (fully
        // transparent black) cannot be applied this way, because the check further down skips it.
        int titleColor = 0;
        int titleMaxLine = 0;
        int arrowImageResource = 0;
        int titleSize = 0;
        int subTitleSize = 0;
        int subTitleColor = 0;
        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);
            if (R.styleable.trip_travel_IconTitleArrowView_iconTitleArrow_titleSize == index) {
                // getDimensionPixelSize converts the dimension to pixels, for example 14sp at a
                // scaled density of 2 becomes 28, which then goes to setTitleSize as a raw pixel
                // size.
                titleSize = a.getDimensionPixelSize(index, titleSize);
            } else if (R.styleable.trip_travel_IconTitleArrowView_iconTitleArrow_titleBold == index) {
                titleBold = a.getBoolean(index, titleBold);
            } else if (R.styleable.trip_travel_IconTitleArrowView_iconTitleArrow_titleColor == index) {
                titleColor = a.getColor(index, titleColor);
            } else if (R.styleable.trip_travel_IconTitleArrowView_iconTitleArrow_titleMaxLine == index) {
                titleMaxLine = a.getInt(index, titleMaxLine);
            } else if (R.styleable.trip_travel_IconTitleArrowView_iconTitleArrow_arrowResID == index) {
                arrowImageResource = a.getResourceId(index, arrowImageResource);
            } else if (R.styleable.trip_travel_IconTitleArrowView_iconTitleArrow_subTitleSize == index) {
                subTitleSize = a.getDimensionPixelSize(index, subTitleSize);
            } else if (R.styleable.trip_travel_IconTitleArrowView_iconTitleArrow_subTitleColor == index) {
                subTitleColor = a.getColor(index, subTitleColor);
            }
        }
        // Recycled before the setters run, since every needed value has already been copied into
        // locals.
        a.recycle();
        if (titleSize > 0) {
            setTitleSize(titleSize);
        }
        // Applied without a guard, so a missing titleBold attribute still resets the title to a
        // normal typeface.
        setTitleBold(titleBold);
        if (titleColor != 0) {
            setTitleColor(titleColor);
        }
        if (titleMaxLine > 0) {
            // Only positive values are applied; 0 or a negative value leaves the layout's own
            // maximum line count in place.
            setTitleMaxLines(titleMaxLine);
        }
        if (arrowImageResource != 0) {
            // A non-zero arrow resource also forces the more view visible through
            // setArrowImageResource.
            setArrowImageResource(arrowImageResource);
        }

        if (subTitleSize > 0) {
            setSubTitleSize(subTitleSize);
        }

        if (subTitleColor != 0) {
            setSubTitleColor(subTitleColor);
        }
    }

    public void setTitleBold(boolean bold) {
        if (PatchProxy.isSupport(new Object[]{(byte) (bold ? 1 : 0)}, this, changeQuickRedirect, false, "4559bb3d1f9b2ccce8f1a3b7adb271cb", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (bold ? 1 : 0)}, this, changeQuickRedirect, false, "4559bb3d1f9b2ccce8f1a3b7adb271cb", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // A null typeface tells TextView to choose the default family in the requested style,
            // so any custom typeface set earlier on the title is dropped.
            titleView.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setTitleSize(int pixel) {
        if (PatchProxy.isSupport(new Object[]{pixel}, this, changeQuickRedirect, false, "ae2c209c7f37aceabd6a70fb59389344", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pixel}, this, changeQuickRedirect, false, "ae2c209c7f37aceabd6a70fb59389344", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Treats the value as raw pixels, the unit applyAttributes produces; use
            // setTitleSizeSp for scaled units.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
        }
    }

    public void setTitleSizeSp(int sp) {
        if (PatchProxy.isSupport(new Object[]{sp}, this, changeQuickRedirect, false, "c057e8c88e3c101f73779ea16b65924c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sp}, this, changeQuickRedirect, false, "c057e8c88e3c101f73779ea16b65924c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The single-argument setTextSize interprets the value as sp, so the final size
            // follows the user's font scale.
            titleView.setTextSize(sp);
        }
    }

    public void setTitleColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "3f014f5330aaefb82a94d563b3b70815", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "3f014f5330aaefb82a94d563b3b70815", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            titleView.setTextColor(color);
        }
    }

    public void setTitleMaxLines(int maxLines) {
        if (PatchProxy.isSupport(new Object[]{maxLines}, this, changeQuickRedirect, false, "81cb345ddbbb7e829daaf7112b174443", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{maxLines}, this, changeQuickRedirect, false, "81cb345ddbbb7e829daaf7112b174443", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Limits how many lines the title wraps to; applyAttributes calls this only for
            // positive values.
            titleView.setMaxLines(maxLines);
        }
    }

    public void setIconResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "1e1e15eac24f64deda5b82bc0b31251b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "1e1e15eac24f64deda5b82bc0b31251b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // A local drawable resource; setData may later replace it by loading an image URL into
            // the same view.
            iconView.setImageResource(resId);
        }
    }

    public void setIconVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect, false, "7ab82fa67ffbbe621209a97ac32c64bb", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (visible ? 1 : 0)}, this, changeQuickRedirect, false, "7ab82fa67ffbbe621209a97ac32c64bb", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE removes the icon from layout entirely. setData loads an icon URL only while the
            // icon is VISIBLE, so call this with true before setData for a URL to be loaded.
            iconView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setArrowImageResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "c747ce8b4cc645d3df48eb73a679d8b4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "c747ce8b4cc645d3df48eb73a679d8b4", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Shows the more view even when it has no text, so the drawable alone appears as the
            // arrow; a later setData whose data has no more text and reports no arrow hides it
            // again.
            moreView.setVisibility(VISIBLE);
            // The resource goes in the right-hand slot and is sized to its intrinsic bounds; 0
            // clears every compound drawable on the more view.
            moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }
    }

    public void setSubTitleSize(int pixel) {
        if (PatchProxy.isSupport(new Object[]{pixel}, this, changeQuickRedirect, false, "c2e1a03cfd9c78c566e872f00802a5d2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pixel}, this, changeQuickRedirect, false, "c2e1a03cfd9c78c566e872f00802a5d2", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Raw pixel size, matching what applyAttributes reads from XML.
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
        }
    }

    public void setSubTitleColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "656c37bc6e1af054b158779fd7c4182a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "656c37bc6e1af054b158779fd7c4182a", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            subTitleView.setTextColor(color);
        }
    }

    /**
     * Read at click time by the row's click handler; null means taps are ignored.
     */
    protected OnIconTitleArrowClickListener clickListener;
    /**
     * The last value given to setData, kept so the click handler can pass it to clickListener.
     */
    protected ArrowViewData data;

    public void setOnIconTitleArrowClickListener(OnIconTitleArrowClickListener onIconTitleArrowClickListener) {
        this.clickListener = onIconTitleArrowClickListener;
    }

    public void setData(ArrowViewData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3ce4197916724dd91247180cdd494245", 4611686018427387904L, new Class[]{ArrowViewData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3ce4197916724dd91247180cdd494245", new Class[]{ArrowViewData.class}, Void.TYPE);
            return;
        }
        // Stored before the null check, so a null argument also clears what clicks will report.
        this.data = data;
        if (data != null) {
            String iconUrl = data.getIconUrl();
            // An empty URL, or a hidden icon, leaves whatever image the icon view already shows.
            if (iconView.getVisibility() == VISIBLE && !TextUtils.isEmpty(iconUrl)) {
                CollectionUtils2.loadImage(getContext(), iconUrl, iconView);
            }

            // Set without a check, so a null title clears the text while the row stays visible.
            titleView.setText(data.getTitle());

            CharSequence subTitle = data.getSubTitle();
            // An empty or null subtitle collapses the subtitle view with GONE, so it takes no
            // space.
            if (!TextUtils.isEmpty(subTitle)) {
                subTitleView.setText(subTitle);
                subTitleView.setVisibility(VISIBLE);
            } else {
                subTitleView.setVisibility(GONE);
            }

            CharSequence moreText = data.getMore();

            // The more view shows if the data reports the arrow visible or the more text is
            // non-empty. If the arrow is visible and the text is empty, the view shows but keeps
            // whatever text an earlier call set, because setText runs only for non-empty text.
            if (data.isArrowVisible() || !TextUtils.isEmpty(moreText)) {
                if (!TextUtils.isEmpty(moreText)) {
                    moreView.setText(moreText);
                }
                moreView.setVisibility(VISIBLE);
            } else {
                moreView.setVisibility(GONE);
            }

            // The row is reshown on every non-null bind, undoing an earlier setData(null).
            setVisibility(VISIBLE);
        } else {
            // Null data hides the whole row, and the child views keep their previous content.
            setVisibility(GONE);
        }
    }

    /**
     * Content contract read by setData; getClickUri is not read by this view and is available to
     * click listeners through the data object they receive.
     */
    public interface ArrowViewData {
        String getIconUrl();

        CharSequence getTitle();

        CharSequence getSubTitle();

        boolean isArrowVisible();

        CharSequence getMore();

        String getClickUri();
    }

    public interface OnIconTitleArrowClickListener {
        /**
         * Receives the tapped view and the data bound at tap time, which may be null.
         */
        void onClick(View v, ArrowViewData data);
    }

    /**
     * Mutable holder whose public fields callers set directly before calling build. subTitle and
     * arrowVisible have package access, so code outside this package cannot set them; its built
     * data then reports a null subtitle and no arrow, and the more view appears only when more is
     * non-empty.
     */
    public static final class DataBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconUrl;
        public CharSequence title;
        CharSequence subTitle;
        boolean arrowVisible;
        public String more;
        public String clickUri;

        public DataBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be8ebb27771bcec109f6d9862873022e", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be8ebb27771bcec109f6d9862873022e", new Class[0], Void.TYPE);
            }
        }

        /**
         * The returned object is an anonymous inner instance that reads this builder's fields each
         * time a getter is called and does not copy them, so changing the builder after build also
         * changes what the built data reports.
         */
        public final ArrowViewData build() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "147d8e942b70648cf4c3176c36cfe547", 4611686018427387904L, new Class[0], ArrowViewData.class) ?
                    (ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "147d8e942b70648cf4c3176c36cfe547", new Class[0], ArrowViewData.class)
                    :
                    new ArrowViewData() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final String getIconUrl() {
                            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9c6a3ec31ea390f27679d5cee71bfa3", 4611686018427387904L, new Class[0], String.class) ?
                                    (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9c6a3ec31ea390f27679d5cee71bfa3", new Class[0], String.class)
                                    :
                                    iconUrl;
                        }

                        @Override
                        public final CharSequence getTitle() {
                            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca9efc95b305b2ab61e9dc57b7cdcad4", 4611686018427387904L, new Class[0], CharSequence.class) ?
                                    (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca9efc95b305b2ab61e9dc57b7cdcad4", new Class[0], CharSequence.class)
                                    :
                                    title;
                        }

                        @Override
                        public final CharSequence getSubTitle() {
                            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c87a4e211a21cfed723337c6b68c41", 4611686018427387904L, new Class[0], CharSequence.class) ?
                                    (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98c87a4e211a21cfed723337c6b68c41", new Class[0], CharSequence.class)
                                    :
                                    subTitle;
                        }

                        @Override
                        public final boolean isArrowVisible() {
                            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d1b3f40876a0f0e78a2f5b6ba924f1d", 4611686018427387904L, new Class[0], Boolean.TYPE) ?
                                    ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d1b3f40876a0f0e78a2f5b6ba924f1d", new Class[0], Boolean.TYPE))
                                            .booleanValue()
                                    :
                                    arrowVisible;
                        }

                        @Override
                        public final CharSequence getMore() {
                            // more is a String field returned through the CharSequence return type
                            // of the interface.
                            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10777e23a1b06f92745a6aa667e66838", 4611686018427387904L, new Class[0], CharSequence.class) ?
                                    (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10777e23a1b06f92745a6aa667e66838", new Class[0], CharSequence.class)
                                    :
                                    more;
                        }

                        @Override
                        public final String getClickUri() {
                            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5f428e418bb464a80b5b5f3b214c3c8", 4611686018427387904L, new Class[0], String.class) ?
                                    (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5f428e418bb464a80b5b5f3b214c3c8", new Class[0], String.class)
                                    :
                                    clickUri;
                        }
                    };
        }
    }

    public void setMoreTitleColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "a074f3378b7c723772b7446e011a1a70", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "a074f3378b7c723772b7446e011a1a70", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Colors the more text only; a compound arrow drawable keeps its own colors.
            moreView.setTextColor(color);
        }
    }

    public void setMoreTitleSize(int pixel) {
        if (PatchProxy.isSupport(new Object[]{pixel}, this, changeQuickRedirect, false, "200fad8b7d405d6a5736c4097457d1f2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pixel}, this, changeQuickRedirect, false, "200fad8b7d405d6a5736c4097457d1f2", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Raw pixel size for the more text, in the same units as setTitleSize and
            // setSubTitleSize.
            moreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
        }
    }
}
