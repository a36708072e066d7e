package serialization

/** A serializer. */
open class Serializer
