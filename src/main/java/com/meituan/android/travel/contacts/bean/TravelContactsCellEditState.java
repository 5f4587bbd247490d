/*
 * Holds the edit state of one form field: a state code (one of the three STATE_CELL_ constants), a
 * focus flag, an error text resource id and a custom verification message.
 * TravelContactsFormEditState creates one per required key, and
 * TravelContactsFormSnapshot.validate writes its errorTipsID and state.
 */
package com.meituan.android.travel.contacts.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelContactsCellEditState {
    public static final int STATE_CELL_OK = 0;
    public static final int STATE_CELL_EMPTY = 1;
    public static final int STATE_CELL_ILLEGAL = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    public int errorTipsID;       //错误信息文字
    /**
     * @see #STATE_CELL_EMPTY
     * @see #STATE_CELL_ILLEGAL
     * @see #STATE_CELL_OK
     */
    public int state;
    public boolean onFocus;
    public String cellLimitVerifyMsg;

    /**
     * A new cell starts as STATE_CELL_EMPTY, unfocused, with cellLimitVerifyMsg null and
     * errorTipsID zero.
     */
    public TravelContactsCellEditState(int defaultState, boolean defaultFocus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(1), new Byte((byte) 0)}, this, changeQuickRedirect, false, "2d2d194c3d3921539a7f0ed985d288ac", 6917529027641081856L, new Class[]{int.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(1), new Byte((byte) 0)}, this, changeQuickRedirect, false, "2d2d194c3d3921539a7f0ed985d288ac", new Class[]{int.class, boolean.class}, Void.TYPE);
            return;
        }
        this.state = STATE_CELL_EMPTY;
        this.onFocus = false;
        this.cellLimitVerifyMsg = null;
    }

}
