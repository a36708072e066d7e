/*
 * Each extension only reads the matching NativeAdManager property, nativeAd or loading.
 */
package com.gardarel.flightdetector.ui

import app.nativead.NativeAdManager

// NativeAdManager's ready ad and loading flag under the call forms the second intro screen uses.
fun NativeAdManager.getNativeAd() = nativeAd
fun NativeAdManager.isLoading() = loading
