package converter

/** The encoder a registry entry holds. */
typealias Converter = registry.ValueConverter<*>
