// Stand-in for the larger app's address loader: reverse-geocodes a location with the platform's
// Geocoder, in the background; null when the location is null or no address is found.
package com.sankuai.android.spawn.locate;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.support.v4.content.AsyncTaskLoader;

import com.meituan.android.common.locate.AddressResult;

import java.util.List;
import java.util.Locale;

public class AddressLoader extends AsyncTaskLoader<AddressResult> {

    private final Location location;

    public AddressLoader(Context context, Location location) {
        super(context);
        this.location = location;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public AddressResult loadInBackground() {
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(getContext(), Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            AddressResult result = new AddressResult();
            result.setLatitude(location.getLatitude());
            result.setLongitude(location.getLongitude());
            result.setCountry(address.getCountryName());
            result.setProvince(address.getAdminArea());
            result.setCity(address.getLocality());
            result.setDistrict(address.getSubLocality());
            result.setDetail(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getThoroughfare());
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
