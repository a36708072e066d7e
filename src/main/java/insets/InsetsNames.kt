package insets

/** Window insets as TaggedHolder's sheet role names them. */
typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat
