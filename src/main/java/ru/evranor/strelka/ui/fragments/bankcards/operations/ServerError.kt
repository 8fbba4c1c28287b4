/*
 * Exception carrying a server code and message; a response without a message gives an empty msg.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import ru.evranor.strelka.model.responses.BaseResponse

class ServerError(val code: Int, val msg: String) : Exception() {
    constructor(response: BaseResponse) : this(
        code = response.code,
        msg = response.message ?: ""
    )
}
