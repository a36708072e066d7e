/*
 * Models rollout assignments and a builder that validates them. Fields are set one at a time, and
 * build fails unless the template-version flag and all four strings are present.
 */
package rollouts

/** One rollout assignment. */
data class RolloutAssignment(
    val rolloutId: String, val variantId: String, val parameterKey: String, val parameterValue: String, val templateVersion: Long
) {
    companion object {
        @JvmField
        val defaultVersion = 0L
    }
}

/** Builds an assignment field by field; bit 1 of setFlags marks the template version as set. */
class RolloutAssignmentBuilder {
    @JvmField var rolloutId: String? = null
    @JvmField var variantId: String? = null
    @JvmField var parameterKey: String? = null
    @JvmField var parameterValue: String? = null
    @JvmField var templateVersion = 0L
    /**
     * Bit 1 is needed because templateVersion 0 is a valid value, so the field alone cannot show
     * whether it was set.
     */
    @JvmField var setFlags = 0

    fun build(): RolloutAssignment {
        // Example: with all four strings set but setFlags 0, check throws IllegalStateException
        // with "Missing required properties". Setting setFlags to 1 lets build succeed even if
        // templateVersion stays 0.
        check(setFlags and 1 != 0 && rolloutId != null && variantId != null && parameterKey != null && parameterValue != null) { "Missing required properties" }
        return RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
    }
}

/** The assignments in force. */
class RolloutsState(@JvmField val assignments: Set<Any?>)
