/*
 * Turns per-session data into JSON text and writes it as UTF-8 to files under root/session.
 * writeMetadata wraps a map as a JSON object in "internal-keys" or "keys", chosen by its flag.
 * writeKeys wraps a list as a JSON array in "rollouts-state". Each write replaces the whole file,
 * and an IOException ends the write without reaching the caller.
 */
package app.task;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/** Writes user metadata and keys per session into the file store. */
public final class UserMetadataStore {
    public static final Charset charset = Charset.forName("UTF-8");

    /** Session files under a root directory. */
    public static final class FileStore {
        public final File root;

        public FileStore(File root) {
            this.root = root;
        }

        public File getFile(String session, String name) {
            File dir = new File(root, session);
            // Creates the session directory, and root if needed, so the stream below can open the
            // file; it does nothing when they already exist.
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    public final FileStore fileStore;

    public UserMetadataStore(File root) {
        this.fileStore = new FileStore(root);
    }

    public void writeMetadata(String session, Map metadata, boolean internal) {
        write(fileStore.getFile(session, internal ? "internal-keys" : "keys"), new JSONObject(metadata).toString());
    }

    public void writeKeys(String session, List keys) {
        write(fileStore.getFile(session, "rollouts-state"), new JSONArray(keys).toString());
    }

    private static void write(File file, String text) {
        // FileOutputStream truncates an existing file, and try-with-resources closes the writer
        // even when writing fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), charset)) {
            writer.write(text);
        } catch (IOException ignored) {
        }
    }
}
