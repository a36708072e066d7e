package binding

/** The container components are created from. */
class ConstraintRowBinding(@JvmField val components: Map<Class<*>, Any?> = emptyMap())
