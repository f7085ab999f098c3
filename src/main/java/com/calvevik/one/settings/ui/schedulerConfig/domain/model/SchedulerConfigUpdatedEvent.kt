package com.calvevik.one.settings.ui.schedulerConfig.domain.model

/** Posted once the scheduler configuration is stored. */
class SchedulerConfigUpdatedEvent
