// Stand-in for the Adjust SDK's OnAttributionChangedListener (an attribution service).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
