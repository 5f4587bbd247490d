/*
 * Builds a block with a summary text and a list of generated text and image rows inside a
 * LinearLayout. setData copies an ImageTextInfo onto the summary TextView and the content layout,
 * then passes cellCount to addCellLayout, which appends one view per cell in list order. The data
 * field is the state the two methods share: addCellLayout reads its cells list from it, so setData
 * must store it first. Each method first asks PatchProxy.isSupport, and if it returns true the
 * call is forwarded to accessDispatch and the local body is skipped.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.imagetext;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiImageTextData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 扩展图文组件布局
 */
public class ExpendImageTextView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
    /**
     * Last info passed to setData; addCellLayout reads the cells list from here, not from a
     * parameter.
     */
    private ImageTextInfo data;

    private TextView textView;

    private LinearLayout contentLayout;


    protected ExpendImageTextView() {
        super(null);

    }


    /**
     * 设置图文混排的数据
     *
     * @param data
     */
    public void setData(ImageTextInfo data) {
        // When isSupport returns true the arguments go to accessDispatch and none of the else
        // branch runs.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4d903be02a2842a57afc7c48956541f4",
                4611686018427387904L, new Class[]{ImageTextInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4d903be02a2842a57afc7c48956541f4", new Class[]{ImageTextInfo.class}, void.class);
        } else {
            // Stored before addCellLayout runs because that method reads this field. data must not
            // be null, since its fields are read without a check.
            this.data = data;
            // layoutVisibility and textVisibility go straight to setVisibility, so they must hold
            // View visibility values.
            contentLayout.setVisibility(data.layoutVisibility);
            textView.setVisibility(data.textVisibility);
            textView.setText(data.text);
            textView.setTextColor(data.textColor);
            // maxLines counts the line that carries the ellipsis, and ellipsize chooses where the
            // text is cut once it passes that limit.
            textView.setMaxLines(data.maxLines);
            textView.setEllipsize(data.ellipsize);

            int cellCount = data.cellCount;
            // Start index 0 keeps the first generated row flush with the top. Rows already in
            // contentLayout are not removed, so a second setData appends after them.
            addCellLayout(0, cellCount, contentLayout);
        }
    }


    /**
     * 控制展开状态，每个组件增加一层，通过cellCount控制展开和关闭
     */
    private void addCellLayout(int childIndex, int cellCount, LinearLayout contentLayout) {
        if (PatchProxy.isSupport(new Object[]{childIndex, cellCount, contentLayout}, this, changeQuickRedirect, false, "0c71e7b3a33c866fd35f58e2747285a2",
                4611686018427387904L, new Class[]{int.class, int.class, LinearLayout.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{childIndex, cellCount, contentLayout}, this, changeQuickRedirect, false, "0c71e7b3a33c866fd35f58e2747285a2", new Class[]{int.class, int.class, LinearLayout.class}, void.class);
        } else {
            // A null cells list adds nothing.
            if (this.data.cells != null) {
                int listSize = this.data.cells.size();
                // A zero or negative count returns with nothing added.
                if (cellCount <= 0) {
                    return;
                }
                // childIndex only shifts the margin check; cells are always read from position 0
                // upward.
                int curIndex = childIndex;// 当前加载的View的索引值
                // The loop stops at the smaller of cellCount and the list size: cellCount 5 with 3
                // cells adds at most 3 rows.
                for (int i = 0; i < cellCount; i++, curIndex++) {
                    if (i >= listSize) {
                        break;
                    }
                    TravelPoiImageTextData.CellsBean cellsBean = this.data.cells.get(i);

                    String type = cellsBean.type;
                    // Matching is case-insensitive, and a null or unknown type matches neither
                    // branch, so that cell adds no view while curIndex still advances.
                    if ("text".equalsIgnoreCase(type)) {
                        //文本类型
                        TextView tv = new TextView(getContext());
                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        //从第二个开始，添加topMargin
                        if (curIndex == 0) {
                            textParams.topMargin = 0;
                        } else {
                            // Only index 0 has no gap; every later row gets 8 dp converted to
                            // pixels. Example: childIndex 0 with three text cells gives margins 0,
                            // 8 dp, 8 dp.
                            textParams.topMargin = DisplayUtils.dp2px(getContext(), 8);
                        }
                        tv.setLayoutParams(textParams);

                        // getDimension already returns pixels, hence the PX unit on the next line;
                        // a scaled unit would scale the value a second time.
                        float textSize = getContext().getResources().getDimension(R.dimen.trip_travel__travel_text_size_h13);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        tv.setTextColor(0xFF626566);
                        // Zero extra spacing and a 1.5 multiplier make each line one and a half
                        // times its normal height.
                        tv.setLineSpacing(0f, 1.5f);
                        tv.setText(cellsBean.content);
                        contentLayout.addView(tv);
                    } else if ("img".equalsIgnoreCase(type)) {
                        //图片类型
                        ImageView imageView = new ImageView(getContext());
                        // Fixed 119 dp height at full width; CENTER_CROP fills that box and crops
                        // the overflow.
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DisplayUtils.dp2px(getContext(), 119));
                        //从第二个开始，添加topMargin
                        if (curIndex == 0) {
                            imageParams.topMargin = 0;
                        } else {
                            imageParams.topMargin = DisplayUtils.dp2px(getContext(), 8);
                        }
                        imageView.setLayoutParams(imageParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // For img cells, content holds the image address, which goes through
                        // getPlainImageUrl before loading into the view.
                        String url = ImageUrlUtils.getPlainImageUrl(cellsBean.content);
                        CollectionUtils2.loadImage(getContext(), url, imageView);
                        contentLayout.addView(imageView);
                    }
                }
            }
        }
    }
}
