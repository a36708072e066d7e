/*
 * Maps a preference to its summary text, which may be null.
 */
package preferences

import androidx.preference.Preference

/** Gives a preference its summary text. */
interface SummaryProvider {
    fun provideSummary(preference: Preference): CharSequence?
}
