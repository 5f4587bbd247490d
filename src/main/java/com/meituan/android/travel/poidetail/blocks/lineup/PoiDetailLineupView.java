/*
 * Renders the lineup block as a RelativeLayout inflated from a layout resource, filling a title or
 * subtitle, a content line and an optional image-backed button from PoiDetailLineupData. setData
 * picks the text styling by lineUpStatus, hides the whole view for null, and skips all work when
 * handed the same instance again. setSource replaces the children's layout params for the pay
 * result page. Button taps go to a ButtonClickListener installed with setOnButtonClickListener,
 * which is looked up at tap time rather than captured.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiDetailLineupView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setOnButtonClickListener is called; taps before then are ignored.
     */
    private PoiDetailLineupView.ButtonClickListener clickListener;
    /**
     * Last instance given to setData, compared by reference to skip rebinding; starts null.
     */
    private PoiDetailLineupData data;
    private TextView title;
    private TextView subTitle;
    private TextView content;
    /**
     * Holds the button label; its measured width sets the widths of buttonLayout and
     * buttonBackground.
     */
    private TextView button;
    private FrameLayout buttonLayout;
    /**
     * Image behind the button label, loaded from the button's background image URL.
     */
    private ImageView buttonBackground;

    // Accessors used by the anonymous listeners in setData.
    public static PoiDetailLineupView.ButtonClickListener getClickListener(PoiDetailLineupView view) {
        return view.clickListener;
    }

    public static TextView getButton(PoiDetailLineupView view) {
        return view.button;
    }

    public static ImageView getButtonBackground(PoiDetailLineupView view) {
        return view.buttonBackground;
    }

    public static FrameLayout getButtonLayout(PoiDetailLineupView view) {
        return view.buttonLayout;
    }

    /**
     * Chains through the two-argument constructor, so layout inflation happens before this
     * constructor's own patch check.
     */
    public PoiDetailLineupView(Context context) {
        this(context, (AttributeSet)null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "87cec2e626d3a2a8ff8c5b477a70c76a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "87cec2e626d3a2a8ff8c5b477a70c76a", new Class[]{Context.class}, Void.TYPE);
        }

    }

    /**
     * Passes 0 as defStyleAttr, so no theme style attribute supplies defaults.
     */
    public PoiDetailLineupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "663488bcad4ba62c54ab784a1edc9f53", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "663488bcad4ba62c54ab784a1edc9f53", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }

    }

    public PoiDetailLineupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "5928c7a452c156dd449b049c5426d143", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "5928c7a452c156dd449b049c5426d143", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // A second patch point guards the inflation step; when claimed, it returns before any
            // child view field is assigned.
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ed572a88ea7ecd1a683b8e2f6df6bda1", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ed572a88ea7ecd1a683b8e2f6df6bda1", new Class[]{Context.class}, Void.TYPE);
                return;
            }

            // Inflates with this view as the root, so the findViewById calls below find the
            // children directly; an ID absent from the layout would leave its field null.
            inflate(context, R.layout.trip_travel__poi_detail_lineup, this);
            this.setBackgroundColor(Color.WHITE);
            this.title = (TextView)this.findViewById(R.id.lineup_title);
            this.subTitle = (TextView)this.findViewById(R.id.lineup_subTitle);
            this.content = (TextView)this.findViewById(R.id.lineup_content);
            this.button = (TextView)this.findViewById(R.id.lineup_button);
            this.buttonLayout = (FrameLayout)this.findViewById(R.id.lineup_button_layout);
            this.buttonBackground = (ImageView)this.findViewById(R.id.lineup_button_background);
        }

    }

    /**
     * Only the case-insensitive value "pay_result" changes anything; any other source, including
     * null, leaves the inflated layout untouched, and a repeat call reapplies the same params.
     */
    public void setSource(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "30ce57e7843977b03ec12d05d5633101", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "30ce57e7843977b03ec12d05d5633101", new Class[]{String.class}, Void.TYPE);
        } else {
            if ("pay_result".equalsIgnoreCase(source)) {
                // Pixels match getDimensionPixelSize; with the default sp unit a
                // 28px dimension would be scaled again as 28sp.
                this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h14));
                // Title and subtitle share the same top margin of 12 and bottom margin of 6, both
                // converted by DisplayUtils.dp2px.
                int topMargin = DisplayUtils.dp2px(this.getContext(), 12.0F);
                int bottomMargin = DisplayUtils.dp2px(this.getContext(), 6.0F);
                // Rules 9 and 10 pin the view to the parent's left and top
                // edges.
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleParams.setMargins(0, topMargin, 0, bottomMargin);
                titleParams.addRule(9);
                titleParams.addRule(10);
                // LEFT_OF keeps the title's right edge from passing the button block's left edge.
                titleParams.addRule(LEFT_OF, R.id.lineup_button_layout);
                this.title.setLayoutParams(titleParams);
                // Each child gets a fresh LayoutParams, discarding any rules or margins from the
                // inflated layout.
                RelativeLayout.LayoutParams subTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                subTitleParams.setMargins(0, topMargin, 0, bottomMargin);
                subTitleParams.addRule(9);
                subTitleParams.addRule(10);
                // BELOW places the subtitle under the title; it is also pinned left and top like
                // the title.
                subTitleParams.addRule(BELOW, R.id.lineup_title);
                subTitleParams.addRule(LEFT_OF, R.id.lineup_button_layout);
                this.subTitle.setLayoutParams(subTitleParams);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Content has no top margin, only 14 at the bottom, and sits below the subtitle
                // rather than the title.
                contentParams.setMargins(0, 0, 0, DisplayUtils.dp2px(this.getContext(), 14.0F));
                contentParams.addRule(9);
                contentParams.addRule(BELOW, R.id.lineup_subTitle);
                contentParams.addRule(LEFT_OF, R.id.lineup_button_layout);
                this.content.setLayoutParams(contentParams);
                // The button block gets a fixed height of 30 converted by dp2px and a wrap-content
                // width that setData's posted runnable later overwrites with the measured label
                // width.
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(this.getContext(), 30.0F));
                buttonParams.setMargins(0, 0, 0, 0);
                // Rule 11 aligns it to the parent's right edge and rule 15 centers it vertically;
                // it is the anchor the other children's LEFT_OF rules point at.
                buttonParams.addRule(11);
                buttonParams.addRule(15);
                this.buttonLayout.setLayoutParams(buttonParams);
            }

        }
    }

    /**
     * Has three outcomes: null hides the view, a new instance rebinds every child, and the same
     * instance as last time returns with no change, so mutating an already-bound object and
     * passing it again does not refresh the view.
     */
    public void setData(final PoiDetailLineupData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "af741c3e5a4beef66c7accd24e52a4f6", 4611686018427387904L, new Class[]{PoiDetailLineupData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "af741c3e5a4beef66c7accd24e52a4f6", new Class[]{PoiDetailLineupData.class}, Void.TYPE);
        } else {
            // Because the field starts null, a first call with null leaves visibility as inflated
            // instead of setting GONE.
            if (this.data != data) {
                this.data = data;
                if (data == null) {
                    this.setVisibility(GONE);
                } else {
                    this.setVisibility(VISIBLE);
                    // Status 0 shows the title text in the subtitle view, with smaller h12 content
                    // text in the placeholder color.
                    if (data.getLineUpStatus() == 0) {
                        this.subTitle.setText(data.getTitle());
                        this.subTitle.setVisibility(VISIBLE);
                        this.title.setVisibility(GONE);
                        this.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h12));
                        this.content.setTextColor(this.getContext().getResources().getColor(R.color.trip_travel__buy_ticket_placeholder));
                    } else if (data.getLineUpStatus() == 1) {
                        // Status 1 shows the title in the title view, with the larger h13 content
                        // size and the lineup content color.
                        this.title.setText(data.getTitle());
                        this.title.setVisibility(VISIBLE);
                        this.subTitle.setVisibility(GONE);
                        this.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h13));
                        this.content.setTextColor(this.getContext().getResources().getColor(R.color.trip_travel__poi_lineup_content));
                    } else {
                        // Any other status hides both headings and keeps the content size and
                        // color from the previous binding, or from the inflated layout on first
                        // use.
                        this.title.setVisibility(GONE);
                        this.subTitle.setVisibility(GONE);
                    }

                    // Content text is set for every status; a null content clears the text view.
                    this.content.setText(data.getContent());
                    if (data.getButton() != null) {
                        // Captured as final so the click listener reads this button's clickUrl and
                        // canClick; each rebind installs a new listener.
                        final PoiDetailLineupData.CommonClickButton button = data.getButton();
                        this.button.setText(button.getContent());
                        this.buttonLayout.setOnClickListener(new OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View v) {
                                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "45aeb2719d885a7362d5d355bfad3dd5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "45aeb2719d885a7362d5d355bfad3dd5", new Class[]{View.class}, Void.TYPE);
                                } else if (getClickListener(PoiDetailLineupView.this) != null) {
                                    // The listener decides what canClick means; the view forwards
                                    // it along with the URL and the status of the data bound when
                                    // this listener was created.
                                    getClickListener(PoiDetailLineupView.this).onButtonClick(button.getClickUrl(), button.isCanClick(), data.getLineUpStatus());
                                }

                            }
                        });
                        // The tappable layout and its background are shown together here and
                        // hidden together in the no-button branch.
                        this.buttonLayout.setVisibility(VISIBLE);
                        this.buttonBackground.setVisibility(VISIBLE);
                        // Size the button background and layout to the measured button text width.
                        this.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25f44f21d6bbaa567b0efe5dc934bfd4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25f44f21d6bbaa567b0efe5dc934bfd4", new Class[0], Void.TYPE);
                                } else {
                                    // Runs later on the UI thread via post, after the new label
                                    // text is set; an UNSPECIFIED spec in both dimensions lets the
                                    // label report its natural width, free of its parent's
                                    // constraints.
                                    int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                                    getButton(PoiDetailLineupView.this).measure(widthSpec, widthSpec);
                                    int width = getButton(PoiDetailLineupView.this).getMeasuredWidth();
                                    // Background and tappable layout take the same width so the
                                    // image spans exactly the label; only buttonLayout gets
                                    // requestLayout.
                                    getButtonBackground(PoiDetailLineupView.this).getLayoutParams().width = width;
                                    getButtonLayout(PoiDetailLineupView.this).getLayoutParams().width = width;
                                    getButtonLayout(PoiDetailLineupView.this).requestLayout();
                                }

                            }
                        });
                        // Loads the background image through CollectionUtils2 at a size of 100
                        // converted by dp2px; the URL comes from getBackGroundImage, which passes
                        // the raw value through ImageUrlUtils.
                        CollectionUtils2.loadImage(this.getContext(), button.getBackGroundImage(), DisplayUtils.dp2px(this.getContext(), 100.0F), this.buttonBackground);
                    } else {
                        this.buttonLayout.setVisibility(GONE);
                        this.buttonBackground.setVisibility(GONE);
                    }
                }
            }

        }
    }

    /**
     * Replaces any earlier listener and takes effect for click listeners already installed by
     * setData; passing null stops taps from being forwarded.
     */
    public void setOnButtonClickListener(PoiDetailLineupView.ButtonClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Implementations must check canClick themselves, since the view forwards every tap regardless
     * of it.
     */
    public interface ButtonClickListener {
        void onButtonClick(String clickUrl, boolean canClick, int lineUpStatus);
    }
}
