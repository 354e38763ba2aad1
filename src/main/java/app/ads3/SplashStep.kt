package app.ads3

/** Where the splash ad sequence stands, as SplashAdController2.stateFlow reports it. */
sealed class SplashStep

/** The sequence has not finished yet. */
object SplashStepStart : SplashStep()

/** A native splash ad is ready: the splash goes on through the native splash screen. */
object SplashStepWait : SplashStep()

/** The ad step is over: the splash goes on. */
object SplashStepDone : SplashStep()
