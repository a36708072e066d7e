package support

/** Marker of the request-manager building role. */
interface RequestManagerBuilder
