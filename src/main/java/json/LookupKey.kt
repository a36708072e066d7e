package json

/** Key of an entry under a descriptor. */
data class LookupKey(val name: String)

/** A JSON value. */
open class JsonNode(@JvmField val value: Any?)

/** A JSON object: its entries by name. */
class JsonMap(@JvmField val content: Map<String, JsonNode>) : JsonNode(content)
