// Stand-in for the ad maker's placement names (not served): the placements a screen's ad section
// asks for.
package placement

enum class PlacementAdModel {
    SETTING
}
