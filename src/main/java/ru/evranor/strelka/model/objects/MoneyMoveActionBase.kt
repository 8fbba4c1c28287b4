package ru.evranor.strelka.model.objects

/**
 * An action on a money moving feature. check asks the server only to check it; code is the
 * confirmation code.
 */
open class MoneyMoveActionBase(val action: String) {
    var check: Boolean? = null
    var code: String? = null
    var reason: String? = null
}
