// Stand-in for the Adjust SDK's AdjustSessionSuccess (an attribution service): what a tracking
// callback reports.
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public String message;
    public String adid;

    @Override
    public String toString() { return "AdjustSessionSuccess(" + message + ")"; }
}
