/*
 * Resolves ModelLoaders from a list of LoaderEntry registrations. An entry matches when its
 * modelClass, and for build also its dataClass, is assignable from the requested class. Each
 * factory receives this object, so building one loader can trigger nested lookups; the inProgress
 * set marks entries being built so a nested lookup skips them instead of recursing. Lookups are
 * synchronized on this instance, and Java monitors are reentrant, so a nested lookup on the same
 * thread goes ahead. If a factory throws, inProgress is cleared before the error propagates.
 */
package modelregistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import A0.DelayedCallbackHolder;

public final class MultiModelLoaderFactory {
    public static final EmptyModelLoader DEFAULT_FACTORY = new EmptyModelLoader(2);
    public static final LoaderCache DEFAULT_CACHE = new LoaderCache(10);

    public final LoaderCache cache;
    public final ArrayList factories;
    public final HashSet inProgress;
    public final DelayedCallbackHolder pool;

    public MultiModelLoaderFactory(DelayedCallbackHolder delayedCallbackHolder) {
        LoaderCache loaderCache = DEFAULT_CACHE;
        this.factories = new ArrayList();
        this.inProgress = new HashSet();
        this.pool = delayedCallbackHolder;
        this.cache = loaderCache;
    }

    public final synchronized ArrayList getModelLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = factories.iterator();
            while (it.hasNext()) {
                LoaderEntry loaderEntryArr = (LoaderEntry) it.next();
                // An entry registered for Object matches a String request, because
                // Object.class.isAssignableFrom(String.class) is true.
                if (!this.inProgress.contains(loaderEntryArr) && loaderEntryArr.modelClass.isAssignableFrom(cls)) {
                    this.inProgress.add(loaderEntryArr);
                    arrayList.add(loaderEntryArr.factory.build(this));
                    this.inProgress.remove(loaderEntryArr);
                }
            }
            return arrayList;
        }
        catch (Throwable t) {
            this.inProgress.clear();
            throw t;
        }
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = factories.iterator();
        while (it.hasNext()) {
            LoaderEntry fVar = (LoaderEntry) it.next();
            // Each data class appears once, in the order its first matching entry was registered.
            if (!arrayList.contains(fVar.dataClass) && fVar.modelClass.isAssignableFrom(cls)) {
                arrayList.add(fVar.dataClass);
            }
        }
        return arrayList;
    }

    public final synchronized ModelLoader build(Class cls, Class cls2) {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator it = factories.iterator();
            boolean z = false;
            while (it.hasNext()) {
                LoaderEntry fVar = (LoaderEntry) it.next();
                if (inProgress.contains(fVar)) {
                    z = true;
                } else if (fVar.modelClass.isAssignableFrom(cls) && fVar.dataClass.isAssignableFrom(cls2)) {
                    inProgress.add(fVar);
                    arrayList.add(fVar.factory.build(this));
                    inProgress.remove(fVar);
                }
            }
            // Several matches are combined into one MultiModelLoader that shares the pool, so the
            // caller gets a single loader.
            if (arrayList.size() > 1) {
                LoaderCache loaderCache = cache;
                DelayedCallbackHolder delayedCallbackHolder = pool;
                loaderCache.getClass();
                return new MultiModelLoader(2, arrayList, delayedCallbackHolder);
            }
            if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            }
            // an entry already being built means a recursive lookup, which gets the empty loader
            if (z) {
                return MultiModelLoaderFactory.DEFAULT_FACTORY;
            }
            // No match and no skipped entry means nothing is registered for this model and data
            // pair.
            throw new com.bumptech.glide.g_2("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
        }
        catch (Throwable t) {
            // Clearing the whole set, not just the current entry, also drops the marks held by
            // outer lookups further up the call stack.
            this.inProgress.clear();
            throw t;
        }
    }
}
