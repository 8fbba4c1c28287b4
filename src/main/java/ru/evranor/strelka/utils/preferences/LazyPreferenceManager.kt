/*
 * Creates SharedPreferences once, through the subclass's initSharedPreferences on first access,
 * and derives the migration flags from that cached instance.
 */
package ru.evranor.strelka.utils.preferences

import android.content.SharedPreferences

/**
 * Собирается из SharedPreferences с отложенной загрузкой
 */
abstract class LazyPreferenceManager : ISharedPreferenceManager {
	val preferences: SharedPreferences by lazy {
		initSharedPreferences()
	}

	override val sharedPreferences: SharedPreferences get() = preferences

	/**
	 * True if the file holds any entry.
	 */
	override val needToMigrateFrom get() = sharedPreferences.all.any()

	/**
	 * An absent marker counts as not yet migrated.
	 */
	override val needToMigrateTo get() = !sharedPreferences.getBoolean(SharedPreferencesMigrationTool.migratedParam, false)

	override var isLocked: Boolean = false

	abstract fun initSharedPreferences(): SharedPreferences
}
