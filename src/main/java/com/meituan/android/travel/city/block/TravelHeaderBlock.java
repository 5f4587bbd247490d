/*
 * Shows a titled header that holds a three-column grid of cities, and reports a tapped city to an
 * OnCityClickListener. The constructor configures the grid taken from the parent layout and
 * installs one click handler. setCities then stores the list for click lookups and builds a
 * CityAreaAdapter over a copy of it for display. gridTextSize is state shared by
 * setTitleAndGridTextSize and setCities: a size set before setCities reaches the new adapter,
 * while a size set later changes only the title. Each method defers to PatchProxy when it reports
 * a replacement.
 */
package com.meituan.android.travel.city.block;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hplus.cityselect.CityTitledLayout;
import com.meituan.hplus.cityselect.widget.CityGridAdapter;
import com.meituan.hplus.cityselect.widget.CityListContainer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DisplayUtils;
import com.sankuai.meituan.model.dao.City;

import java.util.ArrayList;
import java.util.List;

public class TravelHeaderBlock extends CityTitledLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rebuilt on every setCities call, and null until the first one.
     */
    private CityAreaAdapter adapter;
    private Activity activity;
    /**
     * Grid taken from the parent's getLayout. It may be null, and both the constructor and
     * setCities check for that before using it.
     */
    private CityListContainer gridView;
    /**
     * -1 means no size has been chosen; only values above 0 are copied to the adapter.
     */
    private int gridTextSize;
    /**
     * Starts empty, then holds the list passed to setCities itself rather than a copy; the click
     * handler indexes into it.
     */
    private List<City> cities;
    private OnCityClickListener cityClickListener;

    public interface OnCityClickListener {
        void onCityClicked(City city);
    }

    public TravelHeaderBlock(Activity activity) {
        super(activity);
        Object[] objArr = {activity};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "61e0edcdb8838fcaab961527211a1611", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "61e0edcdb8838fcaab961527211a1611", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.gridTextSize = -1;
        this.activity = activity;
        this.gridView = getLayout();
        this.cities = new ArrayList();
        Object[] objArr2 = new Object[0];
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "c8a6b6975cba29f9b892320c6596dcf5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "c8a6b6975cba29f9b892320c6596dcf5", new Class[0], Void.TYPE);
            return;
        }
        CityListContainer cityListContainer = this.gridView;
        if (cityListContainer != null) {
            // The side margins
            // are 7dp on the left and 19dp on the right, converted to pixels for the current
            // display.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DisplayUtils.dp2px(getContext(), 7.0f), 0, DisplayUtils.dp2px(getContext(), 19.0f), 0);
            this.gridView.setLayoutParams(layoutParams);
            this.gridView.setOrientation(VERTICAL);
            this.gridView.setColumnCount(3);
            this.gridView.setColumnSpace(5);
            this.gridView.setRowSpace(5);
            // The clicked view's tag must be an Integer index into cities. Views with any other
            // tag, a null city, or no listener set do nothing. For example, a tag of 2 after
            // setCities with four cities reports the third city.
            this.gridView.setOnItemClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    Object[] objArr3 = {view};
                    if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "e744f35e44698820a9ce293cf91a7684", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "e744f35e44698820a9ce293cf91a7684", new Class[]{View.class}, Void.TYPE);
                    } else if (!(view.getTag() instanceof Integer)) {
                    } else {
                        City city = TravelHeaderBlock.this.cities.get(((Integer) view.getTag()).intValue());
                        if (city == null || TravelHeaderBlock.this.cityClickListener == null) {
                            return;
                        }
                        TravelHeaderBlock.this.cityClickListener.onCityClicked(city);
                    }
                }
            });
            this.gridView.setClickable(true);
        }
    }

    /**
     * Set the grid text size before calling this, because the adapter built here reads
     * gridTextSize only once. The adapter gets its own ArrayList copy, so later changes to the
     * caller's list affect click lookups but not the names on screen. A null list throws when the
     * copy is made.
     */
    public final void setCities(List<City> list) {
        Object[] objArr = {list};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a163bc25c7671a0547777e1e906cb070", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a163bc25c7671a0547777e1e906cb070", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.cities = list;
        this.adapter = new CityAreaAdapter(this.activity, new ArrayList(list));
        if (this.gridTextSize > 0) {
            this.adapter.textSize = this.gridTextSize;
        }
        if (this.gridView != null) {
            this.gridView.setAdapter(this.adapter);
        }
    }

    /**
     * Sets the title size in sp through TextView.setTextSize and remembers the same number for
     * grid items. An adapter that is already attached keeps its old size until setCities runs
     * again.
     */
    public void setTitleAndGridTextSize(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1cedb79b867880c17ce71bbeefd6d6e1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1cedb79b867880c17ce71bbeefd6d6e1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.gridTextSize = i;
        getTitleTxt().setTextSize(i);
    }

    public void setTitle(String str) {
        Object[] objArr = {str};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b07abeec4c4d08857594b27c85948c62", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b07abeec4c4d08857594b27c85948c62", new Class[]{String.class}, Void.TYPE);
        } else if (getTitleTxt() == null) {
        } else {
            getTitleTxt().setText(str);
        }
    }

    /**
     * Returns -1 when there is no title view, otherwise TextView.getTextSize, which is in pixels.
     * So after setTitleAndGridTextSize(14) on a 2x density screen with the default font scale,
     * this returns 28, not 14.
     */
    public float getTitleSize() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5be8e85662a8fc062f38c4733b2dfc46", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5be8e85662a8fc062f38c4733b2dfc46", new Class[0], Float.TYPE)).floatValue();
        }
        if (getTitleTxt() == null) {
            return -1.0f;
        }
        return getTitleTxt().getTextSize();
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnClickHeaderCityListener(OnCityClickListener onCityClickListener) {
        this.cityClickListener = onCityClickListener;
    }

    /**
     * Grid adapter that inflates one item layout per position to show the city name, and applies
     * textSize in sp when it is above 0.
     */
    private static final class CityAreaAdapter extends CityGridAdapter<City> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Written directly by setCities; stays -1 until then.
         */
        int textSize;
        /**
         * Holds only the text view of the most recently built item, because each getView
         * overwrites it.
         */
        private TextView itemText;

        public CityAreaAdapter(Context context, List<City> list) {
            super(context, list);
            Object[] objArr = {context, list};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6d135c1e65fc6b3e60fffe30f26962d3", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6d135c1e65fc6b3e60fffe30f26962d3", new Class[]{Context.class, List.class}, Void.TYPE);
            } else {
                this.textSize = -1;
            }
        }

        @Override // com.meituan.hplus.cityselect.widget.CityGridAdapter
        public final View getView(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "95b5316867477a53a4f2a60b3468df7d", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "95b5316867477a53a4f2a60b3468df7d", new Class[]{Integer.TYPE}, View.class);
            }
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.layout_city_area_item, null);
            this.itemText = (TextView) linearLayout.findViewById(R.id.city_area_item);
            this.itemText.setText(this.items.get(i).name);
            if (this.textSize > 0) {
                this.itemText.setTextSize(this.textSize);
            }
            return linearLayout;
        }
    }
}
