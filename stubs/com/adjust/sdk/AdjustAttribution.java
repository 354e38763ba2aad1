// Stand-in for the Adjust SDK's AdjustAttribution (an attribution service): what a tracking
// callback reports.
package com.adjust.sdk;

public class AdjustAttribution {
    public String message;
    public String adid;

    @Override
    public String toString() { return "AdjustAttribution(" + message + ")"; }
}
