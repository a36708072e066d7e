/*
 * Marker interfaces with no members, one per injected premium fragment base.
 */
package app.premium.fragments

// Injector interfaces of the Hilt fragment bases in this package (see components.AppComponent).
interface BrandPremiumInjector
interface HesitantPremiumInjector
interface ShoppingPremiumInjector
