/*
 * Each call returns a new Firebase-backed token issuer for the push processor.
 */
package ru.evranor.strelka.utils.push.factories

import ru.evranor.strelka.utils.push.firebase.FirebaseTokenIssuer
import ru.evranor.strelka.utils.push.interfaces.ITokenIssuer

object TokenIssuerFactory{
    fun provideTokenIssuer(): ITokenIssuer = FirebaseTokenIssuer()
}
