// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner) use; no app code builds their kinds.
package kotlin.jvm.internal;

/** A type that renders itself; a(true) gives its text with the Java names turned into Kotlin ones. */
public interface z_2 {
    String a(boolean convertPrimitives);
}
