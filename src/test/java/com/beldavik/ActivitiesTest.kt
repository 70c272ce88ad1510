/*
 * Drives a signed-in main activity under Robolectric through the screens that browse a building's
 * activities, against the API server the host starts before each test. Each test navigates with
 * generated directions and reads the top fragment with screen. It then polls with waitUntil until
 * asynchronously loaded rows or views appear, and asserts on the texts and on the navigation
 * arguments the next screen receives. Expected tab counts and session ids are computed from the
 * server's own answers through ApiServer, and favourites are read from or written to the Room
 * database directly.
 */
package com.beldavik

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.beldavik.model.database.AppDatabase
import com.beldavik.model.database.model.UserFavorite
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.booking.Screens
import com.beldavik.support.booking.await
import com.beldavik.support.booking.clickRow
import com.beldavik.support.booking.navigate
import com.beldavik.support.booking.rowTexts
import com.beldavik.support.booking.rows
import com.beldavik.support.booking.screen
import com.beldavik.support.booking.texts
import com.beldavik.support.waitUntil
import com.beldavik.view.section.activity.ActivityFragment
import com.beldavik.view.section.activity_group.ActivityGroupFragment
import com.beldavik.view.section.activity_list.ActivityListFragment
import com.beldavik.view.section.activity_list.ActivityListFragmentDirections
import com.beldavik.view.section.admission.AdmissionFragment
import com.beldavik.view.section.admission_list.AdmissionListFragment
import com.beldavik.view.section.branch_building.BranchBuildingFragment
import com.beldavik.view.section.branch_building.BranchBuildingFragmentDirections
import com.beldavik.view.section.professional.ProfessionalFragment
import com.beldavik.view.section.schedule.ScheduleFragment
import com.beldavik.view.section.schedule_list.ScheduleListFragment
import com.google.android.material.tabs.TabLayout
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Activities of a branch building or group, professionals, timetable, an activity's days. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    /**
     * Runs before every test, ahead of any Screens call, so the server and database the screens
     * load from exist when the first screen opens.
     */
    @Before
    fun host() = Host.start()

    /**
     * Closes whatever screens the test opened, so a failed test's activities don't carry over into
     * the next one.
     */
    @After
    fun close() = Screens.closeAll()

    @Test
    fun bookButtonListsGroupsAndActivitiesAndOpensAnActivity() {
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        val feed = main.screen<BranchBuildingFragment>()
        val book = feed.view!!.findViewById<View>(R.id.floatingActionButtonBranchBuildingBook)
        // The button is waited for instead of clicked at once, because the building screen shows
        // it only after its data loads.
        waitUntil { book.visibility == View.VISIBLE }
        book.performClick()

        val building = main.screen<ActivityListFragment>()
        val list = building.view!!.findViewById<RecyclerView>(R.id.recyclerViewActivityList)
        // The wait is on the last expected row, so the assertion below sees the whole list;
        // section headers such as "Servicios" and "Actividades" come back as rows between the
        // items.
        waitUntil { "Entrenamiento funcional" in list.rowTexts() }
        assertEquals(listOf("Servicios", "Clases colectivas", "Piscina", "Actividades", "Entrenamiento funcional"), list.rowTexts())

        list.clickRow("Clases colectivas")
        // The identity check shows that choosing a group pushes a new list fragment instead of
        // refilling the building's list in place.
        val group = main.screen<ActivityListFragment>().also { assertTrue(it !== building) }
        val groupList = group.view!!.findViewById<RecyclerView>(R.id.recyclerViewActivityList)
        groupList.clickRow("Ciclo y cardio")
        // The chosen group holds a subgroup, which opens a third list; each level is read from
        // whatever list fragment is on top.
        val subgroup = main.screen<ActivityListFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerViewActivityList)
        waitUntil { "Ciclo indoor" in subgroup.rowTexts() }
        assertEquals(listOf("Actividades", "Body pump", "Ciclo indoor"), subgroup.rowTexts())

        subgroup.clickRow("Ciclo indoor")
        val activity = main.screen<ActivityFragment>()
        // Both ids are "1" because the chain started at building "1" and the chosen row is the
        // activity with id "1".
        assertEquals("1", activity.args.activityId)
        assertEquals("1", activity.args.branchBuildingId)
    }

    /** A favourite whose activity the server no longer has ends the building list's loading. */
    @Test
    fun aFavouriteOfAGoneActivityStillEndsTheLoading() {
        val main = Screens.signedIn()
        // Stores a favourite of type Activity under id "999", which the server's activities don't
        // include, before the building list loads.
        AppDatabase.getInstance().userFavoriteDao().insert(UserFavorite("999", "Activity", "1"))
        main.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        main.screen<BranchBuildingFragment>()
        main.navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToActivityListFragment("1", "BranchBuilding", "1"))
        val building = main.screen<ActivityListFragment>().view!!
        val list = building.findViewById<RecyclerView>(R.id.recyclerViewActivityList)
        waitUntil { "Entrenamiento funcional" in list.rowTexts() }
        val loading = building.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The list filling is not enough: the test passes only once the refresh indicator stops,
        // and waitUntil fails the test if it never does.
        waitUntil { !loading.isRefreshing }
    }

    @Test
    fun activityGroupShowsItsActivitiesAndProfessionalsAndLinksToItsList() {
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        main.screen<BranchBuildingFragment>()
        main.navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToActivityGroupFragment("1", "2"))
        val group = main.screen<ActivityGroupFragment>().view!!
        val activities = group.findViewById<RecyclerView>(R.id.recyclerViewSlideDetailsActivities)
        val professionals = group.findViewById<RecyclerView>(R.id.recyclerViewSlideDetailsProfessionals)
        // Both carousels load separately, so the wait covers both reaching their two rows before
        // any text is read.
        waitUntil { activities.rows().size == 2 && professionals.rows().size == 2 }
        assertEquals("Ciclo y cardio", group.findViewById<TextView>(R.id.textViewActivityGroupTitle).text.toString())
        assertTrue(activities.rowTexts().containsAll(listOf("Body pump", "Ciclo indoor")))
        // The row texts are passed as the failure message, so a missing name shows what was listed
        // instead.
        assertTrue(professionals.rowTexts().toString(), professionals.rowTexts().any { it.startsWith("Carlos") })

        val header = group.findViewById<View>(R.id.cardActivityGroupHeader)
        // The header becomes clickable only once the group has loaded, so clicking earlier would
        // do nothing.
        waitUntil { header.isClickable }
        header.performClick()
        val list = main.screen<ActivityListFragment>()
        assertEquals("2", list.args.resourceId)
        assertEquals("ActivityGroup", list.args.resourceType)

        // an activity opened from the group gets the branch building, not the group, as its building
        main.activityNavController!!.popBackStack()
        main.screen<ActivityGroupFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerViewSlideDetailsActivities).clickRow("Ciclo indoor")
        assertEquals("1", main.screen<ActivityFragment>().args.branchBuildingId)
    }

    @Test
    fun professionalShowsPositionBioAndOpensTheirSocialLinks() {
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        main.screen<BranchBuildingFragment>()
        main.navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToActivityGroupFragment("1", "2"))
        val professionals = main.screen<ActivityGroupFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerViewSlideDetailsProfessionals)
        var carlos: View? = null
        // The lambda stores the matching row in carlos as it polls, so the row found on the
        // successful check is the one clicked.
        waitUntil { carlos = professionals.rows().firstOrNull { row -> row.texts().any { it.startsWith("Carlos") } }; carlos != null }
        carlos!!.performClick()

        val professional = main.screen<ProfessionalFragment>().view!!
        val position = professional.findViewById<TextView>(R.id.textViewProfessionalTitle)
        val bio = professional.findViewById<TextView>(R.id.textViewProfessionalDescription)
        waitUntil { position.text.isNotEmpty() && bio.text.isNotEmpty() }
        assertEquals("Entrenador", position.text.toString())
        assertEquals("Entrenador personal y especialista en ciclo indoor.", bio.text.toString().trim())
        // The first social button stays hidden for this professional, while the next step shows
        // the second one opening a link.
        assertEquals(View.GONE, professional.findViewById<View>(R.id.imageButtonProfessionalFacebook).visibility)

        professional.findViewById<View>(R.id.imageButtonProfessionalInstagram).performClick()
        // Robolectric records started intents instead of launching them; the view intent must
        // carry the professional's link.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://instagram.example.com/carlos", intent.dataString)
    }

    @Test
    fun timetableOfTheBuildingOpensTheActivityOnThatDay() {
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        main.screen<BranchBuildingFragment>()
        main.navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToActivityListFragment("1", "BranchBuilding", "1"))
        main.screen<ActivityListFragment>().view!!.findViewById<View>(R.id.floatingActionButtonActivityListSchedule).performClick()

        val schedule = main.screen<ScheduleFragment>()
        val pager = schedule.view!!.findViewById<ViewPager>(R.id.viewPagerFeaturedActivity)
        // The schedule pager holds seven pages; the list read next is the one on the pager's
        // current page, which the later date check ties to today.
        assertEquals(7, pager.adapter!!.count)
        val today = main.screen<ScheduleListFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerViewFeaturedActivity)
        waitUntil { "Body pump" in today.rowTexts() }
        assertTrue(today.rowTexts().toString(), "Nado libre" in today.rowTexts())
        today.clickRow("Body pump")

        val activity = main.screen<ActivityFragment>()
        assertEquals("3", activity.args.activityId)
        // The date is compared in the Madrid zone, so the session's selected day must be today
        // there, not in the machine's zone.
        assertEquals(LocalDate.now(DateTimeZone.forID("Europe/Madrid")), activity.args.selectedDate!!.toLocalDate())
    }

    @Test
    fun activityDaysListTheirSessionsAndTheFavouriteShowsInTheBuildingList() {
        val main = Screens.signedIn()
        main.navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment("1"))
        main.screen<BranchBuildingFragment>()
        main.navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToActivityListFragment("1", "BranchBuilding", "1"))
        main.screen<ActivityListFragment>()
        main.navigate(ActivityListFragmentDirections.actionActivityListFragmentToActivityFragment("2", "1", null))

        val activity = main.screen<ActivityFragment>()
        val tabs = activity.view!!.findViewById<TabLayout>(R.id.tabLayoutActivity)
        waitUntil { tabs.tabCount > 0 }
        // The expected tab count is computed from the server's available dates for activity 2, not
        // hardcoded.
        val days = JSONObject(ApiServer.get("/activities/2")).getJSONArray("dates_available_cache")
        // the days inside the activity's booking window (two weeks ahead)
        val lastDay = LocalDate.now(DateTimeZone.forID("Europe/Madrid")).plusDays(14).toString()
        // ISO yyyy-MM-dd strings sort the same as the dates they name, so the string comparison
        // counts days before today plus 14; with days today, +3, +14 and +20, two tabs are
        // expected.
        assertEquals((0 until days.length()).count { days.getString(it) < lastDay }, tabs.tabCount)
        val sessions = main.screen<AdmissionListFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerViewActivityAdmission)
        waitUntil { sessions.rows().isNotEmpty() }
        assertTrue(sessions.rowTexts().toString(), sessions.rowTexts().any { it.startsWith("10:00") })
        sessions.clickRow(sessions.rowTexts().first { it.startsWith("10:00") })
        val session = main.screen<AdmissionFragment>()
        // Sessions without a stored id are addressed by id_for_phantom, so the expected admission
        // id takes whichever key the first session of the first day has.
        val first = JSONArray(ApiServer.get("/activities/2/admissions?date=${days.getString(0)}")).getJSONObject(0)
        assertEquals(if (first.isNull("id")) first.getString("id_for_phantom") else first.get("id").toString(), session.args.admissionId)
        // The session sheet is closed so the menu click below reaches the activity screen's own
        // menu.
        session.dismiss()

        shadowOf(main).clickMenuItem(R.id.action_favorite)
        // await keeps observing the favourite query until it reports true, and fails if it never
        // does.
        assertEquals(true, AppDatabase.getInstance().userFavoriteDao().exists("2", "Activity").await { it == true })

        main.activityNavController!!.popBackStack()
        // Back on the building list, whose rows must refresh to include the new favourite.
        val list = main.screen<ActivityListFragment>().view!!.findViewById<RecyclerView>(R.id.recyclerViewActivityList)
        // the favourite comes first, with its group as caption
        waitUntil { list.rowTexts().take(2) == listOf("Yoga", "Cuerpo y mente") }
    }
}
