/*
 * Fills in a test agent's conditions from the cached test-condition record and hands back that
 * same agent in a Single. When the repository emits nothing, an empty record is used instead, so
 * the chain still emits; a repository error still fails the Single.
 */
package com.calvevik.one.speed_test_runner.testConditions

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.SkTestConditions
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.one.core.data.testCondition.TestConditionRepository
import com.calvevik.one.core.data.testCondition.cache.TestConditionEntity

import io.reactivex.Single

class TestConditionsProviderImpl(
    private val testConditionsRepository: TestConditionRepository
) : TestConditionsProvider {
    override fun provide(agent: TestAgent, submissionCategory: SKSubmissionCategory): Single<TestAgent> {
        return testConditionsRepository.getTestConditions().toSingle(TestConditionEntity.empty())
            .flatMap {
                // Only consumer challenge submissions carry the cached in-vehicle flag
                agent.testConditions = if (submissionCategory == SKSubmissionCategory.CONSUMER_CHALLENGE) {
                    // A cached record with no in-vehicle value falls back to default conditions,
                    // the same as for every other category.
                    it.inVehicle?.let { isInVehicle ->
                        SkTestConditions(isInVehicle, false)
                    } ?: SkTestConditions()
                } else {
                    SkTestConditions()
                }

                // The agent is changed in place and returned as the same instance, so this flatMap
                // acts as a plain map.
                Single.just(agent)
            }
    }
}
