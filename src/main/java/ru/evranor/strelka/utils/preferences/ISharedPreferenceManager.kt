package ru.evranor.strelka.utils.preferences

import android.content.SharedPreferences

/**
 * Интерфейс поведения класса, работающего с SharedPreferences
 */
interface ISharedPreferenceManager {
	/**
	 * Возвращает true, если в файл данного менеджера ещё не мигрировано содержимое
	 */
	val needToMigrateTo: Boolean
	/**
	 * Возвращает true, если из файла данного менеджера нужно мигрировать содержимое
	 */
	val needToMigrateFrom: Boolean

	/**
	 * An {@link SharedPreferences} associated with this manager
	 */
	val sharedPreferences: SharedPreferences

	/**
	 * Признак, что файл SharedPreferences заблокирован для использования
	 */
	var isLocked: Boolean
}
