// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner) use; no app code builds their kinds.
package kotlin.jvm.internal;

/** A mutable reference to one boolean a. */
public class r_2 {
    public boolean a;
}
