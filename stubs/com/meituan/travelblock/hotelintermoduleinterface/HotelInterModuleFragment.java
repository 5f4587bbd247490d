// Stand-in for the hotel/travel inter-module interface: marks a travel fragment that a hotel page
// may host.
package com.meituan.travelblock.hotelintermoduleinterface;

public interface HotelInterModuleFragment {
}
