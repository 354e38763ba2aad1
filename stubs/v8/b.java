// Stand-in for Hilt's GeneratedComponentManager (served, but nothing generates its components in
// this build): c() is generatedComponent().
package v8;

public interface b {
    Object c();
}
