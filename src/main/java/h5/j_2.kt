// Own small type under the R8 name ValueAnimatorListener's fallback kind fades (no app code builds it).
package h5

import android.view.View

/** A view whose alpha is faded: d is the view. */
class j_2(@JvmField val d: View)
