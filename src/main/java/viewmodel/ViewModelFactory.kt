package viewmodel

/** Marker of the view-model factory role. */
interface ViewModelFactory
