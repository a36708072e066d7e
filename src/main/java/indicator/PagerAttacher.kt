package indicator

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.helpers.dotsIndicator.DotsIndicator

/**
 * Ties a row of page dots to a pager: one dot per page, the current page's dot selected.
 */
class PagerAttacher(private val kind: Int) {
    fun setup(dots: DotsIndicator, pager: ViewPager2) {
        val count = pager.adapter?.itemCount ?: 0
        dots.removeAllViews()
        val size = (8 * dots.resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = View(dots.context)
            dot.setBackgroundResource(R.drawable.cs_page_dot)
            dots.addView(dot, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until dots.childCount) dots.getChildAt(i).isSelected = i == position
            }
        })
        if (count > 0) dots.getChildAt(pager.currentItem.coerceIn(0, count - 1)).isSelected = true
    }
}
