/*
 * Declares marker loader types, a factory interface whose build takes the multi-model factory and
 * may return null, and a context-bound loader that picks its content by kind.
 */
package modelload

import android.content.Context

/** Loads data for models. */
interface ModelLoader

/** Finds loaders by model and data class. */
open class MultiModelLoaderFactory

/** Builds a model loader. */
interface ModelLoaderFactory {
    fun build(factory: MultiModelLoaderFactory): ModelLoader?
}

/** A loader of content models that needs a context (kind selects the content). */
class ContextModelLoader(@JvmField val context: Context, @JvmField val kind: Int) : ModelLoader
