package ru.evranor.strelka.ui.fragments.Authorizatioin.login

/**
 * Key strings; changing a value breaks lookups that use the old string.
 */
const val GENERAL_ACCEPTED = "general"

const val LICENSE_TYPE = "TYPE"

const val ALL_ACCEPTED = "all_accepted"

const val LICENSE_ACCEPTED = "strelka_license_accepted"

const val PERSONALDATA_ACCEPTED = "personal_data"

const val NKO_ACCEPTED = "nko"
