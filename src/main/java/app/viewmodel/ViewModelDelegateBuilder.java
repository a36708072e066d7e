/*
 * A single-method interface through which implementers hand back a string on request.
 */
package app.viewmodel;

/** Supplies a text. */
public interface ViewModelDelegateBuilder {
    String getText();
}
