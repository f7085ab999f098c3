package com.calvevik.android.model.requirement

/**
 * A condition a submission category asks of a run.
 */
sealed interface SKRequirement
