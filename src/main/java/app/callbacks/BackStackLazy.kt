package app.callbacks

import app.flights.vm.BackStackViewModel

/** MapFragment keeps its BackStackViewModel as a Lazy; ActionLambda kind 2 records the origin through it. */
fun Lazy<BackStackViewModel>.setTabBackStackByTabKey(key: String) = value.setSource(key)
