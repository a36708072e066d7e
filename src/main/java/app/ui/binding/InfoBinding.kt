package app.ui.binding

/** The tabbed lists screen's binding. */
typealias InfoBinding = binding.FragmentInfoBinding
