/*
 * Renders one scene search result as a horizontal white card. The constructor inflates the layout
 * and caches its child views. setData fills them from a ScenicSearchScene and hides each part
 * whose data is missing. The tag badge gets a left-to-right gradient, using the tag's colours or
 * resource defaults. Each list tag becomes a small single-line TextView in a LabelLinearLayout. A
 * click on the card passes the scene's uri to the registered OnSceneCardClickListener. The last
 * bound scene is kept, so binding the same instance again does nothing.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.scenecard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchScene;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SearchResultSceneCardView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static accessor the anonymous click handler uses to read the private listener when the click
     * happens, so a listener set after setData still receives clicks.
     */
    public static OnSceneCardClickListener getClickListener(SearchResultSceneCardView view) {
        return view.clickListener;
    }

    private ImageView imageView;
    private LinearLayout tabLayout;
    private TextView rankView;
    private TextView noteView;
    private TextView nameView;
    private TextView pushView;
    private TextView commentsView;
    private TextView desView;
    /**
     * Padding in pixels applied to every label view. It is computed once in the constructor: 2dp
     * vertical and 3dp horizontal.
     */
    private int verticalPadding;
    /**
     * Last scene passed to setData. It is compared by reference to decide whether to skip the
     * bind.
     */
    private ScenicSearchScene scene;
    private int horizontalPadding;
    private LabelLinearLayout labelLayout;

    /**
     * May be null; clicks are then not forwarded anywhere.
     */
    private OnSceneCardClickListener clickListener;

    public SearchResultSceneCardView(Context context) {
        // Chains through the two-argument constructor to the three-argument one, where all setup
        // happens. This dispatch check runs only after that setup has finished.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "389b62544106b241355b95a2c03ee04c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "389b62544106b241355b95a2c03ee04c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SearchResultSceneCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "6912fcaed1a472a2cc73db65e089f9cc", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "6912fcaed1a472a2cc73db65e089f9cc", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SearchResultSceneCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        // There are two separate patch checks: the first covers the constructor, the second covers
        // the setup steps. If either one returns, every child view field stays null, and a later
        // setData would fail on them.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "27779cb9e6bd989df5192026ddf40bf8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "27779cb9e6bd989df5192026ddf40bf8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f88e0942ad14f7ce125c46f363e7a835", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f88e0942ad14f7ce125c46f363e7a835", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // Children are laid out side by side, with a white background behind them.
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundColor(Color.WHITE);
        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below can find them.
        inflate(context, R.layout.trip_travel__search_result_scene_card_view, this);

        imageView = (ImageView) findViewById(R.id.result_scene_card_imageview);
        tabLayout = (LinearLayout) findViewById(R.id.result_scene_card_imageview_tab);
        rankView = (TextView) findViewById(R.id.result_scene_card_imageview_rank);
        noteView = (TextView) findViewById(R.id.result_scene_card_imageview_note);
        nameView = (TextView) findViewById(R.id.result_scene_card_name);
        pushView = (TextView) findViewById(R.id.result_scene_card_push);
        commentsView = (TextView) findViewById(R.id.result_scene_card_comments);
        desView = (TextView) findViewById(R.id.result_scene_card_des);
        labelLayout = (LabelLinearLayout) findViewById(R.id.result_scene_card_labels);

        // Label padding is converted from dp once here instead of once for each label created in
        // setLabelLinearLayoutData.
        this.horizontalPadding = DisplayUtils.dp2px(context, 3.0F);
        this.verticalPadding = DisplayUtils.dp2px(context, 2.0F);
    }

    public void setData(final ScenicSearchScene sceneData) {
        if (PatchProxy.isSupport(new Object[]{sceneData}, this, changeQuickRedirect, false, "fb93188cbb60965d25650d9a4c700e44", 4611686018427387904L, new Class[]{ScenicSearchScene.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sceneData}, this, changeQuickRedirect, false, "fb93188cbb60965d25650d9a4c700e44", new Class[]{ScenicSearchScene.class}, Void.TYPE);
        } else {
            // Equality here is by reference. Passing the same object again returns early even if
            // its fields have changed, while a different object with equal content is rebound in
            // full. A second null in a row also returns early.
            if (this.scene == sceneData) {
                return;
            }

            this.scene = sceneData;
            if (sceneData == null) {
                // A null scene hides the whole card but does not clear its children or the earlier
                // click listener.
                this.setVisibility(View.GONE);
            } else {
                this.setVisibility(View.VISIBLE);

                // image url of the scene, patchable through the scene's own redirect
                CollectionUtils2.loadImage(this.getContext(),
                        PatchProxy.isSupport(new Object[0], sceneData, ScenicSearchScene.changeQuickRedirect, false, "25939a1cd12ef12e925362f97b7dbd01", 4611686018427387904L, new Class[0], String.class)
                                ? (String) PatchProxy.accessDispatch(new Object[0], sceneData, ScenicSearchScene.changeQuickRedirect, false, "25939a1cd12ef12e925362f97b7dbd01", new Class[0], String.class)
                                : ImageUrlUtils.formatImageUrl(sceneData.frontImg),
                        6, this.imageView,
                        R.drawable.trip_travel__poi_detail_bee_img_holder);

                // The count tab over the image is shown only when sceneCount exists. Its poi count
                // is turned into text with String.valueOf before it is shown.
                ListPoiScene.SceneCountVO sceneCount = sceneData.sceneCount;
                if (sceneCount == null) {
                    tabLayout.setVisibility(GONE);
                } else {
                    tabLayout.setVisibility(VISIBLE);
                    rankView.setText(String.valueOf(sceneCount.getPoiCount()));
                    noteView.setText(sceneCount.getDescription());
                }

                TravelCompatUtils.setHtmlText(sceneData.name, this.nameView);
                NewPoiTag sceneTagVO = sceneData.sceneTag;
                // The badge is hidden when there is no tag or the tag's title is empty;
                // TextUtils.isEmpty treats null and "" the same way.
                if (sceneTagVO == null || TextUtils.isEmpty(sceneTagVO.title)) {
                    this.pushView.setVisibility(GONE);

                } else {
                    Context context = this.getContext();
                    // parseColor gets a colour resource as its second argument, once for each end
                    // of the gradient, so each end can fall back on its own.
                    int startColor = CollectionUtils2.parseColor(sceneTagVO.startColor, this.getContext().getResources().getColor(R.color.trip_travel__search_result_scene_card_tab_start));
                    int endColor = CollectionUtils2.parseColor(sceneTagVO.endColor, this.getContext().getResources().getColor(R.color.trip_travel__search_result_scene_card_tab_end));
                    Drawable tagBackground;
                    // Building the badge background is a separate patchable step. It is dispatched
                    // with the context and both colours already resolved.
                    if (PatchProxy.isSupport(new Object[]{context, new Integer(startColor), new Integer(endColor)}, this, changeQuickRedirect, false, "ecd916ed2cad86d571d02266495a136e", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
                        tagBackground = (Drawable) PatchProxy.accessDispatch(new Object[]{context, new Integer(startColor), new Integer(endColor)}, this, changeQuickRedirect, false, "ecd916ed2cad86d571d02266495a136e", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Drawable.class);
                    } else {
                        // horizontal gradient with rounded corners
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                        tagBackground = gradientDrawable;
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        // setCornerRadii takes an x and a y radius for each of the four corners,
                        // which is why there are eight values, all 3dp.
                        gradientDrawable.setCornerRadii(new float[]{DisplayUtils.dp2px(context, 3.0F),
                                DisplayUtils.dp2px(context, 3.0F),
                                DisplayUtils.dp2px(context, 3.0F),
                                DisplayUtils.dp2px(context, 3.0F),
                                DisplayUtils.dp2px(context, 3.0F),
                                DisplayUtils.dp2px(context, 3.0F),
                                DisplayUtils.dp2px(context, 3.0F),
                                DisplayUtils.dp2px(context, 3.0F)});
                    }
                    // A new drawable is built on every bind, so each card gets its own gradient
                    // instance.
                    this.pushView.setBackground(tagBackground);

                    this.pushView.setText(sceneTagVO.title);
                    // Visibility is set again here because an earlier bind may have hidden the
                    // badge.
                    this.pushView.setVisibility(VISIBLE);
                }

                commentsView.setText(sceneData.reviewCount);
                if (TextUtils.isEmpty(sceneData.recommendReason)) {
                    // INVISIBLE rather than GONE keeps the description's space in the layout when
                    // there is no recommend reason.
                    desView.setVisibility(View.INVISIBLE);
                } else {
                    desView.setVisibility(View.VISIBLE);
                    desView.setText(sceneData.recommendReason);
                }
                // Labels are rebuilt on every bind that gets past the reference check.
                setLabelLinearLayoutData(sceneData.listTags);

                // A new listener is installed on every bind. It captures this bind's sceneData and
                // looks up clickListener only when the card is tapped.
                this.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8e5b02b0923297d2d264826d6e7b4cf7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8e5b02b0923297d2d264826d6e7b4cf7", new Class[]{View.class}, Void.TYPE);
                        } else {
                            if (SearchResultSceneCardView.getClickListener(SearchResultSceneCardView.this) != null) {
                                SearchResultSceneCardView.getClickListener(SearchResultSceneCardView.this).onUriClick(sceneData.uri);
                            }
                        }
                    }
                });
            }
        }
    }

    private void setLabelLinearLayoutData(List<NewPoiTag> labelList){
        if(PatchProxy.isSupport(new Object[]{labelList}, this, changeQuickRedirect, false, "5381ed84c884e0c75a5777a35ea05593", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{labelList}, this, changeQuickRedirect, false, "5381ed84c884e0c75a5777a35ea05593", new Class[]{List.class}, Void.TYPE);
            return;
        }

        // When CollectionUtils2.isCollectionEmpty reports the list empty, the row is hidden and
        // its old label views are left in place without being shown.
        if(CollectionUtils2.isCollectionEmpty(labelList)){
            labelLayout.setVisibility(GONE);
        }else{
            labelLayout.setVisibility(VISIBLE);
            // Old labels are removed first, so binding a new scene replaces the previous labels
            // instead of adding to them.
            labelLayout.removeAllViews();
            labelLayout.setMarginLeft(DisplayUtils.dp2px(this.getContext(), 5.0F));
            for(NewPoiTag temp : labelList){
                // One TextView is made per tag, in list order. Each is a single line that ends in
                // an ellipsis when too long, uses the cached padding and has no extra font
                // padding.
                TextView labelView = new TextView(this.getContext());
                labelView.setMaxLines(1);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                labelView.setIncludeFontPadding(false);
                labelView.setTextColor(this.getContext().getResources().getColor(R.color.trip_travel__deal_content_black));
                // getDimensionPixelSize already returns pixels, so the size is set with
                // COMPLEX_UNIT_PX and is not scaled a second time.
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h10));
                labelView.setBackground(this.getContext().getResources().getDrawable(R.drawable.trip_travel__search_result_scene_card_tag));
                labelView.setText(temp.title);
                labelLayout.addView(labelView);
            }
        }
    }

    /**
     * Can be called before or after setData, because the click handler reads this field only when
     * a click happens. Passing null stops clicks from being forwarded.
     */
    public void setOnSceneCardClickListener(OnSceneCardClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callback that receives the bound scene's uri when the card is clicked.
     */
    public interface OnSceneCardClickListener {
        void onUriClick(String uri);
    }
}
