/*
 * Shows insurance options as single-choice rows and reports which one is picked. The constructor
 * inflates the block layout into the container and keeps its insurance_list LinearLayout.
 * InsuranceItem.create then builds one row per option and holds the block only through a
 * WeakReference. A null Insurance stands for the option of buying no insurance. Checking a row
 * through applyChecked(true) unchecks every other row in items, calls the listener and records
 * selectedInsurance. The first selection comes from isChoosed, which uses preselectedInsurance and
 * a static flag shared by all items.
 */
package com.meituan.android.travel.insurance.block;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 保险列表的模块封装
 * <p/>
 * 封装了单个保险列表的展示
 * 处理了保险选中的变化
 */
public final class InsuranceListBlock {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last option checked through applyChecked(true). It is null both before any choice and after
     * the no-insurance row is chosen.
     */
    @Nullable
    public Insurance selectedInsurance;

    /**
     * Rows walked by applyChecked(true) to uncheck the others. The loop has no null check, so this
     * must be set before any row becomes checked, including the preselection done during create.
     */
    @Nullable
    public List<InsuranceItem> items;

    /**
     * Matched by packageId in isChoosed, which runs only inside setData, so it must be set before
     * the rows are created.
     */
    @Nullable
    public Insurance preselectedInsurance;

    private ViewGroup container;
    public LinearLayout listView;
    /**
     * Package-private so rows and click listeners can use it for inflation, strings and returning
     * the result.
     */
    Activity activity;
    private long productId;

    /**
     * Notified from applyChecked(true) with the row position and its Insurance; it may be null.
     */
    public OnInsuranceSelectListener listener;

    public InsuranceListBlock(Context context, Activity activity, ViewGroup container, long productId) {
        if (PatchProxy.isSupport(new Object[]{context, activity, container, new Long(productId)}, this, changeQuickRedirect, false, "cd751650a147bd589fa43e4601488255", 6917529027641081856L, new Class[]{Context.class, Activity.class, ViewGroup.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activity, container, new Long(productId)}, this, changeQuickRedirect, false, "cd751650a147bd589fa43e4601488255", new Class[]{Context.class, Activity.class, ViewGroup.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.container = container;
        this.productId = productId;

        // Inflating here makes listView ready before any InsuranceItem is created.
        buildView(activity);
    }

    private void buildView(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "4fbc7b01226b537a8f45869d8508b602", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "4fbc7b01226b537a8f45869d8508b602", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Passing container with attachToRoot false gives the view layout params from the parent
        // without adding it, so addView below adds it exactly once.
        View view = LayoutInflater.from(activity).inflate(R.layout.trip_travel__layout_insurance_block, container, false);
        this.listView = (LinearLayout) view.findViewById(R.id.insurance_list);
        container.addView(view);
    }


    /**
     * the view of insurance item
     */
    public final static class InsuranceItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Inflated once by setData and reused when setData runs again. create does not add it to
         * listView, so the caller must do that.
         */
        public View itemView;
        /**
         * Mirrors the Boolean tag that applyChecked puts on itemView.
         */
        public boolean checked;
        @Nullable
        public Insurance insurance;
        /**
         * Rows do not keep the block alive. Once the reference is cleared, setData returns early
         * and the text getters return null.
         */
        private WeakReference<InsuranceListBlock> listBlockRef;
        /**
         * 在保险列表中的索引
         */
        public int position;
        /**
         * Static, so one flag is shared by every item of every block. Once any row matches
         * preselectedInsurance, no-insurance rows set up later start unchecked.
         */
        public static boolean preselected = false;//预选的保险只会被选中一次

        /**
         * Builds the row and binds it in one step. If the block is already gone, setData returns
         * early and the row comes back with null itemView and insurance.
         */
        @NonNull
        public static InsuranceItem create(@NonNull WeakReference<InsuranceListBlock> listBlockRef,
                                           @Nullable Insurance insurance,
                                           int position,
                                           int insuranceCount) {
            if (PatchProxy.isSupport(new Object[]{listBlockRef, insurance, new Integer(position), new Integer(insuranceCount)}, null, changeQuickRedirect, true, "307ae85f0017f88509bad9e993e2adaf", 4611686018427387904L, new Class[]{WeakReference.class, Insurance.class, Integer.TYPE, Integer.TYPE}, InsuranceItem.class)) {
                return (InsuranceItem) PatchProxy.accessDispatch(new Object[]{listBlockRef, insurance, new Integer(position), new Integer(insuranceCount)}, null, changeQuickRedirect, true, "307ae85f0017f88509bad9e993e2adaf", new Class[]{WeakReference.class, Insurance.class, Integer.TYPE, Integer.TYPE}, InsuranceItem.class);
            }
            // The constructor receives insuranceCount but only stores position; setData is what
            // uses the count.
            InsuranceItem item = new InsuranceItem(listBlockRef, position, insuranceCount);
            item.setData(insurance, insuranceCount);
            return item;
        }

        // 点击条目时调用，总是设为选中
        public static void setChecked(final InsuranceItem item, boolean checked) {
            // Goes through applyChecked, so a click also unchecks the other rows, calls the
            // listener and updates selectedInsurance.
            item.applyChecked(true);
        }

        /**
         * Stores only the reference and the index. itemView and insurance are filled later by
         * setData.
         */
        public InsuranceItem(@NonNull WeakReference<InsuranceListBlock> listBlockRef, int position, int insuranceCount) {
            if (PatchProxy.isSupport(new Object[]{listBlockRef, new Integer(position), new Integer(insuranceCount)}, this, changeQuickRedirect, false, "e6b440e980b52038ff8c11720ab8768e", 6917529027641081856L, new Class[]{WeakReference.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listBlockRef, new Integer(position), new Integer(insuranceCount)}, this, changeQuickRedirect, false, "e6b440e980b52038ff8c11720ab8768e", new Class[]{WeakReference.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.listBlockRef = listBlockRef;
            this.position = position;
        }

        /**
         * 处理避免重复创建的场景
         */
        private void setData(Insurance insurance, int insuranceCount) {
            if (PatchProxy.isSupport(new Object[]{insurance, new Integer(insuranceCount)}, this, changeQuickRedirect, false, "a4cab2d84e3e4427f4b60acaea2b8571", 4611686018427387904L, new Class[]{Insurance.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{insurance, new Integer(insuranceCount)}, this, changeQuickRedirect, false, "a4cab2d84e3e4427f4b60acaea2b8571", new Class[]{Insurance.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Returns before insurance is stored, so a row whose block is gone keeps null
            // insurance.
            if (listBlockRef == null || listBlockRef.get() == null) {
                return;
            }
            this.insurance = insurance;
            InsuranceListBlock listBlock = listBlockRef.get();
            // An existing itemView is reused, so calling setData again rebinds the same view
            // instead of inflating a new one.
            if (itemView == null) {
                if (listBlock.activity == null) {
                    return;
                }
                // Inflated with listView as parent for layout params but not attached.
                itemView = LayoutInflater.from(listBlock.activity).inflate(R.layout.trip_travel__layout_insurance_item, listBlock.listView, false);
            }

            if (itemView == null) {
                return;
            }

            // 设置价格
            TextView priceView = (TextView) itemView.findViewById(R.id.price);
            priceView.setText(getPriceText());


            TextView explainView = (TextView) itemView.findViewById(R.id.explain);
            if (listBlock != null && listBlock.activity != null) {
                // Caps the text width at the screen width minus the left padding, price column and
                // checkbox. For example, 1080 - 30 - 240 - 60 leaves 750 px.
                explainView.setMaxWidth(listBlock.activity.getResources().getDisplayMetrics().widthPixels
                        - listBlock.activity.getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_insurance_block_padding_left)
                        - listBlock.activity.getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_insurance_price_text_width)
                        - listBlock.activity.getResources().getDimensionPixelSize(R.dimen.trip_travel__buy_insurance_checkbox_width));
            }
            explainView.setText(getExplainText());

            ImageView dividerView = (ImageView) itemView.findViewById(R.id.insurance_divider);
            // 去掉最后的divider
            if (position == insuranceCount - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }


            // 设置点击事件
            itemView.setOnClickListener(new ItemClickListener(this, listBlock));

            IcebergTracker.bindTag(itemView, "insurancelist_item");

            // 设置选中态
            boolean choosed = isChoosed();
            if (choosed) {
                applyChecked(true);
            } else {
                applyChecked(false);
            }
        }

        /**
         * Sets the radio image, the checked field and the view tag. Only checking goes on to
         * uncheck the rest, notify and record the choice. Unchecking does none of that, so the
         * loop below does not recurse.
         */
        private void applyChecked(boolean checked) {
            if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a2a1557ce38b47a980148b7e67b43685", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a2a1557ce38b47a980148b7e67b43685", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                // 设置checked的状态
                ImageView chooseButton = (ImageView) itemView.findViewById(R.id.insurance_choose_btn);
                if (checked) {
                    // ItemClickListener reads this tag to tell whether the row was already checked
                    // before the tap.
                    itemView.setTag(true);
                    this.checked = true;
                    chooseButton.setBackgroundResource(R.drawable.trip_travel__radiobutton_on);

                    if (listBlockRef != null && listBlockRef.get() != null) {
                        InsuranceListBlock listBlock = listBlockRef.get();
                        // 关闭其他的选中
                        for (InsuranceItem other : listBlock.items) {
                            // The no-insurance row matches other null-insurance rows; a real
                            // option matches by packageId. For example, checking package 7 leaves
                            // every package-7 row, itself included, untouched and unchecks the
                            // no-insurance row and package 9.
                            boolean isSame = isNoneOption() ? other.insurance == null
                                    : other.insurance != null && other.insurance.packageId == this.insurance.packageId;
                            if (isSame) {
                                continue;
                            }
                            other.applyChecked(false);
                        }
                        // 回调选中的保险
                        if (listBlock.listener != null) {
                            // The listener runs before selectedInsurance is assigned, so a
                            // listener reading the block's selectedInsurance still sees the
                            // previous choice.
                            listBlock.listener.onInsuranceSelected(position, this.insurance);
                        }
                        listBlock.selectedInsurance = this.insurance;
                    }
                } else {
                    itemView.setTag(false);
                    this.checked = false;
                    chooseButton.setBackgroundResource(R.drawable.trip_travel__radiobutton_off);
                }
            }

        }


        /**
         * 不购买保险的选项
         */
        private boolean isNoneOption() {
            return insurance == null;
        }

        private String getExplainText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32133d6038c3938fb88ba94177fd170f", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32133d6038c3938fb88ba94177fd170f", new Class[0], String.class);
            }
            // Returns null when the block is gone or has no activity, which leaves the view's text
            // empty.
            if (listBlockRef != null && listBlockRef.get() != null) {
                InsuranceListBlock listBlock = listBlockRef.get();
                if (listBlock.activity == null) {
                    return null;
                }
                // A real option shows its description as given, which may itself be null.
                return isNoneOption() ? listBlock.activity.getString(R.string.trip_travel__buy_insurance_insurance_explain_no_price) : insurance.description;
            }
            return null;
        }

        private SpannableString getPriceText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ffd789988d054cf63cd67b0d58d7e68", 4611686018427387904L, new Class[0], SpannableString.class)) {
                return (SpannableString) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ffd789988d054cf63cd67b0d58d7e68", new Class[0], SpannableString.class);
            }
            if (listBlockRef != null && listBlockRef.get() != null) {
                InsuranceListBlock listBlock = listBlockRef.get();
                if (listBlock.activity == null) {
                    return null;
                }

                if (isNoneOption()) {
                    InsuranceListBlock listBlock1 = listBlockRef.get();
                    return new SpannableString(listBlock1.activity.getString(R.string.trip_travel__buy_insurance_no_need));
                }

                // Converts cents to currency units, e.g. 1250 becomes 12.5, before
                // CollectionUtils2.roundPrice is applied. String.valueOf then prints the double as
                // is, such as "12.5".
                double priceValue = insurance.costByCent / 100.000;
                priceValue = CollectionUtils2.roundPrice(priceValue);
                String price = listBlock.activity.getString(R.string.trip_travel__buy_insurance_insurance_price, String.valueOf(priceValue));
                // Everything before "/份" is coloured, so the formatted price string must contain
                // that marker for len to be a valid span end.
                int len = price.indexOf("/份");// 前面部分的长度
                SpannableString priceText = new SpannableString(price);
                priceText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6230")), 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return priceText;
            }

            return null;
        }

        /**
         * 第一次会执行preselect保险
         */
        private boolean isChoosed() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10e463a89c7a7a0edfc2366bee65d04d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10e463a89c7a7a0edfc2366bee65d04d", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // The no-insurance row is chosen only while the shared flag is still false. A real
            // option is chosen when its packageId equals the preselected one, and that also raises
            // the flag.
            if (isNoneOption()) {
                if (!preselected) {
                    return true;
                }
            } else {
                if (listBlockRef != null && listBlockRef.get() != null) {

                    InsuranceListBlock listBlock = listBlockRef.get();
                    // Every row with the matching packageId returns true. The flag is raised even
                    // though it is already set, which has no further effect.
                    if (listBlock.preselectedInsurance != null && listBlock.preselectedInsurance.packageId == insurance.packageId) {
                        preselected = true;
                        return true;
                    }
                }

            }

            return false;
        }
    }

    /**
     * Position is the row's index in the list. A null insurance means the user chose to buy none.
     */
    public interface OnInsuranceSelectListener {

        /**
         * 当保险被选中时回调
         *
         * @param position    保险的位置
         * @param selectedIns 被选中保险，null则为不购买保险
         */
        void onInsuranceSelected(int position, @Nullable Insurance selectedIns);
    }


}
