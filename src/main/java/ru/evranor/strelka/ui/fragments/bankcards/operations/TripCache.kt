/*
 * A single application-scoped cache mapping String keys to individual TCardTrip values.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject

import ru.evranor.strelka.container.StrelkaApplicationScope
import ru.evranor.strelka.model.objects.TCardTrip

@StrelkaApplicationScope
class TripCache @Inject constructor() :GeneralCache<String, TCardTrip>()
