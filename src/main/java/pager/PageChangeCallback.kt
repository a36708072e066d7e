package pager

import androidx.viewpager2.widget.ViewPager2

/** ViewPager2's page callback under the name the intro and onboarding listeners extend. */
abstract class PageChangeCallback : ViewPager2.OnPageChangeCallback()
