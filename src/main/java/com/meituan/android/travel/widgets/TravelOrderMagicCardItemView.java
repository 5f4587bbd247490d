/*
 * Specialises the order row for a magic card entry. It shows a fixed icon, installs its own click
 * handler that reports a MagicCardData, and adds a setData overload that sets the right-hand text,
 * color and arrow from that data. The overload runs the base setData first, then stores the item
 * and applies its own text, so the base fills the title and description while this class may
 * replace the more text. For each non-null item it also registers tracking ids and extras on the
 * view.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.android.travel.data.ShareableDiscount;
import com.meituan.android.travel.data.Voucher;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelOrderMagicCardItemView extends TravelOrderItemView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept alongside the base field because the click callback needs the MagicCardData type; it is
     * set on every setData call, null included.
     */
    private MagicCardData data4;//data

    private MagicCardClickListener onMagicCardItemClickListener;//点击事件监听

    public TravelOrderMagicCardItemView(Context context) {
        this(context, null);
        // This check runs only after the chained constructor has finished.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f8d93fe0c1c07d59e61838c7f107848d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f8d93fe0c1c07d59e61838c7f107848d", new Class[]{Context.class}, Void.TYPE);
        }
    }
    public TravelOrderMagicCardItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "f774b71188369e395618abae55dc1eff", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "f774b71188369e395618abae55dc1eff", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }
    public TravelOrderMagicCardItemView(Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        // defStyleAttr is ignored; the base always receives 0.
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "32fdeddb5e5c78c30371c52599627fc3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "32fdeddb5e5c78c30371c52599627fc3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setIconDrawable(getResources().getDrawable(R.drawable.trip_travel__magic_card_icon));
        // Replaces the click listener set by the base constructor, so OrderItemClickListener
        // callbacks are not triggered for this view.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8edaeed845bfa04a647b4b35c482a17e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8edaeed845bfa04a647b4b35c482a17e", new Class[]{View.class}, Void.TYPE);
                } else if (onMagicCardItemClickListener != null) {
                    // Sends data4, which is null if no item was set.
                    onMagicCardItemClickListener.onClick2(
                            TravelOrderMagicCardItemView.this, data4);
                }
            }
        });
    }

    public void setOnOrderMagicCardItemClickListener(MagicCardClickListener onItemClickListener) {
        onMagicCardItemClickListener = onItemClickListener;
    }

    /**
     * Overloads rather than overrides the base setData, since the parameter type differs; a call
     * whose argument has the static type OrderItemData reaches only the base version.
     */
    public void setData(MagicCardData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "cc9d69d274a33bb6c9ac6c16f87d32f7", 4611686018427387904L, new Class[]{MagicCardData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "cc9d69d274a33bb6c9ac6c16f87d32f7", new Class[]{MagicCardData.class}, Void.TYPE);
            return;
        }
        // The base returns early for the same instance, but the steps below still run and reapply
        // the text and tracking.
        super.setData(data);
        data4 = data;
        if (data != null) {
            String moreText = data.getText(getContext());
            // Empty text from getText leaves the more text and visibility the base chose from
            // getMoreText.
            if (!TextUtils.isEmpty(moreText)) {
                moreView.setVisibility(View.VISIBLE);
                moreView.setText(moreText);
                int textColorResId = data.getColor2(getContext());
                // 0 means keep the current color.
                if (textColorResId != 0) {
                    setMoreTextColor(textColorResId);
                }
                Drawable drawable = data.isArrowVisible() ? getResources().getDrawable(R.drawable.trip_travel__grey_right_arrow) : null;
                // Places the arrow at the right of the text, or removes it when the drawable is
                // null.
                moreView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            IcebergTracker.viewEvent(this).bid("c_zlk2gsfs_1107a");
            IcebergTracker.clickEvent(this).bid("c_zlk2gsfs_1107b");
            // moreText may be null or empty here; it is stored as the tracking title together with
            // the order id.
            IcebergTracker.extras(this).setTitle(moreText).setOrderId(data.getOrderId());
        }
    }
    /**
     * 实现额外的两个接口，去获得优惠券的内容
     * 点击事件实现接口
     * */
    public interface MagicCardClickListener {
        /**
         * Receives this view and data4, which may be null.
         */
        void onClick2(TravelOrderMagicCardItemView view, MagicCardData data);
    }
    //数据内容实现接口
    public interface MagicCardData extends OrderItemData {
        long getOrderId();

        // 魔法卡信息
        Voucher getVoucher();

        //给出显示方式
        String getText(Context context);

        /**
         * true shows the grey right arrow beside the more text.
         */
        boolean isArrowVisible();

        /**
         * Color value handed to setMoreTextColor; 0 leaves the color unchanged.
         */
        int getColor2(Context context);//颜色
        ShareableDiscount getDetail();//详情
        void setText(String string);//文字的显示

    }
}
