/*
 * Adapts the Room DAO to Rx types. The insert runs lazily inside fromCallable, and a returned row
 * id of -1 maps to false.
 */
package com.calvevik.one.core.data.contact.cache

import com.calvevik.one.core.data.db.AppDatabase
import io.reactivex.Maybe
import io.reactivex.Single

class ContactDbService(private val db: AppDatabase) {

    fun insert(contactEntity: ContactEntity): Single<Boolean> {
        return Single.fromCallable { db.contactDao().insert(contactEntity) }
            .map { it != -1L }
    }

    fun select(): Maybe<ContactEntity> =
        db.contactDao().select()

}
