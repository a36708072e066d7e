/*
 * Holds a URL, a SourceLoader and a name; the constructor sets all three once as public final
 * fields.
 */
package app.model;

import java.net.URL;

import loader.SourceLoader;

public final class StreamSource {
    public final URL url;
    public final SourceLoader loader;
    public final String name;

    public StreamSource(URL url, SourceLoader loader, String name) {
        this.url = url;
        this.loader = loader;
        this.name = name;
    }
}
