/*
 * Packs three unrelated callbacks behind one Function1, chosen by kind: 0 shows or hides a
 * native-ad slot, 1 updates stored string sets and a counter, and any other value sets a Ref flag
 * and forwards a call. The four constructor slots are untyped and are cast on each invoke to the
 * types the chosen branch expects. A runner built with the wrong kind or argument order therefore
 * fails with ClassCastException only when invoked. Kind 1 returns null; the other branches return
 * Unit.
 */
package app.flight.coroutines

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.flightmap.hideView
import com.gardarel.flightdetector.ui.MainFragment
import com.google.android.gms.ads.nativead.NativeAd

/** Callback that runs one of several actions, chosen by [kind]. */
class CallbackRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val ad = p1 as NativeAd?
            val layout = third as ConstraintLayout
            // A null ad hides the layout instead. The fragment, activity and container are cast
            // only when the ad is non-null.
            if (ad != null) {
                val mainFragment = first as MainFragment
                // The ad is stored on the fragment before populateAd is called with the activity,
                // layout and container.
                mainFragment.nativeAd = ad
                val activity = second as FragmentActivity
                val adContainer = fourth as FrameLayout
                mainFragment.populateAd(activity, layout, adContainer)
            } else layout.hideView()
            Unit
        }
        1 -> {
            val storage = first as Z5.i_2
            val current = second as String
            val expected = third as String
            val setKey = fourth as L0.e_2
            val prefs = p1 as L0.b_2
            // Compares the String returned by k5.b_2.i0(prefs, Z5.i_2.d, "") with current. A match
            // takes the first branch; anything else takes the counting branch.
            if ((k5.b_2.i0(prefs, Z5.i_2.d, "") as String) == current) {
                val found = storage.c(prefs, current)
                // Acts only when storage.c yields an entry whose a differs from expected. A null
                // result, or an equal a, leaves everything unchanged.
                if (found != null && found.a != expected) {
                    // Under the storage lock, storage.d runs first. The setKey collection is then
                    // copied into a fresh HashSet, current is added, and the copy is written back
                    // via prefs.e. Adding a current that is already present leaves the set as it
                    // was.
                    synchronized(storage) {
                        storage.d(prefs, current)
                        val entries = HashSet<Any?>(k5.b_2.i0(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                        entries.add(current)
                        prefs.e(setKey, entries)
                    }
                }
            } else {
                val countKey = Z5.i_2.c
                var longValue = k5.b_2.i0(prefs, countKey, 0L) as Long
                // Eviction runs only when the incremented value equals exactly 30, for example a
                // stored 29. A stored 10 skips eviction and ends with 11 being written.
                if (longValue + 1L == 30L) {
                    synchronized(storage) {
                        // The count is read again under the lock. With 29, longValue becomes 28
                        // here, and the final write below stores 29, so the count stays at 29
                        // after each eviction.
                        val currentCount = k5.b_2.i0(prefs, countKey, 0L) as Long
                        var str = ""
                        var set: Set<*> = HashSet<Any?>()
                        var oldestDate: String? = null
                        for (entry in prefs.a().entries) {
                            if (entry.value is Set<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val value = entry.value as Set<String>
                                for (s in value) {
                                    // Scans every Set-valued entry and keeps the lexicographically
                                    // smallest string, together with its entry key's a and the set
                                    // holding it. Ties keep the first one seen, because compareTo
                                    // must be strictly positive to replace it.
                                    if (oldestDate == null || oldestDate.compareTo(s) > 0) {
                                        val key = entry.key as L0.e_2
                                        oldestDate = s
                                        str = key.a
                                        set = value
                                    }
                                }
                            }
                        }
                        // The smallest string is removed from a copy of its set, and the copy is
                        // written under the key K5.u0_2.T builds from str. If no entry holds a
                        // Set, the initial str and an empty set are written.
                        val remaining = HashSet<Any?>(set)
                        remaining.remove(oldestDate)
                        prefs.e(K5.u0_2.T(str), remaining)
                        longValue = currentCount - 1L
                        prefs.d(Z5.i_2.c, longValue)
                    }
                }
                // Whether or not eviction ran, current joins the setKey set, the count is written
                // as longValue + 1, and current is stored under Z5.i_2.d.
                val entries = HashSet<Any?>(k5.b_2.i0(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                entries.add(current)
                prefs.e(setKey, entries)
                prefs.d(Z5.i_2.c, longValue + 1L)
                prefs.d(Z5.i_2.d, current)
            }
            null
        }
        else -> {
            // Any kind other than 0 or 1 lands here. The BooleanRef in first is set to true before
            // second's a receives third, the Bundle, the entry and an empty list.
            val entry = p1 as Z0.h_2
            (first as kotlin.jvm.internal.Ref.BooleanRef).element = true
            val t = emptyList<Z0.h_2>()
            (second as c1.g_2).a(third as Z0.w_2, fourth as Bundle, entry, t)
            Unit
        }
    }
}
