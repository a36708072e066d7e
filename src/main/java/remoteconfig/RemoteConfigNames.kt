/*
 * Models fetched remote config as JSON values, rollout metadata and a template version. A holder
 * keeps the latest container in a volatile slot so any thread sees it; current returns null until
 * one is set.
 */
package remoteconfig

import org.json.JSONArray
import org.json.JSONObject

/** A fetched config: values, rollout metadata and template version. */
class ConfigContainer(
    @JvmField val configs: JSONObject = JSONObject(),
    @JvmField val rolloutMetadata: JSONArray = JSONArray(),
    @JvmField val templateVersionNumber: Long = 0L
)

/** Holds the current config, if any. */
class ConfigCacheClient(@Volatile var container: ConfigContainer? = null) {
    fun current(): ConfigContainer? = container
}
