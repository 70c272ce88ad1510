/*
 * Checks a branch building's leaderboards: the list of boards, a ranking's top-three header and
 * the rows below it, sorting by a chosen column, and the sheet for a member's own result. Each
 * test starts signed in. openList builds MainActivity and navigates straight to building 1 and
 * then to its leaderboard list with generated directions; openLeaderboard then taps one of the two
 * boards. Helpers find the shown screen through the nav host's primaryNavigationFragment.
 * waitUntil polls views and ApiServer until loads and saves finish.
 */
package com.beldavik

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.waitUntil
import com.beldavik.util.DeepLinkManager
import com.beldavik.view.section.branch_building.BranchBuildingFragment
import com.beldavik.view.section.branch_building.BranchBuildingFragmentDirections
import com.beldavik.view.section.leaderboard.LeaderboardFragment
import com.beldavik.view.section.leaderboard_list.LeaderboardListFragment
import com.beldavik.view.section.leaderboard_row_edit.LeaderboardRowEditFragment
import com.beldavik.view.section.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A branch building's leaderboards, a ranking, and a member's own results. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {

    @Before
    fun host() {
        // Host.login() follows Host.start(), so every test is signed in before any MainActivity is
        // built.
        Host.start()
        Host.login()
    }

    /**
     * The activity's primary navigation fragment is taken as the nav host; its child manager holds
     * the destination fragments. current() returns the shown destination, or null while there is
     * none.
     */
    private fun MainActivity.navHost() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
    private fun MainActivity.current(): Fragment? = navHost().primaryNavigationFragment

    /**
     * Reads one TextView per laid-out child, so only rows on screen count, and each child must
     * hold a view with that id.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * The names of the header's first, second and third places, in rank order.
     */
    private fun View.headerTitles() = listOf(
        R.id.textViewLeaderboardHeader1Title, R.id.textViewLeaderboardHeader2Title, R.id.textViewLeaderboardHeader3Title
    ).map { findViewById<TextView>(it).text.toString() }

    /**
     * Depth-first search for a TextView whose text is exactly text; run from the root view, it
     * also finds notices outside the sheet's own views.
     */
    private fun View.findText(text: String): Boolean =
        (this is TextView && this.text.toString() == text) ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).findText(text) })

    /** Branch building 1's page, then its leaderboards, as the feed's leaderboard button goes. */
    private fun openList(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.activityNavController!!
        // Navigating by directions skips the feed's UI; the building id "1" is passed as a string.
        navController.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        // Each navigation is waited on before the next, since the destination fragment is not
        // shown the moment navigate returns.
        waitUntil { activity.current() is BranchBuildingFragment }
        navController.navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToLeaderboardListFragment("1"))
        waitUntil { activity.current() is LeaderboardListFragment }
        return activity
    }

    /**
     * Position 0 is "Reto remo 2000 m" and 1 is "Sentadilla máxima", as the list test asserts.
     */
    private fun openLeaderboard(position: Int): Pair<MainActivity, View> {
        val activity = openList()
        val list = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Building 1 has two boards, so the list is complete once two rows are laid out.
        waitUntil { list.childCount == 2 }
        list.getChildAt(position).performClick()
        waitUntil { activity.current() is LeaderboardFragment }
        return activity to activity.current()!!.requireView()
    }

    private fun MainActivity.openMyRow(): LeaderboardRowEditFragment {
        current()!!.requireView().findViewById<View>(R.id.extendedFabLeaderboardMyRow).performClick()
        // The sheet is looked for among the nav host's fragments once it has a view. single()
        // fails if more than one is open, and the next wait makes sure its form rows have loaded.
        waitUntil { navHost().fragments.any { it is LeaderboardRowEditFragment && it.view != null } }
        val sheet = navHost().fragments.filterIsInstance<LeaderboardRowEditFragment>().single()
        waitUntil { sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewLeaderboardEdit).childCount > 0 }
        return sheet
    }

    @Test
    fun branchBuildingListsItsLeaderboardsAndOpensOne() {
        val activity = openList()
        val list = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("Reto remo 2000 m", "Sentadilla máxima"), list.texts(R.id.rowLeaderboardTitle))
        // The first board's subtitle ends with its participant count, 3.
        assertTrue(list.texts(R.id.rowLeaderboardSubtitle)[0].endsWith("3 participantes"))

        list.getChildAt(0).performClick()
        waitUntil { activity.current() is LeaderboardFragment }
        val toolbar = activity.current()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        waitUntil { toolbar.title == "Reto remo 2000 m" }
    }

    @Test
    fun deepLinkOpensTheRankingWithTheTopThreeInTheHeader() {
        // setup stores the link before MainActivity is built, and the activity then opens the
        // ranking it names: leaderboard 2 of building 1.
        DeepLinkManager.setup(Intent(Intent.ACTION_VIEW, Uri.parse("https://timp.example.com/branch_buildings/1/leaderboards/2")))
        waitUntil { DeepLinkManager.currentDeepLink != null }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.current() is LeaderboardFragment }
        val view = activity.current()!!.requireView()
        // kg, highest first
        waitUntil { view.headerTitles() == listOf("Carmen D.", "Ana L.", "Laura G. R.") }
        assertEquals("Sentadilla máxima", view.findViewById<Toolbar>(R.id.toolbar).title)
        // The first header chip shows the leader's value in the ranking column, 95 for Carmen D.
        assertEquals("95", view.findViewById<TextView>(R.id.chipLeaderboardHeader1Info).text.toString())
    }

    @Test
    fun memberSubmitsHerTimeAndEntersTheRanking() {
        val (activity, board) = openLeaderboard(0)
        val sheet = activity.openMyRow().requireView()
        waitUntil { sheet.findViewById<Toolbar>(R.id.toolbar).title == "Laura G. R." } // titled with her initials
        val field = sheet.findViewById<RecyclerView>(R.id.recyclerViewLeaderboardEdit).getChildAt(0)
            .findViewById<EditText>(R.id.textInputEditTextRowLeaderboardRowItemEdit)
        // On this board members may enter their own result, so the field is enabled.
        assertTrue(field.isEnabled)
        field.setText("420")
        // clickMenuItem fires the toolbar's save action as a tap would.
        shadowOf(activity).clickMenuItem(R.id.action_save)

        // Polls the server until the saved "420" is among the board's rows.
        waitUntil { ApiServer.get("/leaderboards/1/leaderboard_rows").contains("\"420\"") }
        // the fastest time now heads the ranking; the fourth place moves to the list below the header
        waitUntil { board.headerTitles() == listOf("Laura G. R.", "Luis F.", "Ana L.") }
        val rows = board.findViewById<RecyclerView>(R.id.recyclerViewLeaderboardRows)
        // Four rows now: three in the header and one below it.
        waitUntil { rows.childCount == 1 }
        assertEquals(listOf("Carmen D."), rows.texts(R.id.textViewRowLeaderboardRowTitle))
        assertEquals(listOf("4"), rows.texts(R.id.textViewRowLeaderboardRowCount))
    }

    @Test
    fun rankingFollowsTheChosenColumn() {
        val (_, board) = openLeaderboard(0)
        // tiempo, lowest first
        waitUntil { board.headerTitles() == listOf("Luis F.", "Ana L.", "Carmen D.") }

        val chips = board.findViewById<ChipGroup>(R.id.chipGroupLeaderboardColumns)
        assertEquals(View.VISIBLE, chips.visibility)
        // Column chips are found by tag, the column's key, here "categoria".
        chips.findViewWithTag<View>("categoria").performClick()
        // categoria, alphabetical; equal values keep the older row first
        waitUntil { board.headerTitles() == listOf("Ana L.", "Carmen D.", "Luis F.") }
        // The header chip now shows the leader's categoria value.
        assertEquals("Absoluta", board.findViewById<TextView>(R.id.chipLeaderboardHeader1Info).text.toString())

        // the server ranks the same way by either column
        val bySuscription = Regex("\"suscription_id\":(\\d+)")
        // The regex captures each row's suscription_id in response order. The default order 4, 3,
        // 5 matches the tiempo header (Luis F., Ana L., Carmen D.); with sort_by=categoria, 3, 5,
        // 4 matches Ana L., Carmen D., Luis F.
        assertEquals(listOf("4", "3", "5"), bySuscription.findAll(ApiServer.get("/leaderboards/1/leaderboard_rows")).map { it.groupValues[1] }.toList())
        assertEquals(listOf("3", "5", "4"), bySuscription.findAll(ApiServer.get("/leaderboards/1/leaderboard_rows?sort_by=categoria")).map { it.groupValues[1] }.toList())
    }

    @Test
    fun onlyTheCentreAddsRowsWhereMembersMayNot() {
        // Board 1 is "Sentadilla máxima", where only the centre may add results.
        val (activity, _) = openLeaderboard(1)
        val sheet = activity.openMyRow()
        val field = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerViewLeaderboardEdit).getChildAt(0)
            .findViewById<EditText>(R.id.textInputEditTextRowLeaderboardRowItemEdit)
        waitUntil { field.text.toString() == "65" } // her row, as the centre entered it
        assertFalse(field.isEnabled)

        // Tapping the disabled field still brings up the not-allowed notice.
        field.performClick()
        val warning = activity.getString(R.string.leaderboard_edit_not_allowed)
        waitUntil { sheet.requireView().rootView.findText(warning) }
        // idleFor runs the main looper's tasks due within the next 5 seconds, which include the
        // notice's removal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // a short notice that leaves by itself
        waitUntil { !sheet.requireView().rootView.findText(warning) }

        // saving anyway: the server refuses and keeps the centre's value
        shadowOf(activity).clickMenuItem(R.id.action_save)
        // The refusal comes back as an AlertDialog, so the test waits until one is showing.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("En esta clasificación solo el centro puede añadir resultados.", message)
        // Board 2 still holds the centre's "65" after the refused save.
        assertTrue(ApiServer.get("/leaderboards/2/leaderboard_rows").contains("\"65\""))
    }
}
