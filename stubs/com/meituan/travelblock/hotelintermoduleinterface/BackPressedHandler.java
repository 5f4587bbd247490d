// Stand-in for the hotel/travel inter-module interface: a fragment that may take the back key
// before its host activity does (true: handled).
package com.meituan.travelblock.hotelintermoduleinterface;

public interface BackPressedHandler {

    boolean onBackPressed();
}
