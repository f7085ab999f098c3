// Stand-in for androidx.room:room-rxjava2 (androidx.room.RxRoom), which no registry here serves.
// Only the member the generated DAOs call: createSingle, which runs the query on subscription.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
