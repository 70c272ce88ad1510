/*
 * Pages the items of one branch building, optionally narrowed to a category, and exposes the
 * building's categories alongside them. The building id and the selected category id are held in
 * LiveData; categories switch on the building id, while each category emission maps to a
 * repository listing whose data and status feed centerItems and status. setBranchBuildingId must
 * run before centerItems or status gets an active observer, because the seeded null category then
 * reads the building id with a non-null assertion.
 */
package com.beldavik.view.section.center_item_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.beldavik.model.database.model.CenterItem
import com.beldavik.model.database.model.CenterItemCategory
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.CenterItemRepository
import com.beldavik.view.helper.BaseViewModel

class CenterItemListViewModel : BaseViewModel() {
    private val branchBuildingId = MutableLiveData<String>()

    private val mutableSelectedCategoryId = MutableLiveData<String?>()

    val centerItemCategories: LiveData<Resource<List<CenterItemCategory>>> = Transformations.switchMap(branchBuildingId) {
        CenterItemRepository.getAllCategories(it)
    }

    /**
     * A null category falls back to every item of the current building. The building id is read
     * only when a category emits, so changing the building alone does not rebuild this listing
     * until setCategoryId or reload runs.
     */
    private val listing = Transformations.map(mutableSelectedCategoryId) { categoryId ->
        (categoryId?.let { CenterItemRepository.getByCategory(it) }
            ?: CenterItemRepository.getAll(branchBuildingId.value!!))
    }

    val centerItems: LiveData<PagedList<CenterItem>> = Transformations.switchMap(listing) { it.data }

    val status: LiveData<Status> = Transformations.switchMap(listing) { it.status }

    /**
     * Seeding null means the first active observer receives the all-items listing without any
     * prior setCategoryId call.
     */
    init {
        mutableSelectedCategoryId.value = null
    }

    val selectedCategoryId: LiveData<String?> = mutableSelectedCategoryId

    fun setBranchBuildingId(branchBuildingId: String) {
        this.branchBuildingId.value = branchBuildingId
    }

    /**
     * Sets which category is selected. Can be `null` to display all categories.
     */
    fun setCategoryId(categoryId: String?) {
        mutableSelectedCategoryId.value = categoryId
    }

    fun reload() {
        // Assigning the same value still makes LiveData emit, so listing is mapped again and a new
        // repository listing replaces the old one.
        mutableSelectedCategoryId.value = mutableSelectedCategoryId.value
    }
}
