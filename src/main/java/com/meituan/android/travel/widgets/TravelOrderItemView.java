/*
 * Builds a horizontal, white, full-width order row. It inflates an icon, title, description,
 * right-hand more text and check box from a layout, then fills them from an OrderItemData. The
 * constructor lays out the row first, then wires a click listener, and last applies any XML
 * styling attributes through the same public setters callers use later. setData stores the current
 * item and sets each optional child's visibility from its content; clicks report this view and
 * that stored item to the registered OrderItemClickListener. Most methods start with a PatchProxy
 * check that, when it reports support, hands the call to accessDispatch and skips the normal body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelOrderItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last item passed to setData. It is compared by identity there and handed to the click
     * listener, so it may be null.
     */
    protected OrderItemData data;// 数据项

    protected ImageView iconView; //图标控件
    protected TextView titleView;//标题控件
    protected TextView descView;//描述控件
    protected TextView moreView;//更多控件 最右边显示的文字
    protected CheckBox checkBox;//附加的单选框

    /**
     * Set through setOnOrderItemClickListener; while it is null, clicks do nothing.
     */
    private OrderItemClickListener onItemClickListener; //点击事件

    public TravelOrderItemView(Context context, @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchProxy reports support, construction is handed off and none of the layout,
        // listener or attribute setup below runs, so the child view fields stay null.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "32c5f85ba52686d17a4086d53bbe8ce3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "32c5f85ba52686d17a4086d53bbe8ce3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Goes through the overridden setOrientation, which accepts only HORIZONTAL.
        setOrientation(HORIZONTAL);//水平布局
        setBackgroundColor(Color.WHITE);//背景色
        // 15dp is converted to pixels for the screen density and applied left and right only;
        // vertical padding stays 0.
        int padding = DisplayUtils.dp2px(context, 15.0f);//内边距
        setPadding(padding, 0, padding, 0);//设置内边距

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);//设置布局参数

        // Inflates the row layout with this view as the parent, so the ids below are found among
        // its children; the lookups must come after the inflate.
        inflate(context, R.layout.trip_travel__order_item_view, this);
        iconView = (ImageView) findViewById(R.id.icon);
        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.desc);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        moreView = (TextView) findViewById(R.id.more);

        // Forwards clicks on the whole row. A subclass that calls setOnClickListener replaces this
        // listener, after which setOnOrderItemClickListener no longer affects clicks.
        setOnClickListener(new View.OnClickListener() {//点击事件
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "462ab5371e150405abb3a603f8b243a3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "462ab5371e150405abb3a603f8b243a3", new Class[]{View.class}, Void.TYPE);
                } else if (onItemClickListener != null) {//点击监听模式
                    // Passes the stored data, which stays null until setData receives an item.
                    onItemClickListener.onClick(TravelOrderItemView.this, data);//执行点击事件
                }
            }
        });
        //初始化的一些零零碎碎-.-
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                // defStyleAttr supplies theme defaults; the final 0 means no fallback style
                // resource.
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.TravelOrderItemView, defStyleAttr, 0);
                // getIndexCount covers only attributes that have values, so unset attributes leave
                // the inflated defaults alone. Each default argument below is the child's current
                // value.
                int count = typedArray.getIndexCount();
                for (int i = 0; i < count; i++) {
                    int attr = typedArray.getIndex(i);
                    if (R.styleable.TravelOrderItemView_orderIconDrawable == attr) {
                        setIconDrawable(typedArray.getDrawable(attr));
                    } else if (R.styleable.TravelOrderItemView_orderTitleTextColor == attr) {
                        setTitleTextColor(typedArray.getColor(attr, titleView.getCurrentTextColor()));
                    } else if (R.styleable.TravelOrderItemView_orderTitleMaxLines == attr) {
                        setTitleMaxLines(typedArray.getInt(attr, titleView.getMaxLines()));
                    } else if (R.styleable.TravelOrderItemView_orderDescTextColor == attr) {
                        setDescTextColor(typedArray.getColor(attr, descView.getCurrentTextColor()));
                    } else if (R.styleable.TravelOrderItemView_orderMoreTextColor == attr) {
                        setMoreTextColor(typedArray.getColor(attr, moreView.getCurrentTextColor()));
                    } else if (R.styleable.TravelOrderItemView_orderCheckBoxVisible == attr) {
                        setCheckBoxVisible(typedArray.getBoolean(attr, checkBox.getVisibility() == View.VISIBLE));
                    }
                }
            } finally {
                // Recycling in finally releases the array even if a setter throws; it is null only
                // when obtainStyledAttributes itself failed.
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
            // Puts a white background back if none is set after attribute handling.
            if (getBackground() == null) {
                setBackgroundColor(Color.WHITE);
            }
        }
    }
    //一些设置接口
    public void setDescTextColor(int textColorResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textColorResId)}, this, changeQuickRedirect, false, "ad2faedeaef3b4e000ccb38688a6e61f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textColorResId)}, this, changeQuickRedirect, false, "ad2faedeaef3b4e000ccb38688a6e61f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Passed to TextView.setTextColor(int) as an ARGB color; the constructor supplies one
            // from TypedArray.getColor.
            descView.setTextColor(textColorResId);
        }
    }
    public void setCheckBoxVisible(boolean checkBoxVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checkBoxVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f683b1fef3cc081ce563d63bae978421", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checkBoxVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f683b1fef3cc081ce563d63bae978421", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE rather than INVISIBLE, so a hidden check box takes no room in the row.
            checkBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
        }
    }
    public void setMoreTextColor(int textColorResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textColorResId)}, this, changeQuickRedirect, false, "be12a3906e324b99a3ed4449e4bcb8f4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textColorResId)}, this, changeQuickRedirect, false, "be12a3906e324b99a3ed4449e4bcb8f4", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            moreView.setTextColor(textColorResId);
        }
    }
    public void setTitleMaxLines(int titleMaxLines) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleMaxLines)}, this, changeQuickRedirect, false, "0bde2a447004076ac7b83ab3a60f8b3f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleMaxLines)}, this, changeQuickRedirect, false, "0bde2a447004076ac7b83ab3a60f8b3f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Limits the title height in lines; the rebate promotion subclass sets 2.
            titleView.setMaxLines(titleMaxLines);
        }
    }
    public void setTitleTextColor(int textColorResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textColorResId)}, this, changeQuickRedirect, false, "1bdd3a0417209f455eba68f113da64d3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textColorResId)}, this, changeQuickRedirect, false, "1bdd3a0417209f455eba68f113da64d3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            titleView.setTextColor(textColorResId);
        }
    }
    public void setIconDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "6dc03bf710aad99cb57543891d380f5e", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "6dc03bf710aad99cb57543891d380f5e", new Class[]{Drawable.class}, Void.TYPE);
        } else {
            iconView.setImageDrawable(drawable);
            // A null drawable clears the image and collapses the icon with GONE; any other
            // drawable makes it visible.
            iconView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        }
    }
    @Override
    public void setOrientation(int orientation) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "487c375f881bdc6975d70ee558e2fddc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, "487c375f881bdc6975d70ee558e2fddc", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (orientation != HORIZONTAL) {
            throw new IllegalStateException("TravelOrderItemView orientation only HORIZONTAL");
        } else {
            super.setOrientation(orientation);
        }
    }
    public void setOnOrderItemClickListener(OrderItemClickListener onItemClickListener) {
        // Replaces any earlier listener; only the click listener installed by this class's
        // constructor calls it.
        this.onItemClickListener = onItemClickListener;
    }

    //数据配
    public void setData(OrderItemData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bd77cebcee5be6bd804644d055d8bbda", 4611686018427387904L, new Class[]{OrderItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bd77cebcee5be6bd804644d055d8bbda", new Class[]{OrderItemData.class}, Void.TYPE);
            return;
        }
        // The same instance returns early, so changes made inside an item that is already set are
        // not shown until a different object or null is passed.
        if (this.data == data) {
            return;
        }
        this.data = data;
        if (data != null) {
            // The title is set as given, while the description and more text also hide their views
            // when null or empty.
            titleView.setText(data.getTitle());//标题
            CharSequence desc = data.getDesc();//描述
            descView.setText(desc);
            // For example, a desc of "" gives GONE and a desc of "2 adults" gives VISIBLE.
            descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            CharSequence moreText = data.getMoreText();
            moreView.setText(moreText);
            moreView.setVisibility(TextUtils.isEmpty(moreText) ? View.GONE : View.VISIBLE);
            // A non-null item makes the whole row visible again after a null item hid it.
            setVisibility(View.VISIBLE);
        } else {
            // Null hides the entire row; the children keep their previous text.
            setVisibility(View.GONE);
        }
    }

    /**
     * Icon：图标
     * Title：标题
     * More：最右侧文案
     * 往下一行：文字描述
     */

    //接口类
    public interface OrderItemData {
        CharSequence getTitle();

        /**
         * Null or empty hides the description view.
         */
        CharSequence getDesc();

        CharSequence getMoreText();//最右边一列的文字；
    }

    /**
     * Receives this row and its current item, which may be null.
     */
    public interface OrderItemClickListener {
        void onClick(TravelOrderItemView view, OrderItemData data);
    }
}
