// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner) use; no app code builds their kinds.
package kotlin.jvm.internal;

/** Maps o8.m_2 variance ordinals to 1 (none), 2 (in), 3 (out). */
public final class y_2 {
    public static final int[] $SwitchMap$o8$m_2 = {1, 2, 3};

    private y_2() {
    }
}
