// Stand-in for Hilt's GeneratedComponentManager (no Hilt components are generated in this build):
// generatedComponent() gives the holder's component.
package di

interface ComponentHolder {
    fun generatedComponent(): Any
}
