// Stand-in for the Adjust SDK's AdjustEventSuccess (an attribution service): what a tracking
// callback reports.
package com.adjust.sdk;

public class AdjustEventSuccess {
    public String message;
    public String adid;

    @Override
    public String toString() { return "AdjustEventSuccess(" + message + ")"; }
}
