/*
 * Checks under Robolectric that an AccessToken row can be inserted, read back and dropped through
 * the app database singleton's DAO. Host.start() runs first. The test reads the stored row's
 * serial and resourceId, then expects get() to give null after drop().
 */
package com.beldavik

import com.beldavik.model.database.AppDatabase
import com.beldavik.model.database.model.AccessToken
import com.beldavik.support.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Before
    fun host() = Host.start()

    @Test
    fun accessTokenIsStoredAndDroppedThroughItsDao() {
        val dao = AppDatabase.getInstance().accessTokenDao()
        dao.insert(AccessToken("tok-1", "serial-1", "user-1", "User", null, null, 3))

        val stored = dao.get()!!
        assertEquals("serial-1", stored.serial)
        assertEquals("user-1", stored.resourceId)

        dao.drop()
        assertNull(dao.get())
    }
}
