package com.meituan.android.travel.dealdetail.grouptour.ripper;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.LinearBlockLayout;
import com.meituan.android.hplus.ripper.model.ModelListener;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.R;
import com.meituan.android.travel.qa.deal.DetailQaEntranceView;
import com.meituan.android.travel.qa.deal.DetailQaPresenter;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * The block part of the group tour deal page: its white board, which the page and its blocks share
 * (deal id, base info, deal events), and the Q&A block laid out in the page's #block_deal_qa
 * container. It follows the page's lifecycle.
 */
public class Ripper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakReference<? extends Activity> activityRef;
    private final RipperModel whiteBoard;
    private final BlockManager blockManager;
    private LinearBlockLayout layout;

    public Ripper(WeakReference<? extends Activity> activityRef) {
        this.activityRef = activityRef;
        this.whiteBoard = new RipperModel();
        this.blockManager = new BlockManager();
    }

    public RipperModel getWhiteBoard() {
        return this.whiteBoard;
    }

    /**
     * Lays the blocks out in root's #block_deal_qa container; a page without it gets the white
     * board only.
     */
    public void onCreate(ViewGroup root, Bundle savedInstanceState) {
        Activity activity = this.activityRef != null ? this.activityRef.get() : null;
        ViewGroup container = root != null ? (ViewGroup) root.findViewById(R.id.block_deal_qa) : null;
        if (activity != null && container != null) {
            this.layout = new LinearBlockLayout();
            this.layout.setContainer(container);
            this.layout.setBlockManager(this.blockManager);
            this.whiteBoard.setListener(new ModelListener() {
                @Override
                public void onEvent(int eventId, Object[] data) {
                    if (eventId == 1) {
                        layout.notifyDataSetChanged();
                    } else if (eventId == 2) {
                        if (data != null && data.length == 1) {
                            layout.notifyBlockChanged((RipperBlock2) data[0]);
                        } else {
                            layout.notifyBlocksChanged();
                        }
                    }
                }
            });
            // The Q&A entry learns its deal from the DealIdEvent the page puts on the board.
            this.blockManager.setBlocks(Collections.singletonList(new WeaverBlock(new DetailQaPresenter(activity, new DetailQaEntranceView(activity), 101, 0), this.whiteBoard)));
        }
        this.blockManager.onCreate(savedInstanceState);
        this.whiteBoard.start();
    }

    public void onStart() {
        this.blockManager.onStart();
    }

    public void onResume() {
        this.blockManager.onResume();
    }

    public void onPause() {
        this.blockManager.onPause();
    }

    public void onStop() {
        this.blockManager.onStop();
    }

    public void onDestroy() {
        this.blockManager.onDestroy();
    }
}
