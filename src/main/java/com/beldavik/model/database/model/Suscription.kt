/*
 * Maps a JSON user record into a cached entity that also fulfils the Person interface, with every
 * id field parsed through the StringId adapter. Name and surname implement the Person members
 * directly. Both avatar URLs come from the nested Avatar object, so each is null whenever
 * avatar_variants was absent.
 */
package com.beldavik.model.database.model

import android.net.Uri
import com.squareup.moshi.Json
import com.beldavik.model.helper.Person
import com.beldavik.model.network.typeconverter.StringId
import java.io.Serializable
import org.joda.time.LocalDate

data class Suscription(
        @Json(name = "id")
        @StringId
        var id: String,
        @Json(name = "center_id")
        @StringId
        var centerId: String? = null,
        @Json(name = "user_id")
        @StringId
        var userId: String? = null,
        @Json(name = "removed")
        var removed: Boolean? = null,
        @Json(name = "branch_building_id")
        @StringId
        var branchBuildingId: String? = null,
        @Json(name = "avatar_variants") var avatar: Avatar? = null,
        @Json(name = "name")
        override var name: String? = null,
        @Json(name = "surname")
        override var surname: String? = null,
        @Json(name = "phone") var phone: String? = null,
        @Json(name = "birthday")
        var birthday: LocalDate? = null,
        @Json(name = "email") var email: String? = null
) : BaseEntity(), Serializable, Person {
    /**
     * The non-null id serves as the entity key, even though the signature allows null.
     */
    override fun getItemId(): String? = id
    override val avatarUrl: Uri?
        get() = avatar?.large
    override val avatarIcon: Uri?
        get() = avatar?.icon
    /**
     * 300 minutes equals five hours.
     */
    override fun getMaxCacheMins(): Int = 300

}
