package ru.evranor.strelka.utils.push.interfaces

/**
 * Интерфейс для получения токена для push уведомлений
 */
interface ITokenIssuer {
    /**
     * The result arrives through a callback: the token on success, or an exception on failure.
     */
    fun obtainToken(
        onSuccess: (token: String) -> Unit,
        onError: (error: Exception) -> Unit
    )
}
