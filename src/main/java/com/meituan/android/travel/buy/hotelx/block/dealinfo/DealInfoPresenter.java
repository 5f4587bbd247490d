/*
 * Listens for the combined hotel-x bean on the block's event channel and copies its buy-form
 * title, tags and notes into the view's DealInfoModel. The subscription is registered only in
 * setBlock, after super.setBlock, so no bean is received before that call. buildPackageDescription
 * turns the response's three-level Note, NoteItem, DailyContent nesting into
 * PackageDescriptionData groups, sections and features. The presenter only writes model fields,
 * and onEvent ignores every other event.
 */
package com.meituan.android.travel.buy.hotelx.block.dealinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXCombineBean;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData.DescriptionGroup.DescriptionSection;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData.DescriptionGroup.DescriptionSection.DescriptionFeature;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class DealInfoPresenter extends BasePresenter<DealInfoView> {
    /**
     * When set and PatchProxy reports support, each method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealInfoPresenter(Context context, DealInfoView dealInfoView) {
        super(context, dealInfoView);
        if (PatchProxy.isSupport(new Object[]{context, dealInfoView}, this, changeQuickRedirect, false, "efac4463c61ab9e42f72e899a4d8521f", 6917529027641081856L, new Class[]{Context.class, DealInfoView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dealInfoView}, this, changeQuickRedirect, false, "efac4463c61ab9e42f72e899a4d8521f", new Class[]{Context.class, DealInfoView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "17f1114b485e679586a3238e055dede7", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "17f1114b485e679586a3238e055dede7", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Subscribes by the bean class's event key, and each delivered bean overwrites the model's
        // title, tags and notes.
        subscribeKey(Event.getKey(TravelHotelXCombineBean.class), TravelHotelXCombineBean.class, new Action1<TravelHotelXCombineBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelHotelXCombineBean travelHotelXCombineBean) {
                if (PatchProxy.isSupport(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "a6d1a7a96060aa65d5bb2d933fa97c49", 4611686018427387904L, new Class[]{TravelHotelXCombineBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelHotelXCombineBean}, this, changeQuickRedirect, false, "a6d1a7a96060aa65d5bb2d933fa97c49", new Class[]{TravelHotelXCombineBean.class}, Void.TYPE);
                } else if (travelHotelXCombineBean != null && travelHotelXCombineBean.getBuyFormData() != null) {
                    // A null bean or null buy-form data leaves the model untouched.
                    HotelXPrimaryResponse.BuyFormData buyFormData = travelHotelXCombineBean.getBuyFormData();
                    // The cast relies on DealInfoView.createModel returning a DealInfoModel.
                    DealInfoModel dealInfoModel = (DealInfoModel) DealInfoPresenter.this.getView().getModel();
                    dealInfoModel.title = buyFormData.title;
                    dealInfoModel.tags = buyFormData.detailTags;
                    // The notes become null when the list is empty or any nested level is empty,
                    // and the view then hides the tips row.
                    dealInfoModel.notes = buildPackageDescription(buyFormData.notes);
                }
            }
        });
    }

    /**
     * Generic events are ignored; data arrives only through the typed subscription in setBlock.
     */
    @Override
    public final void onEvent(Object obj) {
    }

    /**
     * Builds one group per Note, one section per NoteItem and one feature per DailyContent,
     * keeping list order. An empty content list at any depth discards everything built so far and
     * returns null. For example, with two notes where the second note's only item has a
     * DailyContent with empty content, the result is null rather than a one-group result.
     */
    private PackageDescriptionData buildPackageDescription(List<HotelXPrimaryResponse.Note> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "aecd16c874cd1b82118affb5efc203ba", 4611686018427387904L, new Class[]{List.class}, PackageDescriptionData.class)) {
            return (PackageDescriptionData) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "aecd16c874cd1b82118affb5efc203ba", new Class[]{List.class}, PackageDescriptionData.class);
        } else if (ListUtils.isEmpty(list)) {
            // An empty input list yields null rather than empty data.
            return null;
        } else {
            PackageDescriptionData packageDescriptionData = new PackageDescriptionData();
            for (HotelXPrimaryResponse.Note note : list) {
                if (ListUtils.isEmpty(note.content)) {
                    // Returning here instead of skipping the note drops groups that were already
                    // added.
                    return null;
                }
                List<DescriptionSection> arrayList = new ArrayList<>();
                for (HotelXPrimaryResponse.NoteItem noteItem : note.content) {
                    if (ListUtils.isEmpty(noteItem.content)) {
                        return null;
                    }
                    List<DescriptionFeature> arrayList2 = new ArrayList<>();
                    for (HotelXPrimaryResponse.DailyContent dailyContent : noteItem.content) {
                        if (ListUtils.isEmpty(dailyContent.content)) {
                            return null;
                        }
                        // Each feature carries the title, the replace text and the content list as
                        // given.
                        arrayList2.add(new DescriptionFeature(dailyContent.title, dailyContent.replace, dailyContent.content));
                    }
                    arrayList.add(new DescriptionSection(noteItem.title, arrayList2));
                }
                // The group is added under the note title with its sections in order.
                packageDescriptionData.addGroup(note.title, arrayList);
            }
            return packageDescriptionData;
        }
    }
}
