package app.maptype

/** Row callback of AdConfig2's map-type list (viewType 4): receives the tapped map type name. */
interface MapTypeCallback : (Any?) -> Unit
