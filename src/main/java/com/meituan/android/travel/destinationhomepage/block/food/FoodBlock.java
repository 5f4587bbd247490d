/*
 * Connects the destination food section to its data: once setBlock runs, two subscriptions feed
 * the view's FoodBlockModel. Shelf data delivered for the destination city id key becomes a
 * FoodBlockData with a title, one ShelfItem per shelf detail and a visibility. A Long delivered
 * for "travel_destination_city_id" is written into that data as shelfId. Either value may arrive
 * first, because the Long path creates data when none exists and the shelf path copies the
 * existing shelfId. onEvent opens the URL carried by a FoodCityAction after the base class has
 * seen the event.
 */
package com.meituan.android.travel.destinationhomepage.block.food;

import android.content.Context;
import android.view.View;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.destinationhomepage.block.food.action.FoodCityAction;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationFoodShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import rx.functions.Action1;

public final class FoodBlock extends DestinationBlockPresenter<FoodBlock2> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The key under which setBlock subscribes to shelf data.
     */
    private String destinationCityId;

    /**
     * The view is passed to the base presenter first; the city id is kept only for the later
     * subscription.
     */
    public FoodBlock(Context context, FoodBlock2 blockView, String str) {
        super(context, blockView);
        if (PatchProxy.isSupport(new Object[]{context, blockView, str}, this, changeQuickRedirect, false, "29e559f1865481f80b7207b87b6fb306", 6917529027641081856L, new Class[]{Context.class, FoodBlock2.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockView, str}, this, changeQuickRedirect, false, "29e559f1865481f80b7207b87b6fb306", new Class[]{Context.class, FoodBlock2.class, String.class}, Void.TYPE);
        } else {
            this.destinationCityId = str;
        }
    }

    /**
     * Every event goes to the base class first. Only a FoodCityAction also opens its data as a URL
     * with this presenter's context.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "dae8b2fa52313da2cab5403e9062efc1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "dae8b2fa52313da2cab5403e9062efc1", new Class[]{Object.class}, Void.TYPE);
        } else {
            super.onEvent(obj);
            if (obj instanceof FoodCityAction) {
                FoodCityAction foodCityAction = (FoodCityAction) obj;
                TravelCompatUtils.openUrl(getContext(), foodCityAction.data);
            }
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "aa87893a539d24413b2eaf294259c151", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "aa87893a539d24413b2eaf294259c151", new Class[]{RipperBlock2.class}, Void.TYPE);
        } else {
            super.setBlock(ripperBlock2);
            // Every update builds a new FoodBlockData that replaces the model's data; a shelfId
            // set earlier from the numeric city id is carried over.
            subscribeKey(destinationCityId, TravelDestinationFoodShelfData.class, new Action1<TravelDestinationFoodShelfData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TravelDestinationFoodShelfData travelDestinationFoodShelfData) {
                    if (PatchProxy.isSupport(new Object[]{travelDestinationFoodShelfData}, this, changeQuickRedirect, false, "50e04cee40117c45e7074c0e3c0c439f", 4611686018427387904L, new Class[]{TravelDestinationFoodShelfData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelDestinationFoodShelfData}, this, changeQuickRedirect, false, "50e04cee40117c45e7074c0e3c0c439f", new Class[]{TravelDestinationFoodShelfData.class}, Void.TYPE);
                    } else {
                        // Built anew on each delivery, so fields not set below keep
                        // FoodBlockData's defaults.
                        FoodBlockData foodBlockData = new FoodBlockData();
                        Context context = FoodBlock.this.getContext();
                        if (PatchProxy.isSupport(new Object[]{context, travelDestinationFoodShelfData}, foodBlockData, FoodBlockData.changeQuickRedirect, false, "f74dd7becdd9bd72ef16ea539150b0d1", 4611686018427387904L, new Class[]{Context.class, TravelDestinationFoodShelfData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{context, travelDestinationFoodShelfData}, foodBlockData, FoodBlockData.changeQuickRedirect, false, "f74dd7becdd9bd72ef16ea539150b0d1", new Class[]{Context.class, TravelDestinationFoodShelfData.class}, Void.TYPE);
                        } else if (travelDestinationFoodShelfData != null) {
                            if (travelDestinationFoodShelfData.headerInfo != null) {
                                foodBlockData.titleModel = travelDestinationFoodShelfData.headerInfo.getIconTitleArrowData();
                                foodBlockData.shelves = new ArrayList();
                                if (!CollectionUtils2.isEmpty((Collection) travelDestinationFoodShelfData.shelfDetails)) {
                                    for (Iterator it = travelDestinationFoodShelfData.shelfDetails.iterator(); it.hasNext(); ) {
                                        TravelDestinationFoodShelfData.ShelfDetailsData shelfDetailsData = (TravelDestinationFoodShelfData.ShelfDetailsData) it.next();
                                        // ShelfItem is an inner class of FoodBlockData, so it is
                                        // created through this instance; bindDetails fills it from
                                        // the context and the detail before it is added.
                                        FoodBlockData.ShelfItem shelfItem = foodBlockData.new ShelfItem();
                                        shelfItem.bindDetails(context, shelfDetailsData);
                                        foodBlockData.shelves.add(shelfItem);
                                        // Set inside the loop, so it is reached only when at least
                                        // one detail exists.
                                        foodBlockData.visibility = View.VISIBLE;
                                    }
                                } else {
                                    foodBlockData.visibility = View.GONE;
                                }
                            } else {
                                foodBlockData.visibility = View.GONE;
                            }
                        } else {
                            foodBlockData.visibility = View.GONE;
                        }
                        // The model is read through the view when the callback fires, so the
                        // shelfId kept is whatever the current data holds at that moment.
                        FoodBlockModel foodBlockModel = (FoodBlockModel) FoodBlock.this.getView().getModel();
                        if (foodBlockModel.getData() != null) {
                            foodBlockData.shelfId = foodBlockModel.getData().shelfId;
                        }
                        // Replaces the whole data object, which drops titleModel and shelves from
                        // any earlier delivery.
                        foodBlockModel.setData(foodBlockData);
                    }
                }
            });
            subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Long l) {
                    if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "ae750b0151ad93bde281dd66605af3fa", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "ae750b0151ad93bde281dd66605af3fa", new Class[]{Long.class}, Void.TYPE);
                    } else if (l != null) {
                        FoodBlockModel foodBlockModel = (FoodBlockModel) FoodBlock.this.getView().getModel();
                        long longValue = l;
                        if (!PatchProxy.isSupport(new Object[]{new Long(longValue)}, foodBlockModel, FoodBlockModel.changeQuickRedirect, false, "cfa731e3b3aac2de728b45e62633fa82", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                            // Creates empty data when none is present, so the id is held until
                            // shelf data arrives and copies it over.
                            if (foodBlockModel.getData() == null) {
                                foodBlockModel.setData(new FoodBlockData());
                            }
                            // Written straight into the current data object without another
                            // setData call.
                            foodBlockModel.getData().shelfId = longValue;
                        } else {
                            PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, foodBlockModel, FoodBlockModel.changeQuickRedirect, false, "cfa731e3b3aac2de728b45e62633fa82", new Class[]{Long.TYPE}, Void.TYPE);
                        }
                    }
                }
            });
        }
    }
}
