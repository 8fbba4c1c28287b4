package ru.evranor.strelka.utils.push

/**
 * A push message as the app handles it: the key-value data it carried.
 */
class RemoteMessage(val data: Map<String, String>)
