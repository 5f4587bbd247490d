/*
 * Puts together the hot-city block for a RipperModel. Each constructor builds a
 * TravelHotCityViewLayer for the given page type and wraps it in a HotCityPresenter. It then hands
 * the presenter and the model to WeaverBlock. The two constructors differ only in whether an id
 * string also goes to the presenter.
 */
package com.meituan.android.travel.block.hotcity;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 旅行供应热销城市块，包括旅游首页和目的地首页使用的样式
 *
 * @see ActivityType#TRIP_HOMEPAGE
 * @see ActivityType#DESTINATION_HOMEPAGE
 */
public final class TravelHotCityBlock extends WeaverBlock {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelHotCityBlock(Context context, RipperModel model, ActivityType activityType) {
        // The super call must come first, so the presenter and view layer are always built before
        // the patch check, and a redirect cannot skip them.
        super(new HotCityPresenter(context, new TravelHotCityViewLayer(context, activityType)), model);
        if (PatchProxy.isSupport(new Object[]{context, model, activityType}, this, changeQuickRedirect, false, "acfd2dea8e2238c7bee8042116b1b9fb", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, model, activityType}, this, changeQuickRedirect, false, "acfd2dea8e2238c7bee8042116b1b9fb", new Class[]{Context.class, RipperModel.class, ActivityType.class}, Void.TYPE);
        }
    }

    public TravelHotCityBlock(Context context, String id, RipperModel model, ActivityType activityType) {
        // Same wiring as the constructor above, except that the id is passed through to the
        // presenter.
        super(new HotCityPresenter(context, id, new TravelHotCityViewLayer(context, activityType)), model);
        if (PatchProxy.isSupport(new Object[]{context, id, model, activityType}, this, changeQuickRedirect, false, "9e07f47de1c895468414efe8a7e49e06", 6917529027641081856L, new Class[]{Context.class, String.class, RipperModel.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, id, model, activityType}, this, changeQuickRedirect, false, "9e07f47de1c895468414efe8a7e49e06", new Class[]{Context.class, String.class, RipperModel.class, ActivityType.class}, Void.TYPE);
        }
    }
}
