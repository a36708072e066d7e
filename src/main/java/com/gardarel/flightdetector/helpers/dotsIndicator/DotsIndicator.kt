package com.gardarel.flightdetector.helpers.dotsIndicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Row of page dots under the intro pager.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
