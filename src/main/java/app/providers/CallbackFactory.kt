/*
 * Every call returns at once, ignoring the value, null included, whatever the kind; the alias
 * gives the same class a second name.
 */
package app.providers

/**
 * Item callback handed to the airline and airport pickers (AirlineFilterAdapter, RouteAdapter);
 * the pickers keep their selection themselves, so the callback has nothing more to do.
 */
class CallbackFactory(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The same picker callback under the name the search home's airline sheet uses. */
typealias ProviderFactory = CallbackFactory
