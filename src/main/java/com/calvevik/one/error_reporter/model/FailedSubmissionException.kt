package com.calvevik.one.error_reporter.model

/**
 * Reported when the agent's result submission failed; the message is the agent's error message.
 */
class FailedSubmissionException(message: String) : Exception(message)
