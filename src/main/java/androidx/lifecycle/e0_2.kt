package androidx.lifecycle

/** androidx's ViewModel under its R8 name. */
typealias e0_2 = ViewModel
