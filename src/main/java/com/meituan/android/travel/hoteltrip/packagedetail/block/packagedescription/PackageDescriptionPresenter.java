/*
 * Turns the notes of the page's primary response into the grouped description model used by the
 * package description block. Once setBlock attaches the block, a subscription to
 * PrimaryZipResponseData rebuilds the groups in the view's PackageDescriptionData. Each note
 * becomes a group, each of its outer contents a section, and each middle content a feature with a
 * title, a replace value and a copied list of strings. The view is a PackageDescriptionBlock2
 * whose model must be a PackageDescriptionViewModel, or the cast in the callback fails.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionData;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class PackageDescriptionPresenter extends BasePresenter<PackageDescriptionBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageDescriptionPresenter(Context context, PackageDescriptionBlock2 packageDescriptionBlock) {
        super(context, packageDescriptionBlock);
        if (PatchProxy.isSupport(new Object[]{context, packageDescriptionBlock}, this, changeQuickRedirect, false, "40887122705f71961c932a42ef0e57d8", 6917529027641081856L, new Class[]{Context.class, PackageDescriptionBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, packageDescriptionBlock}, this, changeQuickRedirect, false, "40887122705f71961c932a42ef0e57d8", new Class[]{Context.class, PackageDescriptionBlock2.class}, void.class);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 nestService) {
        if (PatchProxy.isSupport(new Object[]{nestService}, this, changeQuickRedirect, false, "1b92e03e7b579f2b90f17f1032f68a7f", 4611686018427387904L, new Class[]{RipperBlock2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{nestService}, this, changeQuickRedirect, false, "1b92e03e7b579f2b90f17f1032f68a7f", new Class[]{RipperBlock2.class}, void.class);
            return;
        }
        // The parent's setBlock runs before the subscription is made, and the callback reaches the
        // model only through getView().
        super.setBlock(nestService);
        subscribeKey(Event.getKey(PrimaryZipResponseData.class), PrimaryZipResponseData.class,
                new Action1<PrimaryZipResponseData>() {
                    @Override
                    public void call(PrimaryZipResponseData data) {

                        // When the event or its response is null, or hasNotes returns false,
                        // nothing is cleared and the earlier groups stay in place.
                        if (data != null && data.packageDetailResponseData != null && PackageDetailResponseData.hasNotes(data.packageDetailResponseData)) {
                            // Every response writes into this same model value, cleared first.
                            PackageDescriptionData descriptionData = ((PackageDescriptionViewModel) getView().getModel()).getValue();
                            // The groups are cleared before any are added, so a second response
                            // replaces the description instead of extending it.
                            descriptionData.groups.clear();
                            // The nesting maps note to group, OuterContent to section and
                            // MiddleContent to feature. For example, one note with two outer
                            // contents of three middle contents each yields one group of two
                            // sections, each with three features. Groups are added in the order
                            // the notes appear.
                            for (PackageDetailResponseData.Note note : data.packageDetailResponseData.data.notes) {
                                List<PackageDescriptionData.DescriptionGroup.DescriptionSection> sections = new ArrayList<>();
                                for (PackageDetailResponseData.OuterContent content : note.content) {
                                    List<PackageDescriptionData.DescriptionGroup.DescriptionSection.DescriptionFeature> features = new ArrayList<>();
                                    for (PackageDetailResponseData.MiddleContent middleContent : content.content) {
                                        List<String> list = new ArrayList<>();
                                        // The strings are copied into a new list, so the model
                                        // does not hold the response's own list. Each content list
                                        // walked by these loops must be non-null.
                                        for (String string : middleContent.content) {
                                            list.add(string);
                                        }
                                        features.add(new PackageDescriptionData.DescriptionGroup.DescriptionSection.DescriptionFeature(middleContent.title, middleContent.replace, list));
                                    }
                                    sections.add(new PackageDescriptionData.DescriptionGroup.DescriptionSection(content.title, features));
                                }
                                // One addGroup call per note, with the note's title and the
                                // sections built above.
                                descriptionData.addGroup(note.title, sections);

                            }
                        }
                    }
                });
    }

    /**
     * All events passed here are ignored; the description is filled only through the subscription
     * in setBlock.
     */
    @Override
    public final void onEvent(Object o) {

    }
}
