/*
 * Shows the contacts list fragment as a popup over a blurred screenshot of the screen that
 * launched it. launch copies the caller's lists into serializable extras, stores a screenshot in
 * the static blurBitmap and starts TravelContactsListActivity for a result. onCreate here takes
 * that bitmap as the root background, builds TravelContactsListFragment from the intent extras and
 * adds it under the "contacts_list" tag. A tap on the space view or a back press first calls the
 * fragment's onCancel, then finishes or falls through to default back handling. Back presses go
 * through an AspectJ join point whose advice clears a flag on the framework fragment manager.
 */
package com.meituan.android.travel.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelContactsPopupActivity extends TravelCompatActivity {

    /**
     * Redirect holder read by every PatchProxy check in this class, including the static
     * initializer's.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hand-off slot between launch and the next onCreate. It is static because the screenshot is
     * taken before the new activity instance exists. onCreate and onDestroy both null it so the
     * bitmap is not held once used.
     */
    private static Bitmap blurBitmap = null;
    /**
     * Describes the onBackPressed execution join point; it is built once at class load and reused
     * for each back press.
     */
    private static JoinPoint.StaticPart onBackPressedStaticPart = null;


    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13407f86249a85f697556ea9dc528835", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13407f86249a85f697556ea9dc528835", new Class[0], Void.TYPE);
        } else {
            // Must run before any onBackPressed call, since onBackPressed passes this static part
            // to Factory.makeJP.
            initJoinPointStaticParts();
            blurBitmap = null;
        }
    }

    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("TravelContactsListBaseActivity.java", TravelContactsPopupActivity.class);
        // makeSJP records the join-point kind and method signature; Factory.makeJP later turns
        // that into a per-call join point.
        onBackPressedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.travel.contacts.activity.TravelContactsListBaseActivity", "", "", "", "void"), 106);
    }

    @Override
    public void onBackPressed() {
        // The condition is inverted compared with most methods here: without a redirect the advice
        // path runs, and with one accessDispatch takes over.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9c32799fbd76ef2d0ba89bc4270091a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // A new join point is made for each press, with this activity as both this and target.
            // The advice reads it back via getThis.
            JoinPoint joinPoint = Factory.makeJP(onBackPressedStaticPart, this, this);
            onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9c32799fbd76ef2d0ba89bc4270091a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Advice around back handling: it first tries to clear the fragment manager's saved-state
     * flag, then runs the real back logic in onBackPressedBody.
     */
    private static final void onBackPressedAdvice(TravelContactsPopupActivity travelContactsPopupActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset FragmentManagerImpl.mStateSaved before the back press is handled
        try {
            // Any Throwable from Class.forName, getDeclaredField or set lands in the empty catch,
            // so the back press still proceeds if the reflection fails.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            // The target is the framework manager from getFragmentManager, reached by casting the
            // join point's this to FragmentActivity.
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Runs whether or not the reset above succeeded.
        onBackPressedBody(travelContactsPopupActivity, proceedingJoinPoint);
    }

    public TravelContactsPopupActivity() {
        // Nothing else happens here beyond the patch hook; the superclass constructor has already
        // run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fec71682abc9254d69f412aca6e9bd65", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fec71682abc9254d69f412aca6e9bd65", new Class[0], Void.TYPE);
        }
    }

    /**
     * Nullable lists are accepted; selectedIds and maxCount are passed through unchecked.
     */
    public static void launch(Activity activity, @Nullable List<TravelContactsData.TravelContactsAttr> commonAttrs, @Nullable List<TravelContactsData.KeyRequiredData> requireData, long[] selectedIds, int maxCount, ArrayList<Long> visitorTagSort) {
        if (PatchProxy.isSupport(new Object[]{activity, commonAttrs, requireData, selectedIds, new Integer(maxCount), visitorTagSort}, null, changeQuickRedirect, true, "674a786cd8b32f64c92a2a929d7f89d6", 4611686018427387904L, new Class[]{Activity.class, List.class, List.class, long[].class, Integer.TYPE, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, commonAttrs, requireData, selectedIds, new Integer(maxCount), visitorTagSort}, null, changeQuickRedirect, true, "674a786cd8b32f64c92a2a929d7f89d6", new Class[]{Activity.class, List.class, List.class, long[].class, Integer.TYPE, ArrayList.class}, Void.TYPE);
        } else if (activity != null) {
            // A null activity makes launch do nothing. Each list is copied into an ArrayList so it
            // can go through putExtra as a Serializable, which the List interface is not. A null
            // list becomes empty, so the receiver gets a non-null list under these three keys.
            ArrayList<TravelContactsData.TravelContactsAttr> commonAttrList = commonAttrs == null ? new ArrayList<>() : new ArrayList<>(commonAttrs);
            ArrayList<TravelContactsData.KeyRequiredData> requireDataList = requireData == null ? new ArrayList<>() : new ArrayList<>(requireData);
            ArrayList<Long> visitorTagSortList = visitorTagSort == null ? new ArrayList<>() : new ArrayList<>(visitorTagSort);
            Intent intent = new Intent(activity, TravelContactsListActivity.class);
            intent.putExtra("common_attr", commonAttrList);
            intent.putExtra("require_data", requireDataList);
            // The array goes in as is, so a null here comes back as null from getLongArrayExtra.
            intent.putExtra("selected_ids", selectedIds);
            intent.putExtra("max_count", maxCount);
            intent.putExtra("visitor_tag_sort", visitorTagSortList);
            // Captured before the new screen starts, while the caller's screen is still showing.
            // It is parked in the static field for the next onCreate to pick up.
            blurBitmap = ActivityScreenshot.captureActivity(activity, true);
            // Request code 101 tags this launch in the caller's onActivityResult.
            activity.startActivityForResult(intent, 101);
            // Passes 0 for both the enter and the exit animation of this switch.
            Transformer.activity_overridePendingTransition(activity, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8ad7061a7d1e01fb44db44b8032a2832", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            // Also inverted: the normal path calls super first and continues below, while the
            // redirect path returns straight after dispatch.
            super.onCreate(bundle);
        } else {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8ad7061a7d1e01fb44db44b8032a2832", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The layout has to be inflated before applyBlurBackground looks up root_container and
        // before R.id.space is found below.
        setContentView(R.layout.trip_travel__ticket_visitor_component_pop_activity);
        Window window = getWindow();
        if (PatchProxy.isSupport(new Object[]{window}, this, changeQuickRedirect, false, "09572cf7b8362b80de824731b34a3ade", 4611686018427387904L, new Class[]{Window.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{window}, this, changeQuickRedirect, false, "09572cf7b8362b80de824731b34a3ade", new Class[]{Window.class}, Void.TYPE);
        } else if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Transparent status bar with the content laid out behind it
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later, the translucent flag is swapped for an explicit status bar
                // color of 0.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                // OR-ing into the current visibility keeps any bits already set on the decor view.
                int visibility = window.getDecorView().getSystemUiVisibility() | 0x400 | 0x100;
                window.getDecorView().setSystemUiVisibility(visibility);
            } else {
                // The API 19–20 path only has the translucent flag, because setStatusBarColor
                // needs API 21.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        // If blurBitmap is already null, applyBlurBackground draws nothing. That is the case when
        // the activity is recreated without a new launch call.
        applyBlurBackground(this, blurBitmap);
        blurBitmap = null;
        // Without an intent no fragment is added; the window styling and background above have
        // already been applied.
        if (getIntent() == null) {
            finish();
            return;
        }
        Intent intent = getIntent();
        // The casts match the ArrayLists that launch writes, and max_count falls back to 0 when it
        // is missing.
        TravelContactsListFragment newInstance = TravelContactsListFragment.newInstance((ArrayList) intent.getSerializableExtra("common_attr"), (ArrayList) intent.getSerializableExtra("require_data"), intent.getLongArrayExtra("selected_ids"), intent.getIntExtra("max_count", 0), (ArrayList) intent.getSerializableExtra("visitor_tag_sort"));
        // commit is asynchronous, so findFragmentByTag("contacts_list") can return null until the
        // transaction runs. The lookups below handle that.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.trip_travel__popup_window_bottom_in, R.anim.trip_travel__popup_window_bottom_out).replace(R.id.content, newInstance, "contacts_list").commit();
        findViewById(R.id.space).setOnClickListener(SpaceClickListener2.create(this));
    }

    /**
     * Static so the space listener, which holds only the activity, can call it. The fragment is
     * cancelled before the activity finishes.
     */
    public static void closePopup(TravelContactsPopupActivity travelContactsPopupActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{travelContactsPopupActivity, view}, null, changeQuickRedirect, true, "703eb5047e31cd169aca4b60f5b537e8", 4611686018427387904L, new Class[]{TravelContactsPopupActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsPopupActivity, view}, null, changeQuickRedirect, true, "703eb5047e31cd169aca4b60f5b537e8", new Class[]{TravelContactsPopupActivity.class, View.class}, Void.TYPE);
            return;
        }
        travelContactsPopupActivity.dismissContactsList();
        travelContactsPopupActivity.finish();
    }

    private static final void onBackPressedBody(TravelContactsPopupActivity travelContactsPopupActivity, JoinPoint joinPoint) {
        // Cancelling comes before the default back handling, so the fragment is notified even when
        // that handling finishes the activity.
        travelContactsPopupActivity.dismissContactsList();
        travelContactsPopupActivity.superOnBackPressed();
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "41aee599bc922bdf16b704d2f7817734", 4611686018427387904L, new Class[0], Void.TYPE)) {
            super.onDestroy();
            // Drops any screenshot still parked in the static field once this activity is gone.
            blurBitmap = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "41aee599bc922bdf16b704d2f7817734", new Class[0], Void.TYPE);
    }

    private void dismissContactsList() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8ebe9894b0c7506789931705ca21b5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Null when the commit has not run yet or onCreate returned early, in which case
            // nothing is cancelled.
            TravelContactsListFragment travelContactsListFragment = (TravelContactsListFragment) getSupportFragmentManager().findFragmentByTag("contacts_list");
            if (travelContactsListFragment != null) {
                travelContactsListFragment.onCancel();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8ebe9894b0c7506789931705ca21b5e", new Class[0], Void.TYPE);
    }

    /**
     * Requires both a root_container LinearLayout and a non-null bitmap; if either is missing, it
     * is a no-op.
     */
    public static void applyBlurBackground(Activity activity, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, "cc30a31036c57492023eabb5c4fa0d38", 4611686018427387904L, new Class[]{Activity.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, bitmap}, null, changeQuickRedirect, true, "cc30a31036c57492023eabb5c4fa0d38", new Class[]{Activity.class, Bitmap.class}, Void.TYPE);
            return;
        }
        LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.root_container);
        if (linearLayout != null && bitmap != null) {
            // The ImageView is never added to the layout here. It carries the bitmap through
            // BlurViewHelper.applyBlur, and afterwards only its drawable is used.
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // FIT_XY stretches the bitmap without
            // keeping its aspect ratio.
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageBitmap(bitmap);
            BlurViewHelper.applyBlur(activity, imageView, 25.0f, -1728053248);
            // The drawable the ImageView holds after applyBlur becomes the container background.
            linearLayout.setBackground(imageView.getDrawable());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "3142badf846c12b7598e641a7527c590", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "3142badf846c12b7598e641a7527c590", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // super runs first so the base activity's own result handling still happens.
        super.onActivityResult(requestCode, resultCode, intent);
        TravelContactsListFragment travelContactsListFragment = (TravelContactsListFragment) getSupportFragmentManager().findFragmentByTag("contacts_list");
        if (travelContactsListFragment != null) {
            // Forwards the same request code, result code and data to the tagged fragment when it
            // exists.
            travelContactsListFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void superOnBackPressed() {
        // Lets the static onBackPressedBody reach the superclass behaviour. Only instance code of
        // the subclass may call super, and calling onBackPressed would enter the advice again.
        super.onBackPressed();
    }
}
