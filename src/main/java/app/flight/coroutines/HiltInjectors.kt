/*
 * Empty marker interfaces with no members. Casting a component to one checks its type and gives
 * nothing to call, so any member added here must be supplied by the implementing component.
 */
package app.flight.coroutines

// Injector and entry-point interfaces of the Hilt fragment bases in this package. Nothing is injected (no code
// generation runs): the bases only cast their component to these, and components.AppComponent implements them all.
// ActivityInjector (kind 0) names this one without an import: it lives in this package.
interface ArActivity_GeneratedInjector
interface ChatFragmentInjector
interface CockpitComponent
interface FlightDetailComponent
interface HistoryFragmentInjector
interface HomeComponent
interface InfoFragment2EntryPoint
interface InfoFragmentInjector
interface IntroFragmentInjector
interface LanguagesFragmentInjector
interface MainFragmentInjector
interface MapFragmentEntryPoint
interface MarketingPremiumFragmentEntryPoint
interface ScanTicketFragmentEntryPoint
interface SearchFlightFragmentEntryPoint
interface SearchResultFragmentEntryPoint
interface SecondIntroFragment_GeneratedInjector
interface SettingsFragment_GeneratedInjector
interface SplashFragment_GeneratedInjector
interface ViewRouteFragmentInjector
