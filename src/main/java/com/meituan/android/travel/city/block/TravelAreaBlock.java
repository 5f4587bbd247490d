/*
 * Loads the areas of one city and shows them as a grid the user can pick from. The constructor
 * hands an AreaLoader to the inherited setCityInfo. The loader requests areas for cityId, drops
 * the ids -1 to -4 and passes the list to showAreas. buildAreaGrid then puts a whole-city entry
 * with id -1 in front and adds a three-column grid drawn by AreaGridLayoutAdapter. onAreaClicked
 * turns a tapped view into its Area, notifies the optional OnClickCityAreaListener and finishes
 * the activity with RESULT_OK. Every method first defers to PatchProxy.accessDispatch when a
 * redirect is registered on its changeQuickRedirect.
 */
package com.meituan.android.travel.city.block;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ui.widget.BasicGridLayoutAdapter;
import com.meituan.android.base.ui.widget.MtGridLayout;
import com.meituan.android.travel.R;
import com.meituan.android.travel.city.model.Area;
import com.meituan.android.travel.city.model.AreaResult;
import com.meituan.android.travel.city.retrofit.CitySelectServiceFactory;
import com.meituan.android.travel.data.BaseDataEntity;
import com.meituan.hplus.cityselect.CityAreaBlock;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.retrofit2.androidadapter.CallLoaderCallbacks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TravelAreaBlock extends CityAreaBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Finished with RESULT_OK once an area is chosen, unless it is already finishing.
     */
    private Activity activity;
    /**
     * Read by AreaLoader.createRequest each time a request is built, not captured when the loader
     * is created.
     */
    private long cityId;
    /**
     * Optional; onAreaClicked skips it when null, and the activity still finishes.
     */
    private OnClickCityAreaListener areaListener;

    /**
     * Receives the chosen Area just before the activity finishes. The whole-city entry arrives
     * with id -1.
     */
    public interface OnClickCityAreaListener {
        void onAreaSelected(Area area);
    }

    public TravelAreaBlock(Activity activity, long cityId, String currentCityName, String cityIndexName, LoaderManager fragmentManager) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, new Long(cityId), currentCityName, cityIndexName, fragmentManager}, this, changeQuickRedirect, false, "003f7b23f58f33b39e7a54af69517512", 6917529027641081856L, new Class[]{Activity.class, Long.TYPE, String.class, String.class, LoaderManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Long(cityId), currentCityName, cityIndexName, fragmentManager}, this, changeQuickRedirect, false, "003f7b23f58f33b39e7a54af69517512", new Class[]{Activity.class, Long.TYPE, String.class, String.class, LoaderManager.class}, Void.TYPE);
            return;
        }
        // cityId is stored before setCityInfo receives the loader, because createRequest reads
        // this field rather than a bundle argument.
        this.activity = activity;
        this.cityId = cityId;
        setCityInfo(currentCityName, cityIndexName, fragmentManager, new AreaLoader(activity));
    }

    public void setOnClickCityAreaListener(OnClickCityAreaListener areaListener) {
        this.areaListener = areaListener;
    }

    /**
     * Bridges the loader framework and the outer block. It builds the request from the outer
     * cityId and turns the answer, or an error, into a list for showAreas and buildAreaGrid.
     */
    private final class AreaLoader extends CallLoaderCallbacks<BaseDataEntity<AreaResult>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AreaLoader(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{TravelAreaBlock.this, context}, this, changeQuickRedirect, false, "cf5ada0b2211fbd0d6d7a1d721906be0", 6917529027641081856L, new Class[]{TravelAreaBlock.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelAreaBlock.this, context}, this, changeQuickRedirect, false, "cf5ada0b2211fbd0d6d7a1d721906be0", new Class[]{TravelAreaBlock.class, Context.class}, Void.TYPE);
            }
        }

        /**
         * id and args are ignored. The city is sent as the single query parameter cityId in
         * decimal, so cityId 10 gives the map {cityId=10}.
         */
        public final Call<BaseDataEntity<AreaResult>> createRequest(int id, Bundle args) {
            Call call;
            if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "2874c5a521adc1d6c2ce522da492fb98", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Call.class)) {
                call = (Call) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "2874c5a521adc1d6c2ce522da492fb98", new Class[]{Integer.TYPE, Bundle.class}, Call.class);
            } else {
                long cityId = TravelAreaBlock.this.cityId;
                // A second redirect check, on CitySelectServiceFactory's own changeQuickRedirect,
                // can supply the Call in place of building the parameter map here.
                if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, null, CitySelectServiceFactory.changeQuickRedirect, true, "31ad3a22bfe7a23607b6dcaf4cd39585", 4611686018427387904L, new Class[]{Long.TYPE}, Call.class)) {
                    call = (Call) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, null, CitySelectServiceFactory.changeQuickRedirect, true, "31ad3a22bfe7a23607b6dcaf4cd39585", new Class[]{Long.TYPE}, Call.class);
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("cityId", String.valueOf(cityId));
                    call = CitySelectServiceFactory.createCitySelectService().getArea(params);
                }
            }
            return call;
        }

        public final void onDataError(Loader loader, Throwable error) {
            if (PatchProxy.isSupport(new Object[]{loader, error}, this, changeQuickRedirect, false, "0ce44680b816b45ee310b2488ac783d5", 4611686018427387904L, new Class[]{Loader.class, Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{loader, error}, this, changeQuickRedirect, false, "0ce44680b816b45ee310b2488ac783d5", new Class[]{Loader.class, Throwable.class}, Void.TYPE);
            } else {
                // An error is shown the same way as a response with no areas, and no grid is
                // built.
                TravelAreaBlock.this.showAreas(new ArrayList());
            }
        }

        public final void onDataLoaded(Loader<BaseDataEntity<AreaResult>> loader, BaseDataEntity<AreaResult> obj) {
            BaseDataEntity baseDataEntity = (BaseDataEntity) obj;
            if (PatchProxy.isSupport(new Object[]{loader, baseDataEntity}, this, changeQuickRedirect, false, "a5e6114b1df4d053d2d607b70d89dad8", 4611686018427387904L, new Class[]{Loader.class, BaseDataEntity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{loader, baseDataEntity}, this, changeQuickRedirect, false, "a5e6114b1df4d053d2d607b70d89dad8", new Class[]{Loader.class, BaseDataEntity.class}, Void.TYPE);
                return;
            }
            // A null entity, null data, or an areas list that CollectionUtils reports as empty is
            // replaced by a new empty ArrayList. Otherwise the response's own list is used and
            // edited in place by the filtering below.
            List<Area> areas = (baseDataEntity == null || baseDataEntity.data == null || CollectionUtils.isEmpty(((AreaResult) baseDataEntity.data).areas)) ? new ArrayList<>() : ((AreaResult) baseDataEntity.data).areas;
            // 去掉 id 为 -1 到 -4 的特殊区域
            if (areas != null) {
                Iterator<Area> iterator = areas.iterator();
                while (iterator.hasNext()) {
                    Area area = iterator.next();
                    // An area has a single id, so at most one of these four removals fires per
                    // step. Ids -1 to -4 never reach the display, which leaves -1 free for the
                    // whole-city entry that buildAreaGrid inserts.
                    if (area.id == -1) {
                        iterator.remove();
                    }
                    if (area.id == -2) {
                        iterator.remove();
                    }
                    if (area.id == -3) {
                        iterator.remove();
                    }
                    if (area.id == -4) {
                        iterator.remove();
                    }
                }
            }
            // showAreas receives the filtered list. buildAreaGrid later inserts the whole-city
            // entry into that same list object.
            TravelAreaBlock.this.showAreas(areas);
            if (!CollectionUtils.isEmpty(areas)) {
                Iterator<Area> iterator = areas.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Area area = iterator.next();
                    if (area != null && area.id == -3) {
                        iterator.remove();
                        break;
                    }
                }
                // Reached only when at least one area survived the filtering, so an empty result
                // shows no grid.
                TravelAreaBlock.this.buildAreaGrid(areas);
            }
        }
    }

    /**
     * Edits the caller's list: a new Area with id -1, named by the whole_city string, is inserted
     * at index 0, shifting every loaded area one position later. For example, [X, Y, Z] becomes
     * [whole city, X, Y, Z], which fills the three-column grid as one full row plus one cell.
     * Empty input adds nothing and builds no grid.
     */
    public void buildAreaGrid(List<Area> areas) {
        MtGridLayout cityAreaGrid;
        if (PatchProxy.isSupport(new Object[]{areas}, this, changeQuickRedirect, false, "886a78ab62201ef02812c0b72eecb2ac", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{areas}, this, changeQuickRedirect, false, "886a78ab62201ef02812c0b72eecb2ac", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(areas)) {
            Area area = new Area();
            // The id goes through a redirect check on Area.changeQuickRedirect; without a redirect
            // it is simply set to -1.
            if (PatchProxy.isSupport(new Object[]{new Long(-1)}, area, Area.changeQuickRedirect, false, "35fc800152c84bd4323dcb6f80953b25", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(-1)}, area, Area.changeQuickRedirect, false, "35fc800152c84bd4323dcb6f80953b25", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                area.id = -1;
            }
            area.name = getResources().getString(R.string.whole_city);
            areas.add(0, area);
            List<Area> list = areas;
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9b15520d0e2f5a2f849a918d0963bb71", 4611686018427387904L, new Class[]{List.class}, MtGridLayout.class)) {
                cityAreaGrid = (MtGridLayout) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9b15520d0e2f5a2f849a918d0963bb71", new Class[]{List.class}, MtGridLayout.class);
            } else {
                MtGridLayout mtGridLayout = new MtGridLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The bottom margin is 13 scaled by BaseConfig.density and cast to int, so a
                // density of 2.0 gives 26 and 1.5 gives 19 after truncation.
                layoutParams.setMargins(0, 0, 0, (int) (BaseConfig.density * 13.0f));
                mtGridLayout.setLayoutParams(layoutParams);
                mtGridLayout.setOrientation(VERTICAL);
                mtGridLayout.setColumnCount(3);
                mtGridLayout.setColumnSpace(5);
                mtGridLayout.setRowSpace(5);
                // Listener and adapter are built on the same list object, including the whole-city
                // entry at index 0, so positions mean the same Area in both.
                mtGridLayout.setOnItemClickListener(AreaClickListener.createListener(this, list));
                mtGridLayout.setAdapter(new AreaGridLayoutAdapter(getContext(), list));
                mtGridLayout.setClickable(true);
                cityAreaGrid = mtGridLayout;
            }
            // addAreaView is inherited. Each call with a non-empty list creates and adds another
            // grid.
            addAreaView(cityAreaGrid);
        }
    }

    /**
     * data must hold Area items, and the view's tag must be an Integer index into it; tag 0 on the
     * grid's list picks the whole-city entry. Nothing happens when the area is null or the
     * activity is null or finishing. Once finish has run, isFinishing is true, so a second tap
     * cannot finish the activity twice.
     */
    public static void onAreaClicked(TravelAreaBlock block, List data, View view) {
        if (!PatchProxy.isSupport(new Object[]{block, data, view}, null, changeQuickRedirect, true, "60ccba9ec287cd9503987531a96d8f1b", 4611686018427387904L, new Class[]{TravelAreaBlock.class, List.class, View.class}, Void.TYPE)) {
            Area area = (Area) data.get(((Integer) view.getTag()).intValue());
            if (area != null && block.activity != null && !block.activity.isFinishing()) {
                if (block.areaListener != null) {
                    // The listener runs first, while the activity has not yet been told to finish.
                    block.areaListener.onAreaSelected(area);
                }
                // The result code is set without an Intent, so no data travels back through the
                // activity result. The chosen area leaves this block only through areaListener.
                block.activity.setResult(Activity.RESULT_OK);
                block.activity.finish();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{block, data, view}, null, changeQuickRedirect, true, "60ccba9ec287cd9503987531a96d8f1b", new Class[]{TravelAreaBlock.class, List.class, View.class}, Void.TYPE);
        }
    }

    /**
     * Keeps the list in the inherited resource field and inflates a fresh item view for every
     * position it is asked for.
     */
    private final class AreaGridLayoutAdapter extends BasicGridLayoutAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;

        public AreaGridLayoutAdapter(Context context, List<Area> data) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{TravelAreaBlock.this, context, data}, this, changeQuickRedirect, false, "aed005acc4f32883c70096c84830a405", 6917529027641081856L, new Class[]{TravelAreaBlock.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelAreaBlock.this, context, data}, this, changeQuickRedirect, false, "aed005acc4f32883c70096c84830a405", new Class[]{TravelAreaBlock.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            this.resource = data;
            LayoutInflater layoutInflater = LayoutInflater.from(this.context);
            // The inflater is passed to Transformer.collectInflater along with this class's binary
            // name before it is kept for getView.
            Transformer.collectInflater("com.meituan.android.travel.city.block.TravelAreaBlock$AreaGridLayoutAdapter", layoutInflater);
            this.inflater = layoutInflater;
        }

        public final View getView(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "bcf0c023ce0747e77258a63091d382cb", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "bcf0c023ce0747e77258a63091d382cb", new Class[]{Integer.TYPE}, View.class);
            }
            // Inflated with a null parent, so root layout attributes are not resolved against a
            // container here. A null Area leaves the name text as the layout defines it.
            LinearLayout linearLayout = (LinearLayout) this.inflater.inflate(R.layout.layout_city_area_item, null);
            TextView nameView = (TextView) linearLayout.findViewById(R.id.city_area_item);
            Area area = (Area) this.resource.get(position);
            if (area != null) {
                nameView.setText(area.name);
            }
            return linearLayout;
        }
    }
}
