/*
 * Response wrapping the single Feedback entry passed to its constructor.
 */
package ru.evranor.strelka.model.responses

class FeedbackResponse(
    val feedback: Feedback
) : BaseResponse()
