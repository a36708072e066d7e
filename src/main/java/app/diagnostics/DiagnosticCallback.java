/*
 * Two-event callback: a coded result with a serializable payload, and a bare diagnostic notice.
 */
package app.diagnostics;

import java.io.Serializable;

/** Told of profile-install results and diagnostics. */
public interface DiagnosticCallback {
    void onResult(int code, Serializable data);

    void onDiagnostic();
}
