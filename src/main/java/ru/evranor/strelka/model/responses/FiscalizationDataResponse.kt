/*
 * Fiscalization response with a success flag and an optional url and error text.
 */
package ru.evranor.strelka.model.responses

class FiscalizationDataResponse(
        val success: Boolean,
        val url: String? = null,
        val error: String? = null
) : BaseResponse()
