/*
 * Response with a list of cities; reading it before assignment throws.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.City

class GetCitiesResponse : BaseResponse() {

    lateinit var cities: List<City>

}
