/*
 * Feeds the hot-city view from an event stream. setBlock hands the block to the base presenter and
 * then subscribes to the key held in eventName. Each payload becomes a section with a fixed title
 * and stays in the view's model through addItem. A NonEmptyCitiesValidator payload with cities
 * gives the section a copy of those cities. Any other payload, or one with no cities, gives a
 * section whose getCities returns null. eventName is set by a constructor, so setBlock must come
 * after construction to subscribe to the intended key.
 */
package com.meituan.android.travel.block.hotcity;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class HotCityPresenter extends BasePresenter<TravelHotCityViewLayer> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The subscription key read by setBlock; when the three-argument constructor takes its
     * dispatch branch, this constructor leaves it unset.
     */
    private String eventName;

    public HotCityPresenter(Context context, TravelHotCityViewLayer layer) {
        // Supplies the default key; the three-argument constructor has already run in full before
        // the check below.
        this(context, "hot_city_event", layer);
        if (PatchProxy.isSupport(new Object[]{context, layer}, this, changeQuickRedirect, false, "4ab4c16ec05f5a6fdef25a0eb324c7bc", 6917529027641081856L, new Class[]{Context.class, TravelHotCityViewLayer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, layer}, this, changeQuickRedirect, false, "4ab4c16ec05f5a6fdef25a0eb324c7bc", new Class[]{Context.class, TravelHotCityViewLayer.class}, void.class);
        }
    }

    public HotCityPresenter(Context context, String str, TravelHotCityViewLayer travelHotCityViewLayer) {
        super(context, travelHotCityViewLayer);
        if (PatchProxy.isSupport(new Object[]{context, str, travelHotCityViewLayer}, this, changeQuickRedirect, false, "8254d910387ffbcc9db3c15b130b679e", 6917529027641081856L, new Class[]{Context.class, String.class, TravelHotCityViewLayer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, str, travelHotCityViewLayer}, this, changeQuickRedirect, false, "8254d910387ffbcc9db3c15b130b679e", new Class[]{Context.class, String.class, TravelHotCityViewLayer.class}, void.class);
        } else {
            this.eventName = str;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8fb3874b39e643db51fb2c3986e3da4a", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8fb3874b39e643db51fb2c3986e3da4a", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        super.setBlock(ripperBlock2);
        // Subscribing with Object.class lets a payload of any type arrive, and the instanceof test
        // below sorts out its shape.
        subscribeKey(this.eventName, Object.class, new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4230328e6b2709308552ea9451f23c63", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4230328e6b2709308552ea9451f23c63", new Class[]{Object.class}, void.class);
                    return;
                }
                List list;
                if (obj instanceof NonEmptyCitiesValidator) {
                    List<? extends TravelHotCityViewLayer.HotCityLayout.HotCityItem> cities = ((NonEmptyCitiesValidator) obj).cities;
                    // Empty cities yield null, not an empty list, so a payload with zero cities
                    // gives getCities() == null; three cities give a new ArrayList holding the
                    // same three items, so later changes to the payload's list don't reach the
                    // section.
                    list = !TravelCompatUtils.isCollectionEmpty(cities) ? new ArrayList(cities) : null;
                } else {
                    list = null;
                }
                ((HotCityModel) HotCityPresenter.this.getView().getModel()).addItem(new TravelHotCityViewLayer.HotCityLayout.HotCitySection() {
                    @Override
                    public final String getTitle() {
                        return "热门城市";
                    }

                    @Override
                    public final List<TravelHotCityViewLayer.HotCityLayout.HotCityItem> getCities() {
                        return list;
                    }
                });
            }
        });
    }

    /**
     * Left empty; events reach this presenter through the subscription set up in setBlock.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
