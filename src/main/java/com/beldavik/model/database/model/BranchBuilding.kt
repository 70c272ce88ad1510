/*
 * Holds one branch building as read from JSON through Moshi, with each constructor property bound
 * to its JSON key, and adds values derived from those fields for display. The branch's center can
 * arrive nested in the same JSON, or be loaded through the center repository by its id. Cache
 * identity and cache age come from overrides of the base entity. The companion comparator lets
 * list adapters tell whether a branch changed.
 */
package com.beldavik.model.database.model

import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import com.beldavik.model.manager.Resource
import com.beldavik.model.network.typeconverter.StringId
import com.beldavik.model.repo.CenterRepository
import com.beldavik.model.repo.RepositoryHelper
import java.io.Serializable

data class BranchBuilding(
        @Json(name = "id") @StringId var id: String,
        @Json(name = "name") var name: String? = null,
        @Json(name = "center_id") @StringId var centerId: String? = null,
        @Json(name = "latitude") var latitude: Double? = null,
        @Json(name = "longitude") var longitude: Double? = null,
        @Json(name = "address") var address: String? = null,
        @Json(name = "main") var main: Boolean? = null,
        @Json(name = "removed") var removed: Boolean? = null,
        @Json(name = "stripe_publishable_key") var stripePublishableKey: String? = null,
        @Json(name = "avatar_variants") var avatar: Avatar? = null,
        @Json(name = "avatar_light_variants") var avatarLight: Avatar? = null,
        @Json(name = "phone") var phone: String? = null,
        @Json(name = "website") var website: String? = null,
        @Json(name = "email") var email: String? = null,
        @Json(name = "description") var description: String? = null,
        @Json(name = "allow_app_signup") var allowAppSignup: Boolean? = null,
        @Json(name = "time_zone") var timeZone: String? = null,
        @Json(name = "invoice_name") var invoiceName: String? = null,
        @Json(name = "invoice_vat_number") var invoiceVatNumber: String? = null,
        @Json(name = "color_primary") var customColor: String? = null,
        @Json(name = "color_accent") var customColorAccent: String? = null,
        @Json(name = "module_custom") var moduleCustom: Boolean? = null,
        @Json(name = "image") var image: Image? = null
) : BaseEntity(), Serializable {
    // Declared in the body rather than the constructor, so it is left out of the data class's
    // equals, hashCode, copy and toString.
    @Json(name = "center")
    var embebedCenter: Center? = null

    override fun getItemId(): String = id
    // Ten hours, since 60 × 10 = 600 minutes.
    override fun getMaxCacheMins(): Int = 60 * 10

    val imageUrl: Uri? get() = image?.imageUrl
    val logo: Uri? get() = avatarLight?.large

    // Parsed again on every read; any exception, such as from an unparseable value, is printed and
    // turns into null.
    val primaryColor: Int? get() {
        return try {
            Color.parseColor(customColor)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    val accentColor: Int? get() {
        return try {
            Color.parseColor(customColorAccent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Needs centerId to be set, because a null value throws before the repository is called.
    fun getCenter(repositoryHelper: RepositoryHelper<Center>): LiveData<Resource<Center>> = CenterRepository.get(centerId!!, repositoryHelper)

    companion object {
        var COMPARATOR: DiffUtil.ItemCallback<BranchBuilding> = object : DiffUtil.ItemCallback<BranchBuilding>() {
            override fun areItemsTheSame(oldItem: BranchBuilding, newItem: BranchBuilding) = oldItem.id == newItem.id
            // Contents count as equal only when updatedAt matches, so other fields that differ
            // under the same timestamp do not count as a change.
            override fun areContentsTheSame(oldItem: BranchBuilding, newItem: BranchBuilding) = oldItem.updatedAt == newItem.updatedAt
        }
    }
}
