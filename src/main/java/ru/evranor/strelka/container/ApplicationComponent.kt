/*
 * Dagger component for the application scope, combining the dependency and view-model modules.
 */
package ru.evranor.strelka.container

import dagger.Component

@StrelkaApplicationScope
@Component(
        modules = [
            ApplicationDependencyModule::class,
            CommonViewModelModule::class
        ]
)
interface ApplicationComponent : ApplicationComponentBase
