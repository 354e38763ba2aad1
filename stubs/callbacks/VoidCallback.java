// Stand-in for the ad maker's ad wrapper library (not served): a callback with no argument.
package callbacks;

public interface VoidCallback {
    void invoke();
}
