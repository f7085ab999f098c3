/*
 * Exercises the Room AppDatabase through TestResultRepository and the contact and test-condition
 * DB services. Main-thread queries are allowed, and the repository's io scheduler is the
 * trampoline, so every Single completes on the test thread inside blockingGet. The tests cover the
 * summary and result round trip with a later test id, device-id filtering by timestamp range, an
 * unknown summary failing the details query, and reading back the latest contact and test
 * condition.
 */
package com.calvevik.one.core.data.db

import android.content.Context
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.calvevik.one.core.data.contact.cache.ContactDbService
import com.calvevik.one.core.data.contact.cache.ContactEntity
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.data.result.cache.result.ResultDbService
import com.calvevik.one.core.data.result.cache.summary.ResultSummaryDbService
import com.calvevik.one.core.data.testCondition.cache.TestConditionDbService
import com.calvevik.one.core.data.testCondition.cache.TestConditionEntity
import com.calvevik.one.core.data.result.model.FinalResults
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * fallbackToDestructiveMigration lets Room rebuild the schema instead of failing on a version
     * mismatch; allowMainThreadQueries is needed because every query here runs on the test thread.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "CalveVikOne")
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build()
    /**
     * Trampoline runs scheduled work on the calling thread, so blockingGet returns without waiting
     * on a background thread.
     */
    private val sameThread = object : SchedulersProvider {
        override fun io() = Schedulers.trampoline()
    }
    /**
     * Each Provider builds a new DB service over the same db whenever the repository asks, so all
     * of them see one database.
     */
    private val repository = TestResultRepository(
        Provider { ResultSummaryDbService(db) },
        Provider { ResultDbService(db) },
        sameThread
    )

    /**
     * Closing after each test releases the database before the next test builds its own.
     */
    @After
    fun close() = db.close()

    @Test
    fun aSummaryAndItsResultRoundTripThroughTheRepository() {
        // Checked before any insert: the summary table starts empty.
        assertFalse(ResultSummaryDbService(db).exists().blockingGet())
        assertTrue(repository.insertSummary("s1", null, "2024-05-02 10:00:00", "CONSUMER", "CONSUMER", "dev-1").blockingGet())
        // Positional fields; the reads below show the first is the download value and the fifth
        // the jitter.
        val finals = FinalResults("95.1", "12.3", "20", "0", "3")
        assertTrue(repository.insertResult("s1", finals, null).blockingGet())
        // Sets the summary's testId after both inserts; the details read must reflect this later
        // update.
        assertTrue(repository.updateTestId("s1", "test-7").blockingGet())

        val read = repository.getResultDetails("s1").blockingGet()

        assertEquals("test-7", read.summary.testId)
        assertEquals("95.1", read.result.download)
        assertEquals("3", read.result.jitter)
        // Filtering by the "CONSUMER" type passed at insert returns the one summary.
        assertEquals(listOf("s1"), repository.getSummaries(listOf("CONSUMER")).blockingGet().map { it.id })
        // With one summary stored, this is that summary's timestamp.
        assertEquals("2024-05-02 10:00:00", repository.firstResultSummaryTimestamp.blockingGet())
    }

    @Test
    fun deviceIdsAreFilteredByTimestampRangeOnlyWhenBothBoundsAreGiven() {
        repository.insertSummary("a", null, "2024-01-10", "C", "C", "dev-a").blockingGet()
        repository.insertSummary("b", null, "2024-03-10", "C", "C", "dev-b").blockingGet()

        // Both bounds given: a's 2024-01-10 lies before 2024-02-01, so only dev-b remains.
        assertEquals(listOf("dev-b"), repository.getDeviceIds("2024-02-01", "2024-12-31").blockingGet())
        // A null lower bound turns the range filter off and both ids come back; the order is not
        // fixed, hence the set comparison.
        assertEquals(setOf("dev-a", "dev-b"), repository.getDeviceIds(null, "2024-12-31").blockingGet().toSet())
    }

    @Test(expected = EmptyResultSetException::class)
    fun anUnknownSummaryFailsTheDetailsQuery() {
        // A Room Single with no matching row fails with EmptyResultSetException, which blockingGet
        // rethrows to satisfy the expected exception.
        repository.getResultDetails("missing").blockingGet()
    }

    @Test
    fun theLatestContactAndTheTestConditionAreReadBack() {
        ContactDbService(db).insert(ContactEntity.create("Ada", "L", "ada@example.org", null)).blockingGet()
        ContactDbService(db).insert(ContactEntity.create("Bo", "K", "bo@example.org", "555")).blockingGet()
        // Two contacts are stored and select returns the later insert, Bo.
        assertEquals("Bo", ContactDbService(db).select().blockingGet().firstName)

        TestConditionDbService(db).insert(TestConditionEntity.create(true)).blockingGet()
        TestConditionDbService(db).insert(TestConditionEntity.create(false)).blockingGet()
        // Likewise the later test condition, false, is the one read back.
        assertEquals(false, TestConditionDbService(db).select().blockingGet().inVehicle)
    }
}
