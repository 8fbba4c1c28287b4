package ru.evranor.strelka.utils.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Менеджер, работающий с обобщёнными SharedPreferences
 *
 * @param context контекст, в котором будут открываться Shared preferences
 * @param filename имя файла, который должен использоваться данным менеджером. Если не задано, используется package name.
 */
class CommonSharedPreferenceManager(
		val context: Context,
		val filename: String = context.packageName
) : LazyPreferenceManager() {
	/**
	 * Private to this app; the lazy preferences property calls this only once, on first access.
	 */
	override fun initSharedPreferences(): SharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
}
