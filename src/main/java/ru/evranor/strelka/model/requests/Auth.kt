/*
 * Pairs an operation code with an app id that has a default.
 */
package ru.evranor.strelka.model.requests

data class Auth(
    val op: Int,
    val appId: String = "YOUR_APP_ID",
)
