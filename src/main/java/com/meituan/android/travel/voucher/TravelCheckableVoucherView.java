/*
 * A LinearLayout that inflates a voucher layout into itself and implements Checkable by delegating
 * to the CheckBox found in that layout. The one-argument constructor goes through the two-argument
 * one, so inflation and the checkBox lookup happen in either path. setChecked, isChecked and
 * toggle read or change only that inner CheckBox; the view keeps no checked state of its own.
 */
package com.meituan.android.travel.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelCheckableVoucherView extends LinearLayout implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The inflated layout must contain a CheckBox with id checkbox; the cast and all three
     * Checkable methods depend on it.
     */
    private CheckBox checkBox;

    public TravelCheckableVoucherView(Context context) {
        // Java requires this(...) to come first, so the patch check here runs only after the
        // two-argument constructor has already inflated the layout.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "af8a9afaba4558712d242343dc9d1f4e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "af8a9afaba4558712d242343dc9d1f4e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelCheckableVoucherView(Context context, AttributeSet attr) {
        // attr is passed on, so XML attributes are applied to this LinearLayout.
        super(context, attr);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "6614985c5d2b29b4588c9c488c8f3965", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "6614985c5d2b29b4588c9c488c8f3965", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // With attachToRoot set to true, the layout's views become children of this view and
        // inflate returns this view, so findViewById searches those new children.
        this.checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.layout_checkable_voucher, this, true).findViewById(R.id.checkbox);
    }

    @Override
    public void setChecked(boolean checked) {
        // For the patch dispatch, the boolean is passed boxed as a Byte, 1 for true and 0 for
        // false; without a patch the CheckBox receives the value directly.
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "06a5a6e66721afeb3d6c0adcdd4f7450", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "06a5a6e66721afeb3d6c0adcdd4f7450", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.checkBox.setChecked(checked);
        }
    }

    @Override
    public boolean isChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5c223b72ef4c85ec74ef1db0637a670", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5c223b72ef4c85ec74ef1db0637a670", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The answer comes straight from the CheckBox, so a change made through setChecked or
        // toggle shows up here at once.
        return this.checkBox.isChecked();
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b1cf0daf192f16402312eb4bf17865b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b1cf0daf192f16402312eb4bf17865b", new Class[0], Void.TYPE);
        } else {
            // Flips the inner CheckBox in place; nothing else in this view needs updating, since
            // isChecked reads the same CheckBox.
            this.checkBox.toggle();
        }
    }
}
