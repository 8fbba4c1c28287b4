/*
 * Dagger scope: scoped providers yield one instance per component.
 */
package ru.evranor.strelka.container

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StrelkaApplicationScope
