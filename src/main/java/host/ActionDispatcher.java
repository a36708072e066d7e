package host;

import java.util.ArrayDeque;

/** Runs queued actions. */
public final class ActionDispatcher {
    public final ArrayDeque<Runnable> actions = new ArrayDeque<>();

    public static void dispatch(ActionDispatcher dispatcher) {
        Runnable action;
        while ((action = dispatcher.actions.poll()) != null) {
            action.run();
        }
    }
}
