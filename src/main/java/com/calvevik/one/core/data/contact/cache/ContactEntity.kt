/*
 * Defines the Room row for the contact table and two factories that build rows not yet saved.
 */
package com.calvevik.one.core.data.contact.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contact")
data class ContactEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?
) {
    companion object {
        /**
         * Serves as the placeholder when no contact exists. With all fields null and id 0, it
         * looks the same as a blank unsaved contact.
         */
        fun empty(): ContactEntity = ContactEntity(
            id = 0,
            firstName = null,
            lastName = null,
            email = null,
            phone = null
        )

        fun create(firstName: String?, lastName: String?, email: String?, phone: String?): ContactEntity {
            return ContactEntity(
                id = 0,
                firstName = firstName,
                lastName = lastName,
                email = email,
                phone = phone
            )
        }
    }
}
