/*
 * Gives the Android main-thread scheduler for RxJava.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object MainScheduler {
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
