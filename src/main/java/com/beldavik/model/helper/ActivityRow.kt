/*
 * Wraps activities, activity groups and header titles into uniform rows for a RecyclerView list,
 * with a DiffUtil callback to compare them. The companion factories set the id, type, title,
 * optional parent id and wrapped object, and the list helpers map each input in order into a new
 * ArrayList.
 */
package com.beldavik.model.helper

import androidx.recyclerview.widget.DiffUtil
import com.beldavik.model.database.model.Activity
import com.beldavik.model.database.model.ActivityGroup

class ActivityRow private constructor(val id: String?, val type: Type,
									  val title: String?,val parentId: String?,
									  val item: Any?
){
	enum class Type {
		RECENT_ACTIVITY,
		ACTIVITY_GROUP,
		ACTIVITY,
		HEADER
	}
	companion object {
		val COMPARATOR = object : DiffUtil.ItemCallback<ActivityRow>() {
			override fun areItemsTheSame(oldItem: ActivityRow, newItem: ActivityRow): Boolean {
				// Rows match only when both id and type agree, so an activity and a group that
				// share an id stay distinct.
				return oldItem.id == newItem.id && oldItem.type == newItem.type
			}
			override fun areContentsTheSame(oldItem: ActivityRow, newItem: ActivityRow): Boolean {
				return oldItem.title == newItem.title && oldItem.parentId == newItem.parentId &&
						oldItem.item == newItem.item
			}
		}

		private fun newByActivity(activity: Activity) = ActivityRow(
			activity.id,
			Type.ACTIVITY,
			activity.title,
			null,
			activity
		)

		private fun newByActivityGroup(activityGroup: ActivityGroup) = ActivityRow(
			activityGroup.id,
			Type.ACTIVITY_GROUP,
			activityGroup.title,
			null,
			activityGroup
		)

		/**
		 * Only recent-activity rows carry a parent id, taken from the activity's
		 * activitiesGroupId.
		 */
		private fun newByRecentActivity(activity: Activity) = ActivityRow(
			activity.id,
			Type.RECENT_ACTIVITY,
			activity.title,
			activity.activitiesGroupId,
			activity
		)

		/**
		 * Headers use fixed ids, "2" here and "1" for the group header, so each header keeps its
		 * identity across diffs while its title can change.
		 */
		fun newHeaderByActivity(title: String) = ActivityRow(
			"2",
			Type.HEADER,
			title,
			null,
			null
		)
		fun newHeaderByActivityGroup(title: String) = ActivityRow(
			"1",
			Type.HEADER,
			title,
			null,
			null
		)

		fun getByRecentActivityList(activityList: List<Activity>) =
			arrayListOf<ActivityRow>().also { outList->
				outList.addAll(activityList.map { newByRecentActivity(it) })
			}

		fun getByActivityGroupList(activityList: List<ActivityGroup>) =
			arrayListOf<ActivityRow>().also { outList->
				outList.addAll(activityList.map { newByActivityGroup(it) })
			}

		fun getByActivityList(activityList: List<Activity>) =
			arrayListOf<ActivityRow>().also { outList->
				outList.addAll(activityList.map { newByActivity(it) })
			}

	}

}
