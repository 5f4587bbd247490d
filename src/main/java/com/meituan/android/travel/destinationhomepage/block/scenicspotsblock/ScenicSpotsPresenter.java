/*
 * Feeds the scenic-spot block from two subscriptions that are registered when a block is attached:
 * ranking data under the configured event key, and the destination city id. Ranking data becomes a
 * ScenicSpotsData with one item per cell and is stored in the view's ScenicSpotsModel. The city id
 * is copied into the same model, and the view reads both later in onViewReady. Each method and
 * conversion step first checks PatchProxy for a registered replacement and runs that instead of
 * its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.scenicspotsblock;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.bean.TripNewRankGroupData;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Action1;

public final class ScenicSpotsPresenter extends DestinationBlockPresenter<ScenicSpotsView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key for the ranking-data subscription, passed in through the block's constructor; it is read
     * only in setBlock.
     */
    private String eventKey;

    public ScenicSpotsPresenter(Context context, ScenicSpotsView scenicSpotsView, String str) {
        super(context, scenicSpotsView);
        if (PatchProxy.isSupport(new Object[]{context, scenicSpotsView, str}, this, changeQuickRedirect, false, "b04c9732db8d7f66cf39c2f9099d537c", 6917529027641081856L, new Class[]{Context.class, ScenicSpotsView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, scenicSpotsView, str}, this, changeQuickRedirect, false, "b04c9732db8d7f66cf39c2f9099d537c", new Class[]{Context.class, ScenicSpotsView.class, String.class}, Void.TYPE);
        } else {
            this.eventKey = str;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8c3fccd4f742502ad6529893492db21a", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "8c3fccd4f742502ad6529893492db21a", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // converts the ranking data into the block's view data
        subscribeKey(this.eventKey, TripNewRankGroupData.class, new Action1<TripNewRankGroupData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripNewRankGroupData tripNewRankGroupData) {
                if (PatchProxy.isSupport(new Object[]{tripNewRankGroupData}, this, changeQuickRedirect, false, "a412a9373788da6029d7aa8fe964ac09", 4611686018427387904L, new Class[]{TripNewRankGroupData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripNewRankGroupData}, this, changeQuickRedirect, false, "a412a9373788da6029d7aa8fe964ac09", new Class[]{TripNewRankGroupData.class}, Void.TYPE);
                    return;
                }
                ScenicSpotsData scenicSpotsData = new ScenicSpotsData();
                Context context = ScenicSpotsPresenter.this.getContext();
                // When a replacement conversion is registered, it fills scenicSpotsData itself and
                // none of the branches below run.
                if (PatchProxy.isSupport(new Object[]{context, tripNewRankGroupData}, scenicSpotsData, ScenicSpotsData.changeQuickRedirect, false, "849b46214e7d354bddc1127caa790981", 4611686018427387904L, new Class[]{Context.class, TripNewRankGroupData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, tripNewRankGroupData}, scenicSpotsData, ScenicSpotsData.changeQuickRedirect, false, "849b46214e7d354bddc1127caa790981", new Class[]{Context.class, TripNewRankGroupData.class}, Void.TYPE);
                } else if (tripNewRankGroupData == null) {
                    scenicSpotsData.visibility = 8;
                } else if (tripNewRankGroupData.headerInfo != null) {
                    // The whole ranking object is stored as the header, which the field's
                    // ArrowViewData type accepts; the model's getTitleData hands it back out.
                    scenicSpotsData.header = tripNewRankGroupData;
                    // Items are built only for a non-empty cell list, so an empty or null list
                    // leaves items null and hides the block.
                    if (!CollectionUtils2.isEmpty(tripNewRankGroupData.cells)) {
                        scenicSpotsData.items = new ArrayList();
                        for (TripNewRankGroupData.RankCell rankCell : tripNewRankGroupData.cells) {
                            // One item per cell, in cell order, so list positions match cell
                            // indexes; a null cell still adds an item with the constructor
                            // defaults: visible, END ellipsis, no title and no uri.
                            ScenicSpotsData.ScenicSpotItem scenicSpotItem = scenicSpotsData.new ScenicSpotItem();
                            if (PatchProxy.isSupport(new Object[]{context, rankCell}, scenicSpotItem, ScenicSpotsData.ScenicSpotItem.changeQuickRedirect, false, "b5cf8047a2469253e34f9b332b01f0c0", 4611686018427387904L, new Class[]{Context.class, TripNewRankGroupData.RankCell.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{context, rankCell}, scenicSpotItem, ScenicSpotsData.ScenicSpotItem.changeQuickRedirect, false, "b5cf8047a2469253e34f9b332b01f0c0", new Class[]{Context.class, TripNewRankGroupData.RankCell.class}, Void.TYPE);
                            } else if (rankCell != null) {
                                scenicSpotItem.cellId = rankCell.id;
                                scenicSpotItem.title = rankCell.title;
                                // The main image goes through the 800-size helper and the tag
                                // image through the plain helper.
                                scenicSpotItem.imageUrl = ImageUrlUtils.getImageUrl800(rankCell.imageUrl);
                                scenicSpotItem.lowestPrice = rankCell.lowestPrice;
                                scenicSpotItem.imageTagUrl = ImageUrlUtils.getImageUrl(rankCell.imageTagUrl);
                                scenicSpotItem.uri = rankCell.uri;
                                scenicSpotItem.officialTag = rankCell.officialTag;
                            }
                            scenicSpotsData.items.add(scenicSpotItem);
                        }
                        // The block is made visible as soon as there is at least one cell, even if
                        // every cell was null.
                        scenicSpotsData.visibility = 0;
                    } else {
                        scenicSpotsData.visibility = 8;
                    }
                } else {
                    scenicSpotsData.visibility = 8;
                }
                ((ScenicSpotsModel) ScenicSpotsPresenter.this.getView().getModel()).setData(scenicSpotsData);
                // Only a null update records this status string; results hidden for a missing
                // header or empty cells do not.
                if (tripNewRankGroupData == null) {
                    ((ScenicSpotsModel) ScenicSpotsPresenter.this.getView().getModel()).status = "订阅空数据";
                }
            }
        });
        // The city id arrives on its own key; a null value is ignored and leaves the previous id,
        // or -1, in place.
        subscribeKey("travel_destination_city_id", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "5d332d703be567ff0424501d4ab56ac6", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "5d332d703be567ff0424501d4ab56ac6", new Class[]{Long.class}, Void.TYPE);
                } else if (l != null) {
                    ScenicSpotsModel scenicSpotsModel = (ScenicSpotsModel) ScenicSpotsPresenter.this.getView().getModel();
                    long longValue = l.longValue();
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, scenicSpotsModel, ScenicSpotsModel.changeQuickRedirect, false, "f9c76185010ecaef29765f9f4f66c689", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, scenicSpotsModel, ScenicSpotsModel.changeQuickRedirect, false, "f9c76185010ecaef29765f9f4f66c689", new Class[]{Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // Only the field changes and nothing here rebinds the view, so the new id
                    // takes effect at the next onViewReady bind.
                    scenicSpotsModel.cityId = longValue;
                }
            }
        });
    }
}
