package app.ipc;

/** Outcome of the open delegate's schema check: whether it matched, and what was expected and found if not. */
public final class M_2 {
    public final boolean a;
    public final String b;

    public M_2(boolean isValid, String expectedFoundMsg) {
        this.a = isValid;
        this.b = expectedFoundMsg;
    }
}
