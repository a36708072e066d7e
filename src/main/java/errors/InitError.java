package errors;

/** An SDK initialisation error. */
public class InitError extends Exception {
    public InitError(String message) {
        super(message);
    }
}
