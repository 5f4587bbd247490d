/*
 * Builds a popup dialog for the promise note with a logo, title, subtitle and scrollable
 * description. The constructor creates the Dialog, lays it out and looks up its views, and the
 * fields are package-private so PromisePresenter.showNote can fill the texts and logo and then
 * show it. A tap on the root dismisses the dialog while taps on the content area are swallowed,
 * and touches outside the window also cancel it. showNote builds a new instance for every note, so
 * no state carries over between showings.
 */
package com.meituan.android.travel.destinationhomepage.block.promise;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromiseNoteDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View closeButton;
    Context context;
    Dialog dialog;
    TextView descView;
    ImageView logoView;
    TextView subtitleView;
    TextView titleView;

    /**
     * The context is kept because showNote later reuses it for dp conversion and image loading.
     */
    public PromiseNoteDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8f2d7aab1c62af3afc20f160d987e564", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8f2d7aab1c62af3afc20f160d987e564", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15795819b75336119361c05d135e5aee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15795819b75336119361c05d135e5aee", new Class[0], Void.TYPE);
            return;
        }
        this.dialog = new Dialog(this.context);
        // Width is the full screen width in pixels. The height follows the
        // content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DisplayUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is inflated with a null parent, so its size comes from the layout params passed
        // to setContentView below.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__destination_official_note_dialog, null);
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires window features to be
        // requested before setContentView, so this call must stay ahead of it.
        this.dialog.requestWindowFeature(1);
        this.dialog.setContentView(rootView, layoutParams);
        // Touches outside the dialog window cancel it, while taps on the root inside the window
        // are handled by the listener further down.
        this.dialog.setCanceledOnTouchOutside(true);
        this.closeButton = rootView.findViewById(R.id.note_close);
        this.logoView = (ImageView) rootView.findViewById(R.id.note_logo);
        this.titleView = (TextView) rootView.findViewById(R.id.note_title);
        this.subtitleView = (TextView) rootView.findViewById(R.id.note_subtitle);
        this.descView = (TextView) rootView.findViewById(R.id.note_desc);
        // Lets a description longer than the view's height scroll inside the TextView instead of
        // being cut off.
        this.descView.setMovementMethod(ScrollingMovementMethod.getInstance());
        View contentView = rootView.findViewById(R.id.note_content);
        // Any click that reaches the root, meaning a tap that is not on the content view, closes
        // the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cc4c949b3d871186fad1f4d786daf80d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cc4c949b3d871186fad1f4d786daf80d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PromiseNoteDialog.this.dialog.dismiss();
            }
        });
        // Consumes clicks on the content so that only taps outside it dismiss the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5a55b1d6e07eb1337f244eea06f625ea", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5a55b1d6e07eb1337f244eea06f625ea", new Class[]{View.class}, Void.TYPE);
            }
        });
    }
}
