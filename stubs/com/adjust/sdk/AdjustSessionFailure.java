// Stand-in for the Adjust SDK's AdjustSessionFailure (an attribution service): what a tracking
// callback reports.
package com.adjust.sdk;

public class AdjustSessionFailure {
    public String message;
    public String adid;

    @Override
    public String toString() { return "AdjustSessionFailure(" + message + ")"; }
}
