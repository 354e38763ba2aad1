// Stand-in for Hilt's SavedStateHandleHolder (no Hilt components are generated in this build):
// b holds the creation extras, l() tells whether it still needs them.
package e1;

public final class j_2 {
    public w0.e_2 b;

    public boolean l() {
        return b == null;
    }
}
