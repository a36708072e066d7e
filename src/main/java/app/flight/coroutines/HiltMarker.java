/*
 * Empty marker interface that declares no members.
 */
package app.flight.coroutines;

public interface HiltMarker {

}
