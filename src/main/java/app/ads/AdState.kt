package app.ads

/** The shared full-screen ad state, kept by InterstitialAdManager. */
typealias AdState = InterstitialAdManager
