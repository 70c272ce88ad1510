/*
 * Shows one professional's profile: a collapsing toolbar with an avatar, a position line, an HTML
 * bio and a row of social network buttons. onActivityCreated gets a ProfessionalViewModel,
 * subscribes to its LiveData streams and then calls init with the professionalId from the fragment
 * arguments. Each emitted value reaches the matching setter on the inner ViewHolder, and null or
 * empty values hide their view. The avatar stream touches no view; it stores a navigation action
 * in zoomAction, which a tap on the avatar image later follows. Social buttons open their links
 * through openLink, which tries the network's own app before any other viewer.
 */
package com.beldavik.view.section.professional

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.model.helper.GallerySlide
import com.beldavik.model.helper.SocialNetwork
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.CompatUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class ProfessionalFragment : LiveFragment<ProfessionalFragment.ViewHolder>(), TintableFragment {

    override fun getAnalyticsScreenName() = AnalyticsUtils.ScreenName.Service

    private lateinit var viewModel: ProfessionalViewModel

    override fun getLayoutId(): Int = R.layout.fragment_professional

    /**
     * The section colors come from the branchBuildingId argument, so this needs the fragment to be
     * attached and to carry its navigation arguments.
     */
    override fun getSectionScheme(): SectionScheme {
        return SectionScheme.custom(context!!, null, ProfessionalFragmentArgs.fromBundle(arguments!!).branchBuildingId)
    }

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes and is reused when the view is rebuilt.
        viewModel = ViewModelProviders.of(this).get(ProfessionalViewModel::class.java)

        // Each observer forwards one view model field to one ViewHolder setter, and all of them
        // are registered before init is called.
        viewModel.title.observe(lifecycleOwner, Observer {
            viewHolder.setCaption(it)
        })

        viewModel.imageUrl.observe(lifecycleOwner, Observer {
            viewHolder.setImageUrl(it)
        })

        viewModel.bio.observe(lifecycleOwner, Observer {
            viewHolder.setBio(it)
        })

        viewModel.position.observe(lifecycleOwner, Observer {
            viewHolder.setPosition(it)
        })

        viewModel.socialNetworks.observe(lifecycleOwner, Observer {
            viewHolder.setSocialNetworks(it)
        })

        viewModel.avatar.observe(lifecycleOwner, Observer {
            // The avatar is turned into gallery slides ahead of time, so a tap only has to
            // navigate with the stored action.
            zoomAction = NavGraphMainDirections.actionGlobalZoomableActivity(GallerySlide.getArrayFrom(it))
        })

        viewModel.init(ProfessionalFragmentArgs.fromBundle(arguments!!).professionalId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Declares that this fragment contributes options menu entries to the host.
        setHasOptionsMenu(true)
    }

    /**
     * Stays null until the avatar stream emits, so taps on the image before then do nothing.
     */
    private var zoomAction: NavGraphMainDirections.ActionGlobalZoomableActivity? = null

    inner class ViewHolder(source: ProfessionalFragment, view: View) : SectionViewHolder(source, view) {

        /**
         * The toolbar starts with an empty title; setCaption replaces it once a non-empty caption
         * arrives.
         */
        override fun getToolbarTitle(): String = getString(R.string.generic_empty)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        private val collapsingToolbar: CollapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarProfessional)
        private val mainImageView: ImageView = view.findViewById(R.id.imageViewProfessionalAvatar)

        internal var titleTextView: TextView = view.findViewById(R.id.textViewProfessionalTitle)
        private val descriptionTextView: TextView = view.findViewById(R.id.textViewProfessionalDescription)

        private val socialNetworkScrollView: HorizontalScrollView = view.findViewById(R.id.horizontalScrollSocialNetworks)
        private val instagramImageButton: ImageButton = view.findViewById(R.id.imageButtonProfessionalInstagram)
        private val facebookImageButton: ImageButton = view.findViewById(R.id.imageButtonProfessionalFacebook)
        private val twitterImageButton: ImageButton = view.findViewById(R.id.imageButtonProfessionalTwitter)
        private val youtubeImageButton: ImageButton = view.findViewById(R.id.imageButtonProfessionalYoutube)
        private val linkedinImageButton: ImageButton = view.findViewById(R.id.imageButtonProfessionalLinkedin)

        init {
            // Expands the app bar with animation so the avatar area is fully shown on entry, and
            // routes taps on the image to the fragment's zoom handler.
            appBarLayout?.setExpanded(true, true)
            mainImageView.setOnClickListener {
                onImageClickListener()
            }
        }

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            // Tints the collapsing toolbar and app bar with the section's primary color, and
            // filters all five buttons, hidden ones included, so a button shown later already has
            // the right color.
            ThemeUtils.apply(viewHolder.collapsingToolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            viewHolder.instagramImageButton.setColorFilter(sectionColorScheme.colorScheme.primary)
            viewHolder.facebookImageButton.setColorFilter(sectionColorScheme.colorScheme.primary)
            viewHolder.twitterImageButton.setColorFilter(sectionColorScheme.colorScheme.primary)
            viewHolder.youtubeImageButton.setColorFilter(sectionColorScheme.colorScheme.primary)
            viewHolder.linkedinImageButton.setColorFilter(sectionColorScheme.colorScheme.primary)
        }

        internal fun setCaption(title: String?) {
            // A null or empty caption leaves the previous title in place instead of clearing it.
            if(!title.isNullOrEmpty()) {
                setTitle(title)
            }
        }

        internal fun setPosition(position: String?) {
            if(!position.isNullOrEmpty()) {
                // The position text goes into titleTextView, which is hidden when the position is
                // null or empty.
                titleTextView.text = position
                titleTextView.visibility = VISIBLE
            }
            else {
                titleTextView.visibility = GONE
            }
        }

        internal fun setBio(bio: String?) {
            if(!bio.isNullOrEmpty()) {
                // The bio is parsed as HTML, so markup in it shows as styled text rather than raw
                // tags.
                descriptionTextView.text = CompatUtils.Spanned.getFromHtmlString(bio)
                descriptionTextView.visibility = VISIBLE
            }
            else {
                descriptionTextView.visibility = GONE
            }
        }

        internal fun setSocialNetworks(socialNetworks: List<SocialNetwork>?) {
            // Only a non-null empty list hides the whole row; a null list takes the else branch,
            // which hides every button but leaves the row visible.
            if(socialNetworks?.isEmpty() == true) {
                socialNetworkScrollView.visibility = GONE
            }
            else {
                // Every button is hidden first so a network missing from a newer list does not
                // stay visible from an earlier one. For [TWITTER, LINKEDIN], all five are hidden,
                // then only Twitter and LinkedIn are shown again.
                instagramImageButton.visibility = GONE
                facebookImageButton.visibility = GONE
                twitterImageButton.visibility = GONE
                youtubeImageButton.visibility = GONE
                linkedinImageButton.visibility = GONE

                socialNetworkScrollView.visibility = VISIBLE

                // If a type appears twice, the later entry's listener replaces the earlier one, so
                // its URI is the one opened.
                socialNetworks?.forEach { socialNetwork ->
                    when(socialNetwork.type) {
                        SocialNetwork.Type.INSTAGRAM -> {
                            instagramImageButton.visibility = VISIBLE
                            instagramImageButton.setOnClickListener(View.OnClickListener {
                                openInstagramLink(socialNetwork.uri)
                            })
                        }
                        SocialNetwork.Type.FACEBOOK -> {
                            facebookImageButton.visibility = VISIBLE
                            facebookImageButton.setOnClickListener(View.OnClickListener {
                                openFacebookLink(socialNetwork.uri)
                            })
                        }
                        SocialNetwork.Type.TWITTER -> {
                            twitterImageButton.visibility = VISIBLE
                            twitterImageButton.setOnClickListener(View.OnClickListener {
                                openTwitterLink(socialNetwork.uri)
                            })
                        }
                        SocialNetwork.Type.YOUTUBE -> {
                            youtubeImageButton.visibility = VISIBLE
                            youtubeImageButton.setOnClickListener(View.OnClickListener {
                                openYoutubeLink(socialNetwork.uri)
                            })
                        }
                        SocialNetwork.Type.LINKEDIN -> {
                            linkedinImageButton.visibility = VISIBLE
                            linkedinImageButton.setOnClickListener(View.OnClickListener {
                                openLinkedInLink(socialNetwork.uri)
                            })
                        }
                    }
                }
            }
        }

        internal fun setImageUrl(image: Uri?) {
            if (image != null) {
                // Loads the image into the avatar view through the ImageUtils builder, then
                // expands the app bar again so the newly shown image is visible.
                ImageUtils.init(context)
                        .from(image)
                        .on(mainImageView)
                        .load()
                mainImageView.visibility = VISIBLE
                appBarLayout?.setExpanded(true, true)
            } else {
                // Without an image the avatar view is removed from layout.
                mainImageView.visibility = GONE
            }
        }
    }

    fun onImageClickListener() {
        // Navigates only once the avatar has produced a zoom action and a nav controller is
        // present.
        zoomAction?.also {
            navController?.navigate(it)
        }
    }

    private fun openInstagramLink(instagramUrl: Uri) {
        // Each wrapper pairs a link with the app package name held in a string resource for that
        // network.
        openLink(instagramUrl, getString(R.string.sn_instagram_package))
    }

    private fun openFacebookLink(facebookUrl: Uri) {
        openLink(facebookUrl, getString(R.string.sn_facebook_package))
    }

    private fun openYoutubeLink(youtubeUrl: Uri) {
        openLink(youtubeUrl, getString(R.string.sn_youtube_package))
    }

    private fun openTwitterLink(twitterUrl: Uri) {
        openLink(twitterUrl, getString(R.string.sn_twitter_package))
    }

    private fun openLinkedInLink(linkedInUrl: Uri) {
        openLink(linkedInUrl, getString(R.string.sn_linkedin_package))
    }

    // Prefers the social network's own app, falling back to any handler for the link
    private fun openLink(url: Uri, packageId: String) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        // Setting the package limits the intent to that one app; if it is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.`package` = packageId
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // The retry has no package, so the system chooses among any installed apps that can
            // view the URI, such as a browser.
            startActivity(Intent(Intent.ACTION_VIEW, url))
        }
    }
}
