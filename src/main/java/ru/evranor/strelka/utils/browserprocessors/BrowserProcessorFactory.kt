package ru.evranor.strelka.utils.browserprocessors

import android.content.Context
import ru.evranor.strelka.utils.ktx.replaceableLazy

//Выбирает реализацию для открытия веб браузера. В данный момент всегда используется CustomTabsFactory
//
//Экземпляр фабрики можно подменить через instance
abstract class BrowserProcessorFactory {

    abstract fun getBrowserProcessor(context: Context): IBrowserProcessor

    companion object {
        /**
         * Reassigning replaces the default, which is a CustomTabsFactory created lazily on first
         * read.
         */
        @JvmStatic
        var instance: BrowserProcessorFactory by replaceableLazy { CustomTabsFactory() }
    }
}
