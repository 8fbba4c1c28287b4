package ru.evranor.strelka.workers.workers

class ApiUrlProvider : UrlProvider {
    /**
     * Relative paths resolve against this URL. Without the trailing slash, the "api" segment would
     * be dropped during resolution.
     */
    override val baseUrl: String = "https://api.service.example/api/"
}
