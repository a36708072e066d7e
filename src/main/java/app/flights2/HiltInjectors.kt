/*
 * Marker interfaces with no members, one per injected fragment base.
 */
package app.flights2

// Injector interfaces of the Hilt fragment bases in this package (see components.AppComponent).
interface HomeFragmentInjector
interface ItemsFragmentInjector
interface ListFragmentInjector
