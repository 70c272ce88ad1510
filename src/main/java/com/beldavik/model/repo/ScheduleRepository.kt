/*
 * Fetches schedule blocks for a branch building and date, then regroups them by activity.
 * getFilteredSchedule wraps the raw network resource in a MediatorLiveData that passes on loading
 * states. On success or error it detaches the source and publishes either the grouped, date-sorted
 * blocks or the error. joinScheduleBlocks does the grouping: it puts each block under every
 * activity the block lists, then gives each group to ScheduleBlock.Joined.fromList.
 */
package com.beldavik.model.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.ScheduleBlock
import com.beldavik.model.manager.NetworkCacheResource
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.util.DateUtils
import org.joda.time.DateTime
import retrofit2.Call
import java.util.HashMap

object ScheduleRepository : BaseRepository() {

    private fun getSchedule(branchBuildingId: String, dateTime: DateTime): LiveData<Resource<List<ScheduleBlock>>> {
        return object : NetworkCacheResource<List<ScheduleBlock>>() {

            /**
             * Left empty, so fetched blocks are never written to the database and each call goes
             * to the network.
             */
            override fun saveCallResult(item: List<ScheduleBlock>) {

            }

            override fun createCall(): Call<List<ScheduleBlock>> {
                return api.getSchedule(branchBuildingId, DateUtils.ISODateTime.print(dateTime))
            }

        }.asLiveData()
    }

    fun getFilteredSchedule(branchBuildingId: String, dateTime: DateTime): LiveData<Resource<List<ScheduleBlock.Joined>>> {
        val data = MediatorLiveData<Resource<List<ScheduleBlock.Joined>>>()

        val schedule = getSchedule(branchBuildingId, dateTime)
        data.addSource(schedule, object : Observer<Resource<List<ScheduleBlock>>> {
            override fun onChanged(resource: Resource<List<ScheduleBlock>>?) {
                // A null resource is treated the same as loading, and any partial data is not
                // forwarded.
                if (resource == null || resource.status == Status.LOADING) {
                    data.value = Resource.loading(null)
                } else if (resource.status == Status.SUCCESS) {
                    // Removing the source on a final status means later emissions from schedule
                    // are ignored, so one final value is published.
                    data.removeSource(schedule)
                    data.value = Resource.success(joinScheduleBlocks(resource.data, dateTime))
                } else if (resource.status == Status.ERROR) {
                    data.removeSource(schedule)
                    // The error's data is dropped and only resourceError is kept.
                    data.value = Resource.error(null, resource.resourceError)
                }
            }
        })

        return data
    }

    /**
     * Agrupa los bloques de horarios de acuerdo a la actividad.
     *
     * Nótese que los datos provenientes del servicio no se encuentran agrupados, por lo que esos
     * bloques de horario se procesan para agruparse de acuerdo a su disponibilidad para cada actividad.
     */
    internal fun joinScheduleBlocks(scheduleBlockList: List<ScheduleBlock>?, dateTime: DateTime): List<ScheduleBlock.Joined> {
        // all maps an activity id to every block that lists it, while alone keeps the first
        // Activity object seen for that id.
        val all = HashMap<String, MutableList<ScheduleBlock>>()
        val alone = HashMap<String, Activity>()
        val joined = mutableListOf<ScheduleBlock.Joined>()

        // A null list returns an empty list and skips sorting.
        if (scheduleBlockList == null) {
            return joined
        }

        // A block listing activities a1 and a2 goes into both groups: block B gives all = {a1:
        // [B], a2: [B]}.
        scheduleBlockList.forEach { scheduleBlock ->
            scheduleBlock.activities?.iterator()?.forEach { activity ->
                if (!all.containsKey(activity.id)) {
                    all[activity.id] = mutableListOf()
                    alone[activity.id] = activity
                }
                all[activity.id]!!.add(scheduleBlock)
            }
        }

        // HashMap iteration order is not defined, which is why the result is sorted at the end.
        all.forEach { entry ->
            val key = entry.key
            val value = entry.value

            val scheduleBlocks = value.toList()
            // alone[key]!! cannot fail, because every key is added to all and alone together.
            joined.addAll(ScheduleBlock.Joined.fromList(scheduleBlocks, dateTime, alone[key]!!))
        }

        return joined.sortedWith(ScheduleBlock.Joined.DateComparator())
    }

}
