// Stand-in for the model library's LocalComboRequest: runs several requests in turn; the answer maps
// each request to its data, or to the Exception it failed with.
package com.sankuai.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalComboRequest implements Request<Map<Request, Object>> {
    private final List<Request> requests;

    public LocalComboRequest(List<? extends Request> requests) {
        this.requests = new ArrayList<>(requests);
    }

    @Override
    public Map<Request, Object> execute(Origin origin) throws IOException {
        Map<Request, Object> results = new LinkedHashMap<>();
        for (Request request : requests) {
            try {
                results.put(request, request.execute(origin));
            } catch (Exception e) {
                results.put(request, e);
            }
        }
        return results;
    }
}
