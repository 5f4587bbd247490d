/*
 * Turns the raw JSON of the insurance list request into a TravelTicketInsuranceListResponse, as an
 * Rx map function. It copies the server message into InsuranceRequestMessageHolder when status is
 * non-zero, then unwraps the data member and binds it with Gson. A null element or a missing data
 * member gives null. Before each step, PatchProxy is asked whether a redirect is installed, and if
 * so its dispatched result is returned instead.
 */
package com.meituan.android.travel.insurance.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.travel.insurance.response.TravelTicketInsuranceListResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class InsuranceListMapper implements Func1<JsonElement, TravelTicketInsuranceListResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final TravelTicketInsuranceListResponse call(JsonElement jsonElement) {
        JsonObject dataObject;
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "144f24074f0b379aa125c2b022056077", 4611686018427387904L, new Class[]{JsonElement.class}, TravelTicketInsuranceListResponse.class)) {
            return (TravelTicketInsuranceListResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "144f24074f0b379aa125c2b022056077", new Class[]{JsonElement.class}, TravelTicketInsuranceListResponse.class);
        } else if (jsonElement == null) {
            return null;
        } else {
            // The element must be a JSON object carrying a numeric status, and a string message
            // whenever status is non-zero.
            JsonObject responseObject = jsonElement.getAsJsonObject();
            // Keep the server's message for a non-zero status
            if (responseObject.get("status").getAsInt() != 0) {
                // The static field keeps only the latest failure message and is never cleared
                // here, so for {"status":1,"message":"m"} with no data the caller gets null and
                // reads "m" from the holder.
                InsuranceRequestMessageHolder.message = responseObject.get("message").getAsString();
            }
            if (responseObject.has("data")) {
                dataObject = responseObject.get("data").getAsJsonObject();
            } else {
                dataObject = null;
            }
            if (PatchProxy.isSupport(new Object[]{dataObject}, null, InsuranceRequestGuard.changeQuickRedirect, true, "88fc1642b0cf5ffbc5ec1154ac021979", 4611686018427387904L, new Class[]{JsonObject.class}, TravelTicketInsuranceListResponse.class)) {
                return (TravelTicketInsuranceListResponse) PatchProxy.accessDispatch(new Object[]{dataObject}, null, InsuranceRequestGuard.changeQuickRedirect, true, "88fc1642b0cf5ffbc5ec1154ac021979", new Class[]{JsonObject.class}, TravelTicketInsuranceListResponse.class);
            } else if (dataObject == null) {
                return null;
            } else {
                // Status is not checked again here, so a non-zero status that still has data is
                // bound normally.
                return new Gson().fromJson(dataObject, TravelTicketInsuranceListResponse.class);
            }
        }
    }
}
