/*
 * Shows a vertical block of related project cells for a place's detail page, built from a
 * TravelPoiBeeHiveData passed to setData. setData hides the block when the data or its project
 * list is empty. Otherwise it clears the layout and adds an optional header row, then a new
 * PoiDetailBeeView with the cells. That view shows a single cell as a fixed card and two or more
 * cells as a horizontal bouncy list with a jump footer. The click and scroll listeners are copied
 * into the bee view only while setData builds it, so set them before calling setData. The header
 * row's "more" click reads the click listener field at click time.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.bee.bean.HeaderInfo;
import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.widgets.SpacingItemDecoration;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class PoiDetailBeeHiveLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last data passed to setData and is compared by reference, so passing the same
     * object again leaves the views untouched.
     */
    TravelPoiBeeHiveData beeHiveData;
    private LayoutInflater inflater;
    /**
     * The header row built by the latest successful setData, or null when none was built;
     * setHideHeader and isHeaderEmpty both read it.
     */
    private View headerView;
    private HeaderInfo headerInfo;
    /**
     * Handed to each new bee view during setData and also read from the header row's click handler
     * at click time.
     */
    private PoiDetailBeeView.ClickListener clickListener;
    private PoiDetailBeeView.ScrollListener scrollListener;

    /**
     * Static accessor that the anonymous header click listener uses to reach this layout's click
     * listener.
     */
    public static PoiDetailBeeView.ClickListener getClickListener(PoiDetailBeeHiveLayout layout) {
        return layout.clickListener;
    }

    /**
     * Static accessor that the header click listener uses to read the current header info, not the
     * value present when the listener was created.
     */
    public static HeaderInfo getHeaderInfo(PoiDetailBeeHiveLayout layout) {
        return layout.headerInfo;
    }

    /**
     * Delegates to the two-argument constructor, which delegates to the three-argument one, so all
     * setup happens there; the PatchProxy check here runs only after that chain has finished.
     */
    public PoiDetailBeeHiveLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "90a3ccf10959526c748f5ee4ecac2fad", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "90a3ccf10959526c748f5ee4ecac2fad", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PoiDetailBeeHiveLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a1ff0b89bce2b0d94bf77797ffa74547", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a1ff0b89bce2b0d94bf77797ffa74547", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Sets a white background, vertical orientation and the inflater used for the header row. If
     * PatchProxy reports a redirect, either check hands the call to accessDispatch and returns
     * before this setup, which leaves the inflater null.
     */
    public PoiDetailBeeHiveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d13cf45d1ccfb6ebfd755efee18865b4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d13cf45d1ccfb6ebfd755efee18865b4", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e655ea825ecbffaebd1dd3652815f1b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e655ea825ecbffaebd1dd3652815f1b8", new Class[0], Void.TYPE);
            return;
        }
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The inflater is passed to Transformer.collectInflater under this class's name before it
        // is kept for later inflation.
        Transformer.collectInflater("com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeHiveLayout", inflater);
        this.inflater = inflater;
    }

    /**
     * Rebuilds the whole block each time it gets a different data object. A null object or an
     * empty project list only sets the layout to GONE and returns, so views from an earlier call
     * stay in place while hidden. Otherwise it removes all children, builds the header row when
     * allowed, and then builds and adds a fresh PoiDetailBeeView.
     */
    public void setData(TravelPoiBeeHiveData beeHiveData) {
        // Starts as true and is cleared only when the single cell has no titled image tag; it
        // becomes the bee view's exposed flag.
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{beeHiveData}, this, changeQuickRedirect, false, "a7d29bfa544632938a9faac4d51e0d00", 4611686018427387904L, new Class[]{TravelPoiBeeHiveData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beeHiveData}, this, changeQuickRedirect, false, "a7d29bfa544632938a9faac4d51e0d00", new Class[]{TravelPoiBeeHiveData.class}, Void.TYPE);
        } else if (this.beeHiveData == beeHiveData) {
        } else {
            this.beeHiveData = beeHiveData;
            if (this.beeHiveData == null) {
                setVisibility(GONE);
                return;
            }
            List<RelationProjectCellBean> cells = this.beeHiveData.projectList;
            // The raw Collection cast only adapts the list to the utility's parameter type; a null
            // list also counts as empty here.
            if (TravelCompatUtils.isCollectionEmpty((Collection) cells)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            // Clearing the children and resetting headerView makes every successful call start
            // from an empty layout, so headers and bee views never pile up.
            removeAllViews();
            this.headerView = null;
            this.headerInfo = this.beeHiveData.headerInfo;
            int count = cells.size();
            if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "7a8b3266ce187d505016a678461caa15", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "7a8b3266ce187d505016a678461caa15", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (this.headerInfo != null && count >= 2) {
                // Inflating with this layout as root but not attached gives the view
                // LinearLayout.LayoutParams, which the cast further down depends on.
                this.headerView = this.inflater.inflate(R.layout.trip_travel__poi_detail_bee_block_header, this, false);
                ((TextView) this.headerView.findViewById(R.id.bee_block_title)).setText(this.headerInfo.title);
                TextView moreView = (TextView) this.headerView.findViewById(R.id.bee_header_more);
                // The "more" label and the row's click handler exist only when moreInfo is
                // present; without it the label is hidden and the row gets no click handler.
                if (this.headerInfo.moreInfo != null) {
                    moreView.setVisibility(VISIBLE);
                    moreView.setText(this.headerInfo.moreInfo.text);
                    this.headerView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            // Does nothing when no click listener is set; otherwise it passes the
                            // more link of the header info held at click time.
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a1d49cafc048ffe28028c15a2990d420", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a1d49cafc048ffe28028c15a2990d420", new Class[]{View.class}, Void.TYPE);
                            } else if (PoiDetailBeeHiveLayout.getClickListener(PoiDetailBeeHiveLayout.this) != null) {
                                PoiDetailBeeHiveLayout.getClickListener(PoiDetailBeeHiveLayout.this).onUriClick(PoiDetailBeeHiveLayout.getHeaderInfo(PoiDetailBeeHiveLayout.this).moreInfo.uri);
                            }
                        }
                    });
                } else {
                    moreView.setVisibility(GONE);
                }
                LinearLayout.LayoutParams beeLayoutParams = (LinearLayout.LayoutParams) this.headerView.getLayoutParams();
                // Puts a 15dp margin on every side of the header row.
                beeLayoutParams.setMargins(DisplayUtils.dp2px(getContext(), 15.0f), DisplayUtils.dp2px(getContext(), 15.0f), DisplayUtils.dp2px(getContext(), 15.0f), DisplayUtils.dp2px(getContext(), 15.0f));
                this.headerView.setLayoutParams(beeLayoutParams);
                addView(this.headerView);
            }
            // A new bee view is made on every rebuild, so it only gets the listeners stored at
            // this moment.
            PoiDetailBeeView poiDetailBeeView = new PoiDetailBeeView(getContext());
            poiDetailBeeView.setClickListener(this.clickListener);
            HeaderInfo headerInfo = this.headerInfo;
            // This inlined bee view setup runs only when the given list differs from the view's
            // current cells. It resets the adapter reference, then picks the single-card layout
            // for exactly one cell or the list layout otherwise.
            if (PatchProxy.isSupport(new Object[]{cells, headerInfo}, poiDetailBeeView, PoiDetailBeeView.changeQuickRedirect, false, "4edadfafa0c3639b44d2236a40e586c8", 4611686018427387904L, new Class[]{List.class, HeaderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cells, headerInfo}, poiDetailBeeView, PoiDetailBeeView.changeQuickRedirect, false, "4edadfafa0c3639b44d2236a40e586c8", new Class[]{List.class, HeaderInfo.class}, Void.TYPE);
            } else if (poiDetailBeeView.cells != cells) {
                poiDetailBeeView.exposureRegistry = null;
                poiDetailBeeView.cells = cells;
                if (CollectionUtils2.isEmpty(cells)) {
                    poiDetailBeeView.setVisibility(GONE);
                } else {
                    poiDetailBeeView.setVisibility(VISIBLE);
                    poiDetailBeeView.removeAllViews();
                    // One cell gets a fixed card with its own visibility tracking; two or more go
                    // to the horizontal list path.
                    if (cells.size() == 1) {
                        RelationProjectCellBean cell = cells.get(0);
                        if (PatchProxy.isSupport(new Object[]{cell, headerInfo}, poiDetailBeeView, PoiDetailBeeView.changeQuickRedirect, false, "5c195b610397a9b5fe2b85a50c0544bd", 4611686018427387904L, new Class[]{RelationProjectCellBean.class, HeaderInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cell, headerInfo}, poiDetailBeeView, PoiDetailBeeView.changeQuickRedirect, false, "5c195b610397a9b5fe2b85a50c0544bd", new Class[]{RelationProjectCellBean.class, HeaderInfo.class}, Void.TYPE);
                        } else if (cell != null) {
                            View cellView = poiDetailBeeView.inflater.inflate(R.layout.trip_travel__poi_detail_bee_only_one_item, poiDetailBeeView, false);
                            // The card's exposure is tracked by a VisibilityTracker on the card
                            // view, with a callback tied to this cell.
                            poiDetailBeeView.exposureHelper = new VisibilityTracker(cellView, RelationProjectCallback.create(poiDetailBeeView, cell));
                            ImageView imageView = (ImageView) cellView.findViewById(R.id.bee_cell_topimg);
                            ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(cell.imageUrl);
                            // The image URL asks for a 143 by 68 dp image at quality 50, with the
                            // sizes converted to pixels for this screen.
                            builder.width = DisplayUtils.dp2px(poiDetailBeeView.getContext(), 143.0f);
                            builder.height = DisplayUtils.dp2px(poiDetailBeeView.getContext(), 68.0f);
                            builder.quality = 50;
                            String url = builder.buildUrl();
                            CollectionUtils2.loadImage(poiDetailBeeView.getContext(), url, 6, imageView, R.drawable.trip_travel__poi_detail_bee_img_holder);
                            TextView typeTag = (TextView) cellView.findViewById(R.id.bee_cell_type_tag);
                            TextView imageTag = (TextView) cellView.findViewById(R.id.bee_cell_tag);
                            TextView title = (TextView) cellView.findViewById(R.id.bee_cell_title);
                            // visible records whether the type tag has a non-empty title and
                            // exposed whether the image tag does; together they decide which tags
                            // show and which background each one gets.
                            poiDetailBeeView.visible = cell.typeTag != null && !TextUtils.isEmpty(cell.typeTag.title);
                            PoiDetailBeeView poiDetailBeeView2 = poiDetailBeeView;
                            if (cell.imageTag == null || TextUtils.isEmpty(cell.imageTag.title)) {
                                z = false;
                            }
                            poiDetailBeeView2.exposed = z;
                            // A parent place cell hides both tags and shows its belongScenicText
                            // as the title instead of the cell title.
                            if (cell.parentPoi) {
                                typeTag.setVisibility(GONE);
                                imageTag.setVisibility(GONE);
                                TravelCompatUtils.setHtmlText(cell.belongScenicText, title);
                            } else {
                                if (poiDetailBeeView.visible) {
                                    typeTag.setVisibility(VISIBLE);
                                    typeTag.setText(cell.typeTag.title);
                                    typeTag.setTextColor(TravelCompatUtils.parseColor(cell.typeTag.textColor, poiDetailBeeView.getResources().getColor(R.color.trip_travel__white)));
                                    // The four int arguments to createTagBackground change with
                                    // whether the image tag is also shown, so the pair of tags is
                                    // styled together.
                                    if (poiDetailBeeView.exposed) {
                                        typeTag.setBackground(PoiDetailBeeView.createTagBackground(poiDetailBeeView.getContext(), cell.typeTag, 6, 0, 0, 0));
                                    } else {
                                        typeTag.setBackground(PoiDetailBeeView.createTagBackground(poiDetailBeeView.getContext(), cell.typeTag, 6, 0, 6, 0));
                                    }
                                } else {
                                    typeTag.setVisibility(GONE);
                                }
                                if (poiDetailBeeView.exposed) {
                                    imageTag.setVisibility(VISIBLE);
                                    imageTag.setText(cell.imageTag.title);
                                    imageTag.setTextColor(TravelCompatUtils.parseColor(cell.imageTag.textColor, poiDetailBeeView.getResources().getColor(R.color.trip_travel__white)));
                                    // The image tag's background arguments likewise depend on
                                    // whether the type tag is shown beside it.
                                    if (poiDetailBeeView.visible) {
                                        imageTag.setBackground(PoiDetailBeeView.createTagBackground(poiDetailBeeView.getContext(), cell.imageTag, 0, 0, 6, 0));
                                    } else {
                                        imageTag.setBackground(PoiDetailBeeView.createTagBackground(poiDetailBeeView.getContext(), cell.imageTag, 6, 0, 6, 0));
                                    }
                                } else {
                                    imageTag.setVisibility(GONE);
                                }
                                TravelCompatUtils.setHtmlText(cell.title, title);
                            }
                            int defaultColor = poiDetailBeeView.getContext().getResources().getColor(R.color.trip_travel__black7);
                            // A non-empty highlightColor is parsed with the default black as its
                            // fallback argument; an empty one uses the default directly.
                            title.setTextColor(!TextUtils.isEmpty(cell.highlightColor) ? CollectionUtils2.parseColor(cell.highlightColor, defaultColor) : defaultColor);
                            TextView recommendTextView = (TextView) cellView.findViewById(R.id.bee_cell_desc);
                            // The recommend line shows only when recommendCount is non-empty.
                            if (!TextUtils.isEmpty(cell.recommendCount)) {
                                recommendTextView.setVisibility(VISIBLE);
                                recommendTextView.setText(cell.recommendCount);
                            } else {
                                recommendTextView.setVisibility(GONE);
                            }
                            // The card's title label and its click handler are set only when
                            // header info exists, so without header info the single card cannot be
                            // clicked.
                            if (headerInfo != null) {
                                TextView beeTitle = (TextView) cellView.findViewById(R.id.bee_block_title);
                                TravelCompatUtils.setHtmlText(headerInfo.title, beeTitle);
                                cellView.setOnClickListener(new PoiDetailBeeView.ProjectClickListener(poiDetailBeeView, cell));
                            }
                            poiDetailBeeView.addView(cellView);
                        }
                    } else {
                        // The footer jump link comes from the header's more info; it stays null
                        // when either the header info or its moreInfo is missing.
                        String link = null;
                        if (headerInfo != null && headerInfo.moreInfo != null) {
                            link = headerInfo.moreInfo.uri;
                        }
                        if (PatchProxy.isSupport(new Object[]{cells, link}, poiDetailBeeView, PoiDetailBeeView.changeQuickRedirect, false, "220fb24d72b592a83deb98463554d533", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cells, link}, poiDetailBeeView, PoiDetailBeeView.changeQuickRedirect, false, "220fb24d72b592a83deb98463554d533", new Class[]{List.class, String.class}, Void.TYPE);
                        } else {
                            BeeJumpBouncyRecyclerView beeJumpBouncyRecyclerView = (BeeJumpBouncyRecyclerView) poiDetailBeeView.inflater.inflate(R.layout.trip_travel__poi_detail_bee_list, poiDetailBeeView, false);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(poiDetailBeeView.getContext());
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            beeJumpBouncyRecyclerView.setLayoutManager(layoutManager);
                            // Nested scrolling is turned off so the horizontal list does not pass
                            // its scrolling on to an outer scrolling parent.
                            beeJumpBouncyRecyclerView.setNestedScrollingEnabled(false);
                            beeJumpBouncyRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(poiDetailBeeView.getContext(), 4.0f), 0));
                            int paddingLeft = DisplayUtils.dp2px(poiDetailBeeView.getContext(), 15.0f);
                            int paddingMidden = DisplayUtils.dp2px(poiDetailBeeView.getContext(), 12.0f);
                            // Up to three cells get 15dp padding on both sides. More cells get
                            // 12dp on the left and none on the right, so the list runs to the
                            // screen edge toward the footer.
                            beeJumpBouncyRecyclerView.setPadding(cells.size() <= 3 ? paddingLeft : paddingMidden, 0, cells.size() <= 3 ? paddingLeft : 0, 0);
                            // Rebound is on when there are at most three cells or no link. For
                            // example, five cells with a non-empty link turn it off, and five
                            // cells with no link keep it on.
                            beeJumpBouncyRecyclerView.setReBoundable(cells.size() <= 3 || TextUtils.isEmpty(link));
                            // The adapter is stored as exposureRegistry, filled with the cells,
                            // and then attached to the list.
                            poiDetailBeeView.exposureRegistry = new RelationProjectAdapter(poiDetailBeeView.getContext(), ViewClickListener.create(poiDetailBeeView), PoiDetailBeeView.getClickListener(poiDetailBeeView));
                            poiDetailBeeView.exposureRegistry.setItems(cells);
                            beeJumpBouncyRecyclerView.setAdapter(poiDetailBeeView.exposureRegistry);
                            beeJumpBouncyRecyclerView.addOnScrollListener(new PoiDetailBeeView.RecyclerScrollListener(poiDetailBeeView));
                            // Footer height follows the item height of three cells across the screen
                            int footerHeight = (int) (0.627f * ((((DisplayUtils.getScreenWidth(poiDetailBeeView.getContext()) - (2 * paddingLeft)) - 8) / 3) * 1.0f));
                            View footerView = beeJumpBouncyRecyclerView.getFooterView();
                            // The height and the jump listener are applied only when the list has
                            // a footer view, so without one the link is never wired.
                            if (footerView != null) {
                                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
                                beeJumpBouncyRecyclerView.setJumpListener(BeeActionCallback.create(poiDetailBeeView, link));
                            }
                            beeJumpBouncyRecyclerView.setChangeFooterStateListener(ViewVisibilityListener.create(poiDetailBeeView));
                            // Sets the list's own layout params back on it unchanged before it is
                            // added to the bee view.
                            beeJumpBouncyRecyclerView.setLayoutParams((LinearLayout.LayoutParams) beeJumpBouncyRecyclerView.getLayoutParams());
                            poiDetailBeeView.addView(beeJumpBouncyRecyclerView);
                        }
                    }
                }
            }
            // The scroll listener is set on every new bee view, even one left empty or hidden by
            // the inlined setup.
            poiDetailBeeView.setScrollListener(this.scrollListener);
            addView(poiDetailBeeView);
        }
    }

    /**
     * Can only hide an existing header row. Passing false never shows it again, and a later
     * setData builds a new, visible header.
     */
    public void setHideHeader(boolean hide) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3aec489b5e7d4ffdd7962247071bd9d6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3aec489b5e7d4ffdd7962247071bd9d6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (hide && this.headerView != null) {
            this.headerView.setVisibility(GONE);
        }
    }

    /**
     * True while no header row has been built (no header info, or fewer than two cells).
     */
    public boolean isHeaderEmpty() {
        return this.headerView == null;
    }

    /**
     * Stores the listener only. A bee view that is already built keeps the listener it got during
     * setData, but the header row's click reads this field when clicked.
     */
    public void setOnBeeClickListener(PoiDetailBeeView.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the listener only. It reaches a bee view only when the next rebuild in setData runs.
     */
    public void setOnBeeScrollListener(PoiDetailBeeView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
