/*
 * Shows one option row: a title label, an optional question icon that opens a NoticePopup, a
 * checkbox, and a sub-label holding a price line with a highlighted price part. The three-argument
 * constructor inflates the layout and binds the views, and the shorter constructors chain into it.
 * Callers push a GroupTourTogRoomModel through setData. That call hides the whole row unless
 * showPrice and showCount are both set. Callers learn of checkbox changes through the listener
 * given to setOnTogRoomCheckBoxClickListener.
 */
package com.meituan.android.travel.buy.grouptour.block.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.grouptour.block.togroom.GroupTourTogRoomModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourTogRoomView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Bound in the three-argument constructor from the inflated layout; setData writes to all
     * three, so it relies on that binding having run.
     */
    public TextView label;
    public TextView subLabel;
    public CheckBox checkBox;
    /**
     * Null until setOnTogRoomCheckBoxClickListener is called; while it is null, checkbox changes
     * reach no one.
     */
    private OnTogRoomCheckBoxClickListener checkBoxClickListener;

    public GroupTourTogRoomView(Context context) {
        this(context, null);
        // When PatchProxy reports a redirect for this method, the call is dispatched there and the
        // local body is skipped; the same pattern guards each method in these classes.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0ad2a849072b4d513d8bd55b6c2c33f4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0ad2a849072b4d513d8bd55b6c2c33f4", new Class[]{Context.class}, Void.TYPE);
        } else {
            // setData reads context for its strings.
            this.context = context;
        }
    }

    public GroupTourTogRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "e0c1d18b297550457c9ece8b6eb1c781", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "e0c1d18b297550457c9ece8b6eb1c781", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Every constructor ends here; context is stored before the redirect check so it is set on
     * either path, then the white background, inflate and binding follow.
     */
    public GroupTourTogRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.context = context;
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "c9f382beda307b4b4164bb8d46a5b2fa", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "c9f382beda307b4b4164bb8d46a5b2fa", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setBackgroundColor(Color.WHITE);
        // A second redirect check guards the inflate-and-bind step; if it dispatches, this
        // constructor leaves label, subLabel and checkBox unset.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a7b2fd098c8d9faa050bd4cc0e8e775", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a7b2fd098c8d9faa050bd4cc0e8e775", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this view as the root attaches the layout's children to it, which is why
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__grouptour_togroom_view, this);
        this.label = (TextView) findViewById(R.id.label);
        this.subLabel = (TextView) findViewById(R.id.sublabel);
        this.checkBox = (CheckBox) findViewById(R.id.checkbox);
        // The listener reads checkBoxClickListener at event time, so a listener set after
        // construction still receives changes, including those caused by setData calling
        // setChecked.
        this.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "800f5695c2dd41a47639dc14a1a17e15", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "800f5695c2dd41a47639dc14a1a17e15", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else if (GroupTourTogRoomView.this.checkBoxClickListener != null) {
                    GroupTourTogRoomView.this.checkBoxClickListener.onChecked(z);
                }
            }
        });
    }

    /**
     * Renders the model into the row. When showPrice or showCount is false, the row is only set to
     * GONE and no label, checkbox or text is touched, so the old content stays until a later call
     * shows it.
     */
    public void setData(GroupTourTogRoomModel groupTourTogRoomModel) {
        if (PatchProxy.isSupport(new Object[]{groupTourTogRoomModel}, this, changeQuickRedirect, false, "054aae7e8b0b9bbd592d72f87ea56d8d", 4611686018427387904L, new Class[]{GroupTourTogRoomModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupTourTogRoomModel}, this, changeQuickRedirect, false, "054aae7e8b0b9bbd592d72f87ea56d8d", new Class[]{GroupTourTogRoomModel.class}, Void.TYPE);
        } else if (groupTourTogRoomModel.showPrice && groupTourTogRoomModel.showCount) {
            setVisibility(View.VISIBLE);
            this.label.setText(groupTourTogRoomModel.title);
            // The question icon and its click popup are added only for a non-null hint that
            // isHintEmpty reports as not empty; otherwise the right-hand drawable is cleared.
            if (groupTourTogRoomModel.hint != null && !groupTourTogRoomModel.hint.isHintEmpty()) {
                this.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__question_icon_selector, 0);
                this.label.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "165fcfab7655a1d1e188bb96fc68370e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "165fcfab7655a1d1e188bb96fc68370e", new Class[]{View.class}, Void.TYPE);
                        } else if (groupTourTogRoomModel.hint != null) {
                            NoticePopup noticePopup = new NoticePopup(GroupTourTogRoomView.this.getContext());
                            noticePopup.setTitleAndDescList(groupTourTogRoomModel.hint.getTitle(), groupTourTogRoomModel.hint.getDesc());
                            noticePopup.show(GroupTourTogRoomView.this, AnimationUtils.loadAnimation(GroupTourTogRoomView.this.getContext(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(GroupTourTogRoomView.this.getContext(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
                        }
                    }
                });
            } else {
                this.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // CheckBox fires its change listener when the state actually changes, so applying a
            // model can call onChecked with the model's own value.
            this.checkBox.setChecked(groupTourTogRoomModel.checked);
            // The text is built in order: the description string, the price prefix, a price
            // followed by a space, and an optional bracketed note.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(this.context.getResources().getString(R.string.trip_travel__group_tour_single_supplement_desc));
            spannableStringBuilder.append(this.context.getResources().getString(R.string.trip_travel__package_price_prefix));
            // Trailing note in brackets; left out of the highlighted price range below
            String str = null;
            // A zero remainder of min divided by max gives price 0 and a fixed note. For example
            // min 4 and max 2 leave remainder 0 and take this branch, while min 3 and max 2 leave
            // 1 and fall through.
            if (groupTourTogRoomModel.min % groupTourTogRoomModel.max == 0) {
                spannableStringBuilder.append("0" + " ");
                str = "(\u4e0d\u9700\u8981\u4e0e\u4ed6\u4eba\u62fc\u623f)";
                spannableStringBuilder.append("(\u4e0d\u9700\u8981\u4e0e\u4ed6\u4eba\u62fc\u623f)");
            } else if (groupTourTogRoomModel.checked || groupTourTogRoomModel.showLimit) {
                spannableStringBuilder.append("0" + " ");
                if (!TextUtils.isEmpty(groupTourTogRoomModel.subtitle)) {
                    str = "(" + groupTourTogRoomModel.subtitle + ")";
                    spannableStringBuilder.append(str);
                }
            } else {
                // Otherwise the price comes from count, passed through centsToYuan and then
                // formatYuan. The note is hintText in brackets when present.
                spannableStringBuilder.append(PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(groupTourTogRoomModel.count)) + " ");
                if (!TextUtils.isEmpty(groupTourTogRoomModel.hintText)) {
                    str = "(" + groupTourTogRoomModel.hintText + ")";
                    spannableStringBuilder.append(str);
                }
            }
            // The red span starts right after the description string, so it covers the prefix,
            // price and space, and it stops before the note. For example, a description of length
            // 6, a prefix of 1, a price plus space of 2 and a note of 5 give text of length 14, so
            // the span runs from 6 to 9.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.trip_travel__red15));
            if (!TextUtils.isEmpty(str)) {
                // The start offset re-reads the same string resource, so that string must stay the
                // first thing appended for the offsets to line up.
                spannableStringBuilder.setSpan(foregroundColorSpan, this.context.getResources().getString(R.string.trip_travel__group_tour_single_supplement_desc).length(), spannableStringBuilder.toString().length() - str.length(), 33);
            } else {
                spannableStringBuilder.setSpan(foregroundColorSpan, this.context.getResources().getString(R.string.trip_travel__group_tour_single_supplement_desc).length(), spannableStringBuilder.toString().length(), 33);
            }
            this.subLabel.setText(spannableStringBuilder);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops change notifications.
     */
    public void setOnTogRoomCheckBoxClickListener(OnTogRoomCheckBoxClickListener onTogRoomCheckBoxClickListener) {
        this.checkBoxClickListener = onTogRoomCheckBoxClickListener;
    }

    /**
     * Receives the new checked state each time the checkbox changes, whether the user or setData
     * changed it.
     */
    public interface OnTogRoomCheckBoxClickListener {
        void onChecked(boolean z);
    }
}
