/*
 * Room access to admission rows by id, live or blocking. getList keeps an activity's admissions
 * whose startingAt falls on the same calendar day as date, collapses rows sharing idForPhantom
 * into one, and orders the rest by datetime(startingAt).
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.Admission

@Dao
interface AdmissionDao : BaseDao<Admission> {
    @Query("SELECT * FROM admission WHERE id = :admissionId")
    fun get(admissionId: String?): LiveData<Admission?>

    @Query("SELECT * FROM admission WHERE id = :admissionId")
    fun getSync(admissionId: String?): Admission?

    @Query("SELECT * FROM admission WHERE activityId = :activityId AND date(startingAt) = date(:date) GROUP BY idForPhantom ORDER BY datetime(startingAt)")
    fun getList(activityId: String?, date: String?): LiveData<List<Admission?>?>

    @Query("DELETE FROM admission")
    fun drop()
}
