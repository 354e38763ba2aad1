package p5

/** The Play services API exception under its R8 name. */
typealias j_2 = com.google.android.gms.common.api.ApiException
