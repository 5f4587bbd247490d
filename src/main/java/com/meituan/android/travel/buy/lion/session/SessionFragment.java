/*
 * Builds the session selection screen for one deal and loads its booking data. After the activity
 * is created, it fills two containers with blocks: deal info, date, level and ticket count in the
 * content area, and a buy bar in the buy area. It then registers a BookingSessionLoader under the
 * SessionEvent key and subscribes to that key before refresh requests data. Each result passes
 * through ExceptionToResultFunc and ResultAction into handleResult, which sets the page state and
 * then shows an error dialog wired to BackClickListener or sets the activity title. The lifecycle
 * callbacks forward to the block manager once it exists.
 */
package com.meituan.android.travel.buy.lion.session;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.bean.BookExt;
import com.meituan.android.travel.buy.lion.session.buybar.BuyBarPresenter;
import com.meituan.android.travel.buy.lion.session.buybar.BuyBarView;
import com.meituan.android.travel.buy.lion.session.dealInfo.DealInfoPresenter;
import com.meituan.android.travel.buy.lion.session.dealInfo.DealInfoView;
import com.meituan.android.travel.buy.lion.session.date.DatePresenter;
import com.meituan.android.travel.buy.lion.session.date.SessionDateView;
import com.meituan.android.travel.buy.lion.session.level.LevelPresenter;
import com.meituan.android.travel.buy.lion.session.level.LevelSessionView;
import com.meituan.android.travel.buy.lion.session.net.BookingSessionLoader;
import com.meituan.android.travel.buy.lion.session.ticketcount.TicketCountPresenter;
import com.meituan.android.travel.buy.lion.session.ticketcount.TicketCountView;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SessionFragment extends TravelBaseRxDetailFragment implements RipperBlock {

    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * This field is set only in the unpatched branch of onActivityCreated. Until then it is null,
     * which is why the lifecycle forwards below check it.
     */
    public BaseRipper blockManager;
    /**
     * dealId and promotionSource are copied from the arguments in onCreate and passed to the
     * presenters and loader built in onActivityCreated.
     */
    private long dealId;
    private String promotionSource;

    public SessionFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f620f25a7a378729b0512e577c7c730", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f620f25a7a378729b0512e577c7c730", new Class[0], Void.TYPE);
        }
    }

    public static SessionFragment newInstance(long dealId, String promotionSource) {
        if (PatchProxy.isSupport(new Object[]{new Long(dealId), promotionSource}, null, changeQuickRedirect, true, "c7229bdc3fad16309afb9f7ac8c046d9", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, SessionFragment.class)) {
            return (SessionFragment) PatchProxy.accessDispatch(new Object[]{new Long(dealId), promotionSource}, null, changeQuickRedirect, true, "c7229bdc3fad16309afb9f7ac8c046d9", new Class[]{Long.TYPE, String.class}, SessionFragment.class);
        }
        // The keys "dealId" and "promotion_source" must match the ones read back in onCreate. The
        // activity's query uses "promotionSource", which is a different key.
        Bundle args = new Bundle();
        args.putLong("dealId", dealId);
        args.putString("promotion_source", promotionSource);
        SessionFragment fragment = new SessionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "40c09005dd1585734bbf122c2345f114", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "40c09005dd1585734bbf122c2345f114", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to 0 and an empty string. Bundle.getString with a default
        // also returns "" when the stored promotion source is null.
        this.dealId = getArguments().getLong("dealId", 0L);
        this.promotionSource = getArguments().getString("promotion_source", "");
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "011be3285f1e7413490c521d28e410ce", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "011be3285f1e7413490c521d28e410ce", new Class[0], View.class);
        }
        // The view is inflated with a null parent. onActivityCreated later looks up the content
        // and buy containers under getView().
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__lion_session_fragment, (ViewGroup) null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3a3b2fce0849e581b79434c9795a3322", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3a3b2fce0849e581b79434c9795a3322", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // A second patch point covers only the block and loader setup. The super call above and
        // refresh() below still run when this patch point is taken.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0b13459783ce1c61e4447ab81f855c8b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0b13459783ce1c61e4447ab81f855c8b", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // Both containers are captured as final locals so the anonymous BaseRipper can return
            // them from getViewGroups.
            final ViewGroup contentContainer = (ViewGroup) getView().findViewById(R.id.content);
            final ViewGroup buyContainer = (ViewGroup) getView().findViewById(R.id.buy);
            // The anonymous BaseRipper supplies the containers and, for each container, the blocks
            // to place in it. getBlockHelper() inside getBlocks is the ripper's own helper, the
            // same one later fetched as model.
            this.blockManager = new BaseRipper() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final List<ViewGroup> getViewGroups() {
                    // The content container is listed before the buy container.
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f5c7020030a00635ed8676bc08dd32c", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f5c7020030a00635ed8676bc08dd32c", new Class[0], List.class) : Arrays.asList(contentContainer, buyContainer);
                }

                @Override
                public final List<RipperBlock2> getBlocks(ViewGroup container) {
                    if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "f6f149c3e25481137d97791072863aa0", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "f6f149c3e25481137d97791072863aa0", new Class[]{ViewGroup.class}, List.class);
                    } else if (container.getId() == R.id.content) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fe2ced2e28f340f170ee2cc930b6439", 4611686018427387904L, new Class[0], List.class)) {
                            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fe2ced2e28f340f170ee2cc930b6439", new Class[0], List.class);
                        }
                        Context context = SessionFragment.this.getContext();
                        // The order is deal info, date, level, ticket count. The date presenter
                        // takes the deal id as a String, while the level presenter takes the long.
                        return Arrays.<RipperBlock2>asList(new WeaverBlock(new DealInfoPresenter(context, new DealInfoView(context)), getBlockHelper()), new WeaverBlock(new DatePresenter(context, new SessionDateView(context), String.valueOf(SessionFragment.this.dealId)), getBlockHelper()), new WeaverBlock(new LevelPresenter(context, new LevelSessionView(context), SessionFragment.this.dealId), getBlockHelper()), new WeaverBlock(new TicketCountPresenter(context, new TicketCountView(context)), getBlockHelper()));
                    } else if (container.getId() == R.id.buy) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5dd6091f365a8ee2e276cb71842930a", 4611686018427387904L, new Class[0], List.class)) {
                            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5dd6091f365a8ee2e276cb71842930a", new Class[0], List.class);
                        }
                        Context context2 = SessionFragment.this.getContext();
                        // The buy bar is the only block given promotionSource, along with dealId.
                        return Collections.<RipperBlock2>singletonList(new WeaverBlock(new BuyBarPresenter(context2, new BuyBarView(context2), SessionFragment.this.dealId, SessionFragment.this.promotionSource), getBlockHelper()));
                    } else {
                        // Any other container gets no blocks.
                        return Collections.emptyList();
                    }
                }
            };
            // The ripper's onCreate receives null as its first argument, and only the saved state
            // is passed through.
            this.blockManager.onCreate(null, savedInstanceState);
            RipperModel model = this.blockManager.getBlockHelper();
            // The token is read once here and fixed into the loader. SessionActivity adds this
            // fragment only after login, so the token is read after the account reports logged in.
            String token = PassportManager.getAccount(getContext()).getToken(getContext());
            // The loader is registered under Event.getKey(SessionEvent.class). That is the same
            // key the subscription below observes and the key refresh() passes to requestData.
            model.putModel(new BookingSessionLoader(getContext(), Event.getKey(SessionEvent.class), this, this.dealId, token));
            // onErrorReturn turns a failed load into a single null item followed by completion.
            // ResultAction therefore still runs, and handleResult shows the failure dialog instead
            // of the subscriber receiving onError.
            model.getObservable(Event.getKey(SessionEvent.class), SessionEvent.class).onErrorReturn(ExceptionToResultFunc.getInstance()).subscribe(ResultAction.create(this));
        }
        // In the unpatched path, the loader and subscriber are in place by the time refresh()
        // issues the first request.
        refresh();
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06af0596b2933c5c5311874fb35d46cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06af0596b2933c5c5311874fb35d46cd", new Class[0], Void.TYPE);
            return;
        }
        // Each call resets the page state to 0 before asking the block helper for fresh
        // SessionEvent data. handleResult later moves the state to 1 or 2.
        setState(0);
        this.blockManager.getBlockHelper().requestData(Event.getKey(SessionEvent.class));
    }

    // Any error becomes a null result, which handleResult shows as a failure.
    public static SessionEvent toResult(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "fd0962d49cb6cb4bbcb048ac88421d5e", 4611686018427387904L, new Class[]{Throwable.class}, SessionEvent.class)) {
            return (SessionEvent) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "fd0962d49cb6cb4bbcb048ac88421d5e", new Class[]{Throwable.class}, SessionEvent.class);
        }
        return null;
    }

    /**
     * This method is static so ResultAction can call it with its captured fragment. It runs once
     * per emitted SessionEvent, including the null produced after an error.
     */
    public static void handleResult(SessionFragment instance, SessionEvent sessionEvent) {
        if (PatchProxy.isSupport(new Object[]{instance, sessionEvent}, null, changeQuickRedirect, true, "4d7ef42980f0b498e8b8b5b7b33eb569", 4611686018427387904L, new Class[]{SessionFragment.class, SessionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, sessionEvent}, null, changeQuickRedirect, true, "4d7ef42980f0b498e8b8b5b7b33eb569", new Class[]{SessionFragment.class, SessionEvent.class}, Void.TYPE);
        } else if (sessionEvent == null || !sessionEvent.isSuccess()) {
            instance.setState(2);
            // A null event yields a null message. A null or empty message in either case falls
            // back to the system error string. For example, a failed event with message "" shows
            // that string, while one with "Sold out" shows "Sold out".
            String errorMessage = sessionEvent != null ? sessionEvent.getMessage() : null;
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = instance.getContext().getString(R.string.trip_travel__system_error);
            }
            // The button labelled with the back string is wired to BackClickListener, so clicking
            // it closes the host activity through onBackDialogClick.
            DialogUtils2.showDialog(instance.getActivity(), null, errorMessage, 0, instance.getContext().getString(R.string.trip_travel__back), BackClickListener.create(instance));
        } else {
            instance.setState(1);
            // On success the title comes from the event's bookExt. The title is set only while the
            // fragment is attached to an activity.
            BookExt bookExt = sessionEvent.bookExt;
            if (instance.getActivity() != null) {
                instance.getActivity().setTitle(bookExt.getTitle());
            }
        }
    }

    public static void onBackDialogClick(SessionFragment instance, DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{instance, dialog, new Integer(which)}, null, changeQuickRedirect, true, "fd11d80acf8c49c3a4d2b8e3ac0ae7ba", 4611686018427387904L, new Class[]{SessionFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, dialog, new Integer(which)}, null, changeQuickRedirect, true, "fd11d80acf8c49c3a4d2b8e3ac0ae7ba", new Class[]{SessionFragment.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The dialog and button index are not used. Any click finishes the activity hosting
            // this fragment.
            instance.getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76b674c1265c729d11dcfe6c7cf3ac66", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76b674c1265c729d11dcfe6c7cf3ac66", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Each lifecycle forward calls super first and then passes the event to blockManager. It
        // skips blockManager when setup never assigned the field.
        if (this.blockManager != null) {
            this.blockManager.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "906df7db28820e9a15a89fd56e76bf1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "906df7db28820e9a15a89fd56e76bf1b", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.blockManager != null) {
            this.blockManager.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "740a712116deaeaa2e2a1d5b75413942", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "740a712116deaeaa2e2a1d5b75413942", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.blockManager != null) {
            this.blockManager.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "534cd95665f12597dd856e12f8c5607a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "534cd95665f12597dd856e12f8c5607a", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (this.blockManager != null) {
            this.blockManager.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e56bfd4004714618995002ebcbff86d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e56bfd4004714618995002ebcbff86d1", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // onDestroy is the last forward. The blocks receive it after the fragment's own teardown
        // in super.onDestroy().
        if (this.blockManager != null) {
            this.blockManager.onDestroy();
        }
    }
}
