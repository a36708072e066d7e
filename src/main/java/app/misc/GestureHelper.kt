/*
 * Acts as a ModelLoaderFactory whose build returns a new ContextModelLoader over the stored
 * context with argument 0 on each call, ignoring the MultiModelLoaderFactory passed in. Both
 * constructors store the context, and the gesture one also creates a GestureDetector with a
 * SwipeGestureListener bound to this helper.
 */
package app.misc

import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration

import gesture.SwipeGestureListener

import modelload.ContextModelLoader
import modelload.ModelLoader
import modelload.ModelLoaderFactory
import modelload.MultiModelLoaderFactory

import touch.GestureCallback

class GestureHelper : ModelLoaderFactory {

    val context: Context

    override fun build(factory: MultiModelLoaderFactory): ModelLoader? {
        return ContextModelLoader(context, 0)
    }

    constructor(context: Context, listener: GestureCallback) {
        this.context = context
        ViewConfiguration.get(this.context).scaledTouchSlop
        GestureDetector(this.context, SwipeGestureListener(this))
    }

    constructor(context: Context, i: Int) {
        this.context = context
    }
}
