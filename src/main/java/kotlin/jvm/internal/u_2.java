// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner) use; no app code builds their kinds.
package kotlin.jvm.internal;

/** A mutable reference to one value a. */
public class u_2 {
    public Object a;

    public u_2() {
    }

    public u_2(Object a) {
        this.a = a;
    }
}
