/*
 * Lists the virtual-card states. Each virtual state maps to resource ids for a status icon, a
 * status text, a label icon, a label background and a border. NONE means the card is not virtual:
 * isVirtual() is false and every resource accessor throws IllegalStateException. Callers must
 * check isVirtual() before asking for resources. ERROR and WARNING share the NFC-not-available
 * icon, while OK uses the NFC logo.
 */
package ru.evranor.strelka.ui.widgets

import ru.evranor.strelka.R

enum class VirtualState {
    /**
     * The only state where isVirtual() returns false. Any resource lookup on it fails.
     */
    NONE {
        override fun isVirtual(): Boolean = false
        override fun virtualCardStatusIcon(): Int =
            throw IllegalStateException("non virtual")
        override fun virtualCardStatusTxt(): Int =
            throw IllegalStateException("non virtual")
        override fun labelIcon(): Int =
            throw IllegalStateException("non virtual")
        override fun labelBackground(): Int =
            throw IllegalStateException("non virtual")
        override fun border(): Int =
            throw IllegalStateException("non virtual")
    },
    /**
     * Differs from WARNING only in its status text, label icon, background and border.
     */
    ERROR {
        override fun isVirtual(): Boolean = true
        override fun virtualCardStatusIcon(): Int = R.drawable.ic_nfc_not_available
        override fun virtualCardStatusTxt(): Int = R.string.virtual_card_state_error_txt
        override fun labelIcon(): Int = R.drawable.ic_virtual_error
        override fun labelBackground(): Int = R.drawable.background_virtual_error
        override fun border(): Int = R.drawable.border_virtual_error
    },

    WARNING {
        override fun isVirtual(): Boolean = true
        override fun virtualCardStatusIcon(): Int = R.drawable.ic_nfc_not_available
        override fun virtualCardStatusTxt(): Int = R.string.virtual_card_state_warning_txt
        override fun labelIcon(): Int = R.drawable.ic_virtual_warning
        override fun labelBackground(): Int = R.drawable.background_virtual_warning
        override fun border(): Int = R.drawable.border_virtual_warning
    },
    OK {
        override fun isVirtual(): Boolean = true
        override fun virtualCardStatusIcon(): Int = R.drawable.ic_nfc_logo_black_24dp
        override fun virtualCardStatusTxt(): Int = R.string.virtual_card_state_ok_txt
        override fun labelIcon(): Int = R.drawable.ic_virtual_ok
        override fun labelBackground(): Int = R.drawable.background_virtual_ok
        override fun border(): Int = R.drawable.border_virtual_ok
    };

    /**
     * Guard for every resource accessor below, which are safe to call only when this returns true.
     */
    abstract fun isVirtual(): Boolean
    abstract fun virtualCardStatusIcon(): Int
    abstract fun virtualCardStatusTxt(): Int
    abstract fun labelIcon(): Int
    abstract fun labelBackground(): Int
    abstract fun border(): Int
}
