package ru.evranor.strelka.workers.workers

class ApiUrlProvider : UrlProvider {
    /**
     * Relative paths resolve against this URL. Without the trailing slash, the "api" segment would
     * be dropped during resolution. The system property strelka.endpoint, when set, replaces it
     * (the stand-in server of stubs/, e.g. http://127.0.0.1:8080/).
     */
    override val baseUrl: String
        get() = System.getProperty("strelka.endpoint").orEmpty().ifEmpty { "https://api.service.example/api/" }
}
