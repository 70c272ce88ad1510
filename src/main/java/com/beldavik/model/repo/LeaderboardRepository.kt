/*
 * Serves leaderboards and their rows. Each query is an anonymous NetworkBoundResource whose four
 * overrides supply a Room query, a fetch rule, an API call and a save step, and it is exposed
 * through asLiveData. Fetch rules differ: a single leaderboard calls the API only when the cache
 * is flagged invalid, while the leaderboard list and the row list request it on every call.
 * getLeaderboardRow reads one row straight from the DAO with no network step. It therefore sees
 * only rows that getLeaderboardRows or setLeaderboardRowValues saved earlier.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import com.squareup.moshi.Types
import com.beldavik.model.database.model.Leaderboard
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.model.manager.AbsentLiveData
import com.beldavik.model.manager.NetworkBoundResource
import com.beldavik.model.manager.Resource
import com.beldavik.util.JsonUtils

object LeaderboardRepository : BaseRepository() {

    fun getLeaderboard(id: String): LiveData<Resource<Leaderboard>> {
        return object : NetworkBoundResource<Leaderboard>() {
            override fun loadFromDb() = appDatabase.leaderboardDao().get(id)

            /**
             * Returns the flag unchanged, so cached data, even null, is served without a request
             * until the cache is marked invalid.
             */
            override fun shouldFetch(data: Leaderboard?, isCacheInvalid: Boolean) = isCacheInvalid

            override fun createCall() = api.getLeaderboard(id)

            override fun saveCallResult(item: Leaderboard) = appDatabase.leaderboardDao().insert(item)
        }.asLiveData()
    }

    fun getAllLeaderboards(branchBuildingId: String): LiveData<Resource<List<Leaderboard>>> {
        return object : NetworkBoundResource<List<Leaderboard>>() {
            override fun loadFromDb() = appDatabase.leaderboardDao().getAll(branchBuildingId)

            /**
             * Always true, so every call triggers a network request for the whole building's list,
             * whatever the cache holds.
             */
            override fun shouldFetch(data: List<Leaderboard>?, isCacheInvalid: Boolean) = true

            override fun createCall() = api.getAllLeaderboards(branchBuildingId)

            override fun saveCallResult(item: List<Leaderboard>) = appDatabase.leaderboardDao().insert(item)
        }.asLiveData()
    }

    fun getLeaderboardRow(userId: String, leaderboardId: String): LiveData<LeaderboardRow> = appDatabase.leaderboardRowDao().getByUser(userId, leaderboardId)

    fun getLeaderboardRows(leaderboardId: String): LiveData<Resource<List<LeaderboardRow>>> {
        return object : NetworkBoundResource<List<LeaderboardRow>>() {
            override fun loadFromDb() = appDatabase.leaderboardRowDao().getAll(leaderboardId)

            override fun shouldFetch(data: List<LeaderboardRow>?, isCacheInvalid: Boolean) = true

            /**
             * The second argument is the fixed string ["user"], a JSON array with one element,
             * sent unchanged with every request.
             */
            override fun createCall() = api.getLeaderboardRows(leaderboardId, "[\"user\"]")

            override fun saveCallResult(item: List<LeaderboardRow>) = appDatabase.leaderboardRowDao().insert(item)
        }.asLiveData()
    }

    fun setLeaderboardRowValues(leaderboardId: String, values: Map<String, String>): LiveData<Resource<LeaderboardRow>> {
        return object : NetworkBoundResource<LeaderboardRow>() {
            /**
             * No database query backs this write; AbsentLiveData takes the place of loadFromDb, so
             * the only stored row comes from saveCallResult.
             */
            override fun loadFromDb() = AbsentLiveData.create<LeaderboardRow>()

            override fun shouldFetch(data: LeaderboardRow?, isCacheInvalid: Boolean) = true

            /**
             * Moshi turns the map into a JSON object string, so mapOf("score" to "12") becomes
             * {"score":"12"} and an empty map becomes {}. lenient() relaxes the adapter's
             * strictness.
             */
            override fun createCall() = api.setLeaderboardRow(leaderboardId,
                    JsonUtils.moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)).lenient().toJson(values)
            )

            override fun saveCallResult(item: LeaderboardRow) = appDatabase.leaderboardRowDao().insert(item)
        }.asLiveData()
    }
}
