package app.flights.ui

import android.os.Bundle
import android.view.View

import app.chat.Histories
import app.flight.coroutines.HomeFragment
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.HistoryFragment

class ItemClickListener(
    val adapter: AirlineAdapter,
    val item: Histories,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types 0 and 2 open the flight. Type 1 and any other value show details.
        when (clickType) {
            0 -> openItem()
            1 -> showItemDetails()
            2 -> openItem()
            else -> showItemDetails()
        }
    }

    /**
     * For hosts other than HistoryFragment or HomeFragment, the click does nothing.
     */
    private fun openItem() {
        val host = adapter.host
        val id = item.id
        if (host is HistoryFragment) {
            host.showBottomSheet(id)
        } else if (host is HomeFragment) {
            host.showDetailDialog(id)
        }
    }

    // Navigates to the detail destination, passing the item id as an argument
    private fun showItemDetails() {
        val host = adapter.host
        val id = item.id
        if (host is HistoryFragment) {
            val bundle = Bundle()
            bundle.putString("id", id)
            // Only the HomeFragment path (a tab of main) passes a guard, main; this path passes null.
            host.navigate(R.id.chatFragment, null, bundle)
        } else if (host is HomeFragment) {
            val bundle = Bundle()
            bundle.putString("id", id)
            host.navigate(R.id.chatFragment, R.id.mainFragment, bundle)
        }
    }
}
