/*
 * Drives the app's main activity under Robolectric to check a branch building's feed: which
 * sections it lists, what each row shows, and where each control navigates or which intent it
 * starts. Each test first calls openFeed, which marks two tutorials as shown, signs in, builds
 * MainActivity and taps a centre in the list. The later helpers read the activity field that
 * openFeed sets. section scrolls the feed's RecyclerView until the row with a given caption is
 * bound, so rows far down the list can be reached. arguments checks the nav controller's current
 * destination and returns its back stack arguments, and close tears down every activity kept in
 * started.
 */
package com.beldavik

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.beldavik.support.Host
import com.beldavik.support.MemberSees
import com.beldavik.support.NoGeocoder
import com.beldavik.support.waitUntil
import com.beldavik.util.TutorialUtils
import com.beldavik.view.section.branch_building.BranchBuildingFragment
import com.beldavik.view.section.branch_building.BranchBuildingViewModel
import com.beldavik.view.section.center_list.CenterListFragment
import com.beldavik.view.section.center_story.CenterStoryView
import com.beldavik.view.lists.adapters.FeedListAdapter
import com.beldavik.view.section.gallery.ZoomableActivity
import com.beldavik.view.section.gallery.ZoomableActivityArgs
import com.beldavik.view.section.main.MainActivity
import com.beldavik.view.section.webview.WebViewFragment
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** A branch building's home feed, its sections and where each one leads. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoGeocoder::class])
class BranchBuildingFeedTest : MemberSees {

    /**
     * JUnit runs this before every test, so Host.start() always comes before the sign-in and
     * activity build in openFeed.
     */
    @Before
    fun host() = Host.start()

    /**
     * Holds every ActivityController built in a test: MainActivity from openFeed, plus
     * ZoomableActivity in the zoom test. close then pauses, stops and destroys each one in that
     * lifecycle order.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /** Closes this test's screens, so that they don't react to the next test's sign-in. */
    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    /**
     * Set only by openFeed, so every helper and test that reads it must run after openFeed, or
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /** A member (past the app's first-time tutorials) opens [name] from the centre list. */
    private fun openFeed(name: String) {
        // These calls and the login come before buildActivity, so the activity starts with the
        // tutorials already marked shown and a session in place.
        TutorialUtils.setShown(TutorialUtils.Place.TUTORIAL_MAIN_NAVIGATION)
        TutorialUtils.setShown(TutorialUtils.Place.TUTORIAL_BOOKING)
        Host.login()
        // setup() takes the activity through create, start, resume and visible. The controller
        // joins started before get(), so close can destroy it even if a later step fails.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        // Taps the centre list row showing name; for example "Norte Centro" leads to branch
        // building id "1", as the arguments asserted in the tests below show.
        activity.findViewById<RecyclerView>(R.id.recyclerViewCenterList).rowShowing(name).performClick()
    }

    /**
     * Looks up the shown BranchBuildingFragment on each call, so after back() or after opening a
     * second centre it returns the current feed's list rather than an earlier one.
     */
    private fun feed(): RecyclerView =
        activity.shownScreen(BranchBuildingFragment::class.java).view!!.findViewById(R.id.recyclerViewBranchBuilding)

    /** Scrolls the feed to the section headed [caption], as the member does, and returns its row. */
    private fun section(caption: String): View {
        val feed = feed()
        // Stays null until the wanted caption's row has a bound view holder.
        var row: View? = null
        // Each try re-reads the adapter's current list, since sections may arrive after the feed
        // opens; index is -1 while no item has the caption.
        waitUntil {
            val index = (feed.adapter as FeedListAdapter).currentList.indexOfFirst { it.caption == caption }
            // Scrolling first makes the RecyclerView lay out and bind that position.
            // findViewHolderForAdapterPosition returns null for a position not laid out yet, so
            // the block keeps returning false until binding happens.
            if (index >= 0) feed.scrollToPosition(index)
            row = if (index >= 0) feed.findViewHolderForAdapterPosition(index)?.itemView else null
            row != null
        }
        // Non-null here, because the block above only returns true once row has been set.
        return row!!
    }

    /**
     * Captions in adapter order; for Norte Centro these are the seven captions listed in the
     * sections test, used to check both order and count.
     */
    private fun captions() = (feed().adapter as FeedListAdapter).currentList.map { it.caption }

    /**
     * A getter, so each use reads the controller of whatever activity is current; !! fails the
     * test if the activity has none.
     */
    private val nav get() = activity.activityNavController!!

    /**
     * Compares resource entry names rather than raw ids, so a failure reports readable destination
     * names. Only when destination is the one on top does it go on to return that entry's
     * arguments.
     */
    private fun arguments(destination: Int): Bundle {
        assertEquals(activity.resources.getResourceEntryName(destination),
            activity.resources.getResourceEntryName(nav.currentDestination!!.id))
        // getBackStackEntry throws if destination is not on the back stack; the assertion above
        // has already made sure it is the top entry.
        return nav.getBackStackEntry(destination).arguments!!
    }

    /**
     * Presses back from a screen opened off the feed, then looks up the BranchBuildingFragment so
     * the feed is back in front before the next section() call.
     */
    private fun back() {
        activity.onBackPressed()
        activity.shownScreen(BranchBuildingFragment::class.java)
    }

    @Test
    fun aBuildingFeedShowsItsHeaderAndItsBookButtonOpensTheActivities() {
        openFeed("Norte Centro")
        val screen = activity.shownScreen(BranchBuildingFragment::class.java).view!!
        // Scrolling down to the last section makes sure the feed has loaded before the toolbar and
        // the button are checked.
        section("Cómo llegar")
        // The toolbar title is set once the building's data arrives, so it is polled rather than
        // read once.
        waitUntil { screen.findViewById<Toolbar>(R.id.toolbar).title == "Norte Centro" }
        val book = screen.findViewById<ExtendedFloatingActionButton>(R.id.floatingActionButtonBranchBuildingBook)
        waitUntil { book.visibility == View.VISIBLE }

        book.performClick()
        // The activity list gets the building both as a resource (id "1", type "BranchBuilding")
        // and as branchBuildingId.
        val args = arguments(R.id.activityListFragment)
        assertEquals("1", args.getString("resourceId"))
        assertEquals("BranchBuilding", args.getString("resourceType"))
        assertEquals("1", args.getString("branchBuildingId"))
    }

    @Test
    fun theBookButtonStaysHiddenWhereTheCentreTakesNoBookings() {
        openFeed("Vela Alicante")
        val screen = activity.shownScreen(BranchBuildingFragment::class.java)
        // Vela Alicante's contact section is captioned "Dónde estamos" rather than "Cómo llegar";
        // waiting for it makes sure the feed has rows.
        section("Dónde estamos")
        val viewModel = ViewModelProviders.of(screen).get(BranchBuildingViewModel::class.java)
        // Waits for the view model's center data, so the hidden button is checked after the
        // building's data has arrived, not before it loads.
        waitUntil { viewModel.center.value?.data != null }
        assertEquals(View.GONE, screen.view!!.findViewById<View>(R.id.floatingActionButtonBranchBuildingBook).visibility)
    }

    @Test
    fun eachSectionTypeHasItsOwnRowAndContactButtonsShowOnlyWhatTheBuildingHas() {
        openFeed("Norte Centro")
        // Pairs each caption with a view id its row holds. "Actividades" and "Más información"
        // share the services RecyclerView id, so one row kind appears under two captions.
        val rows = listOf(
            "Nuestras instalaciones" to R.id.viewPagerFeedImageGallery,
            "Actividades" to R.id.recyclerViewFeedServices,
            "Novedades" to R.id.centerStoryView,
            "Tienda" to R.id.recyclerViewFeedStore,
            "Clasificación" to R.id.buttonFeedLeaderboard,
            "Más información" to R.id.recyclerViewFeedServices,
            "Cómo llegar" to R.id.imageButtonFeedContactMap)
        // Scrolls to the last section first, so the whole list is loaded before the captions are
        // compared.
        section("Cómo llegar")
        assertEquals(rows.map { it.first }, captions())
        // section scrolls to each caption in turn, so every row is bound before its view id is
        // looked up; the caption doubles as the failure message.
        for ((caption, view) in rows) assertTrue(caption, section(caption).findViewById<View>(view) != null)

        // The lambda fetches the row anew on each call, so a row recycled while scrolling to
        // another section is never read.
        val texts = { caption: String -> section(caption).shownTexts() }
        assertTrue(texts("Actividades").containsAll(listOf("Clases colectivas", "Piscina")))
        assertTrue(texts("Novedades").contains("Jornada de puertas abiertas"))
        assertTrue(texts("Tienda").containsAll(listOf("Lata de 33 cl", "Toalla de microfibra")))
        assertTrue(texts("Más información").containsAll(listOf("Tarifas", "Normas")))
        assertTrue(texts("Cómo llegar").contains("Calle de Bravo Murillo 101, Madrid"))
        val contact = listOf(R.id.imageButtonFeedContactPhone, R.id.imageButtonFeedContactEmail, R.id.imageButtonFeedContactWebsite)
        // section is called once per button, so each lookup gets a bound row even if the feed
        // rebinds between calls.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), contact.map { section("Cómo llegar").findViewById<View>(it).visibility })

        // Vela Alicante has no e-mail: its button is not shown; its website has no scheme: it gets one.
        activity.onBackPressed()
        activity.shownScreen(CenterListFragment::class.java).view!!.findViewById<RecyclerView>(R.id.recyclerViewCenterList)
            .rowShowing("Vela Alicante").performClick()
        // The shown feed fragment may still be Norte Centro's for a moment; waiting for
        // branchBuildingId "5" makes the following lookups read Vela Alicante's feed.
        waitUntil { activity.shownScreen(BranchBuildingFragment::class.java).arguments!!.getString("branchBuildingId") == "5" }
        // The order follows contact (phone, e-mail, website), so the middle GONE is the e-mail
        // button.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), contact.map { section("Dónde estamos").findViewById<View>(it).visibility })
        section("Dónde estamos").findViewById<View>(R.id.imageButtonFeedContactWebsite).performClick()
        assertEquals(Uri.parse("http://vela.example.com"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun theLeaderboardTeaserShowsTheTopThreeAndLeadsToTheLeaderboards() {
        openFeed("Norte Centro")
        // The whole check runs inside waitUntil and calls section each time, because the teaser's
        // rows fill in after the leaderboard data arrives. "431.5", "462" and "498" are the three
        // results shown.
        waitUntil { section("Clasificación").shownTexts().containsAll(listOf("Reto remo 2000 m", "431.5", "462", "498")) }

        section("Clasificación").findViewById<View>(R.id.buttonFeedLeaderboard).performClick()
        assertEquals("1", arguments(R.id.leaderboardListFragment).getString("branchBuildingId"))
    }

    @Test
    fun theStoreTeaserOpensAnItemOrTheStore() {
        openFeed("Norte Centro")
        // Tapping the "Toalla de microfibra" row opens that store item, centerItemId "3" of
        // building "1".
        section("Tienda").findViewById<RecyclerView>(R.id.recyclerViewFeedStore).rowShowing("Toalla de microfibra").performClick()
        val item = arguments(R.id.centerItemFragment)
        assertEquals("1" to "3", item.getString("branchBuildingId") to item.getString("centerItemId"))

        // back() returns to the same feed, so the store's action button can be reached next.
        back()
        section("Tienda").findViewById<View>(R.id.buttonFeedStoreAction).performClick()
        assertEquals("1", arguments(R.id.centerItemListFragment).getString("branchBuildingId"))
    }

    @Test
    fun servicesOpenTheirActivityGroupAndCustomLinksOpenTheirPage() {
        openFeed("Norte Centro")
        // "Piscina" opens activity group "4" of building "1".
        section("Actividades").findViewById<RecyclerView>(R.id.recyclerViewFeedServices).rowShowing("Piscina").performClick()
        val group = arguments(R.id.activityGroupFragment)
        assertEquals("1" to "4", group.getString("branchBuildingId") to group.getString("activityGroupId"))

        back()
        section("Más información").findViewById<RecyclerView>(R.id.recyclerViewFeedServices).rowShowing("Tarifas").performClick()
        // A custom link such as "Tarifas" opens WebViewFragment titled with the link's name rather
        // than a nav destination with arguments.
        val page = activity.shownScreen(WebViewFragment::class.java).view!!
        assertEquals("Tarifas", page.findViewById<Toolbar>(R.id.toolbar).title)
        val webView = page.findViewById<WebView>(R.id.webViewWebView)
        // The WebView loads after the fragment is shown, so lastLoadedUrl is null at first.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        // Only the end of the path is checked, so the test does not depend on the server's host;
        // the URL itself is the failure message.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.endsWith("/pages/webviews/tarifas"))
    }

    @Test
    fun theNewsWallOpensTheLatestStoryOrAllTheNews() {
        openFeed("Norte Centro")
        // The click goes to the story view's mainContainer, the part that opens the story.
        section("Novedades").findViewById<CenterStoryView>(R.id.centerStoryView).mainContainer.performClick()
        val story = arguments(R.id.centerStoryFragment)
        // The latest story, id "5", is opened for building "1".
        assertEquals("5" to "1", story.getString("centerStoryId") to story.getString("branchBuildingId"))

        back()
        section("Novedades").findViewById<View>(R.id.buttonFeedWallAction).performClick()
        val news = arguments(R.id.centerStoryListFragment)
        // The news list is titled with the section caption "Novedades".
        assertEquals("1" to "Novedades", news.getString("branchBuildingId") to news.getString("title"))
    }

    /** Taps the gallery's photo number [index] and returns the intent the app starts. */
    private fun tapPhoto(index: Int): Intent {
        // Pages are fragments and a ViewPager's children are in no set order, so the matching
        // child is found by the argIndex each page fragment carries, not by its child position.
        val pager = section("Nuestras instalaciones").findViewById<ViewPager>(R.id.viewPagerFeedImageGallery)
        // Setting currentItem makes the pager create the page for index, if it is not already
        // there.
        pager.currentItem = index
        var photo: View? = null
        waitUntil {
            // section is called again on each try, so the gallery row stays scrolled into view and
            // bound.
            section("Nuestras instalaciones")
            photo = (0 until pager.childCount).map { pager.getChildAt(it) }
                .firstOrNull { FragmentManager.findFragment<androidx.fragment.app.Fragment>(it).arguments!!.getInt("argIndex") == index }
            photo != null
        }
        photo!!.performClick()
        // The photo click starts an activity; its intent is taken off the queue and handed to the
        // caller.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aGalleryPhotoOpensTheZoomWithAllTheSlides() {
        openFeed("Norte Centro")
        // Index 1 is the second of the three slides.
        val intent = tapPhoto(1)
        assertEquals(ZoomableActivity::class.java.name, intent.component!!.className)
        val args = ZoomableActivityArgs.fromBundle(intent.extras!!)
        assertEquals(listOf("Sala de fitness", "Piscina climatizada", "Vestuarios"), args.slides.map { it.title })
        // The intent carries all three slides plus the tapped index 1, so the zoom opens on
        // "Piscina climatizada".
        assertEquals(1, args.index)
    }

    @Test
    fun theZoomShowsEachPhotoWithItsCaption() {
        openFeed("Norte Centro")
        // The intent from tapPhoto(1) builds the zoom activity, which is added to started so close
        // destroys it too.
        val zoom = Robolectric.buildActivity(ZoomableActivity::class.java, tapPhoto(1)).setup().also { started += it }.get()
        val title = zoom.findViewById<TextView>(R.id.textViewZoomableTitle)
        val message = zoom.findViewById<TextView>(R.id.textViewZoomableMessage)
        // Index 1 shows the second slide's title and message.
        assertEquals("Piscina climatizada" to "Piscina de 25 m abierta todo el año.", title.text.toString() to message.text.toString())

        val pager = zoom.findViewById<ViewPager>(R.id.viewPagerZoomable)
        assertTrue(pager.childCount > 0 && (0 until pager.childCount).all { pager.getChildAt(it) is PhotoView })
        // Moving to page 2 updates both texts to the third slide at once, with no wait needed.
        pager.currentItem = 2
        assertEquals("Vestuarios" to "Vestuarios renovados con taquillas.", title.text.toString() to message.text.toString())
    }

    @Test
    fun contactButtonsHandTheAddressPhoneMailAndWebsiteToTheDevice() {
        openFeed("Norte Centro")
        // This local lambda shadows the started field. It waits until the button has a click
        // listener, which is set once the contact data binds, then clicks it and returns the
        // intent started.
        val started = { button: Int ->
            waitUntil { section("Cómo llegar").findViewById<View>(button).hasOnClickListeners() }
            section("Cómo llegar").findViewById<View>(button).performClick()
            shadowOf(activity).nextStartedActivity
        }

        val map = started(R.id.imageButtonFeedContactMap)
        // The map intent's daddr holds the building's coordinates as latitude,longitude.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("http://maps.google.com/maps?daddr=40.4381,-3.6996"), map.action to map.data)
        val phone = started(R.id.imageButtonFeedContactPhone)
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:+34910000001"), phone.action to phone.data)
        val chooser = started(R.id.imageButtonFeedContactEmail)
        // E-mail goes through a chooser, so the actual ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SEND, chooser.action to mail.action)
        assertEquals(listOf("centro@norte.example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val web = started(R.id.imageButtonFeedContactWebsite)
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://norte.example.com"), web.action to web.data)
    }
}
