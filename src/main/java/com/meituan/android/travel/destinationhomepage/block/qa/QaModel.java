/*
 * Holds the Q&A block's state: the DetailQaData set by QaDataBlock's subscription and the city id
 * used in analytics labels. getTitleData returns the data object itself as the arrow item data,
 * since DetailQaData is an ArrowViewData.
 */
package com.meituan.android.travel.destinationhomepage.block.qa;

import android.text.TextUtils;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QaModel extends DestinationBlockModel<DetailQaResponse.DetailQaData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by QaDataBlock from the destination city id and read by QaViewLayer as the
     * destination_city label; it is 0 until set.
     */
    public long cityId;

    public QaModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "799d07db32abdd94f41d1da1466de1ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "799d07db32abdd94f41d1da1466de1ba", new Class[0], Void.TYPE);
        } else {
            // Seeds empty data so getData() is not null before any response. A patched constructor skips
            // this step.
            setData(new DetailQaResponse.DetailQaData());
        }
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73ba314e632ad7d075931bf387b82ffc", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73ba314e632ad7d075931bf387b82ffc", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        DetailQaResponse.DetailQaData value = getData();
        // Null data or an empty title yields null. For example, a title of "" returns null, while
        // "Q&A" returns the data object itself.
        if (value == null || TextUtils.isEmpty(value.title)) {
            return null;
        }
        return value;
    }
}
