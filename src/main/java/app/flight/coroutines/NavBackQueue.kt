package app.flight.coroutines

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

// The top of the back stack under the name the flight detail dialogs read (navigation 2.3 keeps
// the queue itself private).
internal val NavController.backQueue: List<NavBackStackEntry>
    get() = listOfNotNull(currentBackStackEntry)
