/*
 * Weaves the map screen from a single block. It keeps the context and view given at construction,
 * and createBlocks returns a one-element list with a map block built over a fresh presenter for
 * that view and the weaver's whiteboard. Each createBlocks call builds new instances rather than
 * reusing earlier ones.
 */
package com.meituan.android.travel.hoteltrip.map.weaver;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.hoteltrip.map.HotelTripMapBlock;
import com.meituan.android.travel.hoteltrip.map.HotelTripMapPresenter;

import java.util.ArrayList;
import java.util.List;

public class HotelTripMapWeaver extends BlockWeaver {

    /**
     * Context and view are held only so createBlocks can build the presenter.
     */
    private Context context;
    private BaseRipperView view;

    public HotelTripMapWeaver(Context context, BaseRipperView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final ViewGroup getContainerView() {
        return containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        List<RipperBlock2> blocks = new ArrayList<>();
        // Each call creates a new presenter for the given view and a new block, using the weaver's block model.
        blocks.add(new HotelTripMapBlock(new HotelTripMapPresenter(this.context, view), getWhiteBoard()));
        return blocks;
    }
}
