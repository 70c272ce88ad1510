/*
 * Room access to user rows; the getCurrent queries take the first row with no filter or ordering,
 * so they name a single user only while the table holds one row.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.User

@Dao
interface UserDao : BaseDao<User> {
    @Query("SELECT * FROM user WHERE id = :userId")
    fun get(userId: String?): LiveData<User?>

    /**
     * LIKE makes the match ASCII case-insensitive and lets % or _ inside emailId act as wildcards.
     */
    @Query("SELECT * FROM user WHERE email LIKE :emailId  LIMIT 1")
    fun byEmail(emailId: String?): LiveData<User?>

    @Query("SELECT * FROM user LIMIT 1")
    fun getCurrent(): LiveData<User?>

    @Query("SELECT id FROM user LIMIT 1")
    fun getCurrentIdSync(): String

    @Query("SELECT * FROM user LIMIT 1")
    fun getCurrentSync(): User?

    @Query("SELECT id FROM user LIMIT 1")
    fun getCurrentId(): LiveData<String?>

    @Query("DELETE FROM user")
    fun drop()
}
