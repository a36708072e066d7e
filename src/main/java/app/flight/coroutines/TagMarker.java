/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.flight.coroutines;

public interface TagMarker
{
}
