/*
 * Reads user_favorite resource ids by resource_type, optionally narrowed by a LIKE pattern on
 * resource_id, and tests whether a given favorite exists, each as LiveData.
 */
package com.beldavik.model.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.beldavik.model.database.model.UserFavorite

@Dao
interface UserFavoriteDao : BaseDao<UserFavorite> {
    @Query("SELECT resource_id FROM user_favorite WHERE resource_type = :resourceType")
    fun get(resourceType: String?): LiveData<List<String>>

    /**
     * branchBuildingId is a LIKE pattern on resource_id: passing abc% keeps ids beginning with
     * abc, and a value without wildcards needs a case-insensitive full match.
     */
    @Query("SELECT resource_id FROM user_favorite WHERE resource_type = :resourceType AND resource_id LIKE :branchBuildingId")
    fun get(resourceType: String?, branchBuildingId: String?): LiveData<List<String>>

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM user_favorite WHERE resource_id = :resourceId AND resource_type = :resourceType) LIMIT 1")
    fun exists(resourceId: String?, resourceType: String?): LiveData<Boolean>

    @Query("SELECT EXISTS(SELECT 1 FROM user_favorite WHERE resource_id = :resourceId AND resource_type = :resourceType AND resource_id LIKE :branchBuildingId LIMIT 1)")
    fun exists(resourceId: String?, resourceType: String?, branchBuildingId: String?): LiveData<Boolean>

}
