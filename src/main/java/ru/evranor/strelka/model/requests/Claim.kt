/*
 * Pairs a number string with a phone string; neither can be reassigned.
 */
package ru.evranor.strelka.model.requests

class Claim(val number: String, val phone: String)
