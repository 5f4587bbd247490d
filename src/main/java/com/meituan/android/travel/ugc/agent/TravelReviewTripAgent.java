/*
 * Adds a trip-type tag picker to a review-editing page. It reads tag entries from a DPObject, lays
 * them out as fixed-width TripTagView cells in a FlowLayout, and lets clicks keep at most one tag
 * selected. onAgentChanged must run first, because it inflates and registers the cell whose
 * FlowLayout onAgentDataChanged fills. Each tag view carries its TripType and a TagClickListener
 * that routes to selectTag, which toggles the clicked tag, clears any other selected tag and
 * records the chosen name in selectedTag. getReviewData then returns that name wrapped in list
 * form.
 */
package com.meituan.android.travel.ugc.agent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.archive.DPObject;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.CollectionUtils;
import com.meituan.android.hplus.flowlayout.FlowLayout;
import com.meituan.android.travel.R;
import com.meituan.android.ugc.review.add.agent.AddReviewAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评编辑页的出行类型标签选择模块
 */
@NoProguard
public class TravelReviewTripAgent extends AddReviewAgent {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Module key returned by getName; it also names the registered cell and, with a ".002" suffix,
     * the empty cell that follows it.
     */
    private static final String KEY = "travel_tripType_module";

    /**
     * Inflated once in onAgentChanged; onAgentDataChanged reads the FlowLayout from it, so it must
     * be set before data arrives.
     */
    private View rootView;

    /**
     * Rebuilt on every onAgentDataChanged call with a non-null DPObject; getReviewData returns
     * null while it is still null.
     */
    private TripTypeModel reviewTripContentModel;
    private FlowLayout flowLayout;
    /**
     * Spacing in dp, used for both horizontal and vertical gaps between tags after conversion to
     * pixels.
     */
    private int flowLayoutPaddingDP;
    private int flowLayoutMaxLines;
    /**
     * Divisor for the screen width when sizing each tag, so three tags share one row.
     */
    private int flowLayoutMaxColumns;
    /**
     * Name of the currently chosen tag: "" initially, null after the user deselects, otherwise a
     * TripType name.
     */
    private String selectedTag;

    /**
     * 出行类型标签数据
     */
    public static final class TripTypeModel {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Copied from the DPObject keys "SectionType", "SectionKey" and "selectedTripType"; only
         * selectedTripType affects the tags' initial state.
         */
        public String sectionType;
        public String sectionKey;
        public String selectedTripType;
        /**
         * Stays null when the DPObject has no "tripTypes" array or it is empty; callers check it
         * with CollectionUtils.isEmpty.
         */
        public List<TripType> tripTypes;

        public TripTypeModel(DPObject dpObject, int version, String contentJson, int contentVersion) {
            // When PatchProxy reports a redirect for this constructor signature, the call is
            // dispatched there and none of the fields below are set.
            if (PatchProxy.isSupport(new Object[]{dpObject, new Integer(version), contentJson, new Integer(contentVersion)}, this, changeQuickRedirect, false, "6f225ed57122011f0fe2d914d5bf5579", 6917529027641081856L, new Class[]{DPObject.class, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dpObject, new Integer(version), contentJson, new Integer(contentVersion)}, this, changeQuickRedirect, false, "6f225ed57122011f0fe2d914d5bf5579", new Class[]{DPObject.class, Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.sectionKey = dpObject.getString("SectionKey");
            this.sectionType = dpObject.getString("SectionType");
            this.selectedTripType = dpObject.getString("selectedTripType");
            DPObject[] tripTypesObjArray = dpObject.getArray("tripTypes");

            // A missing or zero-length array leaves tripTypes null rather than an empty list.
            if(tripTypesObjArray != null && tripTypesObjArray.length>0){
                this.tripTypes = new ArrayList<TripType>();

                for (DPObject obj : tripTypesObjArray) {
                    TripType tripTypeBean = new TripType();
                    tripTypeBean.selectedIcon = obj.getString("selectedTypeIcon");
                    tripTypeBean.name = obj.getString("typeName");
                    tripTypeBean.icon = obj.getString("typeIcon");
                    // A tag starts selected only when its typeName equals selectedTripType
                    // exactly; if two entries share that name, both start selected.
                    if(!TextUtils.isEmpty(this.selectedTripType) && this.selectedTripType.equals(tripTypeBean.name)){
                        tripTypeBean.selected = true;
                    }else{
                        tripTypeBean.selected = false;
                    }

                    tripTypes.add(tripTypeBean);
                }

            }
        }
    }

    /**
     * One selectable tag: its display name, the icon URLs for the normal and selected states, and
     * the current selection flag that TripTagView reads and writes.
     */
    public static class TripType {
        public String selectedIcon;
        public String name;
        public String icon;
        public boolean selected;
    }

    /**
     * Fixed-size tag cell that positions its icon and text itself in onLayout. Its tripType must
     * be assigned before isSelected, setTagSelected or getTagName are called.
     */
    public static class TripTagView extends LinearLayout {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Pixel width set by setTagWidth; stays 0 until then, and onMeasure uses it directly as
         * the measured width.
         */
        private int tagWidth;
        /**
         * The sizes from here through iconSize are in dp and are converted with BaseConfig.dp2px
         * at measure and layout time.
         */
        private int height;
        private int iconTopMargin;
        private int textVerticalMargin;
        private int iconTextSpacing;
        private int iconSize;
        ImageView icon;
        TextView text;
        TripType tripType;

        public TripTagView(Context context) {

            super(context);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "df642f86318932644e092eb61bd72ea8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "df642f86318932644e092eb61bd72ea8", new Class[]{Context.class}, Void.TYPE);
                return;
            }

            this.height = 40;
            this.iconTopMargin = 12;
            this.textVerticalMargin = 10;
            this.iconTextSpacing = 7;
            this.iconSize = 16;
            setOrientation(LinearLayout.HORIZONTAL);
            // With attachToRoot true, inflate returns this view itself, so the normal background
            // is applied to the tag cell, not to the inflated child.
            LayoutInflater.from(context).inflate(R.layout.trip_travel__ugc_review_trip_tag_item, this).setBackgroundResource(R.drawable.trip_travel__bg_ugc_review_trip_normal);
            this.icon = (ImageView) this.findViewById(R.id.trip_tag_icon);
            this.text = (TextView) this.findViewById(R.id.trip_tag_text);
            // Keeps names on one line and ends overlong ones with an ellipsis, so a tag never
            // grows taller than its fixed height.
            this.text.setLines(1);
            this.text.setSingleLine();
            this.text.setEllipsize(TextUtils.TruncateAt.END);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "2f92c5902ffb70a85a7e4cd19710b1bb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "2f92c5902ffb70a85a7e4cd19710b1bb", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // The super call measures the icon and text children, whose measured widths
                // onLayout reads; the tag's own size is then replaced by tagWidth by 40dp.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                this.setMeasuredDimension(this.tagWidth, BaseConfig.dp2px(this.height));
            }
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "37810b232741239b58ca1547325760b6", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "37810b232741239b58ca1547325760b6", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                super.onLayout(changed, l, t, r, b);
                float textLength = this.text.getPaint().measureText(String.valueOf(this.text.getText()));
                // Centers the icon, gap and text as one group: with dp2px doubling values,
                // tagWidth 300, icon 32, text 100 and gap 14 give (300-32-100-14)/2 = 77. Text
                // wider than the space leaves a negative left edge.
                int iconLeftMargin = (int)((this.tagWidth - BaseConfig.dp2px(this.iconSize) - textLength - BaseConfig.dp2px(this.iconTextSpacing)) / 2.0F);
                int iconTopMargin = BaseConfig.dp2px(this.iconTopMargin);
                int iconTextSpacing = BaseConfig.dp2px(this.iconTextSpacing);
                int iconHeight = BaseConfig.dp2px(this.iconSize);
                int textVerticalMargin = BaseConfig.dp2px(this.textVerticalMargin);
                // The icon is a square of iconSize placed iconTopMargin below the top; its
                // measured size is ignored.
                this.icon.layout(iconLeftMargin, iconTopMargin, iconLeftMargin + iconHeight, iconTopMargin + iconHeight);
                // Text starts one gap to the right of the icon's right edge and keeps its measured
                // width, inset by textVerticalMargin at top and bottom.
                this.text.layout(this.icon.getRight() + iconTextSpacing, textVerticalMargin, this.icon.getRight() + iconTextSpacing + this.text.getMeasuredWidth(), b - textVerticalMargin);
            }
        }

        /**
         * Switches the icon URL, text color and background between the selected and normal styles,
         * then stores the flag in tripType so isSelected reflects it.
         */
        public final void setTagSelected(boolean selected) {
            if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3dac8bddbf7cfbc07d469709867aba2f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3dac8bddbf7cfbc07d469709867aba2f", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                if (selected) {
                    Picasso.with(this.getContext()).load(this.tripType.selectedIcon).into(this.icon);
                    int color = this.getContext().getResources().getColor(R.color.trip_travel__ugc_review_trip_tag_text_color_selected);
                    this.text.setTextColor(color);
                    this.setBackgroundResource(R.drawable.trip_travel__bg_ugc_review_trip_selected);
                } else {
                    Picasso.with(this.getContext()).load(this.tripType.icon).into(this.icon);

                    int color = this.getContext().getResources().getColor(R.color.trip_travel__ugc_review_trip_tag_text_color_normal);
                    this.text.setTextColor(color);
                    this.setBackgroundResource(R.drawable.trip_travel__bg_ugc_review_trip_normal);
                }

                this.tripType.selected = selected;
            }
        }

        /**
         * Overrides View.isSelected to report the model flag rather than the View's own selected
         * state, which this class never sets.
         */
        @Override
        public boolean isSelected() {
            return tripType.selected;
        }

        public String getTagName() {
            return tripType.name;
        }

        public void setTagWidth(int tagWidth) {
            this.tagWidth = tagWidth;
        }
    }

    /**
     * When no PatchProxy redirect applies, sets three columns and three lines with 12dp spacing
     * and starts with no selected tag.
     */
    public TravelReviewTripAgent(Object fragment) {
        super(fragment);
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "86a59430f3e048951072c0bd37c29d0c", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "86a59430f3e048951072c0bd37c29d0c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.flowLayoutPaddingDP = 12;
        this.flowLayoutMaxLines = 3;
        this.flowLayoutMaxColumns = 3;
        selectedTag = "";
    }

    public String getName() {
        return KEY;
    }

    /**
     * Always 1; passed to the TripTypeModel constructor together with the draft data.
     */
    public int getVersion() {
        return 1;
    }

    @Override
    public void onAgentChanged(final Bundle bundle) {
        if(PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9dc0baba57c8da55dbe2212478796c38", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9dc0baba57c8da55dbe2212478796c38", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onAgentChanged(bundle);
        // Inflates and registers the cell only on the first call, so repeated agent changes do not
        // add duplicate cells.
        if (null == rootView) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__ugc_cell_trip, getParentView(), false);
            addCell(getName(), rootView);
            addEmptyCell(getName() + ".002");
        }
    }

    /**
     * Always true: choosing a trip type is never required to submit.
     */
    public boolean canSubmit() {
        return true;
    }

    public void onAgentDataChanged(DPObject dpObject) {
        if (PatchProxy.isSupport(new Object[]{dpObject}, this, changeQuickRedirect, false, "81e202b1e83520bf155ca7cd2b3c6513", 4611686018427387904L, new Class[]{DPObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dpObject}, this, changeQuickRedirect, false, "81e202b1e83520bf155ca7cd2b3c6513", new Class[]{DPObject.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{dpObject}, this, changeQuickRedirect, false, "7fe2f655cf623d93db37f67d2e656a21", 4611686018427387904L, new Class[]{DPObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dpObject}, this, changeQuickRedirect, false, "7fe2f655cf623d93db37f67d2e656a21", new Class[]{DPObject.class}, Void.TYPE);
            return;
        }
        // Without data or a Context nothing is built, and the previous model and tag views stay as
        // they were.
        if(dpObject == null || getContext() == null){
            return;
        }

        // Replaces any earlier model; the tag views below are added to the existing FlowLayout
        // without removing its current children.
        this.reviewTripContentModel = new TripTypeModel(dpObject, getVersion(), getAgentDraftData(), getAgentDraftVersion());

        // Builds views only when there is at least one trip type; otherwise the cell from
        // onAgentChanged stays empty.
        if(!CollectionUtils.isEmpty(this.reviewTripContentModel.tripTypes)){
            final int flowLayoutPaddingPX = BaseConfig.dp2px(this.flowLayoutPaddingDP);
            int itemWidth;
            flowLayout = (FlowLayout) rootView.findViewById(R.id.trip_flow_layout);
            // Limits the layout to three rows, so with three tags per row at most nine tags are
            // laid out.
            flowLayout.setMaxLine(flowLayoutMaxLines);
            flowLayout.setHorizontalSpacing(flowLayoutPaddingPX);
            flowLayout.setVerticalSpacing(flowLayoutPaddingPX);

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a615405818d6b05be09d770cf46f88b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                itemWidth = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a615405818d6b05be09d770cf46f88b", new Class[0], Integer.TYPE);
            } else {
                final Context context = this.getContext();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);

                int paddingRightAndLeft = BaseConfig.dp2px(48);
                // Width per tag is the screen width minus 48dp, split into three: on a 1080px
                // screen where 48dp is 144px, (1080-144)/3 = 312px.
                itemWidth = (dm.widthPixels - paddingRightAndLeft)/flowLayoutMaxColumns;
            }

            for(TripType tag : this.reviewTripContentModel.tripTypes) {
                // Carries the model's initial selection into selectedTag; if several tags start
                // selected, the last one in the list wins.
                if (tag.selected) {
                    selectedTag = tag.name;
                }
                final TripTagView tagView = new TripTagView(getContext());
                // 绑定标签数据并加载对应图标
                if (PatchProxy.isSupport(new Object[]{tag}, tagView, TripTagView.changeQuickRedirect, false, "2a65d5569831521f910c67c230b3e372", 4611686018427387904L, new Class[]{TripType.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tag}, tagView, TripTagView.changeQuickRedirect, false, "2a65d5569831521f910c67c230b3e372", new Class[]{TripType.class}, Void.TYPE);
                } else {
                    // Binds the tag's data: the selected or normal icon URL is loaded according to
                    // the initial flag, and the name becomes the label.
                    tagView.tripType = tag;
                    if (tagView.tripType != null) {
                        if (tagView.tripType.selected) {
                            Picasso.with(tagView.getContext()).load(tagView.tripType.selectedIcon).into(tagView.icon);
                        } else {
                            Picasso.with(tagView.getContext()).load(tagView.tripType.icon).into(tagView.icon);
                        }
                        tagView.text.setText(tagView.tripType.name);
                    }
                }
                // Must be set before the view is measured, since onMeasure reports tagWidth as the
                // width.
                tagView.setTagWidth(itemWidth);
                // Every tag gets its own listener holding this agent and the view, so the click
                // can be resolved in selectTag.
                tagView.setOnClickListener(new TagClickListener(this, tagView));
                flowLayout.addView(tagView);
            }

        }

    }

    /**
     * Single-choice toggle over the FlowLayout's children: the clicked tag flips its state, every
     * other selected tag is cleared, and selectedTag follows the clicked tag (its name, or null
     * when deselected).
     */
    public static void selectTag(TravelReviewTripAgent agent, TripTagView targetView) {
        if (PatchProxy.isSupport(new Object[]{targetView}, agent, changeQuickRedirect, false, "549bf744e03266266828790e8df8f3ee", 4611686018427387904L, new Class[]{TripTagView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetView}, agent, changeQuickRedirect, false, "549bf744e03266266828790e8df8f3ee", new Class[]{TripTagView.class}, Void.TYPE);
            return;
        }

        // Nothing to do before any tag views exist.
        if(agent.flowLayout == null || agent.flowLayout.getChildCount() <= 0){
            return;
        }

        TripTagView view = null;
        for (int i = 0; i < agent.flowLayout.getChildCount(); i++) {
            if (agent.flowLayout.getChildAt(i) instanceof TripTagView) {
                view = (TripTagView) agent.flowLayout.getChildAt(i);
                // Compares by reference, so only the exact view attached to the listener counts as
                // the target.
                if (targetView == view) {
                    if(view.isSelected()){
                        view.setTagSelected(false);
                        agent.selectedTag = null;
                    }else{
                        view.setTagSelected(true);
                        agent.selectedTag = view.getTagName();
                    }

                }else{
                    // Clears any other selected tag, which keeps at most one tag selected after
                    // each click.
                    if(view.isSelected()){
                        view.setTagSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Returns null if no data has been loaded; otherwise returns the selected tag in list string
     * form.
     */
    public String getReviewData(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e67b59110f4f01d2a8a17495e5e60597", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e67b59110f4f01d2a8a17495e5e60597", new Class[0], String.class);
        } else if(this.reviewTripContentModel != null) {
            TripTypeModel tag = this.reviewTripContentModel;
            String reviewTag;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82c6d0657f332d771473fff2005d665d", 4611686018427387904L, new Class[0], String.class)) {
                reviewTag = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82c6d0657f332d771473fff2005d665d", new Class[0], String.class);
            } else {
                // The list holds the selection only when selectedTag is neither null nor empty,
                // which covers both the initial "" and the null after deselecting.
                List<String> tagList = new ArrayList();
                if(!TextUtils.isEmpty(this.selectedTag)){
                    tagList.add(this.selectedTag);
                }

                // List.toString gives "[name]" for one selected tag, for example "[Family]", and
                // "[]" when nothing is selected.
                reviewTag = tagList.toString();
            }

            if (PatchProxy.isSupport(new Object[]{reviewTag}, tag, TripTypeModel.changeQuickRedirect, false, "ed058d0534281effc6e5c9585b6b002e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{reviewTag}, tag, TripTypeModel.changeQuickRedirect, false, "ed058d0534281effc6e5c9585b6b002e", new Class[]{String.class}, String.class);
            }

            // Maps an empty string to null; a "[]" result is not empty and is returned as is.
            if (TextUtils.isEmpty(reviewTag)) {
                reviewTag = null;
            }

            return reviewTag;
        } else {
            return null;
        }
    }

    /**
     * Click handler created per tag view; it forwards the click to selectTag with its own agent
     * and tag view rather than the clicked View argument.
     */
    public static final class TagClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelReviewTripAgent agent;
        public final TravelReviewTripAgent.TripTagView tagView;

        public TagClickListener(TravelReviewTripAgent agent, TravelReviewTripAgent.TripTagView tagView) {
            this.agent = agent;
            this.tagView = tagView;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7acfdcc8251dc6a92d1055f61e9f369c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7acfdcc8251dc6a92d1055f61e9f369c", new Class[]{View.class}, Void.TYPE);
            } else {
                // The View passed to onClick is ignored; the stored tagView identifies which tag
                // was clicked.
                TravelReviewTripAgent.selectTag(this.agent, this.tagView);
            }

        }
    }
}
