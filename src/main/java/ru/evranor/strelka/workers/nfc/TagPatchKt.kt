/*
 * Extension routing a tag through TagPatcher.patchTag before MifareClassic.get uses it.
 */
@file:JvmName("TagPatchKt")

package ru.evranor.strelka.workers.nfc

import android.nfc.Tag

fun Tag.patch(): Tag {
    return TagPatcher.patchTag(this)
}
