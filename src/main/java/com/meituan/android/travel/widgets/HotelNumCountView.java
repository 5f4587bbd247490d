/*
 * A counter widget that keeps an integer inside an inclusive min..max range, driven by plus and
 * minus buttons and an editable text field. Button clicks, typed text, setRange and
 * setCurrentCount all end in setNumChecked. That method clamps the value, rewrites the field only
 * when needed, and refreshes the buttons, click zones and field through setButtonEnable. It then
 * reports to the optional OnHotelNumChangedListener. The field's text is the only place the
 * current value is kept, so getCurrentNum re-reads it on every call. Methods that first ask
 * PatchProxy for a redirect hand their arguments to accessDispatch and skip their own body when
 * one is found.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.NumberUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotelNumCountView extends RelativeLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default layout resource, assigned once in the static block below; initView falls back to it.
     */
    private static int layoutId;
    /**
     * Optional; every callback site checks it for null, so an unset listener just silences
     * notifications.
     */
    private OnHotelNumChangedListener listener;
    /**
     * Inclusive upper bound; both bounds start at 1, so until setRange widens them the only
     * reachable value is 1.
     */
    private int max;
    private int min;
    // 默认数量:1
    private int defaultNum;
    private ImageView increaseView;
    /**
     * Optional view looked up by id; stays null when the inflated layout lacks it, and every use
     * is null-checked.
     */
    private View increaseZone;
    private ImageView decreaseView;
    private View decreaseZone;
    private EditText input;
    // The layout a subclass inflates in place of the default one; 0 for the default.
    protected int layoutRes;

    static {
        // Without a redirect, the static block only records the default layout id.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "be279ce355ae5d0d29230b8b98582098", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "be279ce355ae5d0d29230b8b98582098", new Class[0], Void.TYPE);
        } else {
            layoutId = R.layout.trip_travel__num_count_view;
        }
    }

    /**
     * Callbacks fired by the widget; clamping always happens before onNumChanged, so listeners
     * only ever see in-range values there.
     */
    public interface OnHotelNumChangedListener {
        /**
         * Fired when the increase click zone is tapped, which is only visible once the value has
         * reached max.
         */
        void onMaxClick(int max);

        /**
         * Fired when the decrease click zone is tapped, which is only visible once the value has
         * reached min.
         */
        void onMinClick(int min);

        /**
         * Receives the bound and the raw requested value before it is clamped, e.g. max 5 and a
         * typed 8 gives (5, 8).
         */
        void onMaxExceeded(int max, int current);

        /**
         * Receives the value after clamping.
         */
        void onNumChanged(int num);
    }

    /**
     * Builds the child views from the layout and wires this view as click, text and focus
     * listener; setRange must be called afterwards for any value other than 1.
     */
    public HotelNumCountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f4df492a0221a3fb4562e97cc58e2d45", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f4df492a0221a3fb4562e97cc58e2d45", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.max = 1;
            this.min = 1;
            this.defaultNum = 1;
            if (PatchProxy.isSupport(new Object[]{attributeSet}, this, changeQuickRedirect, false, "e28d0fa549a39f200791ddcb6fc9a99c", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{attributeSet}, this, changeQuickRedirect, false, "e28d0fa549a39f200791ddcb6fc9a99c", new Class[]{AttributeSet.class}, Void.TYPE);
            } else {
                // Layout fallback used when the XML attributes give no viewLayout.
                int defaultLayoutId = initView(attributeSet);
                TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.HotelNumCountView);
                // A viewLayout attribute in XML takes precedence over initView's choice.
                int resourceId = obtainStyledAttributes.getResourceId(R.styleable.HotelNumCountView_viewLayout, defaultLayoutId);
                obtainStyledAttributes.recycle();
                // Attaching to this means the returned view is this layout, so the lookups below
                // search the inflated children.
                View inflate = LayoutInflater.from(getContext()).inflate(resourceId, this, true);
                // The layout must contain increase_goods_num, decrease_goods_num and goods_num,
                // because these three are used without null checks.
                this.increaseView = (ImageView) inflate.findViewById(R.id.increase_goods_num);
                this.increaseView.setOnClickListener(this);
                this.increaseZone = inflate.findViewById(R.id.increase_goods_num_click_zone);
                if (this.increaseZone != null) {
                    IcebergTracker.clickEvent(this.increaseZone).bid("b_y5u8dio7");
                    IcebergTracker.bindTag(this.increaseZone, "ticket_count_max");
                    this.increaseZone.setOnClickListener(this);
                }
                this.decreaseView = (ImageView) inflate.findViewById(R.id.decrease_goods_num);
                this.decreaseView.setOnClickListener(this);
                this.decreaseZone = inflate.findViewById(R.id.decrease_goods_num_click_zone);
                if (this.decreaseZone != null) {
                    IcebergTracker.clickEvent(this.decreaseZone).bid("b_lliuls54");
                    IcebergTracker.bindTag(this.decreaseZone, "ticket_count_min");
                    this.decreaseZone.setOnClickListener(this);
                }
                // Both buttons start disabled until the first setButtonEnable call, which happens
                // on the first text change or setRange/setCurrentCount.
                this.increaseView.setEnabled(false);
                this.decreaseView.setEnabled(false);
                this.input = (EditText) inflate.findViewById(R.id.goods_num);
                // Registering the watcher makes every text edit, including external setText calls,
                // flow through afterTextChanged.
                this.input.addTextChangedListener(this);
                this.input.setOnFocusChangeListener(this);
            }
        }
    }

    /**
     * The layout to inflate when the attributes name none: the subclass's layoutRes, else the
     * default one.
     */
    public int initView(AttributeSet attrs) {
        return this.layoutRes != 0 ? this.layoutRes : layoutId;
    }

    /**
     * Sets the bounds and immediately re-clamps the current text, so a shrinking range can rewrite
     * the field and notify the listener.
     */
    public final void setRange(int min, int max) {
        if (PatchProxy.isSupport(new Object[]{new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, "30b6ce09b0e01cc9216ad27cd0f10775", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, "30b6ce09b0e01cc9216ad27cd0f10775", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Only min is adjusted when the bounds are inverted: setRange(5, 3) stores min 3 and
            // max 3.
            int clampedMin = min > max ? max : min;
            this.min = clampedMin;
            this.max = max;
            // Goes through the non-typed path, so the listener hears about it only if the
            // displayed text actually changes.
            setNum(getCurrentNum());
        }
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }

    /**
     * Programmatic entry point; out-of-range counts are clamped, and a count above max also fires
     * onMaxExceeded.
     */
    public void setCurrentCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "8e97c254a5cee4143f6fd009bc49d96b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "8e97c254a5cee4143f6fd009bc49d96b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setNum(count);
        }
    }

    /**
     * The setting is overwritten by setButtonEnable on the next value change, which re-enables the
     * field unless both limits are reached.
     */
    public void setInputEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4e49fda8256b5d249aa4e174e6bc6f3c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4e49fda8256b5d249aa4e174e6bc6f3c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.input.setEnabled(enabled);
        }
    }

    public void setIncreaseResource(@DrawableRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "1eee19cc0287e728dd08f40e5495d629", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "1eee19cc0287e728dd08f40e5495d629", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.increaseView.setImageResource(resId);
        }
    }

    public void setDecreaseResource(@DrawableRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "5934e97c7e9bf0cc0a1cbebf48436ae5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "5934e97c7e9bf0cc0a1cbebf48436ae5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.decreaseView.setImageResource(resId);
        }
    }

    public void setOnHotelNumChangedListener(OnHotelNumChangedListener onHotelNumChangedListener) {
        this.listener = onHotelNumChangedListener;
    }

    /**
     * The buttons step the value by one through setNum, so clamping and notification behave as for
     * setCurrentCount. The click zones only report the limit.
     */
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "22d7e49e11e94ef71f91baecded7de9b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "22d7e49e11e94ef71f91baecded7de9b", new Class[]{View.class}, Void.TYPE);
        } else {
            int id = view.getId();
            int currentNum = getCurrentNum();
            if (id == R.id.increase_goods_num) {
                setNum(currentNum + 1);
            } else if (id == R.id.decrease_goods_num) {
                setNum(currentNum - 1);
            } else if (id == R.id.increase_goods_num_click_zone) {
                if (this.listener != null) {
                    this.listener.onMaxClick(this.max);
                }
            } else if (id == R.id.decrease_goods_num_click_zone && this.listener != null) {
                this.listener.onMinClick(this.min);
            }
        }
    }

    /**
     * Reads the value back from the field. Empty or blank text counts as 1, and 1 is also passed
     * to NumberUtils.parseInt as its fallback.
     */
    public int getCurrentNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a98fd66f807673632d23d39ba3ef1437", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a98fd66f807673632d23d39ba3ef1437", new Class[0], Integer.TYPE)).intValue();
        }
        String trim = this.input.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return 1;
        }
        return NumberUtils.parseInt(trim, 1);
    }

    /**
     * Derives every control state from one value. For example, with min 1 and max 5, a value of 1
     * disables minus and shows its zone, leaves plus enabled and keeps the field editable.
     */
    private void setButtonEnable(int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, "88a3aa98ab83ca56e5df40e784b31ac0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, "88a3aa98ab83ca56e5df40e784b31ac0", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            boolean canDecrease = num > this.min;
            boolean canIncrease = num < this.max;
            this.decreaseView.setEnabled(canDecrease);
            // the click zone is shown over a disabled button and reports the reached limit
            if (this.decreaseZone != null) {
                if (canDecrease) {
                    this.decreaseZone.setVisibility(View.GONE);
                } else {
                    this.decreaseZone.setVisibility(View.VISIBLE);
                }
            }
            boolean inputEnabled = true;
            // The field is disabled only when neither step is possible, e.g. min = max = 3 with
            // value 3.
            if (!canDecrease && !canIncrease) {
                inputEnabled = false;
            }
            this.input.setEnabled(inputEnabled);
            this.increaseView.setEnabled(canIncrease);
            if (this.increaseZone != null) {
                if (canIncrease) {
                    this.increaseZone.setVisibility(View.GONE);
                } else {
                    this.increaseZone.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Handles every text change that the widget does not make itself, both typing and external
     * setText calls.
     */
    public void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "9f99a9135f071efd5d503d8f2377018a", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "9f99a9135f071efd5d503d8f2377018a", new Class[]{Editable.class}, Void.TYPE);
        } else {
            String trim = editable.toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                setNumChecked(NumberUtils.parseInt(trim, 1), true);
            } else {
                // An empty field is treated as 0 for the controls only. With min 1 this disables
                // minus without rewriting the text or notifying.
                setButtonEnable(0);
            }
        }
    }

    /**
     * Exposes the field itself; any text set on it goes through afterTextChanged and is clamped
     * there.
     */
    public EditText getmInput() {
        return this.input;
    }

    /**
     * Non-typed path: the listener is notified only when the shown text changes.
     */
    private void setNum(int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, "1b8ca65f5526a17eb7cc3860d1ce516f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, "1b8ca65f5526a17eb7cc3860d1ce516f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setNumChecked(num, false);
        }
    }

    /**
     * Clamps num to min..max and then decides whether to rewrite the field and notify, depending
     * on where the value came from.
     */
    private void setNumChecked(int num, boolean fromInput) {
        boolean differs;
        boolean textChanged;
        if (PatchProxy.isSupport(new Object[]{new Integer(num), new Byte(fromInput ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "86a0d3d12fed70b8c71a88cc2a867a03", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(num), new Byte(fromInput ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "86a0d3d12fed70b8c71a88cc2a867a03", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            int clamped;
            // For example, max 5 and num 8 call onMaxExceeded(5, 8) and continue with 5. Values
            // below min are clamped silently.
            if (num > this.max) {
                if (this.listener != null) {
                    this.listener.onMaxExceeded(this.max, num);
                }
                clamped = this.max;
            } else {
                clamped = num < this.min ? this.min : num;
            }
            boolean notifyListener = true;
            // typed text is only rewritten when it had to be clamped; a typed value is always reported
            if (fromInput) {
                if (clamped != num) {
                    differs = true;
                } else {
                    differs = false;
                }
                textChanged = differs;
            } else {
                // Compares strings, so setNum(3) on a field showing "3" changes nothing visible
                // and sends no notification, though the controls are still refreshed.
                textChanged = !TextUtils.equals(String.valueOf(clamped), this.input.getText().toString());
                notifyListener = textChanged;
            }
            if (textChanged) {
                // The watcher is detached while the text is rewritten so that the rewrite does not
                // re-enter afterTextChanged and recurse.
                this.input.removeTextChangedListener(this);
                setText(String.valueOf(clamped));
                this.input.addTextChangedListener(this);
            }
            setButtonEnable(clamped);
            if (notifyListener && this.listener != null) {
                this.listener.onNumChanged(clamped);
            }
        }
    }

    /**
     * Replaces the text and puts the cursor at its end. It does not detach the watcher, so its
     * callers get afterTextChanged unless they detach it themselves.
     */
    private void setText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "156b1c587d16da156b6ccd65580e04f1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "156b1c587d16da156b6ccd65580e04f1", new Class[]{String.class}, Void.TYPE);
        } else {
            this.input.setText(str);
            this.input.setSelection(this.input.getText().length());
        }
    }

    /**
     * Restores defaultNum when the field loses focus empty.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f4cb06ef8a748f2225fc7e2a213c3a26", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f4cb06ef8a748f2225fc7e2a213c3a26", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else {
            if (!hasFocus && TextUtils.isEmpty(this.input.getText().toString().trim())) {
                // Because the watcher is still attached, this re-enters afterTextChanged as typed
                // input. With min 2, the "1" is clamped to 2, rewritten, and reported through
                // onNumChanged(2).
                setText(String.valueOf(this.defaultNum));
            }
        }
    }
}
