/*
 * Pairs the key identifying a load with the fetcher that performs it. The key and fetcher both
 * pass through checkNotNull before being stored, and alternateKeys is always
 * Collections.emptyList, which is immutable, so no alternate keys are recorded.
 */
package modelregistry;

import java.util.Collections;
import java.util.List;

import N2.Preconditions;

import r2.Key;

public final class LoadData {
    public final List alternateKeys;
    public final com.bumptech.glide.load.data.DataFetcher fetcher;
    public final Key sourceKey;

    public LoadData(Key key, com.bumptech.glide.load.data.DataFetcher fetcher) {
        List listStruct = Collections.emptyList();
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.sourceKey = (Key) key;
        Preconditions.checkNotNull(listStruct, "Argument must not be null");
        this.alternateKeys = listStruct;
        Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
