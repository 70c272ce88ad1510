/*
 * Builds a list of social network links from a ProfessionalBio. Each non-null Uri whose text is
 * not empty is paired with its network Type, and instances can only be made through create.
 */
package com.beldavik.model.helper

import android.net.Uri
import com.beldavik.model.database.model.ProfessionalBio

class SocialNetwork private constructor(val type: Type, val uri: Uri) {

    enum class Type {
        INSTAGRAM,
        FACEBOOK,
        TWITTER,
        YOUTUBE,
        LINKEDIN
    }

    companion object {

        /**
         * The result follows the order Instagram, Twitter, Facebook, YouTube, LinkedIn rather than
         * the enum order, and a bio with no links gives an empty list.
         */
        fun create(professionalBio: ProfessionalBio): ArrayList<SocialNetwork> {
            val list = arrayListOf<SocialNetwork>()
            professionalBio.instagram?.let {
                if (it.toString().isNotEmpty()) list.add(SocialNetwork(Type.INSTAGRAM, it))
            }
            professionalBio.twitter?.let {
                if (it.toString().isNotEmpty()) list.add(SocialNetwork(Type.TWITTER, it))
            }
            professionalBio.facebook?.let {
                if (it.toString().isNotEmpty()) list.add(SocialNetwork(Type.FACEBOOK, it))
            }
            professionalBio.youtube?.let {
                if (it.toString().isNotEmpty()) list.add(SocialNetwork(Type.YOUTUBE, it))
            }
            professionalBio.linkedin?.let {
                if (it.toString().isNotEmpty()) list.add(SocialNetwork(Type.LINKEDIN, it))
            }
            return list
        }

    }

}
