/*
 * Parcel helpers that run a block on an obtained Parcel and recycle it afterwards, and write a
 * Boolean as Int 1 or 0.
 */
package ru.evranor.strelka.utils.ktx

import android.os.Parcel

inline fun <T> useParcel(block: (Parcel) -> T): T {
    val parcel = Parcel.obtain()
    val result = block(parcel)
    parcel.recycle()
    return result
}

inline fun Parcel.writeBooleanAllApis(value: Boolean) {
    writeInt(value.toInt())
}

inline fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
