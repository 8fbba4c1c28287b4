/*
 * Maps the two card kinds to short type codes through an abstract property that each constant
 * overrides.
 */
package ru.evranor.strelka.model.requests

enum class FiscTypes {
    transport {
        override val type: String
            get() = TYPE_TRANSPORT_CARD
    },
    bank {
        override val type: String
            get() = TYPE_BANK_CARD
    };

    /**
     * Lets callers read the code from any constant without branching on it.
     */
    abstract val type: String

    companion object {
        private const val TYPE_TRANSPORT_CARD = "tk"
        private const val TYPE_BANK_CARD = "ips"
    }
}
