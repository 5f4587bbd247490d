/*
 * Lays out the travel homepage category rows as a vertical LinearLayout with side padding, and
 * ties each category tile to analytics and to one click listener that callers set from outside. A
 * row click listener set on a tile first reports the category, index and its fixed row number
 * through reportCategoryClick. It then forwards the category, click id and source to the stored
 * OnCategoryItemClickListener. trackCategoryItem and trackCategoryContainer tag single tiles and
 * row containers for IcebergTracker click and view events, and the row number chooses which
 * identifiers are used. The padding sizes are fixed once per class in the static initializer.
 */
package com.meituan.android.travel.homepage.block.category.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class CategoryBoxLayout extends LinearLayout {
    /**
     * Both pixel sizes are set once per class in the static initializer. The constructor applies
     * sidePadding as the left and right padding of every instance.
     */
    public static final int itemSpacing;
    public static final int sidePadding;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Single receiver for tile clicks. It is null until setOnCategoryItemClickListener is called,
     * and while it is null the row click listeners neither report nor forward a click.
     */
    private OnCategoryItemClickListener onCategoryItemClickListener;

    /**
     * Receives the tapped category together with the click id and source that the row click
     * listener captured when it was built.
     */
    public interface OnCategoryItemClickListener {
        void onCategoryItemClick(TripHomeCate cate, long clickId, String source);
    }

    /**
     * The first redirect check returns before context is stored. The second replaces only the
     * orientation and padding setup, which a null context also skips.
     */
    public CategoryBoxLayout(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d32376e5c85720105f784d9a4b66843c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d32376e5c85720105f784d9a4b66843c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf6b3e6931033755800ecca9df15df34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf6b3e6931033755800ecca9df15df34", new Class[0], Void.TYPE);
        } else if (this.context != null) {
            setOrientation(VERTICAL);
            setPadding(sidePadding, 0, sidePadding, 0);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes later tile clicks do nothing.
     */
    public void setOnCategoryItemClickListener(OnCategoryItemClickListener onCategoryItemClickListener) {
        this.onCategoryItemClickListener = onCategoryItemClickListener;
    }

    /**
     * Tags a tile for an IcebergTracker click event: it sets the click identifier, binds the item
     * tag, and attaches extras holding the category name, the row as a string, the index and the
     * category id. A null cate records nothing. A null name is sent as an empty string, so a
     * nameless tile at row 2 gives cate_name "" and row "2".
     */
    public void trackCategoryItem(View view, TripHomeCate cate, int index, int row) {
        if (PatchProxy.isSupport(new Object[]{view, cate, new Integer(index), new Integer(row)}, this, changeQuickRedirect, false, "90d7141f41829bb0f1c3fb5c34342953", 4611686018427387904L, new Class[]{View.class, TripHomeCate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, cate, new Integer(index), new Integer(row)}, this, changeQuickRedirect, false, "90d7141f41829bb0f1c3fb5c34342953", new Class[]{View.class, TripHomeCate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (cate != null) {
            IcebergTracker.clickEvent(view).bid("b_b539itn4");
            IcebergTracker.bindTag(view, "trip_homepage_new__category_item_tag");
            IcebergTracker.extras(view).put("cate_name", cate.getName() != null ? cate.getName() : "").put("row", String.valueOf(row)).setIndex(index).setId(cate.getId());
        }
    }

    /**
     * Tags a row container for a view event, with the row choosing both the event identifier and
     * the tag name. Row 1 and row 2 each have their own pair, and every other value, such as 3, 0
     * or 4, falls through to the third pair.
     */
    public void trackCategoryContainer(View view, int row) {
        final String tagName;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(row)}, this, changeQuickRedirect, false, "17869b52a4b82c8df5b74737a93d8745", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(row)}, this, changeQuickRedirect, false, "17869b52a4b82c8df5b74737a93d8745", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (row == 1) {
            IcebergTracker.viewEvent(view).bid("b_ihoxsxcx");
            tagName = "trip_homepage_new__category_container_one_tag";
        } else if (row == 2) {
            IcebergTracker.viewEvent(view).bid("b_7jnho9ak");
            tagName = "trip_homepage_new__category_container_two_tag";
        } else {
            IcebergTracker.viewEvent(view).bid("b_hk7h83pg");
            tagName = "trip_homepage_new__category_container_three_tag";
        }
        // The tag is bound only after the branch has chosen it. apply is then called on the
        // extras, with nothing put into them in this method.
        IcebergTracker.bindTag(view, tagName);
        IcebergTracker.extras(view).apply();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a98d1abae01561f153a777ab142b51d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a98d1abae01561f153a777ab142b51d", new Class[0], Void.TYPE);
            return;
        }
        // IcebergTracker.onAttach is called before the superclass handler, on each attach of this
        // layout to a window.
        IcebergTracker.onAttach();
        super.onAttachedToWindow();
    }

    static {
        // Each branch must assign both fields, because a static final field has to be definitely
        // assigned whichever branch runs.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2edfc2f8cf4e3b3d67fb8dd5573bcd31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2edfc2f8cf4e3b3d67fb8dd5573bcd31", new Class[0], Void.TYPE);
            // a dispatched patch leaves the paddings at their default of zero
            sidePadding = 0;
            itemSpacing = 0;
        } else {
            // Without a redirect, the sizes come from converting 9 and 8 dp to pixels through
            // BaseConfig.dp2px.
            sidePadding = BaseConfig.dp2px(9);
            itemSpacing = BaseConfig.dp2px(8);
        }
    }

    /**
     * Static accessor through which the row click listeners read the private listener of the
     * layout they were built for. It returns null when no listener is set.
     */
    public static OnCategoryItemClickListener getOnCategoryItemClickListener(CategoryBoxLayout categoryBoxLayout) {
        return categoryBoxLayout.onCategoryItemClickListener;
    }

    /**
     * Sends one tap as two writes on the travel statistics channel. First it updates the channel
     * tag with the click identifier, module, category id and name, index and row. Then it writes a
     * click EventInfo carrying the same values. tripHomeCate must be non-null, because getId is
     * called on it without a check. The row comes from the calling listener as 1, 2 or 3.
     */
    public static void reportCategoryClick(CategoryBoxLayout categoryBoxLayout, TripHomeCate tripHomeCate, int index, int row) {
        if (PatchProxy.isSupport(new Object[]{tripHomeCate, new Integer(index), new Integer(row)}, categoryBoxLayout, changeQuickRedirect, false, "2a9014b09bad242450b047e207d32153", 4611686018427387904L, new Class[]{TripHomeCate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripHomeCate, new Integer(index), new Integer(row)}, categoryBoxLayout, changeQuickRedirect, false, "2a9014b09bad242450b047e207d32153", new Class[]{TripHomeCate.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Map params = new HashMap();
        params.put("bid", "b_kjp5s9y9");
        params.put("module", "categeory");
        params.put("cate_id", tripHomeCate.getId());
        params.put("cate_name", tripHomeCate.getName());
        params.put("index", Integer.valueOf(index));
        params.put("row", Integer.valueOf(row));
        // The parameter map is nested under the same string that the event below uses as val_cid.
        Map tags = new HashMap();
        tags.put("channelhomepage_travel_zby", params);
        Statistics.getChannel("travel").updateTag("travel", tags);
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_kjp5s9y9";
        eventInfo.val_cid = "channelhomepage_travel_zby";
        eventInfo.nm = EventName.CLICK;
        // val_lab repeats the category id, name, index and row. The identifier goes in val_bid
        // rather than in the map.
        eventInfo.val_lab = new HashMap();
        eventInfo.val_lab.put("cate_id", tripHomeCate.getId());
        eventInfo.val_lab.put("cate_name", tripHomeCate.getName());
        eventInfo.val_lab.put("index", Integer.valueOf(index));
        eventInfo.val_lab.put("row", Integer.valueOf(row));
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }

    /**
     * Click handler for a first-row tile. It keeps the layout, category, index, click id and
     * source given at construction, and reports the click with row 1.
     */
    public static final class FirstRowClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripHomeCate val$cate;
        public final CategoryBoxLayout val$layout;
        public final long val$clickId;
        public final int val$index;
        public final String val$source;

        public FirstRowClickListener(CategoryBoxLayout layout, TripHomeCate cate, int index, long clickId, String source) {
            this.val$layout = layout;
            this.val$cate = cate;
            this.val$index = index;
            this.val$clickId = clickId;
            this.val$source = source;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ebd0f4c301aefbc6a08a62e9c143fb50", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ebd0f4c301aefbc6a08a62e9c143fb50", new Class[]{View.class}, Void.TYPE);
            } else if (CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout) != null) {
                // Reporting runs only when a listener is set, and before forwarding, so a click
                // with no listener sends no statistics at all.
                CategoryBoxLayout.reportCategoryClick(this.val$layout, this.val$cate, this.val$index, 1);
                CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout).onCategoryItemClick(this.val$cate, this.val$clickId, this.val$source);
            }
        }
    }

    /**
     * Follows the same flow as FirstRowClickListener, but reports clicks with row 2.
     */
    public static final class SecondRowClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripHomeCate val$cate;
        public final CategoryBoxLayout val$layout;
        public final long val$clickId;
        public final int val$index;
        public final String val$source;

        public SecondRowClickListener(CategoryBoxLayout layout, TripHomeCate cate, int index, long clickId, String source) {
            this.val$layout = layout;
            this.val$cate = cate;
            this.val$index = index;
            this.val$clickId = clickId;
            this.val$source = source;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "32a7fcb80fbcdb0e8b537278e115b688", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "32a7fcb80fbcdb0e8b537278e115b688", new Class[]{View.class}, Void.TYPE);
            } else if (CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout) != null) {
                CategoryBoxLayout.reportCategoryClick(this.val$layout, this.val$cate, this.val$index, 2);
                CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout).onCategoryItemClick(this.val$cate, this.val$clickId, this.val$source);
            }
        }
    }

    /**
     * Follows the same flow again and reports row 3. The row number is fixed by the class, not
     * read from the tile.
     */
    public static final class ThirdRowClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripHomeCate val$cate;
        public final CategoryBoxLayout val$layout;
        public final long val$clickId;
        public final int val$index;
        public final String val$source;

        public ThirdRowClickListener(CategoryBoxLayout layout, TripHomeCate cate, int index, long clickId, String source) {
            this.val$layout = layout;
            this.val$cate = cate;
            this.val$index = index;
            this.val$clickId = clickId;
            this.val$source = source;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3f1d38ff1e005537ee69da90702cbf0e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3f1d38ff1e005537ee69da90702cbf0e", new Class[]{View.class}, Void.TYPE);
            } else if (CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout) != null) {
                CategoryBoxLayout.reportCategoryClick(this.val$layout, this.val$cate, this.val$index, 3);
                CategoryBoxLayout.getOnCategoryItemClickListener(this.val$layout).onCategoryItemClick(this.val$cate, this.val$clickId, this.val$source);
            }
        }
    }
}
