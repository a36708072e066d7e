package backstack

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Holds a back-stack entry's SavedStateHandle (DispatchSupplier kind 18). */
class StateHandleViewModel(val handle: SavedStateHandle) : ViewModel()
