package ru.evranor.strelka.utils.preferences

import android.content.SharedPreferences

/**
 * SharedPreferenceManager, доступ к которому заблокирован, пока в прежних файлах есть данные для миграции
 */
class LockablePreMigratedSharedPreferenceManager(
		preferenceManager: ISharedPreferenceManager,
		formerPreferenceManagers: List<ISharedPreferenceManager>
) : PreMigratedSharedPreferenceManager(preferenceManager, formerPreferenceManagers) {
	/**
	 * While locked, reads go to a DummySharedPreferences and super is never touched, so migration
	 * is not started.
	 */
	override val sharedPreferences: SharedPreferences
		get() = if (isLocked) DummySharedPreferences()
			else super.sharedPreferences

	/**
	 * Evaluated once at construction; this class never clears it.
	 */
	override var isLocked: Boolean = preferenceManager.needToMigrateTo && formerPreferenceManagers.any { it.needToMigrateFrom }
}
