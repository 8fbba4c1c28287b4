package ru.evranor.strelka.model.responses

data class ResultSection(
    val code: Int = 0,
    val message: String? = null
) {
    companion object {
        /**
         * Codes accepted by BaseResponse.isOk. The default code 0 is included, so
         * ResultSection() alone counts as success.
         */
        val RESULT_OK_CODES = intArrayOf(0, 10, 11, 22)
    }
}
