package ads

/** Marker of the native-ad callback roles. */
interface NativeAdCallback
