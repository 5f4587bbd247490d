/*
 * Shows one selectable label group: a title, an optional side label and a grid of tappable labels,
 * four per row, built from SelectLabelListData. populate rebuilds the whole grid from the data.
 * Each label view is tagged with its SelectLabelData, and its click handler flips that item's
 * isSelected flag. In multi mode only the tapped view's state changes. In single mode every other
 * item is deselected and populate runs again so all labels show the new state. Any ItemViewBinder
 * set is then told which item was tapped.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.filterbar.data.SelectLabelData;
import com.meituan.android.travel.widgets.filterbar.data.SelectLabelListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectLabelLayout extends LinearLayout {
    /**
     * The group being shown. Clicks write isSelected on its items directly, so owners of the same
     * objects see the change without a callback.
     */
    protected SelectLabelListData data;
    private TextView titleView;
    private TextView labelView;
    private LinearLayout contentLayout;
    private View dividerView;
    /**
     * Called after each tap with the tapped view and its item, once isSelected has already been
     * updated. It may be null.
     */
    private ItemViewBinder<SelectLabelData> onLabelItemClickListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectLabelLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
        "867e9cd36e015bda1e1b57e5949a97d6", 6917529027641081856L, new Class[]{Context.class},
        void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
        "867e9cd36e015bda1e1b57e5949a97d6", new Class[]{Context.class},
        void.class);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "9d0d262b32bc02feebb74041b48de0e9", 4611686018427387904L, new Class[0],
        void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
        "9d0d262b32bc02feebb74041b48de0e9", new Class[0],
        void.class);
        } else {
            // Vertical orientation stacks the title area, the label rows and the divider from the
            // inflated layout.
            setOrientation(VERTICAL);
            inflate(getContext(), R.layout.trip_travel__select_label_layout, this);
            titleView = (TextView) findViewById(R.id.title);
            labelView = (TextView) findViewById(R.id.label);
            dividerView = findViewById(R.id.divider);
            contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        }
    }

    /**
     * Lets a parent hide the bottom divider; GroupFilterView does this for its last group.
     */
    public void setDividerVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        "a564cc48ea98a1cc768999a398f3d9e2", 4611686018427387904L,
        new Class[]{boolean.class},
        void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        "a564cc48ea98a1cc768999a398f3d9e2",
        new Class[]{boolean.class},
        void.class);
        } else {
            dividerView.setVisibility(visible == true ? VISIBLE : GONE);
        }
    }

    public void setOnLabelItemClickListener(ItemViewBinder<SelectLabelData> listener) {
        this.onLabelItemClickListener = listener;
    }

    /**
     * The data must be non-null, because populate reads its title and label fields without a
     * check.
     */
    public void setData(SelectLabelListData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
        "0c386f1b0bce36044becabd16726189c", 4611686018427387904L,
        new Class[]{SelectLabelListData.class},
        void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
        "0c386f1b0bce36044becabd16726189c",
        new Class[]{SelectLabelListData.class},
        void.class);
        } else {
            this.data = data;
            populate();
        }
    }

    private void populate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "f5d8f7f6de1063f8b6247aa9d4d2693e", 4611686018427387904L,
        new Class[0],
        void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
        "f5d8f7f6de1063f8b6247aa9d4d2693e",
        new Class[0],
        void.class);
        } else {
            // The side label is shown only when its text is non-empty; otherwise it is GONE and
            // takes up no space.
            titleView.setText(data.title);
            if (!TextUtils.isEmpty(data.label)) {
                labelView.setText(data.label);
                labelView.setVisibility(VISIBLE);
            } else {
                labelView.setVisibility(GONE);
            }
            // Old rows are removed first, so each call to populate produces exactly one grid for
            // the current data.
            contentLayout.removeAllViews();
            if (!CollectionUtils2.isEmpty(data.dataList)) {
                // 每行最多4个标签
                int size = data.dataList.size();
                // Rows are the ceiling of size / 4. For size 10: 10 / 4 = 2, remainder 2, so there
                // are 3 rows, and the last row holds items 8 and 9.
                int lineCount = size / 4;
                if (size % 4 != 0) {
                    lineCount++;
                }
                for (int i = 0; i < lineCount; i++) {
                    // Inflating with contentLayout as the parent but not attached gives the row
                    // LinearLayout.LayoutParams, which makes the cast below valid.
                    LinearLayout line = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__single_line_select_label_layout,
                            contentLayout, false);
                    TextView label0 = (TextView) line.findViewById(R.id.label0);
                    TextView label1 = (TextView) line.findViewById(R.id.label1);
                    TextView label2 = (TextView) line.findViewById(R.id.label2);
                    TextView label3 = (TextView) line.findViewById(R.id.label3);
                    contentLayout.addView(line);
                    LinearLayout.LayoutParams lineParams=(LayoutParams)line.getLayoutParams();
                    // Rows after the first get a 10 dp top margin. The params object is changed in
                    // place after addView, so it applies at the next layout.
                    if(i!=0){
                        lineParams.topMargin= DisplayUtils.dpToPx(getContext(),10.0F);
                    }
                    for (int j = 0; j < 4; j++) {
                        TextView label = null;
                        if (j == 0) {
                            label = label0;
                        } else if (j == 1) {
                            label = label1;
                        } else if (j == 2) {
                            label = label2;
                        } else if (j == 3) {
                            label = label3;
                        } else {
                            break;
                        }
                        // The flat index of the cell is i * 4 + j. Cells past the end of the list
                        // are made INVISIBLE below, so they still take up width and the columns
                        // stay aligned.
                        if (i * 4 + j < size) {
                            SelectLabelData selectLabelData = data.dataList.get(i * 4 + j);
                            // Each label is a new view, so only the selected state needs setting
                            // here.
                            if (selectLabelData.isSelected) {
                                label.setSelected(true);
                            }
                            label.setText(selectLabelData.desc);
                            label.setTag(selectLabelData);
                            label.setOnClickListener(new OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(View v) {
                                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                    "84ff7f07b48947766738a6e94cf41e8c", 4611686018427387906L, new Class[]{View.class},
                    void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "84ff7f07b48947766738a6e94cf41e8c", new Class[]{View.class},
                    void.class);
                                    } else {
                                        // This local data is the tapped item from the tag and
                                        // hides the group field of the same name, which is reached
                                        // through SelectLabelLayout.this.
                                        SelectLabelData data = (SelectLabelData) v.getTag();
                                        // In multi mode only the tapped item toggles, and only its
                                        // view is updated; no rebuild is needed.
                                        if (SelectLabelLayout.this.data.isMulti) {
                                            data.isSelected = !data.isSelected;
                                            v.setSelected(data.isSelected);
                                        } else {
                                            // In single mode the tapped item toggles and every
                                            // other item is cleared. Tapping the item that is
                                            // already selected therefore leaves nothing selected.
                                            data.isSelected = !data.isSelected;
                                            for (int i = 0, len = SelectLabelLayout.this.data.dataList.size(); i < len; i++) {
                                                SelectLabelData label = SelectLabelLayout.this.data.dataList.get(i);
                                                if (data != label) {
                                                    label.isSelected = false;
                                                }
                                            }
                                            // A full rebuild is needed because other labels in the
                                            // grid may have lost their selection.
                                            refresh(SelectLabelLayout.this);
                                        }
                                        if (onLabelItemClickListener != null) {
                                            onLabelItemClickListener.bindItem(v, data);
                                        }
                                    }
                                }
                            });
                        } else {
                            // Unused cells in the last row stay in the layout but are not shown.
                            label.setVisibility(INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Static helper used by the single-select click path to rebuild the grid from the current
     * data.
     */
    private static void refresh(SelectLabelLayout selectLabelLayout) {
        selectLabelLayout.populate();
    }
}
