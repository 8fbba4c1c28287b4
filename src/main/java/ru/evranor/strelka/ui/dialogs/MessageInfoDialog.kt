package ru.evranor.strelka.ui.dialogs

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.R

/**
 * The same message dialog as BaseFragment.showMessageInfo, for callers that hold only a Context.
 */
fun showMessageInfo(context: Context, message: String) {
    MaterialDialog.Builder(context)
        .content(message)
        .positiveText(R.string.ok)
        .show()
}
