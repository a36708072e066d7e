/*
 * Callback that takes a view, its insets and its starting padding, and returns the insets to pass
 * on.
 */
package app.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view on top of its initial padding. */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, BackPressedDispatcher padding);
}
