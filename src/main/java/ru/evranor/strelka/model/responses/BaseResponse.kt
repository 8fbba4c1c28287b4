/*
 * Base for every response type here; its status getters all read result.
 */
package ru.evranor.strelka.model.responses

import java.io.Serializable

open class BaseResponse : Serializable {

    /**
     * Must be assigned before isOk, message or code are read, or those reads throw.
     */
    lateinit var result: ResultSection

    val isOk: Boolean
        get() = ResultSection.RESULT_OK_CODES.contains(result.code)

    val message: String?
        get() = result.message

    val code: Int
        get() = result.code
}
