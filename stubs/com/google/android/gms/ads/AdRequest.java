// Stand-in for the mobile ads SDK's AdRequest: there is no ad service here, so a request carries
// nothing; the test devices it is built with are not used.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    /** The code an ad load reports when the server has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
