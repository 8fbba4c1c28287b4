/*
 * Names the two places a top-up can be launched from, each with a label and its own request code.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

enum class TopUpIntentCategory {
    WIDGET{
        override val categoryName = "Widget"
        override val requestCode = 1789
    },

    LOW_BALANCE_PUSH{
        override val categoryName = "LowBalancePush"
        override val requestCode = 1765
    };

    abstract val categoryName: String
    abstract val requestCode: Int
}
