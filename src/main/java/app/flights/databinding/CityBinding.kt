package app.flights.databinding

/** The route sheet's binding under the name SearchEditorActionListener imports. */
typealias CityBinding = app.flights.bindings.CityBinding
