/*
 * Unscoped, so each injection gets its own cache of trip lists.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject

import ru.evranor.strelka.model.objects.TCardTrip

class TripsCache @Inject constructor() : GeneralCache<String, List<TCardTrip>>()
