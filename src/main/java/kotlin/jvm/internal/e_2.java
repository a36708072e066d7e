// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner) use; no app code builds their kinds.
package kotlin.jvm.internal;

/** A class reference; g() gives the class name. */
public class e_2 {
    public final Class<?> a;

    public e_2(Class<?> a) {
        this.a = a;
    }

    public String g() {
        return a.getName();
    }
}
