/*
 * Takes a signed-in member through a building's store in MainActivity: category chips, the item
 * page, the delivery sheet, the biometric prompt and the receipt page, against the test host. The
 * helpers chain in order: store reaches the item list through the building page, item opens a row
 * of that list, pay waits for the buy button's text and returns the sheet it opens, and
 * confirmSheet turns that sheet into the identity prompt. Effects are checked outside the screens,
 * with stockOf on the host and cardPurchases through the app's API client. Member.leave runs after
 * every test.
 */
package com.beldavik

import android.app.Dialog
import android.hardware.biometrics.BiometricPrompt
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beldavik.model.network.Server
import com.beldavik.support.ApiServer
import com.beldavik.support.Host
import com.beldavik.support.Member
import com.beldavik.support.waitUntil
import com.beldavik.view.section.branch_building.BranchBuildingFragment
import com.beldavik.view.section.branch_building.BranchBuildingFragmentDirections
import com.beldavik.view.section.center_item.CenterItemFragment
import com.beldavik.view.section.center_item_list.CenterItemListFragment
import com.beldavik.view.section.main.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/** A branch building's store by category, and buying an item. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    @Before
    fun host() = Host.start()

    @After
    fun leave() = Member.leave()

    /**
     * Reads the item's stock from the host directly, so it shows what a purchase actually changed
     * there.
     */
    private fun stockOf(itemId: String) = JSONObject(ApiServer.get("/center_items/$itemId")).getInt("stock")

    /**
     * Purchases of subscription 1 paid by credit_card, first page of 20, fetched synchronously
     * through the app's API client; a missing body throws at the !!.
     */
    private fun cardPurchases() = Server.getApi().listPurchasesBySuscription("1", null, 20, "credit_card").execute().body()!!

    /** The store of a building, Norte Centro unless told, reached from its building's page. */
    private fun store(main: MainActivity, branchBuildingId: String = "1"): CenterItemListFragment {
        // The building page is shown before the list is opened, so the list is reached from that
        // page as in the app.
        Member.nav(main).navigate(NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId))
        Member.shown<BranchBuildingFragment>(main)
        Member.nav(main).navigate(BranchBuildingFragmentDirections.actionBranchBuildingFragmentToCenterItemListFragment(branchBuildingId))
        return Member.shown(main)
    }

    private fun items(store: CenterItemListFragment): RecyclerView = store.view!!.findViewById(R.id.recyclerViewCenterItemList)

    private fun item(main: MainActivity, caption: String): CenterItemFragment {
        // Opens a fresh store of building 1 each time, so every call navigates again from the
        // building page.
        Member.row(items(store(main)), caption).performClick()
        return Member.shown(main)
    }

    private fun payButton(item: CenterItemFragment): MaterialButton = item.view!!.findViewById(R.id.buttonCenterItemBuy)

    /** Taps the pay button once it offers [text], and returns the dialog that opens. */
    private fun pay(item: CenterItemFragment, text: String): Dialog {
        // The button is visible with its final text only after the item loads; the text tells
        // Comprar apart from Agotado.
        waitUntil { payButton(item).let { it.visibility == View.VISIBLE && it.text == text } }
        // The dialog shown before the click is kept so that dialogAfter can return the newer one
        // the click opened.
        val before = ShadowDialog.getLatestDialog()
        payButton(item).performClick()
        return Member.dialogAfter(before)
    }

    /** Confirms the delivery sheet and returns the device's identity prompt that follows. */
    private fun confirmSheet(sheet: Dialog): BiometricPrompt {
        sheet.findViewById<View>(R.id.buttomCenterItemConfirmBuy).performClick()
        // The prompt appears asynchronously after the confirm click, so it is polled for before
        // being returned.
        waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        return ShadowBiometricPrompt.getCurrentPrompt()!!
    }

    @Test
    fun theStoreListsItemsByCategory() {
        val main = Member.signedIn()
        val store = store(main)
        val chips = store.view!!.findViewById<ChipGroup>(R.id.chipGroupCenterItemListCategories)
        // Building 1's store shows three categories and six items before any filter is chosen.
        waitUntil { chips.childCount == 3 }
        assertEquals(listOf("Bebidas", "Material", "Ropa"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        waitUntil { Member.rows(items(store)).size == 6 }

        (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.text == "Material" }.performClick()
        // Choosing Material leaves exactly the two items of that category in the list.
        waitUntil { Member.rowTexts(items(store)).let { "Toalla de microfibra" in it && "Candado para taquilla" in it && Member.rows(items(store)).size == 2 } }

        Member.row(items(store), "Toalla de microfibra").performClick()
        val item = Member.shown<CenterItemFragment>(main)
        // The item page receives the building id and item id as its navigation arguments.
        assertEquals("1", item.args.branchBuildingId)
        assertEquals("3", item.args.centerItemId)

        // another building's store shows its own categories, not those kept from the first
        val other = store(main, "3").view!!.findViewById<ChipGroup>(R.id.chipGroupCenterItemListCategories)
        // Building 3 shows only its own category, so the first store's categories are not kept.
        waitUntil { other.childCount > 0 }
        assertEquals(listOf("Tienda"), (0 until other.childCount).map { (other.getChildAt(it) as Chip).text.toString() })
    }

    @Test
    fun buyingAnItemPaysWithTheCardAndShowsItsReceipt() {
        val main = Member.signedIn()
        val item = item(main, "Toalla de microfibra")
        val sheet = pay(item, "Comprar")
        assertEquals(listOf("Norte Centro", "Calle de Bravo Murillo 101, Madrid"),
            listOf(R.id.textViewCenterItemDeliverAddressLine1, R.id.textViewCenterItemDeliverAddressLine2).map { sheet.findViewById<TextView>(it).text.toString() })

        // The prompt's title is the item's name, and its subtitle says who charges the payment
        // before asking for the member's identity.
        val prompt = confirmSheet(sheet)
        assertEquals("Toalla de microfibra", prompt.title)
        assertEquals("El cobro lo realiza Club Deportivo Norte S.L. (B00000001). Confirma tu identidad para continuar.", prompt.subtitle)
        // The member confirms with the device's screen lock.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        // Success leads to an alert; the towel's stock goes from 5 to 4 and the newest card
        // purchase is that item.
        val success = Member.dialogAfter(sheet) as AlertDialog
        assertTrue(Member.dialogTexts(success).contains("¡Compra realizada!"))
        assertEquals(4, stockOf("3"))
        val bought = cardPurchases().first()
        assertEquals("Toalla", bought.caption)
        assertEquals("3", bought.resourceId)

        // The neutral button opens the receipt in the web view, whose page is polled until it
        // loads and must list the bought item.
        success.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitUntil { Member.nav(main).currentDestination?.id == R.id.webViewFragment }
        waitUntil { Member.pageShown(main)?.contains("Recibo nº") == true }
        assertTrue(Member.pageShown(main)!!.contains("<td>Toalla</td>"))
    }

    /** The checks before a purchase: stock, the identity prompt, and a card on the subscription. */
    @Test
    fun nothingIsBoughtOutOfStockWithoutTheMembersConsentOrWithoutACard() {
        val main = Member.signedIn()
        val padlock = item(main, "Candado para taquilla")
        // The padlock is out of stock, so its button reads Agotado and is disabled.
        waitUntil { payButton(padlock).text == "Agotado" }
        assertFalse(payButton(padlock).isEnabled)

        val towel = item(main, "Toalla de microfibra")
        confirmSheet(pay(towel, "Comprar"))
        // Cancelling the prompt leaves the stock at 5 and adds no card purchase; only the two
        // earlier purchases remain.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelado")
        Member.settle()
        assertEquals(5, stockOf("3"))
        assertEquals(setOf("Camiseta técnica", "Agua mineral"), cardPurchases().map { it.caption }.toSet())

        // Ana has no card on her subscription.
        val ana = Member.signedIn("ana@example.com")
        val sheet = pay(item(ana, "Toalla de microfibra"), "Comprar")
        confirmSheet(sheet)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The prompt succeeds, but the payment is refused and the stock stays at 5.
        val refused = Member.dialogAfter(sheet)
        assertTrue(Member.dialogTexts(refused).contains("No se ha podido realizar el pago"))
        assertEquals(5, stockOf("3"))
    }
}
