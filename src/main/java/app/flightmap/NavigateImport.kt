package app.flightmap

// Some screens import app.flightmap.navigate; the BackNavigable member of that name is what runs.
fun BackNavigable.navigate(action: Int) = launchAction(action)
