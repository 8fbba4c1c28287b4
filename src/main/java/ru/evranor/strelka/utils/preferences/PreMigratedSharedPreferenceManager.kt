/*
 * On first access, copies each former manager's data into the target unless it is marked migrated,
 * then returns the target's preferences.
 */
package ru.evranor.strelka.utils.preferences

import android.content.SharedPreferences
import ru.evranor.strelka.ApplicationWrapper

/**
 * SharedPreferenceManager, который при первом обращении переносит данные из прежних менеджеров в целевой preferenceManager.
 */
open class PreMigratedSharedPreferenceManager(
		private val preferenceManager: ISharedPreferenceManager,
		private val formerPreferenceManagers: List<ISharedPreferenceManager>
) : LazyPreferenceManager() {
	override fun initSharedPreferences(): SharedPreferences {
		if (needToMigrateTo) {
			for (it in formerPreferenceManagers) {
				SharedPreferencesMigrationTool(it, preferenceManager).migrate()
			}

			// Called only after all copies complete.
			ApplicationWrapper.reloadUserInfoStorage()
		}

		return preferenceManager.sharedPreferences
	}

	/**
	 * Reads the target directly, because the inherited version would read this manager's lazy
	 * preferences and recurse into initSharedPreferences.
	 */
	override val needToMigrateTo: Boolean
		get() {
			return !preferenceManager.sharedPreferences.getBoolean(SharedPreferencesMigrationTool.migratedParam, false)
		}
}
