/*
 * A concrete processor that keeps the base class's default registration handling.
 */
package ru.evranor.strelka.utils.push

class PushTokenProcessor : AbstractPushTokenProcessor()
