/*
 * Minimal loader types: a registry whose build returns a new plain DataLoader whatever classes it
 * is given, factory interfaces that yield fetchers, and loaders that only hold what they are built
 * with.
 */
package app.loader

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.e_2

/** Loads data for a model. */
open class DataLoader

/** Finds a loader for a model class and a data class. */
open class LoaderRegistry {
    /**
     * Both classes are ignored.
     */
    open fun build(modelClass: Class<*>, dataClass: Class<*>): DataLoader = DataLoader()
}

/** Builds a loader from the registry. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry): DataLoader
}

/** Builds a fetcher for an asset path. */
interface AssetFetcherFactory {
    fun buildFetcher(manager: AssetManager, path: String): e_2
}

/** Builds a fetcher for a content URI. */
interface UriFetcherFactory {
    fun build(uri: Uri): e_2
}

/** Loads assets (by manager) or resources (through a URI loader). */
class AssetResourceLoader : DataLoader {
    /**
     * Exactly one of assets and resources is set, depending on the constructor; delegate holds
     * either the fetcher factory or the wrapped loader.
     */
    @JvmField val assets: AssetManager?
    @JvmField val resources: Resources?
    @JvmField val delegate: Any?

    constructor(flag: Int, assets: AssetManager, factory: AssetFetcherFactory) : super() {
        this.assets = assets
        // A null resources field marks the asset form.
        this.resources = null
        this.delegate = factory
    }

    constructor(resources: Resources, loader: DataLoader) : super() {
        this.assets = null
        this.resources = resources
        this.delegate = loader
    }
}

/** Loads content URIs through the factory. */
class ContentUriLoader(@JvmField val factory: UriFetcherFactory) : DataLoader()
