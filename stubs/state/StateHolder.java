// Stand-in for the ad maker's ad wrapper library (not served): the state a rewarded load reports
// to (the wrapper's router ignores it).
package state;

public class StateHolder {
}
