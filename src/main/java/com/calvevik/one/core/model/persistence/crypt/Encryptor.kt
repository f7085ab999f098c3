/*
 * Converts an unencrypted results database file into an SQLCipher-encrypted one in place. The
 * plain file is opened with an empty key, a temporary file is attached under the passphrase, and
 * sqlcipher_export copies the contents across. The saved schema version is then written into the
 * copy, and the copy replaces the original. Nothing happens when the file is missing or its header
 * shows it is already encrypted.
 */
package com.calvevik.one.core.model.persistence.crypt

import android.content.Context

import java.io.File
import java.io.FileInputStream

import net.sqlcipher.database.SQLiteDatabase

import kotlin.text.Charsets

/**
 * Encryption is done via plain migration without table re-creation or any other help from ROOM.
 */
class Encryptor(private val context: Context) {

    companion object {
        private val tag = Encryptor::class.java.simpleName

        private const val TMP_PREFIX = "toolkit_db"
        private const val TMP_SUFFIX = "tmp"

        /**
         * The two placeholders take the temporary file's path and the passphrase, in that order.
         */
        private const val QUERY_ATTACH = "ATTACH DATABASE '%s' AS encrypted KEY '%s';"
        private const val QUERY_SELECT = "SELECT sqlcipher_export('encrypted')"
        private const val QUERY_DETACH = "DETACH DATABASE encrypted;"
    }

    fun encrypt() {
        val dbSourceFile = getOriginalFile()
        if (dbSourceFile?.exists() == true) {
            if (!verifyEncryption()) {
                SQLiteDatabase.loadLibs(context)
                val tmpEncryptedFile = File.createTempFile(TMP_PREFIX, TMP_SUFFIX, context.cacheDir)
                getCurrentDatabase().let { database ->
                    if (database == null) {
                        tmpEncryptedFile.delete()
                        return
                    }
                    // The version is read here because encryptDatabase closes this handle.
                    val version = database?.version
                    encryptDatabase(tmpEncryptedFile, database)
                    // Important: set DB version back
                    version?.let { updateVersion(tmpEncryptedFile, it) }
                }
                // The plain file must be deleted before the rename can put the encrypted copy at
                // the same path.
                dbSourceFile.delete()
                tmpEncryptedFile.renameTo(dbSourceFile)
            }
        }
    }

    // Opens the plain DB without a pass and copies it into the encrypted attachment
    private fun encryptDatabase(tmpFile: File, database: SQLiteDatabase?) {
        database.use {
            database?.rawExecSQL(
                String.format(QUERY_ATTACH, tmpFile.absolutePath, "DB_PASSPHRASE_PLACEHOLDER")
            )
            database?.rawExecSQL(QUERY_SELECT)
            database?.rawExecSQL(QUERY_DETACH)
            database?.close()
        }
    }

    /**
     * The empty key opens the file as plain SQLite, and any failure is reported as null.
     */
    private fun getCurrentDatabase(): SQLiteDatabase? = try {
        SQLiteDatabase.openDatabase(getOriginalFile()?.absolutePath, "", null, SQLiteDatabase.OPEN_READWRITE)
    } catch (ex: Exception) {
        null
    }

    private fun getOriginalFile(): File? = context.getDatabasePath("toolkit_results.db")

    /**
     * The temporary file is reopened with the same passphrase used in the attach, so the version
     * lands in the encrypted copy.
     */
    private fun updateVersion(tmpFile: File, version: Int) {
        val database: SQLiteDatabase? = SQLiteDatabase.openDatabase(
            tmpFile.absolutePath,
            "DB_PASSPHRASE_PLACEHOLDER",
            null,
            SQLiteDatabase.OPEN_READWRITE
        )
        database?.use {
            database.version = version
        }
    }

    /**
     * Returns true only when 15 bytes were read and they differ from the plain header. A failed
     * read returns false, so encryption is then attempted.
     */
    private fun verifyEncryption(): Boolean {
        try {
            // A plain SQLite file starts with this header
            val header = ByteArray(15)
            val numberOfBytes = getOriginalFile()?.let { FileInputStream(it) }?.use { it.read(header) }
            if ((numberOfBytes == 15) && (String(header, Charsets.UTF_8) == "SQLite format 3")
            ) {
                return false
            }
            return true
        } catch (_: Exception) {
        }
        return false
    }
}
