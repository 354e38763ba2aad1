// Stand-in for the ad maker's native-ad library (not served): the end of a load sequence.
package adload

object UnitValues
