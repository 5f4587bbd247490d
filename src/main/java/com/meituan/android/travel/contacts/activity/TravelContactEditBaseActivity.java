/*
 * Hosts the contact-edit form as a popup over a blurred picture of the screen that opened it.
 * launch stores a screenshot in a static field and starts TravelContactEditActivity, and onCreate
 * of the new instance builds the background from that bitmap, clears the field and places a
 * TravelContactsEditFragment under the tag "contacts_edit". That tag is how space clicks, back
 * presses and activity results reach the fragment. Back presses pass through an AspectJ advice
 * that resets a platform fragment-manager flag before the fragment's keyboard helper may consume
 * the event. Most methods first offer PatchProxy a redirect that replaces their body.
 */
package com.meituan.android.travel.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.utils.blur.ActivityScreenshot;
import com.meituan.android.travel.buy.utils.blur.BlurViewHelper;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class TravelContactEditBaseActivity extends TravelCompatActivity {
    /**
     * Tint passed to BlurViewHelper.applyBlur along with the screenshot; the constructor also
     * copies it into overlayColor.
     */
    private static final int OVERLAY_COLOR = -1728053248;
    /**
     * Static description of onBackPressed, built once in the static initializer and reused by
     * Factory.makeJP on every back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * Shared by the PatchProxy checks of this class; onBackPressedBody checks
     * TravelContactsEditFragment's own field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Screenshot of the launching activity, used as the blurred backdrop of the popup
    private static Bitmap blurredBackground;
    private int blurRadius;
    private int overlayColor;

    static {
        // Unless patched, builds the join-point description and starts with no pending background
        // bitmap.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "223d1841693fc5343d2cfad475612160", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "223d1841693fc5343d2cfad475612160", new Class[0], Void.TYPE);
        } else {
            Factory factory = new Factory("TravelContactEditBaseActivity.java", TravelContactEditBaseActivity.class);
            // The signature names onBackPressed on this class with no parameters and a void
            // return, so renaming or retyping that method means changing these strings too.
            onBackPressedJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.contacts.activity.TravelContactEditBaseActivity", "", "", "", "void"), 121);
            blurredBackground = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When a redirect is registered, the patch alone handles back: the advice does not run and
        // the fragment-manager flag is not reset.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b84edd2e5f0971312480cb127569dff9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b84edd2e5f0971312480cb127569dff9", new Class[0], Void.TYPE);
            return;
        }
        // Wraps this call as a join point so that onBackPressedAdvice runs around the real body,
        // onBackPressedBody.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public TravelContactEditBaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db9ad3109e3047b630a31622977296a1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db9ad3109e3047b630a31622977296a1", new Class[0], Void.TYPE);
            return;
        }
        // Defaults of a blur radius of 25 and the shared tint; setupBackground passes the same
        // values as literals.
        this.blurRadius = 25;
        this.overlayColor = OVERLAY_COLOR;
    }

    /**
     * Runs on every unpatched back press, first resetting the flag and then calling
     * onBackPressedBody. The first argument and the join point's target are the same activity,
     * since onBackPressed passes this for both.
     */
    private static final void onBackPressedAdvice(TravelContactEditBaseActivity travelContactEditBaseActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the platform FragmentManager's saved-state flag so back handling does not fail after onSaveInstanceState
        try {
            // Any failure here, such as a missing class or field, refused access or a failed cast,
            // is caught and ignored, so back handling continues even when the field cannot be
            // reached.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // Acts on the platform manager from getFragmentManager, not on the support manager
            // that holds the edit fragment.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        travelContactEditBaseActivity.onBackPressedBody(proceedingJoinPoint);
    }

    /**
     * Starts the edit popup for a result. z is stored as is_new_contact_key, z2 as can_delete_key
     * and z3 as need_background_key; a null activity makes the call do nothing.
     */
    public static void launch(Activity activity, TravelContacts travelContacts, boolean z, boolean z2, boolean z3) {
        if (PatchProxy.isSupport(new Object[]{activity, travelContacts, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), new Byte(z3 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "72a80a8c19f1f0b8aaa4104a63dc60e7", 4611686018427387904L, new Class[]{Activity.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, travelContacts, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), new Byte(z3 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "72a80a8c19f1f0b8aaa4104a63dc60e7", new Class[]{Activity.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (activity == null) {
        } else {
            Intent intent = new Intent(activity, TravelContactEditActivity.class);
            intent.putExtra("contact_key", travelContacts);
            intent.putExtra("is_new_contact_key", z);
            intent.putExtra("can_delete_key", z2);
            intent.putExtra("need_background_key", z3);
            // The screenshot is taken here, while the caller is still on screen, and it must be
            // stored before the new activity's onCreate reads it. With z3 false the field is left
            // as it is, and onCreate then skips setupBackground, so no leftover bitmap is shown.
            if (z3) {
                blurredBackground = ActivityScreenshot.captureActivity(activity, true);
            }
            // Request code 100 is what the caller's onActivityResult receives when the popup
            // finishes.
            activity.startActivityForResult(intent, 100);
            // Both animation arguments are 0; the popup's visible motion comes from the fragment's
            // custom animations set in onCreate.
            Transformer.activity_overridePendingTransition(activity, 0, 0);
        }
    }

    /**
     * Opens the popup without delete and with a blurred backdrop; for example, launchDefault(a, c,
     * true, false) calls launch(a, c, true, false, true).
     */
    public static void launchDefault(Activity activity, TravelContacts travelContacts, boolean z, boolean z2) {
        if (PatchProxy.isSupport(new Object[]{activity, travelContacts, new Byte(z ? (byte) 1 : (byte) 0), new Byte((byte) 0)}, null, changeQuickRedirect, true, "c91c1feaf2f3081203e337ee74daaaab", 4611686018427387904L, new Class[]{Activity.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, travelContacts, new Byte(z ? (byte) 1 : (byte) 0), new Byte((byte) 0)}, null, changeQuickRedirect, true, "c91c1feaf2f3081203e337ee74daaaab", new Class[]{Activity.class, TravelContacts.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            launch(activity, travelContacts, z, false, true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ca312151479d0f764e503fa7165cd464", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ca312151479d0f764e503fa7165cd464", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without an intent there is nothing to edit, so the activity finishes and also drops any
        // pending screenshot, so the static field does not keep the bitmap alive.
        if (getIntent() == null) {
            finish();
            blurredBackground = null;
            return;
        }
        Intent intent = getIntent();
        // The layout must be in place before either background method runs, because both look up
        // R.id.root_container.
        setContentView(R.layout.trip_travel__ticket_visitor_component_pop_activity);
        setupStatusBar(getWindow());
        // A missing extra counts as true, so a start without need_background_key still tries the
        // backdrop; setupBackground then does nothing if no bitmap was captured.
        if (intent.getBooleanExtra("need_background_key", true)) {
            setupBackground();
        } else {
            removeBackgroundView();
        }
        // Cleared after both branches, so the next launch cannot pick up this screenshot.
        blurredBackground = null;
        // Defaults when extras are missing are a new contact (true) and delete not allowed
        // (false); a missing contact_key gives a null contact.
        TravelContactsEditFragment newInstance = TravelContactsEditFragment.newInstance((TravelContacts) intent.getSerializableExtra("contact_key"), intent.getBooleanExtra("is_new_contact_key", true), intent.getBooleanExtra("can_delete_key", false));
        // The tag "contacts_edit" is the lookup key used by cancelEdit, onBackPressedBody and
        // onActivityResult, so it must stay identical in all four places.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.trip_travel__popup_window_bottom_in, R.anim.trip_travel__popup_window_bottom_out).replace(R.id.content, newInstance, "contacts_edit").commit();
        // Taps on the space view go through SpaceClickListener to cancelEdit.
        findViewById(R.id.space).setOnClickListener(SpaceClickListener.create(this));
    }

    // Makes the status bar transparent and lets the layout draw behind it
    private void setupStatusBar(Window window) {
        if (PatchProxy.isSupport(new Object[]{window}, this, changeQuickRedirect, false, "2b5c52f7e3868fe27764a71cf2370acf", 4611686018427387904L, new Class[]{Window.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{window}, this, changeQuickRedirect, false, "2b5c52f7e3868fe27764a71cf2370acf", new Class[]{Window.class}, Void.TYPE);
            return;
        }
        // Nothing changes for a null window or below KitKat.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the translucent flag is cleared and the bar colour is set to
                // 0, which is fully transparent. Two layout flags are then OR-ed into the decor
                // view's existing system-UI visibility, so flags that are already set are kept.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                int visibility = window.getDecorView().getSystemUiVisibility() | 0x400 | 0x100;
                window.getDecorView().setSystemUiVisibility(visibility);
            } else {
                // On KitKat the translucent-status flag alone is used.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Turns the captured screenshot into the root container's background, and does nothing when
     * either the container or the bitmap is missing.
     */
    private void setupBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d911f60ee4e6662cc5c238bc2e872b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d911f60ee4e6662cc5c238bc2e872b5", new Class[0], Void.TYPE);
            return;
        }
        LinearLayout rootContainer = (LinearLayout) findViewById(R.id.root_container);
        if (rootContainer != null && blurredBackground != null) {
            // The ImageView is not added to the layout here. It only carries the bitmap through
            // BlurViewHelper.applyBlur, and its drawable after that call is what the container
            // receives.
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageBitmap(blurredBackground);
            BlurViewHelper.applyBlur(this, imageView, 25.0F, OVERLAY_COLOR);
            rootContainer.setBackground(imageView.getDrawable());
        }
    }

    /**
     * Used when the caller asked for no backdrop: the root container, if present, is left with no
     * background.
     */
    private void removeBackgroundView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d07eb11bd8311c5f6895e4a0abd245a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d07eb11bd8311c5f6895e4a0abd245a8", new Class[0], Void.TYPE);
            return;
        }
        LinearLayout rootContainer = (LinearLayout) findViewById(R.id.root_container);
        if (rootContainer != null) {
            rootContainer.setBackground(null);
        }
    }

    /**
     * Static entry used by SpaceClickListener. The second PatchProxy check is keyed on the
     * activity instance, so the fragment lookup can be redirected separately from the static
     * method.
     */
    public static void cancelEdit(TravelContactEditBaseActivity travelContactEditBaseActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{travelContactEditBaseActivity, view}, null, changeQuickRedirect, true, "974e929a3b32a1e7e13e5ef6d3e4b667", 4611686018427387904L, new Class[]{TravelContactEditBaseActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactEditBaseActivity, view}, null, changeQuickRedirect, true, "974e929a3b32a1e7e13e5ef6d3e4b667", new Class[]{TravelContactEditBaseActivity.class, View.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], travelContactEditBaseActivity, changeQuickRedirect, false, "432e97193f19777b546d9115710840cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], travelContactEditBaseActivity, changeQuickRedirect, false, "432e97193f19777b546d9115710840cd", new Class[0], Void.TYPE);
        } else {
            // Finds the edit fragment by the tag set in onCreate; if none is found, the tap does
            // nothing.
            TravelContactsEditFragment travelContactsEditFragment = (TravelContactsEditFragment) travelContactEditBaseActivity.getSupportFragmentManager().findFragmentByTag("contacts_edit");
            if (travelContactsEditFragment != null) {
                travelContactsEditFragment.onCancel();
            }
        }
    }

    /**
     * Real back handling, in which the edit fragment's keyboardHelper is asked first and the
     * default back action runs only when handleBackPressed returns false.
     */
    private void onBackPressedBody(JoinPoint joinPoint) {
        TravelContactsEditFragment travelContactsEditFragment = (TravelContactsEditFragment) getSupportFragmentManager().findFragmentByTag("contacts_edit");
        // The redirect check uses the fragment's changeQuickRedirect, so a patch of the fragment's
        // back handling also decides the result here.
        if (!(PatchProxy.isSupport(new Object[0], travelContactsEditFragment, TravelContactsEditFragment.changeQuickRedirect, false, "f27320bec60c7efa97c1c6a48e4baa79", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], travelContactsEditFragment, TravelContactsEditFragment.changeQuickRedirect, false, "f27320bec60c7efa97c1c6a48e4baa79", new Class[0], Boolean.TYPE)).booleanValue() : travelContactsEditFragment.keyboardHelper.handleBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79fcdccbe2f4d591ac9a877a799dbb12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79fcdccbe2f4d591ac9a877a799dbb12", new Class[0], Void.TYPE);
            return;
        }
        // Also clears the static screenshot here, so it does not outlive the activity even when
        // onCreate did not reach its own clearing.
        super.onDestroy();
        blurredBackground = null;
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "759de744bcd99722a932e33c5edc8da5", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "759de744bcd99722a932e33c5edc8da5", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        // Unless patched, permission results go straight to super with nothing else done.
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "a3dc496b5eac7d7053b236a9f2914681", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "a3dc496b5eac7d7053b236a9f2914681", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // After super, the same request code, result code and intent are passed to the tagged edit
        // fragment; if no fragment is found, only super sees the result.
        TravelContactsEditFragment travelContactsEditFragment = (TravelContactsEditFragment) getSupportFragmentManager().findFragmentByTag("contacts_edit");
        if (travelContactsEditFragment != null) {
            travelContactsEditFragment.onActivityResult(i, i2, intent);
        }
    }
}
