/*
 * Records the state that a posted settle step should reach. settle and continueSettlingToState
 * both only store the target, and sideSheet starts as the same behavior object.
 */
package sheets

/** Posted settle step of a bottom sheet towards [targetState]. */
class BottomSheetSettler(@JvmField val behavior: Any?) {
    @JvmField
    var isPosted = false
    @JvmField
    var targetState = 0

    /** The same step for a side sheet: pending while posted, sideSheet = its behavior. */
    @JvmField
    var pending = false
    @JvmField
    var sideSheet: Any? = behavior

    fun continueSettlingToState(state: Int) {
        targetState = state
    }

    fun settle(state: Int) = continueSettlingToState(state)
}
