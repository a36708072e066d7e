package viewmodels

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model the live map holds; it keeps no state of its own.
 */
class MapViewModel : ViewModel()
