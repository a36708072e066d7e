package app.ui.tabs

/** Links a TabLayout to a ViewPager2. */
typealias ViewPagerTabMediator = com.google.android.material.tabs.TabLayoutMediator
