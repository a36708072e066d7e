package app.flight.coroutines

import com.facebook.shimmer.ShimmerFrameLayout

// ShimmerFrameLayout.stopShimmer() under the short name the flight detail loaders call.
internal fun ShimmerFrameLayout.b() = stopShimmer()
