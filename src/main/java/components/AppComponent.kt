/*
 * One object serves as every injector and entry point the Hilt bases ask for, because they only
 * cast their component to those interfaces. ComponentManager creates one per activity with the
 * application context. INSTANCE is a shared instance whose context is null, so anything it builds
 * carries a null context. build is the one member given a body here. It packs the context together
 * with the value of O7.b_2() into a ViewModelComponents.
 */
package components

import android.content.Context
import app.flight.coroutines.*
import app.flights2.HomeFragmentInjector
import app.flights2.ItemsFragmentInjector
import app.flights2.ListFragmentInjector
import app.flight.coroutines.ArActivity_GeneratedInjector
import app.injectors.MainActivity_GeneratedInjector
import app.injectors.TermsActivity_GeneratedInjector
import app.premium.fragments.BrandPremiumInjector
import app.premium.fragments.HesitantPremiumInjector
import app.premium.fragments.ShoppingPremiumInjector
import entrypoints.ViewModelComponentProvider
import holders.ViewModelComponents
import viewmodel.ViewModelEntryPoint

/**
 * The app's one component. Nothing is injected (no code generation runs): the Hilt bases only cast their
 * component to their injector or entry-point interface, so it implements them all. An activity's component
 * also gives the activity base what its view-model factory is built from (the application context).
 */
class AppComponent(private val context: Context?) : ViewModelEntryPoint, ViewModelComponentProvider,
    MainActivity_GeneratedInjector, TermsActivity_GeneratedInjector, ArActivity_GeneratedInjector,
    ChatFragmentInjector, CockpitComponent, FlightDetailComponent, HistoryFragmentInjector, HomeComponent,
    InfoFragment2EntryPoint, InfoFragmentInjector, IntroFragmentInjector, LanguagesFragmentInjector,
    MainFragmentInjector, MapFragmentEntryPoint, MarketingPremiumFragmentEntryPoint, ScanTicketFragmentEntryPoint,
    SearchFlightFragmentEntryPoint, SearchResultFragmentEntryPoint, SecondIntroFragment_GeneratedInjector,
    SettingsFragment_GeneratedInjector, SplashFragment_GeneratedInjector, ViewRouteFragmentInjector,
    GeneratedEntryPoint, OfferMarker, SavedFragmentEntryPoint, SearchFragmentEntryPoint, HiltMarker,
    HomeFragmentInjector, ItemsFragmentInjector, ListFragmentInjector,
    BrandPremiumInjector, HesitantPremiumInjector, ShoppingPremiumInjector {

    /**
     * Makes a new ViewModelComponents on every call; nothing is cached.
     */
    override fun build() = ViewModelComponents(context, O7.b_2())

    companion object {
        // Created when the class loads, with no context.
        @JvmField
        val INSTANCE = AppComponent(null)
    }
}
