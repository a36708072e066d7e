/*
 * Single Parcelable.Creator for two types, chosen by kind: 0 rebuilds ChatResponseModel, and any
 * other value rebuilds LongPair from two longs.
 */
package app.chat

import android.os.Parcel
import android.os.Parcelable
import app.model.LongPair

class ParcelableFactory(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {

        return when (kind) {
            // Reads follow ChatResponseModel.writeToParcel: two strings, then two ints, where any
            // nonzero value means true.
            0 -> ChatResponseModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0)
            else -> LongPair(parcel.readLong(), parcel.readLong())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            // The typed array is cast to Array<Any?> so that one creator type serves both kinds.
            0 -> arrayOfNulls<ChatResponseModel>(size) as Array<Any?>
            else -> arrayOfNulls<LongPair>(size) as Array<Any?>
        }
    }
}
