package databinding

/** The intro pager's binding. */
typealias IntroBinding = app.ui.binding.IntroBinding
