package com.gardarel.flightdetector.ui

import androidx.fragment.app.FragmentActivity
import app.flight.coroutines.adLoadCoroutine

/** The main screen's ad loading (banner, interstitial, native) under the name MainFragment calls. */
suspend fun adLoaderMain(activity: FragmentActivity, fragment: MainFragment) = adLoadCoroutine(activity, fragment)
