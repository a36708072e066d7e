package components

/** A registered component: its name, interfaces, dependencies, kind, factory and events. */
class ComponentSpec(
    @JvmField val name: String?,
    @JvmField val providedInterfaces: Set<Any?>,
    @JvmField val dependencies: Set<Any?>,
    @JvmField val instantiation: Int,
    @JvmField val type: Int,
    @JvmField val factory: Any?,
    @JvmField val publishedEvents: Set<Any?>
)
