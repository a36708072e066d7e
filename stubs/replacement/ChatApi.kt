// Stand-in replacement for the remote chat API (Gemini generateContent): composes the reply from the prompt's own words and the flight data.
package replacement

import com.google.gson.JsonObject

internal object ChatApi {
    private val common = setOf("what", "which", "when", "where", "about", "there", "their", "this", "that", "with", "from", "have", "does",
        "your", "tell", "please", "could", "would", "should", "know", "like", "will", "into", "them", "they", "were", "been", "want")

    /** One generateContent call: the model named in the path, the request's parts; gives the GeminiChatResponse JSON. */
    fun handle(path: String, b: JsonObject, now: Long): Map<String, Any> {
        val parts = b.getAsJsonArray("contents")?.flatMap { it.asJsonObject.getAsJsonArray("parts") ?: emptyList() }.orEmpty().map { it.asJsonObject }
        val text = parts.mapNotNull { it.get("text")?.takeIf { t -> !t.isJsonNull }?.asString }.joinToString(" ").trim()
        val files = parts.mapNotNull { it.getAsJsonObject("inline_data") }
        val reply = answer(text, files, now)
        val model = path.substringAfterLast('/').substringBefore(':')
        // Both counts are word counts, split on spaces, not the tokenizer counts Gemini returns.
        val promptTokens = text.split(Regex("\\s+")).count { it.isNotEmpty() }
        val replyTokens = reply.split(' ').size
        // Always a single candidate with finishReason STOP and avgLogprobs 0.0, and responseId is
        // the request time in hex, whereas Gemini reports what its model produced.
        return mapOf(
            "candidates" to listOf(mapOf("content" to mapOf("parts" to listOf(mapOf("text" to reply)), "role" to "model"),
                "finishReason" to "STOP", "avgLogprobs" to 0.0)),
            "modelVersion" to model, "responseId" to java.lang.Long.toHexString(now),
            "usageMetadata" to mapOf("promptTokenCount" to promptTokens, "candidatesTokenCount" to replyTokens, "totalTokenCount" to promptTokens + replyTokens,
                "promptTokensDetails" to emptyList<Any>(), "candidatesTokensDetails" to emptyList<Any>())
        )
    }

    private fun answer(text: String, files: List<JsonObject>, now: Long): String {
        val api = FlightApi
        val words = Regex("[A-Za-z0-9]+").findAll(text).map { it.value }.toList()
        val low = words.map { it.lowercase() }.toSet()
        val out = mutableListOf<String>()
        if ("pilot" in low) out += "Speaking as your pilot:" else if ("expert" in low) out += "As an aviation expert:"
        for (f in api.data.flights.filter { listOf(it.fn, it.cs, it.fid).any { c -> c.lowercase() in low } }) {
            val o = api.near(f, now)
            out += "${f.fn} (${o.al.name}, ${f.name} ${f.reg}) flies from ${o.org.name} to ${o.dst.name}, ${api.km(f)} km; it is ${o.status(now)}" +
                (if (o.status(now) == "live") " at ${o.alt(now)} ft and ${o.speed(now)} kt, ${o.pct(now)}% of the way." else ".")
        }
        for (a in api.data.airports.filter { it.icao.lowercase() in low || it.iata.lowercase() in low || text.contains(it.city, true) }) {
            val deps = api.data.flights.count { it.from == a.icao }
            val arrs = api.data.flights.count { it.to == a.icao }
            out += "${a.name} (${a.iata}/${a.icao}) in ${a.city}, ${a.country}: ${a.temp}°C, wind ${a.wdir}° at ${a.wspd} kt, ${a.cat}; " +
                "$deps daily departures and $arrs arrivals in my schedule."
        }
        for (al in api.data.airlines.filter { it.icao.lowercase() in low || text.contains(it.name, true) }) {
            out += "${al.name} (${al.iata}/${al.icao}) operates ${api.data.flights.filter { it.al == al.icao }.joinToString(", ") { it.fn }}."
        }
        for (f in files) {
            // A file is only sized, as base64 length times 3/4 (8 characters give 6 bytes); Gemini
            // would read its contents.
            val size = (f.get("data")?.asString?.length ?: 0) * 3 / 4
            out += "I received your ${f.get("mime_type")?.asString ?: "file"} of about $size bytes, but I can only read text questions."
        }
        if (out.none { !it.endsWith(":") }) {
            val keys = words.filter { it.length > 3 && it.lowercase() !in common }.distinct().take(4)
            out += if (keys.isEmpty()) "${words.firstOrNull() ?: "Hello"}! Ask me about a flight such as ${api.data.flights.first().fn}, an airport or an airline."
            else "You asked about ${keys.joinToString(", ")}. I have live data for ${api.data.flights.size} flights " +
                "(${api.data.flights.take(3).joinToString(", ") { it.fn }}...): name a flight, an airport or an airline and I will give you its details."
        }
        return out.joinToString(" ")
    }
}
