/*
 * Adapts the Firebase Messaging token task to the issuer's callbacks. A token goes to onSuccess,
 * while failure and cancellation both go to onError, with cancellation wrapped in a new Exception.
 */
package ru.evranor.strelka.utils.push.firebase

import com.google.firebase.messaging.FirebaseMessaging
import ru.evranor.strelka.utils.push.interfaces.ITokenIssuer

class FirebaseTokenIssuer : ITokenIssuer {
    override fun obtainToken(onSuccess: (token: String) -> Unit, onError: (e: Exception) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener {
                onSuccess.invoke(it)
            }
            .addOnFailureListener {
                onError.invoke(it)
            }
            .addOnCanceledListener {
                onError.invoke(Exception("Canceled"))
            }
    }
}
