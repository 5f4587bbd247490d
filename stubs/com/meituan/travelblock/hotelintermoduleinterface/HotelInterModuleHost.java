// Stand-in for the hotel/travel inter-module interface: the hotel page hosting a travel fragment;
// the fragment shows or hides the host's own part of the page (a View visibility value).
package com.meituan.travelblock.hotelintermoduleinterface;

public interface HotelInterModuleHost {

    void setVisibility(int visibility);
}
