package app.registry

/** The type ValueSupplier kind 13 registers with its initializer holder. */
class RegisteredType
