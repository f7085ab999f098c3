package com.calvevik.one.speed_test.ui.conditionsCertification

import com.calvevik.one.core.base.BaseViewModel

/**
 * Holds the two confirmations across configuration changes; continuing needs both.
 */
class TestConditionsCertificationViewModel : BaseViewModel() {
    var authedUserConfirmed: Boolean = false
    var cellularDataConfirmed: Boolean = false
}
