/*
 * Keeps a first-in, first-out queue of TestResults in one app-private file, stored as a single
 * list serialized with Java object streams. Every public operation locks on the class object and
 * reads the whole list. Operations that change the queue then rewrite the whole file. A read
 * failure yields an empty list and a write failure is swallowed, so an unreadable file acts as
 * empty and is replaced on the next write.
 */
package com.calvevik.android.model.cache.impl

import android.content.Context
import com.calvevik.android.model.cache.IResultCacheStorage
import com.calvevik.android.model.metric.TestResults
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class ResultCacheStorage(private val context: Context) : IResultCacheStorage {
    companion object {
        private val TAG: String = ResultCacheStorage::class.java.simpleName
    }

    private fun read(): List<TestResults> {

        var inputStream: FileInputStream? = null

        try {
            // A missing file shows up as FileNotFoundException, which is caught below and leads to
            // an empty list.
            val tempInputStream: FileInputStream = context.openFileInput("sk-result-cache-file.ser") ?: return listOf()
            inputStream = tempInputStream

            // Element types are not checked here, and a stored object that is not a List throws
            // ClassCastException, which falls into the generic handler.
            @Suppress("UNCHECKED_CAST")
            var resultList: List<TestResults> = ObjectInputStream(inputStream).use { objStream ->
                objStream.readObject() as List<TestResults>
            }

            if (resultList.isEmpty()) {
                resultList = listOf<TestResults>()
            }

            return resultList

        } catch (ioException: FileNotFoundException) {
            // No cache file yet: an empty list is returned below
        } catch (e: Exception) {
            // Unreadable cache: an empty list is returned below
        } finally {
            // Safe close
            try {
                inputStream?.close()
            } catch (closeException: Exception) {
            }
        }

        return listOf()
    }

    private fun write(input: Collection<TestResults>) {
        var outputStream: FileOutputStream? = null
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces the file's previous contents instead
            // of appending to them.
            val tempOutputStream: FileOutputStream = context.openFileOutput("sk-result-cache-file.ser", 0)
                    ?: throw IOException("Returned file output stream is null")
            outputStream = tempOutputStream

            ObjectOutputStream(outputStream).use { obj ->
                obj.writeObject(input)
            }
        } catch (ioException: FileNotFoundException) {
            // Writing failed: the cache is left as it is
        } catch (ioException: IOException) {
            // Writing failed: the cache is left as it is
        } finally {
            // Safe close
            try {
                outputStream?.close()
            } catch (closeException: Exception) {
            }
        }
    }

    /**
     * Locking on the class object serializes read-modify-write across all instances in the
     * process, so concurrent appends cannot drop each other's entries.
     */
    override fun append(input: TestResults) = synchronized(ResultCacheStorage::class.java) {
        read().toMutableList().apply { add(input) }.let { updatedList ->
            write(updatedList)
        }
    }

    override fun clear() = synchronized(ResultCacheStorage::class.java) {
        write(listOf())
    }


    /**
     * For stored [a, b, c] this writes [b, c] and returns a; for [a] or an empty list the file is
     * rewritten empty and a or null is returned.
     */
    override fun pop(): TestResults? = synchronized(ResultCacheStorage::class.java) {
        read().let { current ->
            if (current.isEmpty() || current.size == 1)
                write(listOf()) // clear all stored items
            else
                write( ArrayList(current.subList(1, current.size)) )
            return current.firstOrNull()
        }
    }

    /**
     * Deserializes the entire file just to count its entries.
     */
    override fun size(): Int = synchronized(ResultCacheStorage::class.java) {
        return read().size
    }

}
