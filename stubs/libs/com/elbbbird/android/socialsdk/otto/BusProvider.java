// Stand-in for ESSocialSDK's BusProvider (not served by any registry here): one shared Otto Bus for the app.
package com.elbbbird.android.socialsdk.otto;

import com.squareup.otto.Bus;

public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
