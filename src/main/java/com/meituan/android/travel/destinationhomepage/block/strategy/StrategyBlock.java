/*
 * Feeds the strategy block from the page's event stream. setBlock subscribes to the data key given
 * at construction and to the city id key. Strategy data is converted into a StrategyInfo sized for
 * the screen and stored on the view's StrategyModel, and each non-null city id is saved on that
 * model as lastBlockId. onEvent opens the uri of any non-empty StringAction, which is how
 * StrategyInfo.MoreClickListener turns more-button taps into navigation. setBlock reads eventKey,
 * so it relies on the constructor having set it.
 */
package com.meituan.android.travel.destinationhomepage.block.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockPresenter;
import com.meituan.android.travel.destinationhomepage.block.strategy.action.StringAction;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationOfficialStrategyData;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StrategyBlock extends DestinationBlockPresenter<DestinationStrategyBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key for the strategy data subscription; set once in the constructor and read in setBlock.
     */
    private String eventKey;

    public StrategyBlock(Context context, DestinationStrategyBlock destinationStrategyBlock, String str) {
        super(context, destinationStrategyBlock);
        if (PatchProxy.isSupport(new Object[]{context, destinationStrategyBlock, str}, this, changeQuickRedirect, false, "fc781caf16de498b3c7240ccea175a73", 6917529027641081856L, new Class[]{Context.class, DestinationStrategyBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, destinationStrategyBlock, str}, this, changeQuickRedirect, false, "fc781caf16de498b3c7240ccea175a73", new Class[]{Context.class, DestinationStrategyBlock.class, String.class}, Void.TYPE);
            return;
        }
        this.eventKey = str;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c8635cdbfcba8d844160650e9717007a", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "c8635cdbfcba8d844160650e9717007a", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Each arrival builds a new StrategyInfo and replaces the model's data, even when the
        // payload is null.
        subscribeKey(this.eventKey, TravelDestinationOfficialStrategyData.class, new rx.functions.Action1<TravelDestinationOfficialStrategyData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelDestinationOfficialStrategyData travelDestinationOfficialStrategyData) {
                if (PatchProxy.isSupport(new Object[]{travelDestinationOfficialStrategyData}, this, changeQuickRedirect, false, "2b27eae623df479f33615178a6a629af", 4611686018427387904L, new Class[]{TravelDestinationOfficialStrategyData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationOfficialStrategyData}, this, changeQuickRedirect, false, "2b27eae623df479f33615178a6a629af", new Class[]{TravelDestinationOfficialStrategyData.class}, Void.TYPE);
                    return;
                }
                StrategyInfo strategyInfo = new StrategyInfo();
                Context context = StrategyBlock.this.getContext();
                // Inlined conversion into StrategyInfo; a patched version of that conversion
                // replaces the whole branch, including the null case.
                if (PatchProxy.isSupport(new Object[]{travelDestinationOfficialStrategyData, context}, strategyInfo, StrategyInfo.changeQuickRedirect, false, "cc21a855cf06b1246d2669fdcb479dad", 4611686018427387904L, new Class[]{TravelDestinationOfficialStrategyData.class, Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelDestinationOfficialStrategyData, context}, strategyInfo, StrategyInfo.changeQuickRedirect, false, "cc21a855cf06b1246d2669fdcb479dad", new Class[]{TravelDestinationOfficialStrategyData.class, Context.class}, Void.TYPE);
                } else if (travelDestinationOfficialStrategyData != null) {
                    strategyInfo.arrowData = travelDestinationOfficialStrategyData.getIconTitleArrowData();
                    strategyInfo.arrowVisibility = 0;
                    // Width is the screen width minus 30dp of margin, and height is 31% of it;
                    // e.g. a 1080px screen at density 3 gives 1080 - 90 = 990 and (int)(990 *
                    // 0.31f) = 306.
                    strategyInfo.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 30.0f);
                    strategyInfo.height = (int) (strategyInfo.width * 0.31f);
                    // The image is requested at the computed width and height with quality 50, so
                    // the fetched image matches the box it is shown in.
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(travelDestinationOfficialStrategyData.imageUrl);
                    imageUrlBuilder.width = strategyInfo.width;
                    imageUrlBuilder.height = strategyInfo.height;
                    imageUrlBuilder.quality = 50;
                    strategyInfo.imageUrl = imageUrlBuilder.buildUrl();
                    strategyInfo.text = travelDestinationOfficialStrategyData.text;
                    // Text and more-button visibilities follow whether their strings are non-empty
                    // (0 shows, 8 hides); TextUtils.isEmpty treats null as empty.
                    if (!TextUtils.isEmpty(strategyInfo.text)) {
                        strategyInfo.textVisibility = 0;
                    } else {
                        strategyInfo.textVisibility = 8;
                    }
                    // Text is clipped to two lines with a trailing ellipsis.
                    strategyInfo.maxLines = 2;
                    strategyInfo.ellipsize = TextUtils.TruncateAt.END;
                    strategyInfo.moreTitle = travelDestinationOfficialStrategyData.moreDataTitle;
                    if (!TextUtils.isEmpty(strategyInfo.moreTitle)) {
                        strategyInfo.moreVisibility = 0;
                    } else {
                        strategyInfo.moreVisibility = 8;
                    }
                    // moreUri is the value MoreClickListener later sends as a StringAction.
                    strategyInfo.moreUri = travelDestinationOfficialStrategyData.moreDataUri;
                    // Both colors are parsed from the payload's strings, with the matching
                    // resource color passed alongside.
                    strategyInfo.moreBgColor = TravelCompatUtils.parseColor(travelDestinationOfficialStrategyData.moreDataBgColor, context.getResources().getColor(R.color.trip_travel__destination_block_strategy_more_bg));
                    strategyInfo.bgColor = TravelCompatUtils.parseColor(travelDestinationOfficialStrategyData.bgColor, context.getResources().getColor(R.color.trip_travel__destination_block_strategy_bg));
                } else {
                    // Null payload: only the arrow is hidden; every other field keeps its Java
                    // default before the info is stored.
                    strategyInfo.arrowVisibility = 8;
                }
                ((StrategyModel) StrategyBlock.this.getView().getModel()).setData(strategyInfo);
            }
        });
        // The city id is only stored; nothing in this class reads lastBlockId.
        subscribeKey("travel_destination_city_id", Long.class, new rx.functions.Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long l) {
                if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "58afcc87d9a2fd27eb7dd5f57649e815", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "58afcc87d9a2fd27eb7dd5f57649e815", new Class[]{Long.class}, Void.TYPE);
                    return;
                }
                // A null id is ignored, keeping the previous lastBlockId.
                if (l != null) {
                    StrategyModel strategyModel = (StrategyModel) StrategyBlock.this.getView().getModel();
                    long longValue = l.longValue();
                    // Inlined setter on StrategyModel; a patch there takes over the assignment,
                    // and the return exits only this callback.
                    if (PatchProxy.isSupport(new Object[]{new Long(longValue)}, strategyModel, StrategyModel.changeQuickRedirect, false, "d8a2f191fc78107c167acd816bac1749", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, strategyModel, StrategyModel.changeQuickRedirect, false, "d8a2f191fc78107c167acd816bac1749", new Class[]{Long.TYPE}, Void.TYPE);
                        return;
                    }
                    strategyModel.lastBlockId = longValue;
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8d15bd4da7842cdf05a146ef1f55f596", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8d15bd4da7842cdf05a146ef1f55f596", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The superclass handles the event first; this class adds only the StringAction case.
        super.onEvent(obj);
        if (obj instanceof StringAction) {
            String str = ((StringAction) obj).value;
            // Empty or null uris are dropped, so a more button without a moreUri opens nothing.
            if (!TextUtils.isEmpty(str)) {
                TravelCompatUtils.openUrl(getContext(), str);
            }
        }
    }
}
