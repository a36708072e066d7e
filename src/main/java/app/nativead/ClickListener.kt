package app.nativead

/** A click on a house ad. */
typealias ClickListener = android.view.View.OnClickListener
