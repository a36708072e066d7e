/*
 * Splits the marker snippet on commas into token: "A,B" becomes [A, B], and a null snippet becomes
 * ["null"].
 */
package app.flight.coroutines

import com.google.android.gms.maps.model.Marker
import kotlin.jvm.internal.Ref

suspend fun markerSnippetCoroutine(token: Ref.ObjectRef<List<String>>,
    marker: Marker
) {
    val snippetString = marker.snippet.toString()
    val snippetList = snippetString.split(",")
    token.element = snippetList
}
