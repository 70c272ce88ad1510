/*
 * Robolectric tests that reset the API replacement and sign in before each test, then drive
 * MainActivity's nav controller to branch building "1" and its news list. The list and story
 * screens are reached by navigating and clicking. The results are read from the list adapter, the
 * story's views and the intents the story screen starts. openNews returns only once the adapter
 * holds its five stories and some rows are laid out. openStory builds on it, opening one story by
 * its title. Each started intent is taken off the shadow activity's queue in the order the clicks
 * produced it.
 */
package com.beldavik

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.view.lists.adapters.CenterStoryListAdapter
import com.beldavik.view.section.branch_building.BranchBuildingFragment
import com.beldavik.view.section.branch_building.BranchBuildingFragmentDirections
import com.beldavik.view.section.center_story.CenterStoryFragment
import com.beldavik.view.section.center_story_list.CenterStoryListFragment
import com.beldavik.view.section.gallery.ZoomableActivity
import com.beldavik.view.section.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A branch building's news, and reading a story (image zoom, video, share). */
@RunWith(RobolectricTestRunner::class)
class StoriesTest {

    /**
     * start resets the API replacement to its seed and empties the app's database tables; login
     * then signs in against that fresh state, so the two must run in this order.
     */
    @Before
    fun host() {
        Host.start()
        Host.login()
    }

    /**
     * The activity's primary navigation fragment is the nav host, and that host's own primary
     * child is the destination on screen; the result is null while neither is set.
     */
    private fun MainActivity.current(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Branch building 1's page, then its news, as the feed's news button goes. */
    private fun openNews(): Pair<MainActivity, RecyclerView> {
        // setup drives the activity through create, start and resume, so its nav controller exists
        // on the next line.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.activityNavController!!
        // The next action starts from the branch building destination, so the wait below must come
        // first; NavController rejects an action that the current destination does not define.
        navController.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        waitUntil { activity.current() is BranchBuildingFragment }
        // The second argument becomes the list's toolbar title, which the first test checks.
        navController.navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToCenterStoryListFragment("1", "Noticias"))
        waitUntil { activity.current() is CenterStoryListFragment }
        val list = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Five is the number of published stories for this building in the seed. A laid-out child
        // is also needed, so that rows can be found by position afterwards.
        waitUntil { list.adapter!!.itemCount == 5 && list.childCount > 0 }
        return activity to list
    }

    private fun openStory(title: String): Pair<MainActivity, View> {
        val (activity, list) = openNews()
        // indexOfFirst gives -1 when no story has this title, and then no view holder is ever
        // found below.
        val position = (list.adapter as CenterStoryListAdapter).currentList!!.indexOfFirst { it.title == title }
        // Rows off screen have no view holder until the list lays them out again, hence the scroll
        // and then the wait.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.viewRowCenterStoryContainer).performClick()
        waitUntil { activity.current() is CenterStoryFragment }
        val story = activity.current()!!.requireView()
        // The fragment is shown before its story data is bound, so the title is awaited before any
        // other field is read.
        waitUntil { story.findViewById<TextView>(R.id.textViewCenterStoryTitle).text.toString() == title }
        return activity to story
    }

    @Test
    fun newsListsThePublishedStoriesNewestFirst() {
        val (activity, list) = openNews()
        // The toolbar carries the title passed with the navigation action.
        assertEquals("Noticias", activity.current()!!.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        // a story still to be published and another building's stories are left out
        assertEquals(
            listOf("Jornada de puertas abiertas", "Reto de remo", "Consejos de hidratación", "Nuevas bicis de ciclo indoor", "Reabrimos la piscina"),
            (list.adapter as CenterStoryListAdapter).currentList!!.map { it.title }
        )
    }

    @Test
    fun storyOpensItsImageZoomedAndSharesItsPage() {
        val (activity, story) = openStory("Reto de remo")
        assertTrue(story.findViewById<TextView>(R.id.textViewCenterStoryDescription).text.startsWith("Apúntate al reto"))

        story.findViewById<View>(R.id.imageViewCenterStoryImage).performClick()
        // nextStartedActivity removes the intent it returns, so the zoom intent must be taken
        // before the share click queues another.
        val zoom = shadowOf(activity).nextStartedActivity
        assertEquals(ZoomableActivity::class.java.name, zoom.component!!.className)

        shadowOf(activity).clickMenuItem(R.id.action_share)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the story's page path on the server, here story 4.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/pages/stories/4"))
    }

    @Test
    fun storyVideoPlaysInTheVideoApp() {
        val (activity, story) = openStory("Consejos de hidratación")
        val play = story.findViewById<View>(R.id.buttonImageButtonCenterStory)
        // The play button becomes visible only after the story screen decides it has a video, so
        // clicking it earlier would do nothing.
        waitUntil { play.visibility == View.VISIBLE }
        play.performClick()
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume what the
        // next line reads.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=dQw4w9WgXcQ"), video.data)
    }
}
