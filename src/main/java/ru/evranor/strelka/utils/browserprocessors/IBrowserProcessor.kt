package ru.evranor.strelka.utils.browserprocessors

//Открывает ссылку в браузере
interface IBrowserProcessor {
    /**
     * Callers pass a raw URL string, and the implementation decides how it is shown.
     */
    fun openBrowser(url: String)
}
