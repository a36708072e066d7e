package serialization

/** Key of a descriptor in a lookup table. */
data class DescriptorKey(val name: String)
