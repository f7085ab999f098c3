/*
 * Three names for CompositeDisposable.add; the plusAssign operator lets callers write disposables
 * += disposable and drops the Boolean result.
 */
package rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun CompositeDisposable.addTo(disposable: Disposable): Boolean = add(disposable)

fun CompositeDisposable.addDisposable(disposable: Disposable): Boolean = add(disposable)

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
