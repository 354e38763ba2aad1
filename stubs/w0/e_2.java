// Stand-in for the ViewModel creation extras that Hilt's saved-state holder keeps (no Hilt
// components are generated in this build).
package w0;

public interface e_2 {
}
