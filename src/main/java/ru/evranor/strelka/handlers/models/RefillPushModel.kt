/*
 * Push model adding a transport card number to subject and body.
 */
package ru.evranor.strelka.handlers.models

class RefillPushModel(subject: String, body: String, val transportCardNum: String) : BasePushModel(subject, body)
