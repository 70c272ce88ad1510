/*
 * Shows the detail screen of one activity group: a header card with title, HTML description and
 * image, followed by a list of activities and a list of professionals. In onActivityCreated the
 * fragment builds both list adapters, attaches them to the ViewHolder's RecyclerViews and
 * subscribes to six LiveData values of ActivityGroupViewModel, each routed to one ViewHolder
 * setter. Five of those setters hide their view when the value is null or empty. The view model is
 * started with the activityGroupId argument only after every observer is attached. Taps on the
 * header card, the image, an activity or a professional navigate onward, passing the
 * branchBuildingId argument where the destination takes one.
 */
package com.beldavik.view.section.activity_group

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.Professional
import com.beldavik.model.helper.GallerySlide
import com.beldavik.model.manager.Resource
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.CompatUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.ActivityLargeListAdapter
import com.beldavik.view.lists.adapters.ProfessionalListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder

class ActivityGroupFragment : LiveFragment<ActivityGroupFragment.ViewHolder>(), TintableFragment {

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.Service

    /**
     * Force-unwraps context and arguments, so it throws if called before the fragment is attached
     * or when no arguments were set. The same scheme is also handed to the professional adapter.
     */
    override fun getSectionScheme(): SectionScheme = SectionScheme.custom(context!!, null, ActivityGroupFragmentArgs.fromBundle(arguments!!).branchBuildingId)

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(this, view)

    /**
     * Inner class so its setters can use the fragment's adapters and navController. Those adapters
     * are lateinit and assigned in onActivityCreated, so setActivities, setProfessionals and
     * setBookingEnabled must not run earlier. The observers are registered only after the
     * assignment.
     */
    inner class ViewHolder(source: ActivityGroupFragment, view: View) : SectionViewHolder(source, view) {

        // Starts empty; setCaption replaces it through setTitle once a non-empty group title
        // arrives.
        override fun getToolbarTitle(): String = getString(R.string.generic_empty)

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.BACK

        private val collapsingToolbar: CollapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarFeedServicesDetails)
        private val cardView: MaterialCardView = view.findViewById(R.id.cardActivityGroupHeader)

        private val mainImageView: ImageView = view.findViewById(R.id.imageViewActivityGroupImage)
        internal lateinit var titleTextView: TextView
        private lateinit var descriptionTextView: TextView
        internal lateinit var activityRecyclerViewActivities: RecyclerView
        internal lateinit var professionalRecyclerViewActivities: RecyclerView
        internal lateinit var nestedScrollView: NestedScrollView

        init {
            titleTextView = view.findViewById(R.id.textViewActivityGroupTitle)
            descriptionTextView = view.findViewById(R.id.textViewActivityGroupDescription)
            activityRecyclerViewActivities = view.findViewById(R.id.recyclerViewSlideDetailsActivities)
            professionalRecyclerViewActivities = view.findViewById(R.id.recyclerViewSlideDetailsProfessionals)
            nestedScrollView = view.findViewById(R.id.nestedScrollView)

            activityRecyclerViewActivities.itemAnimator = DefaultItemAnimator()
            // With nested scrolling off, both lists move with the enclosing NestedScrollView
            // instead of scrolling on their own.
            activityRecyclerViewActivities.isNestedScrollingEnabled = false
            professionalRecyclerViewActivities.itemAnimator = DefaultItemAnimator()
            professionalRecyclerViewActivities.isNestedScrollingEnabled = false

            // appBarLayout comes from the base holder; when it is null the expand call is skipped.
            appBarLayout?.setExpanded(true, true)
            // Setting a listener makes the card clickable until setBookingEnabled decides
            // otherwise. A click opens the activity list for this group.
            cardView.setOnClickListener {
                showActivityGroup()
            }

            // Request one more layout after the first layout pass, then stop listening
            nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (nestedScrollView.viewTreeObserver != null) {
                        nestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        nestedScrollView.requestLayout()
                    }
                }
            })
        }

        // The base class handles the scheme first; then the collapsing toolbar is tinted with the
        // primary color of the new scheme.
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(getViewHolder().collapsingToolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

        // A null or empty title hides the header text and leaves the toolbar title unchanged. A
        // title such as "Yoga" becomes both the toolbar title and the header text.
        internal fun setCaption(title: String?) {
            if (title.isNullOrEmpty()) {
                titleTextView.visibility = View.GONE
            } else {
                setTitle(title)
                titleTextView.text = title
                titleTextView.visibility = View.VISIBLE
            }
        }

        internal fun setDescription(description: String?) {
            if (description.isNullOrEmpty()) {
                descriptionTextView.visibility = View.GONE
            } else {
                // The description is parsed as HTML, so markup in it is rendered as styled text
                // rather than shown literally.
                descriptionTextView.text = CompatUtils.Spanned.getFromHtmlString(description)
                descriptionTextView.visibility = View.VISIBLE
            }
        }

        // A null Uri hides the view and clears it, so an earlier image is not left behind.
        // Otherwise the image is loaded, and a tap opens the zoomable screen with a gallery built
        // from this single Uri.
        internal fun setImageUrl(image: Uri?) {
            if (image == null) {
                mainImageView.visibility = View.GONE
                ImageUtils.init(context).clear(mainImageView)
            } else {
                mainImageView.visibility = View.VISIBLE
                ImageUtils.init(context).from(image).on(mainImageView).load()
                mainImageView.setOnClickListener {
                    this@ActivityGroupFragment.navController?.navigate(NavGraphMainDirections.actionGlobalZoomableActivity(GallerySlide.getArrayFrom(image)))
                }
            }
        }

        // Only the Resource's data is read; its other fields are ignored here. On null or empty
        // data the list is hidden without calling submitList, so any earlier items stay in the
        // adapter but are not shown.
        internal fun setActivities(activities: Resource<List<Activity>>) {
            if (activities.data.isNullOrEmpty()) {
                activityRecyclerViewActivities.visibility = View.GONE
            } else {
                activityRecyclerViewActivities.visibility = View.VISIBLE
                activityAdapter.submitList(activities.data)
            }
        }

        internal fun setProfessionals(professionals: Resource<List<Professional>>) {
            if (professionals.data.isNullOrEmpty()) {
                professionalRecyclerViewActivities.visibility = View.GONE
            } else {
                professionalRecyclerViewActivities.visibility = View.VISIBLE
                professionalListAdapter.submitList(professionals.data)
            }
        }

        // Null leaves the card unclickable and does not update the adapter. True makes the card
        // clickable and enables booking in the activity adapter; false disables both.
        internal fun setBookingEnabled(bookingEnabled: Boolean?) {
            if (bookingEnabled == null) {
                cardView.isClickable = false
            } else {
                cardView.isClickable = bookingEnabled == true
                activityAdapter.setBookingEnabled(bookingEnabled)
            }
        }

    }

    /**
     * Assigned in onActivityCreated; used only by that method.
     */
    private lateinit var viewModel: ActivityGroupViewModel

    /**
     * Created in onActivityCreated and read by the ViewHolder setters, which fail if they run
     * before these are assigned.
     */
    private lateinit var activityAdapter: ActivityLargeListAdapter
    private lateinit var professionalListAdapter: ProfessionalListAdapter

    /**
     * Order matters: adapters are created before they are attached to the lists, and the lists are
     * attached before observers can deliver data. viewModel.init comes last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The first destructured component of Activity is the id passed to the detail screen, together
        // with this fragment's branch building id.
        val activityListener: (activity: Activity, position: Int, transitionNames: Map<View, String>) -> Unit = { (activityId), _, _ ->
            navController?.navigate(ActivityGroupFragmentDirections.actionActivityGroupFragmentToActivityFragment(activityId, ActivityGroupFragmentArgs.fromBundle(arguments!!).branchBuildingId, null))
        }
        activityAdapter = ActivityLargeListAdapter(context!!, activityListener)

        // As with activities, the first destructured component of Professional is passed to the
        // detail screen as its id.
        val professionalListener: (professional: Professional, position: Int, transitionNames: Map<View, String>) -> Unit = { (professionalId), _, _ ->
            navController?.navigate(ActivityGroupFragmentDirections.actionActivityGroupFragmentToProfessionalFragment(professionalId, ActivityGroupFragmentArgs.fromBundle(arguments!!).branchBuildingId))
        }
        professionalListAdapter = ProfessionalListAdapter(context!!, getSectionScheme(), professionalListener)

        getViewHolder().activityRecyclerViewActivities.adapter = activityAdapter
        getViewHolder().professionalRecyclerViewActivities.adapter = professionalListAdapter

        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this).get(ActivityGroupViewModel::class.java)
        // Each observer is tied to getLifecycleOwner(), so updates reach the ViewHolder only while
        // that owner is active.
        viewModel.title.observe(getLifecycleOwner(), Observer { getViewHolder().setCaption(it) })
        viewModel.description.observe(getLifecycleOwner(), Observer { getViewHolder().setDescription(it) })
        viewModel.imageUrl.observe(getLifecycleOwner(), Observer { getViewHolder().setImageUrl(it) })
        viewModel.activities.observe(getLifecycleOwner(), Observer { getViewHolder().setActivities(it) })
        viewModel.professionals.observe(getLifecycleOwner(), Observer { getViewHolder().setProfessionals(it) })
        viewModel.isBookingEnabled.observe(getLifecycleOwner(), Observer { getViewHolder().setBookingEnabled(it) })

        // Read here rather than earlier so that init runs after all six observers exist.
        val activityGroupId = ActivityGroupFragmentArgs.fromBundle(arguments!!).activityGroupId
        viewModel.init(activityGroupId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the fragment for options menu callbacks once its view exists.
        setHasOptionsMenu(true)
    }

    /**
     * Opens the activity list for this group, passing ResourceType.ACTIVITY_GROUP's key as the
     * resource type and the branchBuildingId. It reads arguments with a force-unwrap, so it throws
     * if they are missing.
     */
    fun showActivityGroup() {
        navController?.navigate(ActivityGroupFragmentDirections.actionActivityGroupFragmentToActivityListFragment(ActivityGroupFragmentArgs.fromBundle(arguments!!).activityGroupId, ResourceType.ACTIVITY_GROUP.key, ActivityGroupFragmentArgs.fromBundle(arguments!!).branchBuildingId))
    }

    /**
     * Supplies the layout from which the base class inflates the view that is passed to
     * createViewHolder.
     */
    override fun getLayoutId(): Int = R.layout.fragment_activity_group

}
