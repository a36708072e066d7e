/*
 * Chains several fetchers behind one fetcher interface, trying them in list order until one
 * delivers data. loadData starts the fetcher at index and passes this object as its callback, so
 * that fetcher's outcome returns through c or f. A failure in c, or a null result in f, advances
 * index and calls loadData again with the saved priority and callback. The first non-null result
 * goes straight to the outer callback. cleanup and cancel fan out to every fetcher.
 */
package modelregistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import A0.DelayedCallbackHolder;

import N2.Preconditions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.d_2;

import t2.LoadFailedException;

public final class MultiFetcher implements DataFetcher, d_2 {
    public d_2 callback;
    public boolean cancelled;
    public int index;
    public List exceptions;
    public final ArrayList fetchers;
    public final DelayedCallbackHolder pool;
    public Priority priority;

    public MultiFetcher(ArrayList arrayList, DelayedCallbackHolder delayedCallbackHolder) {
        this.pool = delayedCallbackHolder;
        // Rejecting an empty list guarantees that get(0) exists for getDataClass and
        // getDataSource.
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = arrayList;
        this.index = 0;
    }

    @Override
    public final Class getDataClass() {
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            // The exception list came from pool.acquire in loadData and is handed back here, so it
            // must not be used after cleanup.
            pool.release(list);
        }
        this.exceptions = null;
        Iterator it = fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cleanup();
        }
    }

    @Override
    public final void c(Exception exc) {
        List list = this.exceptions;
        // c is valid only after loadData has acquired the list.
        Preconditions.checkNotNull(list, "Argument must not be null");
        list.add(exc);
        startNextOrFail();
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cancel();
        }
    }

    @Override
    public final int getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void loadData(Priority priority, d_2 callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.pool.acquire();
        ((DataFetcher) this.fetchers.get(this.index)).loadData(priority, this);
        // A cancel that landed while the fetcher was starting is passed on to every fetcher.
        if (this.cancelled) {
            cancel();
        }
    }

    @Override
    public final void f(Object obj) {
        if (obj != null) {
            this.callback.f(obj);
            return;
        }
        startNextOrFail();
    }

    // Moves on to the next fetcher, or reports all collected failures after the last one.
    public final void startNextOrFail() {
        if (this.cancelled) {
            return;
        }
        // With three fetchers, index 0 or 1 advances; at index 2, which is size minus one, the
        // failure is reported.
        if (this.index < this.fetchers.size() - 1) {
            this.index++;
            loadData(this.priority, this.callback);
        } else {
            Preconditions.checkNotNull(this.exceptions);
            this.callback.c(new LoadFailedException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }
}
