package reflect

/** A Kotlin class reference. */
class KotlinClass(@JvmField val jClass: Class<*>)

/** A Kotlin type reference. */
class KotlinType(@JvmField val classifier: KotlinClass?, @JvmField val nullable: Boolean = false)
