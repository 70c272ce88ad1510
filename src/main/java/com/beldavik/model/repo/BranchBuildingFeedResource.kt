/*
 * Requests the feed items of one branch building from the API through NetworkCacheResource; the
 * empty saveCallResult keeps them out of the database.
 */
package com.beldavik.model.repo

import com.beldavik.model.database.model.FeedItem
import com.beldavik.model.manager.NetworkCacheResource
import retrofit2.Call

internal class BranchBuildingFeedResource (private val branchBuildingId: String): NetworkCacheResource<List<FeedItem>>(){

    override fun saveCallResult(item: List<FeedItem>) {
        return
    }

    override fun createCall(): Call<List<FeedItem>> {
        return BranchBuildingRepository.api.getFeed(branchBuildingId)
    }
}
