/*
 * Shares one string-to-string URL map among injections within its scope.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject

import ru.evranor.strelka.container.StrelkaApplicationScope

@StrelkaApplicationScope
class FiscUrlCache @Inject constructor() : GeneralCache<String, String>()
