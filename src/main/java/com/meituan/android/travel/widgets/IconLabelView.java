/*
 * Renders a label with a small icon before its text, drawing border, fill and text colors from
 * either a plain IconLabelData or a toggleable SelectedIconLabelData. The constructor reads
 * optional XML attributes for stroke, radius, colors, text size, icon size and max width, then
 * installs a click handler. createTextView inflates the icon-and-title layout and hands back the
 * title view. setData and setSelectedData each restyle the same icon and title views, showing the
 * view or hiding it on null, so whichever ran last decides what is shown. A click toggles the
 * selected data, redraws it, then notifies the listeners.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.util.DimensionUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 带小图标的LabelView
 * Ｅx: [图标]Label
 */
public class IconLabelView extends BaseLabelView {
    /**
     * Hot-patch redirect slot checked by each PatchProxy.isSupport call below; when a patch is
     * reported for a method, accessDispatch runs it and, in most methods, the local body is then
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnIconLabelViewClickListener onClickListener;
    private OnSelectedIconLabelViewClickListener onSelectedClickListener;
    private ImageView iconView;
    private TextView titleView;
    /**
     * Last value passed to setData, including null; handed to the icon listener on every click.
     */
    private IconLabelData data;
    /**
     * Selection-aware data set by setSelectedData; the click handler flips its selected flag on
     * this same object, so callers holding it see the change.
     */
    private SelectedIconLabelData selectedData;

    /**
     * Delegates with no attributes, so the XML styling branch of the three-argument constructor is
     * skipped.
     */
    public IconLabelView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cc4c91ae341e8c04079bcc3fe611a4a2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cc4c91ae341e8c04079bcc3fe611a4a2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Delegates with a default style of 0; all real setup happens in the three-argument
     * constructor.
     */
    public IconLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "0f23cf8fdbcffa84f534c8bf78baf3d8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "0f23cf8fdbcffa84f534c8bf78baf3d8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public IconLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "733733a8bf96758cf17526cd6f0e8c24", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "733733a8bf96758cf17526cd6f0e8c24", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Five density-independent pixels converted to pixels and applied as equal padding on all
        // four sides, before any attribute handling.
        int dp5 = DimensionUtils.dpToPx(context, 5.0f);
        setPadding(dp5, dp5, dp5, dp5);
        if (attrs != null) {
            TypedArray a = null;
            try {
                a = context.obtainStyledAttributes(attrs, R.styleable.trip_travel_IconLabelView, 0, 0);
                // Only attributes actually present in the XML are indexed, so anything absent
                // leaves its field at the value the base class gave it.
                int count = a.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    int attr = a.getIndex(i);
                    if (R.styleable.trip_travel_IconLabelView_labStrokeWidth == attr) {
                        // Also stored in the inherited field because updateSelectedView later
                        // reuses strokeWidth when it redraws the stroke.
                        strokeWidth = a.getDimensionPixelSize(attr, strokeWidth);
                        setStrokeWidth(strokeWidth);
                    } else if (R.styleable.trip_travel_IconLabelView_labRoundRadius == attr) {
                        cornerRadius = a.getDimensionPixelSize(attr, cornerRadius);
                        setCornerRadius(cornerRadius);
                    } else if (R.styleable.trip_travel_IconLabelView_labStrokeColor == attr) {
                        strokeColor = a.getColor(attr, strokeColor);
                        setStrokeColor(strokeColor);
                    } else if (R.styleable.trip_travel_IconLabelView_labSolidColor == attr) {
                        setSolidColor(a.getColor(attr, Color.TRANSPARENT));
                    } else if (R.styleable.trip_travel_IconLabelView_labColor == attr) {
                        // Kept in labColor because setData falls back to it for both text and
                        // border colors.
                        labColor = a.getColor(attr, labColor);
                        setLabColor(labColor);
                    } else if (R.styleable.trip_travel_IconLabelView_labSize == attr) {
                        setLabSize(a.getDimensionPixelSize(attr, (int) labelView.getTextSize()));
                    } else if (R.styleable.trip_travel_IconLabelView_labIconWidth == attr) {
                        // Writes into the icon's existing layout params; this relies on iconView
                        // having been assigned by createTextView, its only assignment, before this
                        // loop runs. A later setIconImgViewLayoutParams call replaces these sizes.
                        iconView.getLayoutParams().width = a.getDimensionPixelSize(attr, 0);
                    } else if (R.styleable.trip_travel_IconLabelView_labIconHeight == attr) {
                        iconView.getLayoutParams().height = a.getDimensionPixelSize(attr, 0);
                    } else if (R.styleable.trip_travel_IconLabelView_labMaxWidth == attr) {
                        setLabMaxWidth(a.getDimensionPixelSize(attr, Integer.MAX_VALUE));
                    }
                }
            } finally {
                if (a != null) {
                    // Recycled in finally so the typed array is returned even if reading an
                    // attribute throws.
                    a.recycle();
                }
            }
        }
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "57632a7dbb77997d58ab7de6461dd1f2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "57632a7dbb77997d58ab7de6461dd1f2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Selection is flipped and redrawn before any listener runs, so the selected
                // listener sees the new state; for example unselected data becomes selected and is
                // drawn with its selected icon and colors.
                if (getSelectedData(IconLabelView.this) != null) {
                    getSelectedData(IconLabelView.this).setSelected(!getSelectedData(IconLabelView.this).isSelected());
                    refreshSelectedView(IconLabelView.this);
                }
                // When both listeners are set, both fire on one click, icon listener first; each
                // is skipped when null.
                if (getOnIconLabelViewClickListener(IconLabelView.this) != null) {
                    getOnIconLabelViewClickListener(IconLabelView.this).onClick(IconLabelView.this, getData(IconLabelView.this));
                }
                if (getOnSelectedIconLabelViewClickListener(IconLabelView.this) != null) {
                    getOnSelectedIconLabelViewClickListener(IconLabelView.this).onClick(IconLabelView.this, getSelectedData(IconLabelView.this));
                }
            }
        });
    }

    @Override
    public final TextView createTextView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5c70ae041a8a647770374764a904b401", 4611686018427387904L, new Class[]{Context.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5c70ae041a8a647770374764a904b401", new Class[]{Context.class}, TextView.class);
        } else {
            // Inflates the icon-and-title layout as children of this view and keeps references to
            // both; the title view is returned as this view's text view.
            inflate(context, R.layout.trip_travel__icon_label_view, this);
            iconView = (ImageView) findViewById(R.id.icon);
            titleView = (TextView) findViewById(R.id.title);
            return titleView;
        }
    }

    /**
     * 设置图和文字的间距，单位px
     */
    public void setImgTxtSpace(int imgTxtSpace) {
        // The cast requires the title's layout params to be MarginLayoutParams; only the left
        // margin is changed, in place, so the gap shows on the next layout pass.
        if (PatchProxy.isSupport(new Object[]{imgTxtSpace}, this, changeQuickRedirect, false, "2ac2b1fef7be8cc062ab746be39ed4d5", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imgTxtSpace}, this, changeQuickRedirect, false, "2ac2b1fef7be8cc062ab746be39ed4d5", new Class[]{int.class}, Void.TYPE);
        } else {
            ((ViewGroup.MarginLayoutParams) titleView.getLayoutParams()).leftMargin = imgTxtSpace;
        }
    }

    public void setOnIconLabelViewClickListener(final OnIconLabelViewClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnSelectedIconLabelViewClickListener(final OnSelectedIconLabelViewClickListener listener) {
        this.onSelectedClickListener = listener;
    }

    /**
     * Static accessors take the view explicitly; the click handler reads listeners and data
     * through them.
     */
    public static OnIconLabelViewClickListener getOnIconLabelViewClickListener(IconLabelView iconLabelView) {
        return iconLabelView.onClickListener;
    }

    public static OnSelectedIconLabelViewClickListener getOnSelectedIconLabelViewClickListener(IconLabelView iconLabelView) {
        return iconLabelView.onSelectedClickListener;
    }

    public void setData(IconLabelData labelData) {
        if (PatchProxy.isSupport(new Object[]{labelData}, this, changeQuickRedirect, false, "878ab07c7f3cbaba014190f62b12a3e0", 4611686018427387904L, new Class[]{IconLabelData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labelData}, this, changeQuickRedirect, false, "878ab07c7f3cbaba014190f62b12a3e0", new Class[]{IconLabelData.class}, Void.TYPE);
            return;
        }
        // Stored before the null check, so passing null also clears what the icon listener later
        // receives.
        data = labelData;
        if (labelData != null) {
            // Text and border fall back to labColor when the data gives no color, the background
            // to transparent.
            titleView.setTextColor(labelData.getColor(labColor));
            titleView.setText(labelData.getLabel());
            CollectionUtils2.loadImage(getContext(), labelData.getIconUrl(), iconView);
            setStrokeColor(labelData.getBorderColor(labColor));
            setSolidColor(labelData.getBackgroundColor(Color.TRANSPARENT));
            invalidate();
            setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a null label takes no space in its parent.
            setVisibility(GONE);
        }
    }

    public static IconLabelData getData(IconLabelView iconLabelView) {
        return iconLabelView.data;
    }

    public static SelectedIconLabelData getSelectedData(IconLabelView iconLabelView) {
        return iconLabelView.selectedData;
    }

    public void setSelectedData(SelectedIconLabelData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "befe67763c33445ade405bfb7de7be54", 4611686018427387904L, new Class[]{SelectedIconLabelData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "befe67763c33445ade405bfb7de7be54", new Class[]{SelectedIconLabelData.class}, Void.TYPE);
            return;
        }
        // Stored then redrawn at once; null hides the view.
        this.selectedData = data;
        updateSelectedView();
    }

    /**
     * Static wrapper so the anonymous click handler can trigger the private redraw.
     */
    public static void refreshSelectedView(IconLabelView tripLabelAutoHideView) {
        tripLabelAutoHideView.updateSelectedView();
    }

    private void updateSelectedView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d8982886a43240d43eb3364d4899ddf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d8982886a43240d43eb3364d4899ddf", new Class[0], Void.TYPE);
            return;
        }
        SelectedIconLabelData selectedLabelData = selectedData;
        if (selectedLabelData != null) {
            // Each of the three values picks its selected or unselected variant from the same
            // isSelected check; for selected data this yields getSelectedIconUrl, getSelectedColor
            // and getSelectedBackgroundColor, each color falling back to black.
            String iconUrl = selectedLabelData.isSelected() ?
                    selectedLabelData.getSelectedIconUrl() :
                    selectedLabelData.getIconUrl();
            int borderColor = selectedLabelData.isSelected() ?
                    selectedLabelData.getSelectedColor(Color.BLACK) :
                    selectedLabelData.getColor(Color.BLACK);
            int solidColor = selectedLabelData.isSelected() ?
                    selectedLabelData.getSelectedBackgroundColor(Color.BLACK) :
                    selectedLabelData.getBackgroundColor(Color.BLACK);
            CollectionUtils2.loadImage(getContext(), iconUrl, iconView);
            // The border color doubles as the text color, and the stroke keeps the width read from
            // XML or set earlier.
            setStroke(strokeWidth, borderColor);
            setSolidColor(solidColor);
            titleView.setTextColor(borderColor);
            // The label text is the same in both states; only icon and colors change.
            titleView.setText(selectedLabelData.getLabel());
            invalidate();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 设置图标的布局参数（含Margin）
     */
    public void setIconImgViewLayoutParams(ViewGroup.MarginLayoutParams iconImgViewLayoutParams) {
        if (PatchProxy.isSupport(new Object[]{iconImgViewLayoutParams}, this, changeQuickRedirect, false, "135a2cfa8e91d6d886f2c8e9cb5a7107", 4611686018427387904L, new Class[]{ViewGroup.MarginLayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconImgViewLayoutParams}, this, changeQuickRedirect, false, "135a2cfa8e91d6d886f2c8e9cb5a7107", new Class[]{ViewGroup.MarginLayoutParams.class}, Void.TYPE);
        } else {
            // Replaces the icon's params wholesale, discarding any width or height taken from the
            // labIconWidth or labIconHeight attributes.
            iconView.setLayoutParams(iconImgViewLayoutParams);
        }
    }

    /**
     * Label data plus the URL of the icon loaded into iconView.
     */
    public interface IconLabelData extends TripLabelView.LabelData {
        String getIconUrl();
    }

    public interface OnIconLabelViewClickListener {
        void onClick(IconLabelView labelView, IconLabelData data);
    }

    /**
     * Mutable variant: the click handler calls setSelected, and updateSelectedView picks the
     * selected or unselected icon and colors from it.
     */
    public interface SelectedIconLabelData extends IconLabelData {
        String getType();

        boolean isSelected();

        void setSelected(boolean selected);

        String getSelectedIconUrl();

        int getSelectedColor(int defaultColor);

        int getSelectedBackgroundColor(int defaultBackgroundColor);
    }

    /**
     * Receives the selection data after its selected flag has already been toggled and redrawn.
     */
    public interface OnSelectedIconLabelViewClickListener {
        void onClick(IconLabelView labelView, SelectedIconLabelData data);
    }
}
