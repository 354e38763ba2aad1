// Stand-in for Google Mobile Ads' RequestConfiguration (an ad service).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only test device IDs; Google's class also holds content-rating and child-directed
 * settings.
 */
public class RequestConfiguration {
    private final List<Object> testDeviceIds;

    RequestConfiguration(List<Object> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<Object> getTestDeviceIds() { return testDeviceIds; }

    public static final class Builder {
        private final List<Object> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<?> ids) {
            testDeviceIds.clear();
            if (ids != null) testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() { return new RequestConfiguration(new ArrayList<>(testDeviceIds)); }
    }
}
