/*
 * Extension members that give ViewPager2 and FragmentInfoBinding the short names callers use, each
 * forwarding to the real property or method.
 */
package app.multi

import androidx.viewpager2.widget.ViewPager2
import binding.FragmentInfoBinding

// Member names TaggedHolder reads that these classes hold under other names.

/** ViewPager2: r = user input enabled, d(item) = move to the item. */
val ViewPager2.r: Boolean get() = isUserInputEnabled
fun ViewPager2.d(item: Int) {
    setCurrentItem(item, true)
}

/** The info screen's native ad area. */
val FragmentInfoBinding.adContainer get() = nativeAdFrame
