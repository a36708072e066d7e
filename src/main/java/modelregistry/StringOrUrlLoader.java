/*
 * Converts the model before handing it to the wrapped loader, so that loader sees a Uri or a
 * UrlModel rather than the raw String or URL.
 */
package modelregistry;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

import r2.Options;

public final class StringOrUrlLoader implements ModelLoader {
    // 0: models are Strings turned into Uris; otherwise models are URLs
    public final int type;
    public final ModelLoader loader;

    public StringOrUrlLoader(ModelLoader concreteLoader, int type) {
        this.type = type;
        this.loader = concreteLoader;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (type) {
            case 0:
                String string = (String) model;
                Uri uri;
                // TextUtils.isEmpty also returns true for null, so a null or empty string yields
                // no LoadData.
                if (TextUtils.isEmpty(string)) {
                    uri = null;
                } else if (string.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(string));
                } else {
                    uri = Uri.parse(string);
                    String scheme = uri.getScheme();
                    if (scheme == null) {
                        uri = Uri.fromFile(new File(string));
                    }
                }
                // A Uri the wrapped loader does not handle yields null instead of being delegated.
                return (uri != null && loader.handles(uri)) ? loader.buildLoadData(uri, width, height, options) : null;
            default:
                URL url = (URL) model;
                return loader.buildLoadData(new UrlModel(url), width, height, options);
        }

    }

    @Override
    public boolean handles(Object model) {
        switch (type) {
            case 0:
                String string = (String) model;
                // Every model is accepted; only a model of the wrong class fails, by throwing at
                // the cast.
                return true;
            default:
                URL url = (URL) model;
                return true;
        }
    }
}
