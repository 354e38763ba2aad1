// Stand-in for the ad maker's ad wrapper library (not served): the keys of its banner placements.
package adconfig

const val ADS_HOME_BANNER = "ADS_HOME_BANNER"
