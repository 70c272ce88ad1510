/*
 * Exercises the main screen under Robolectric: the bottom bar and its one-time tutorial, the paged
 * centre list, one centre's building list, and the centre selector that account sections open
 * first. Most tests sign in through Host.login() and start MainActivity through main(), which
 * records every controller so that close() can tear each screen down after the test. Tests wait on
 * the view or navigation state each step expects before acting on it, and they assert on the
 * texts, arguments and destinations that result. Helpers such as shownScreen, rowShowing and
 * layOutRows are called on activities, views and lists here, but they are not defined in this
 * class.
 */
package com.beldavik

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.support.Host
import com.beldavik.support.MemberSees
import com.beldavik.support.waitUntil
import com.beldavik.model.manager.SharedPreferencesManager
import com.beldavik.util.TutorialUtils
import com.beldavik.view.lists.adapters.CenterPagedListAdapter
import com.beldavik.view.section.account.AccountFragment
import com.beldavik.view.section.branch_building.BranchBuildingFragment
import com.beldavik.view.section.branch_building.BranchBuildingFragmentArgs
import com.beldavik.view.section.center_branch_building_list.CenterBranchBuildingListFragment
import com.beldavik.view.section.center_list.CenterListFragment
import com.beldavik.view.section.center_selector_list.CenterSelectorFragment
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.notification_list.NotificationListFragment
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen, its bottom bar, the centre list, one centre's buildings, the centre selector. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : MemberSees {

    /**
     * Runs before every test, ahead of any sign-in or screen.
     */
    @Before
    fun host() = Host.start()

    /**
     * Holds every controller main() creates in the current test; close() drives each one through
     * pause, stop and destroy.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Each call builds a new, fully set up MainActivity, so a test that calls it twice gets two
     * live screens, and both are closed afterwards.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    /** Closes this test's screens, so that they don't react to the next test's sign-in. */
    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    /** A member who has already seen the bar's tutorial (the app's own preference). */
    private fun member(): MainActivity {
        // Marks the bar's tutorial as seen before signing in, so that no tutorial overlay covers
        // the screen in tests that are not about it.
        TutorialUtils.setShown(TutorialUtils.Place.TUTORIAL_MAIN_NAVIGATION)
        Host.login()
        return main()
    }

    /**
     * Looks only at the direct children of the window's decor view and returns the first
     * TapTargetView, or null when none is attached there.
     */
    private fun MainActivity.tutorial(): TapTargetView? =
        (window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
            .filterIsInstance<TapTargetView>().firstOrNull()

    private fun MainActivity.discoveryList(): RecyclerView = findViewById(R.id.recyclerViewCenterList)

    /**
     * Gives null when the toolbar has no title, so a comparison with a string simply stays false
     * until a title is set.
     */
    private fun View.toolbarTitle() = findViewById<Toolbar>(R.id.toolbar).title?.toString()

    @Test
    fun mainScreenShowsItsBarWithATutorialTheFirstTimeAndOpensEachSection() {
        Host.login()
        // Screens of earlier tests may still react to the sign-in and show (so mark) the tutorial:
        // start as a member who has seen none yet.
        SharedPreferencesManager.getInstance().clearuserData()
        val activity = main()
        val bar = activity.findViewById<BottomNavigationView>(R.id.navigationView)
        // The bar's menu is read only once the bar is visible.
        waitUntil { bar.visibility == View.VISIBLE }
        // The titles are compared in menu order, so any reordering of the items fails the test.
        assertEquals(listOf("Descubrir", "Avisos", "Mi cuenta"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })

        // The first time, the tutorial lies over the bar; the member dismisses it with Back.
        waitUntil { activity.tutorial() != null }
        val tutorial = activity.tutorial()
        waitUntil {
            // Each try advances the main looper by 200 ms before sending a full Back press (down
            // and up) to the tutorial, and it repeats until no TapTargetView is left under the
            // decor view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            tutorial!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            tutorial.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            activity.tutorial() == null
        }
        // Back was used up by the tutorial, so the activity itself must not be finishing.
        assertFalse(activity.isFinishing)

        // Each tap is followed by waiting for the matching fragment, so the next tap starts from a
        // settled screen.
        bar.findViewById<View>(R.id.notificationListFragment).performClick()
        activity.shownScreen(NotificationListFragment::class.java)
        bar.findViewById<View>(R.id.accountFragment).performClick()
        activity.shownScreen(AccountFragment::class.java)
        bar.findViewById<View>(R.id.discoveryFragment).performClick()
        activity.shownScreen(CenterListFragment::class.java)

        // Once seen, the tutorial does not come back.
        val again = main()
        waitUntil { again.findViewById<View>(R.id.navigationView).visibility == View.VISIBLE }
        // The second screen is checked only after its bar is visible, the point at which the first
        // screen had shown its tutorial.
        assertNull(again.tutorial())
    }

    @Test
    fun exploreListsTheBuildingsWithTheirCentreAndOpensOne() {
        val activity = member()
        // The row is assigned inside the wait, so after the wait it holds the last row checked,
        // the one whose texts matched.
        var row: View? = null
        waitUntil {
            row = activity.discoveryList().rowShowing("Ribera Sevilla")
            row!!.shownTexts().containsAll(listOf("Gimnasio Ribera", "Avenida de la Constitución 20, Sevilla", "Ver las 2 sedes"))
        }

        row!!.performClick()
        val feed = activity.shownScreen(BranchBuildingFragment::class.java)
        // The building's id reaches the opened screen as a string argument.
        assertEquals("3", BranchBuildingFragmentArgs.fromBundle(feed.arguments!!).branchBuildingId)
    }

    @Test
    fun aGuestSeesOnlyTheLogInCardUntilSignedIn() {
        val activity = main()
        val card = activity.findViewById<View>(R.id.viewCenterListListSuggestLogin)
        waitUntil { card.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigationView).visibility)
        // A guest's list has no items at all, not merely hidden ones.
        assertEquals(0, activity.discoveryList().adapter!!.itemCount)

        activity.findViewById<View>(R.id.buttonCenterListSuggestLogin).performClick()
        // Reads the activity started for result when the login card's button was tapped.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // Unlike the login test, the request code is compared here without any mask.
        assertEquals(4002, login.requestCode)

        // Once signed in, the card goes and the list and the bar come.
        Host.login()
        // Both conditions must hold at the same check: the card is gone and the list holds at
        // least one item.
        waitUntil { card.visibility == View.GONE && activity.discoveryList().adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.navigationView).visibility)
    }

    @Test
    fun exploreLoadsTheListPageByPage() {
        val activity = member()
        val list = activity.discoveryList()
        // Pages hold 10 buildings: the 11th comes with the second page, asked for after the 10th.
        waitUntil { list.layOutRows(); list.adapter!!.itemCount == 11 }
        // The names are read from the adapter's current list, which also holds items that may not
        // be laid out on screen.
        val names = (list.adapter as CenterPagedListAdapter).currentList!!.map { it.name }
        // Eleven names in the order the adapter holds them, the last one being the only item
        // beyond the first page of ten.
        assertEquals(listOf("Norte Centro", "Norte Chamberí", "Ribera Sevilla", "Ribera Triana", "Vela Alicante", "Vela Benidorm",
            "Vela Castellón", "Vela Elche", "Vela Gandía", "Vela Murcia", "Vela Valencia"), names)
    }

    @Test
    fun seeMoreListsTheBuildingsOfOneCentre() {
        val activity = member()
        var seeMore: View? = null
        waitUntil {
            // The see-more chip is looked up in the Ribera Sevilla row and is clicked only once it
            // is visible.
            seeMore = activity.discoveryList().rowShowing("Ribera Sevilla").findViewById(R.id.chipRowBranchBuildingLargeSeeMore)
            seeMore!!.visibility == View.VISIBLE
        }

        seeMore!!.performClick()
        val screen = activity.shownScreen(CenterBranchBuildingListFragment::class.java)
        val list = screen.view!!.findViewById<RecyclerView>(R.id.recyclerViewCenterBranchBuildingList)
        list.rowShowing("Ribera Triana")
        // The toolbar takes the centre's name, not a building's.
        waitUntil { screen.view!!.toolbarTitle() == "Gimnasio Ribera" }
        assertEquals(setOf("Ribera Sevilla", "Ribera Triana"),
            list.layOutRows().map { it.findViewById<TextView>(R.id.textViewRowBranchBuildingTitle).text.toString() }.toSet())

        list.rowShowing("Ribera Triana").performClick()
        val feed = activity.shownScreen(BranchBuildingFragment::class.java)
        assertEquals("4", BranchBuildingFragmentArgs.fromBundle(feed.arguments!!).branchBuildingId)
    }

    @Test
    fun accountSectionsAskForTheCentreFirstAndOpenWithItsSubscription() {
        val activity = member()
        // With several buildings stored there is no single subscription to assume.
        activity.discoveryList().rowShowing("Norte Centro")
        activity.findViewById<View>(R.id.accountFragment).performClick()
        val account = activity.shownScreen(AccountFragment::class.java)
        account.view!!.findViewById<View>(R.id.floatingActionButtonAccountPurchases).performClick()

        val selector = activity.shownScreen(CenterSelectorFragment::class.java)
        // The selector's toolbar shows the title of the section that asked for it.
        assertEquals("Mis compras", selector.view!!.toolbarTitle())
        selector.view!!.findViewById<RecyclerView>(R.id.recyclerView).rowShowing("Norte Chamberí").performClick()

        val nav = activity.activityNavController!!
        waitUntil { nav.currentDestination?.id == R.id.paymentListFragment }
        // The subscription id is read from the payment list's back-stack entry, under the key
        // spelled exactly suscriptionId, and is "1" for Norte Chamberí.
        assertEquals("1", nav.getBackStackEntry(R.id.paymentListFragment).arguments!!.getString("suscriptionId"))
    }

    @Test
    fun theSelectorRefusesACentreWhereTheMemberHasNoSubscription() {
        val activity = member()
        // Opens the selector directly with the global action, passing the action to take after a
        // choice and the toolbar title.
        activity.activityNavController!!.navigate(NavGraphMainDirections.actionGlobalBranchBuildingListFragment(
            R.id.action_branchBuildingListFragment_to_ticketsFragment, "Mis reservas"))
        val selector = activity.shownScreen(CenterSelectorFragment::class.java)
        selector.view!!.findViewById<RecyclerView>(R.id.recyclerView).rowShowing("Ribera Sevilla").performClick()

        waitUntil {
            // Dialogs shown earlier stay in ShadowDialog's record, so only a dialog that is still
            // showing, with exactly this message, counts.
            ShadowDialog.getShownDialogs().any {
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "No tienes ninguna suscripción en este centro."
            }
        }
        // The destination is still the one that hosts the selector, which shows that the refused
        // choice did not navigate on.
        assertEquals(R.id.branchBuildingListFragment, activity.activityNavController!!.currentDestination?.id)
    }
}
