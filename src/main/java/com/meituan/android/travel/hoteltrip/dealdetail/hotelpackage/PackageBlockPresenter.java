/*
 * Builds the two blocks of the package page, a hotel calendar and a package list, both sharing
 * this weaver's whiteboard so they can exchange data. The context is held weakly and read only
 * when blocks are created.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.calendar.HotelCalendarBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.calendar.HotelCalendarPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.PackageListPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.hotelpackage.block.packagelist.PackageListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PackageBlockPresenter extends BlockWeaver {

    /**
     * A weak reference, so the presenter does not keep the activity alive.
     */
    private WeakReference<Context> contextRef;

    private long dealId;
    private String orderChannel;

    public PackageBlockPresenter(WeakReference<Context> ref, long dealId, String orderChannel) {
        this.contextRef = ref;
        this.dealId = dealId;
        this.orderChannel = orderChannel;
    }

    @Override
    public final ViewGroup getContainerView() {
        return this.containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        Context context = contextRef == null ? null : contextRef.get();
        // If the activity has been collected, no blocks are created and null is returned instead
        // of a list.
        if (context == null) return null;

        List<RipperBlock2> blocks = new ArrayList<>();
        // The calendar gets the deal id as a string, while the package list gets it as a long plus
        // the order channel.
        WeaverBlock calendarBlock = new WeaverBlock(new HotelCalendarPresenter(context, new HotelCalendarBlock(context), String.valueOf(dealId)), getWhiteBoard());
        WeaverBlock packageBlock = new WeaverBlock(new PackageListPresenter(context, new PackageListView(context), dealId, orderChannel), getWhiteBoard());
        // Blocks are added calendar first, then package list.
        blocks.add(calendarBlock);
        blocks.add(packageBlock);
        return blocks;
    }
}
