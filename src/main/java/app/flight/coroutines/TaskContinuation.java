/*
 * Continuation state for the flight list's nearby-location loader. On resume it stores the
 * incoming result, sets the top bit of label, and calls loadNearbyLocations again, passing itself,
 * so the loader can carry on from its saved step.
 */
package app.flight.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
  public float value;
  public final FlightListFragment owner;
  public Object result;
  public FlightListFragment previous;
  public int label;

  public TaskContinuation(FlightListFragment flightListFragment,
      ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.owner = flightListFragment;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks this call as a resume while keeping the low bits, which hold the
    // saved step.
    this.label |= Integer.MIN_VALUE;

    return FlightListFragment.loadNearbyLocations(this.owner, 0.0f, this);
  }
}
