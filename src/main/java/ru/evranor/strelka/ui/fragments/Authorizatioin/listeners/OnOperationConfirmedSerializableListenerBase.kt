/*
 * Base for operation-confirmed callbacks that must also be Serializable.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin.listeners

import java.io.Serializable

abstract class OnOperationConfirmedSerializableListenerBase : IOnOperationConfirmedListener, Serializable
