package app.ui

/** The press-scale effect of buttons. */
typealias ButtonScaler = app.press.ButtonScaler
