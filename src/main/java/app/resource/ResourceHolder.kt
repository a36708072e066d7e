/*
 * Multi-purpose holder whose role is set by kind; its two shared fields, data and offset, change
 * meaning with it. As a transform, it compresses a bitmap using data as the format and offset as
 * the quality. Kind 5 holds alert parameters and a theme id and builds a dialog from them. Kind 6
 * parses a constraint state set from XML and resolves layout ids. Kind 1 is a growable char buffer
 * that can be returned to a pool, and perform passes offset to a bottom sheet behaviour held in
 * data. Each method casts data to the type it expects and throws ClassCastException on a mismatch.
 */
package app.resource

import accessibility.ViewCommand
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import bitmap.ByteArrayResource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.ObjectDeque
import compat.CompatItem
import constraint.LayoutState
import constraint.LayoutVariant
import constraint.Styleables
import dialog.AlertParams
import dialog.CheckedItemAdapter
import dialog.ListItemClickListener
import dialog.ThemedAlertDialog
import engine.DataResource
import options.TranscodeOptions
import pool.CharArrayPools
import pool.PoolLimits
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ResourceHolder : ResourceTransform, ViewCommand {

    // Compresses the bitmap with the stored format and quality
    override fun transform(resource: DataResource, options: TranscodeOptions): DataResource
    {
        // get may return null here, and the !! on the next line then throws NullPointerException.
        val bitmap = resource.get() as Bitmap?
        val stream = ByteArrayOutputStream()
        bitmap!!.compress(data as Bitmap.CompressFormat, offset, stream)
        // The source resource is recycled once its bytes are written, so only the returned
        // resource, which wraps a fresh byte array, remains usable.
        resource.recycle()
        return ByteArrayResource(stream.toByteArray())
    }

    /**
     * Set by every constructor; within this class only toString reads it.
     */
    var kind = 0

    /**
     * Kind 3 with one item and an offset given by the caller.
     */
    constructor(offset: Int, item: CompatItem)
    {
        kind = 3
        this.offset = offset
        data = arrayOf(item)
    }

    constructor(value: Any?, offset: Int, kind: Int) {
        this.kind = kind
        this.data = value
        this.offset = offset
    }

    /**
     * Kind 3 with two items and offset fixed at 62.
     */
    constructor(
        first: CompatItem,
        second: CompatItem
    ) {
        kind = 3
        offset = 62
        data = arrayOf(first, second)
    }

    /**
     * Resolves the theme from 0, and the two-argument constructor then resolves that result again
     * with the same context.
     */
    constructor(
        context: Context?
    ) :
            this(context,
                ThemedAlertDialog.resolveTheme(0, context))

    constructor(
        context: Context?,
        themeResId: Int
    ) {
        // Offset keeps the theme id as passed, while the params context wraps the resolved theme;
        // createDialog hands offset to the dialog.
        kind = 5
        data = AlertParams(ContextThemeWrapper(context, ThemedAlertDialog.resolveTheme(themeResId, context)))
        offset = themeResId
    }

    /**
     * Kind 9 wraps the given list, with offset starting at 0.
     */
    constructor(list: ArrayList<*>) {
        kind = 9
        offset = 0
        data = list
    }

    fun createDialog(): ThemedAlertDialog {
        // Requires the kind 5 AlertParams.
        val params = data as AlertParams
        val alertDialog = ThemedAlertDialog(params.context, offset)
        val customTitle =
            params.customTitleView
        val controller = alertDialog.controller

        // A custom title view takes the place of both title text and icon; those two are applied
        // only when no custom view is set.
        if (customTitle != null)
            controller.customTitleView = customTitle
        else {
            val title = params.title
            if (title != null) {
                controller.title = title
                // The title view may not exist yet, so the value is stored on the controller and
                // also pushed to the view when present.
                val titleView = controller.titleView
                if (titleView != null)
                    titleView.text = title
            }
            val icon = params.icon
            if (icon != null) {
                controller.icon = icon
                val iconView = controller.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    controller.iconView.setImageDrawable(icon)
                }
            }
        }

        val message = params.message
        if (message != null) {
            controller.message = message
            val messageView = controller.messageView
            if (messageView != null)
                messageView.text = message
        }
        val positiveText = params.positiveButtonText
        if (positiveText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            controller.setButton(-1, positiveText, params.positiveButtonListener)
        }
        val negativeText = params.negativeButtonText
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener)
        }
        if (params.adapter != null) {
            val listView = params.inflater.inflate(
                controller.listLayout, null
            ) as RecycleListView
            // Single-choice lists use the single-choice row layout; other lists use the plain row
            // layout.
            val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            var listAdapter: Any? = params.adapter
            if (listAdapter == null)
                listAdapter = CheckedItemAdapter(
                    params.context,
                    itemLayout,
                    android.R.id.text1,
                    null
                )
            controller.adapter = listAdapter as ListAdapter
            controller.checkedItem = params.checkedItem
            // A click listener is attached only when params supply one, so otherwise list taps do
            // nothing here.
            if (params.onClickListener != null) listView.onItemClickListener =
                ListItemClickListener(params, controller)
            // 1 is ListView.CHOICE_MODE_SINGLE, so the list keeps one checked row.
            if (params.isSingleChoice) listView.choiceMode = 1
            controller.listView = listView
        }
        alertDialog.setCancelable(params.cancelable)
        // Touches outside the dialog cancel it only when the dialog is cancelable.
        if (params.cancelable)
            alertDialog.setCanceledOnTouchOutside(true)
        // Cancel and dismiss listeners are set to null, so none is attached for either.
        alertDialog.setOnCancelListener(null)
        alertDialog.setOnDismissListener(null)
        if (params.onKeyListener != null)
            alertDialog.setOnKeyListener(params.onKeyListener)
        return alertDialog
    }


    override fun perform(view: View): Boolean {

        // Requires data to be a BottomSheetBehavior; offset is passed to its H method and the
        // command always reports itself handled.
        val behavior = data as BottomSheetBehavior<View>
        behavior.H(offset)
        return true
    }
    /**
     * By kind: bitmap format, item array, alert params, bottom-sheet behaviour, state map, char
     * buffer or list.
     */
    var data: Any? = null
    /**
     * By kind: quality, theme id, default state id, used length of the char buffer, or a count.
     */
    var offset = 0
    constructor(
        offset: Int, items: Array<CompatItem>
    ) {
        // Kind 4 stores the item array as given.
        kind = 4
        this.offset = offset
        data = items
    }


    override fun toString(): String {
        val kind = kind
        // Only kind 1 renders its content: the first offset chars of the buffer. For example,
        // buffer "abcdef" with offset 3 gives "abc".
        return if (kind != 1) {
            super.toString()
        } else {
            val arr = data as CharArray
            String(arr, 0, offset)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 1 starts as a zero-length buffer that grows on the first append. Kind 9 starts as a
        // one-element list holding null, with offset 1. Any other kind gets JPEG at quality 100,
        // which transform uses.
        when (kind) {
            1 -> {
                data = CharArray(0)
            }

            9 -> {
                offset = 1
                data = listOf(null)
            }

            else -> {
                data = Bitmap.CompressFormat.JPEG
                offset = 100
            }
        }
    }

    // Reads the state set and its variants from the layout XML
    constructor(
        context: Context?,
        parser: XmlResourceParser
    ) {
        // Kind 6 maps state ids to LayoutState, and offset holds the default state id, staying -1
        // when the XML gives none.
        kind = 6
        offset = -1
        data = SparseArray<LayoutState>()

        val attributes = Xml.asAttributeSet(parser)
        val typedArray = context!!.obtainStyledAttributes(attributes, Styleables.stateSet)
        val count = typedArray.indexCount
        for (j in 0 until count) {
            val attr = typedArray.getIndex(j)
            // Only styleable index 0 is read; its resource id becomes the default state.
            if (attr == 0) offset =
                typedArray.getResourceId(attr, offset)
        }
        typedArray.recycle()
        try {
            var eventType = parser.eventType
            var state: LayoutState? =
                null
            // Walks parser events until the document ends or StateSet closes.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG ->
                        when (parser.name) {
                            "LayoutDescription" -> {
                            }
                            "StateSet" -> {
                            }
                            "Variant" -> {
                                // A Variant joins the most recent State; a Variant that comes
                                // before any State is parsed but dropped.
                                val newVar = LayoutVariant(context, parser)
                                if (state != null) {
                                    state.variants.add(newVar)
                                }
                            }
                            "State" -> {
                                // Each State is keyed by its id, so a later State with the same id
                                // replaces the earlier one.
                                state = LayoutState(context, parser)
                                (data as SparseArray<Any>).put(
                                    state.id,
                                    state
                                )
                            }
                        }
                    XmlPullParser.END_TAG ->
                        if ("StateSet" == parser.name) {
                            // Returns as soon as StateSet closes, leaving the parser on that end
                            // tag.
                            return
                        }
                }
                eventType = parser.next()
            }
        } catch (e: XmlPullParserException) {
            // After a parse error the message is logged, and the states read so far stay in the
            // map.
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e)
        } catch (e: IOException) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e)
        }
    }


    // Returns the constraint id of the first matching variant, or the state's own when none matches
    fun findState(id: Int): Int {
        // Width and height are fixed at -1, so every variant is tested against those values only.
        val width: Float = -1f
        val height: Float = -1f
        val notFound = -1
        val unsetId = -1
        val sparse = data as SparseArray<LayoutState>

        if (unsetId == id) {
            // With id -1, the state at index 0 is used; if none of its variants match, -1 is
            // returned instead of its constraintId.
            val state = if (id == -1) sparse.valueAt(0) else sparse[-1]

            if (state != null) {
                for (i2 in 0 until state.variants.size) {
                    if ((state.variants[i2] as LayoutVariant).matches(width, height)) {
                        return if (i2 == notFound) state.constraintId else (state.variants[i2] as LayoutVariant).constraintId
                    }
                }
                return notFound
            }
        } else {
            // For other ids, the first matching variant wins and otherwise the state's own
            // constraintId is returned; an id with no stored state gives -1.
            val state = sparse[id]

            if (state != null) {
                for (i in 0 until state.variants.size) {
                    if ((state.variants[i] as LayoutVariant).matches(width, height)) {
                        return if (i == unsetId) state.constraintId else (state.variants[i] as LayoutVariant).constraintId
                    }
                }
                return state.constraintId
            }
        }
        return unsetId
    }

    fun appendText(str: String) {
        val strLen = str.length
		// An empty string leaves both the buffer and its length unchanged.
		if(strLen == 0){
			return
		}

        // Grows the buffer first, so that offset plus the new length fits before copying.
        ensureCapacity(offset, strLen)
        val cs = data as CharArray

        // Copies every char of str into the buffer, starting at index offset.
        str.toCharArray(cs, offset, 0, str.length)
        offset += strLen
    }

    fun ensureCapacity(jSize: Int, kLength: Int) {
        val jK = jSize + kLength
        val cs = data as CharArray
        val sourceLen = cs.size

        // The check is strict, so a buffer that would end up exactly full is still grown.
        if (sourceLen > jK) return

        val x2: Int
        x2 = jSize * 2
        // The new size is the larger of twice the used length and the required size. For example,
        // used 10 plus 3 needs 13 and twice 10 is 20, giving 20; used 0 plus 5 gives 5.
        val N = if (jK < x2) x2 else jK
        // copyOf keeps the existing chars and fills the new tail with zero chars.
        data = cs.copyOf(N)
    }

    // Hands the buffer back to the shared pool while it stays under its size limit
    fun release() {
        val charPool = CharArrayPools.instance
        val array = data as CharArray
        // Locking the pool makes the total and the deque change together when several threads
        // release buffers.
        synchronized(charPool) {
            val cLen = array.size
            val defSize = PoolLimits.maxCharsInPool
            // The array is pooled only if the new total stays below the limit; otherwise it is not
            // added to the pool.
            if ((charPool.charsTotal + cLen) < defSize) {
                charPool.charsTotal += cLen
                (charPool.arrays as ObjectDeque).addLast(array)
            }
        }
    }
}
