package app.ads3

import app.binding.LoadingBindingBase

/** The native splash's ad slot (slot 1 of its binding). */
val LoadingBindingBase.flNativeAd get() = loadingContainer
