/*
 * Marker interfaces with no members, one per injected activity base.
 */
package app.injectors

// Injector interfaces of the Hilt activity bases (see components.AppComponent).
interface MainActivity_GeneratedInjector
interface TermsActivity_GeneratedInjector
