package adapter

import app.flights.ui.BenefitsAdapter

/** The benefits list adapter: BenefitsAdapter's benefit rows (view type 0). */
fun BenefitAdapter(items: List<Any?>) = BenefitsAdapter(items, 0)
