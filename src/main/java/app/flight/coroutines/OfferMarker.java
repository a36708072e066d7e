/*
 * Empty marker interface. It declares no members and adds no behavior.
 */
package app.flight.coroutines;

public interface OfferMarker {}
