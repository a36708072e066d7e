/*
 * Declares a message stream: a source hands each ResultItem to a sink, which takes values,
 * failures, skips, a finish signal and close.
 */
package results

/** One message of a result stream. */
class ResultItem(@JvmField val value: Any?)

/** Where result messages go. */
interface ResultSink {
    fun next(message: ResultItem?)
    fun fail(message: ResultItem?)
    fun skip(message: ResultItem?)
    fun finish()
    fun close()
}

/** Hands a message to a sink. */
interface ResultSource {
    fun accept(sink: ResultSink, message: ResultItem?)
}
