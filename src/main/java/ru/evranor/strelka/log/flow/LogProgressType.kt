/*
 * Stages an extended log message can report: ongoing, finished or failed.
 */
package ru.evranor.strelka.log.flow

enum class LogProgressType {
    Progress,
    Completion,
    Error,
}
