// Stand-in for the model library's Request: data that is loaded from the network or from the
// local store, as the origin asked for says.
package com.sankuai.model;

import java.io.IOException;

public interface Request<T> {

    /** Where execute() may take the data from. */
    enum Origin {
        /** Always the network; the answer is stored. */
        NET,
        /** Only the local store. */
        LOCAL,
        /** The local store while it is valid, else the network. */
        UNSPECIFIED
    }

    T execute(Origin origin) throws IOException;
}
