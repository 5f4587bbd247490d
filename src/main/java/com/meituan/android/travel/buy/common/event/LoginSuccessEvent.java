package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;

/**
 * Has no payload; the event type alone signals the login.
 */
public class LoginSuccessEvent extends Event {
}
