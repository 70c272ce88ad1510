/*
 * Caches a favorited resource for ten minutes, keyed by its type followed directly by its id.
 */
package com.beldavik.model.database.model

class UserFavorite (
        var resourceId: String
        , var resourceType: String
        , var branchBuildingId: String?
): BaseEntity() {
    override fun getItemId(): String = resourceType + resourceId

    override fun getMaxCacheMins(): Int = 10
}
