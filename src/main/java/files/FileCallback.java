package files;

import java.io.File;

/** Told when a file is ready or failed. */
public interface FileCallback {
    void onFile(File file, Throwable error);
}
