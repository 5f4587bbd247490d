/*
 * Presenter for the hotel block, which subscribes to two bus keys. Each HotelShelfValidator it
 * receives is turned into a DestinationHotelShelves view object and stored in the
 * DestinationHotelModel. Each non-null city id is copied into that model's shelfId. The shelves
 * object is built inline from several parts: arrow data from the header, one Shelf per shelf
 * detail, a visibility code, a single-shelf flag and the raw hotel cards. Both subscriptions are
 * made in setBlock after the base block is attached, and events are passed to the base class with
 * no handling of their own.
 */
package com.meituan.android.travel.destinationhomepage.block.hotel;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.destinationhomepage.retrofit.data.HotelShelfValidator;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHotelShelfData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class HotelBlock extends DestinationBlockPresenter<DestinationHotelBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bus key for the shelf data, assigned in the constructor's unpatched branch. The city id key
     * is a fixed string.
     */
    private String eventKey;

    public HotelBlock(final Context context, final DestinationHotelBlock destinationHotelBlock, final String str) {
        super(context, destinationHotelBlock);
        if (PatchProxy.isSupport(new Object[]{context, destinationHotelBlock, str}, this, changeQuickRedirect, false, "1510e5bda8705546cd4835264768107e", 6917529027641081856L, new Class[]{Context.class, DestinationHotelBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, destinationHotelBlock, str}, this, changeQuickRedirect, false, "1510e5bda8705546cd4835264768107e", new Class[]{Context.class, DestinationHotelBlock.class, String.class}, Void.TYPE);
        } else {
            this.eventKey = str;
        }
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "2e68fced0878bbc701ce1cb50114e340", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "2e68fced0878bbc701ce1cb50114e340", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base call comes first, so the block is attached before either listener is
        // registered.
        super.setBlock(block);
        subscribeKey(this.eventKey, HotelShelfValidator.class, new Action1<HotelShelfValidator>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(final HotelShelfValidator hotelShelfValidator) {
                HotelShelfValidator hotelShelfValidator2 = hotelShelfValidator;
                if (PatchProxy.isSupport(new Object[]{hotelShelfValidator2}, this, changeQuickRedirect, false, "f1c12be346d677701409b6e628ecfa2d", 4611686018427387904L, new Class[]{HotelShelfValidator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{hotelShelfValidator2}, this, changeQuickRedirect, false, "f1c12be346d677701409b6e628ecfa2d", new Class[]{HotelShelfValidator.class}, Void.TYPE);
                } else {
                    // Builds the shelf view data from the received response
                    DestinationHotelShelves destinationHotelShelves = new DestinationHotelShelves();
                    // The presenter's context is used only in the patch check for the shelves'
                    // build step; the unpatched path below never reads it.
                    Context context = HotelBlock.this.getContext();
                    if (PatchProxy.isSupport(new Object[]{context, hotelShelfValidator2}, destinationHotelShelves, DestinationHotelShelves.changeQuickRedirect, false, "f8aca70917a922f21c3d7c2fe8a30385", 4611686018427387904L, new Class[]{Context.class, HotelShelfValidator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, hotelShelfValidator2}, destinationHotelShelves, DestinationHotelShelves.changeQuickRedirect, false, "f8aca70917a922f21c3d7c2fe8a30385", new Class[]{Context.class, HotelShelfValidator.class}, Void.TYPE);
                    } else {
                        TravelDestinationHotelShelfData shelfData;
                        // A null validator gives null shelf data, which leads to the hidden path
                        // below.
                        if (hotelShelfValidator2 != null) {
                            shelfData = hotelShelfValidator2.shelfData;
                        } else {
                            shelfData = null;
                        }
                        // Visibility is set to 8 (View.GONE) when there is no shelf data or no
                        // header info. With a header but no shelf details, only the arrow data is
                        // set; shelves and visibility are left as constructed.
                        if (shelfData != null) {
                            if (shelfData.headerInfo != null) {
                                // Arrow data is set before the detail check, so a header with no
                                // shelf details still supplies title data.
                                destinationHotelShelves.arrowData = shelfData.headerInfo.getIconTitleArrowData();
                                if (!CollectionUtils2.isEmpty(shelfData.shelfDetails)) {
                                    List<TravelDestinationHotelShelfData.ShelfDetailsData> shelfDetails = shelfData.shelfDetails;
                                    // A fresh list is made for each payload, and setValue below
                                    // replaces the model value with the new object.
                                    destinationHotelShelves.shelves = new ArrayList<>();
                                    // One Shelf is made per detail, in the same order.
                                    for (int i = 0; i < shelfDetails.size(); i++) {
                                        DestinationHotelShelves.Shelf shelfItem = destinationHotelShelves.new Shelf();
                                        // Each Shelf binds its own detail, and the index order
                                        // follows shelfDetails.
                                        shelfItem.bind(shelfDetails.get(i));
                                        destinationHotelShelves.shelves.add(shelfItem);
                                    }
                                    // The value 0 is View.VISIBLE. It is set only when there is at
                                    // least one detail.
                                    destinationHotelShelves.visibility = 0;
                                    // Empty lists never reach here, so hasShelves means exactly
                                    // one detail. Two or more details give false.
                                    if (shelfDetails.size() < 2) {
                                        destinationHotelShelves.hasShelves = true;
                                    } else {
                                        destinationHotelShelves.hasShelves = false;
                                    }
                                }
                            } else {
                                destinationHotelShelves.visibility = 8;
                            }
                        } else {
                            destinationHotelShelves.visibility = 8;
                        }
                        // hotelCards is copied from any non-null validator, even when the block is
                        // hidden.
                        if (hotelShelfValidator2 != null) {
                            // The validator's list reference is stored as it is; no copy is made
                            // here.
                            destinationHotelShelves.hotelCards = hotelShelfValidator2.hotelItems;
                        }
                    }
                    ((DestinationHotelModel) HotelBlock.this.getView().getModel()).setValue(destinationHotelShelves);
                }
            }
        });
        // City id updates change only shelfId. They neither rebuild the shelves nor call setValue.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(Long l) {
                Long l2 = l;
                if (PatchProxy.isSupport(new Object[]{l2}, this, changeQuickRedirect, false, "b2bea6860b067232e44dd2f45e24bc0f", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l2}, this, changeQuickRedirect, false, "b2bea6860b067232e44dd2f45e24bc0f", new Class[]{Long.class}, Void.TYPE);
                } else if (l2 != null) {
                    DestinationHotelModel destinationHotelModel = (DestinationHotelModel) HotelBlock.this.getView().getModel();
                    long longValue = l2.longValue();
                    if (PatchProxy.isSupport(new Object[]{Long.valueOf(longValue)}, destinationHotelModel, DestinationHotelModel.changeQuickRedirect, false, "a3cceca43aaadd397ecefbc6ae76d1b4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{Long.valueOf(longValue)}, destinationHotelModel, DestinationHotelModel.changeQuickRedirect, false, "a3cceca43aaadd397ecefbc6ae76d1b4", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        // The city id is stored in the model's shelfId field.
                        destinationHotelModel.shelfId = longValue;
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a7802c3034b1c5230cdf6abb06a04e77", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a7802c3034b1c5230cdf6abb06a04e77", new Class[]{Object.class}, Void.TYPE);
        } else {
            // No hotel-specific events are handled here; every event goes to the base class.
            super.onEvent(obj);
        }
    }
}
