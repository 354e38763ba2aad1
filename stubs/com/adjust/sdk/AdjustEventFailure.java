// Stand-in for the Adjust SDK's AdjustEventFailure (an attribution service): what a tracking
// callback reports.
package com.adjust.sdk;

public class AdjustEventFailure {
    public String message;
    public String adid;

    @Override
    public String toString() { return "AdjustEventFailure(" + message + ")"; }
}
