/*
 * Renders one Admission row: the schedule text, an optional professional name looked up through
 * the injected repository helper, and a status icon, label and colour picked from the admission's
 * observed availability. bind subscribes to LiveData through the holder's lifecycleOwner, and each
 * availability emission goes through setStatus, which recolours the status and schedule views
 * together. The two show flags are plain holder state that bind reads, so they must be set before
 * bind for a row to reflect them.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.beldavik.R
import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.Professional
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BaseRecyclerViewHolder
import kotlin.math.max

class AdmissionViewHolder(itemView: View, private val
professionalRepositoryHelper:RepositoryHelper<Professional>):
    BaseRecyclerViewHolder<Admission>(itemView){

    /**
     * Read only inside bind, so changing either flag has no effect until the row is bound again.
     */
    private var shouldShowProfessional = false
    private var shouldShowProgress = false

    companion object{
        @LayoutRes
        val layoutId = R.layout.row_admission
    }
    /**
     * Views are looked up once at construction and reused on every bind; because rows are
     * recycled, each branch in bind sets visibility explicitly.
     */
    private var statusImageView: ImageView = itemView.findViewById(R.id.imageViewRowAdmissionIcon)
    private var statusTextView: TextView = itemView.findViewById(R.id.textViewRowAdmissionStatus)
    private var capacityTextView: TextView = itemView.findViewById(R.id.textViewRowAdmissionCapacity)
    private var scheduleTextView: TextView = itemView.findViewById(R.id.textViewRowAdmissionSchedule)
    private var professionalTextView: TextView = itemView.findViewById(R.id.textViewRowAdmissionProfessional)


    override fun bind(context: Context, item: Admission, position: Int) {
        scheduleTextView.setText(item.schedule)

        if(shouldShowProfessional){
            // The name shows only once a non-null Professional arrives; a null resource or null
            // data hides the view, so a recycled row does not keep another admission's name.
            item.getProfessional(professionalRepositoryHelper).observe(lifecycleOwner, Observer{
                val professional = it?.data
                if(professional!=null){
                    professionalTextView.setText(professional.name)
                    professionalTextView.visibility=View.VISIBLE
                }
                else{
                    professionalTextView.visibility=View.GONE
                }
            })
        }else{
            professionalTextView.visibility = View.GONE
        }

        item.getAvailability(null)
                .observe(lifecycleOwner, Observer {
                    // A missing resource, LOADING and ERROR all fall back to the same neutral
                    // search icon and unknown label, so the row always shows some status.
                    if (it == null || it.status == Status.LOADING) {
                        setStatus(context, R.drawable.ic2_outline_search_24, R.color.black_26, R.string.booking_status_unknown, Typeface.NORMAL, true)
                    }
                    else if(it.status==Status.SUCCESS){
                        val data = it.data

                        if (data != null) {
                            // Only AVAILABLE hides the status label, leaving the icon and coloured
                            // schedule; AT_QUEUE and BOOKED also switch both texts to bold.
                            when (data) {
                                Admission.Availability.AVAILABLE -> {
                                    setStatus(context, R.drawable.ic2_outline_event_available_24, R.color.booking_status_available, R.string.booking_status_available, Typeface.NORMAL, false)
                                }
                                Admission.Availability.AT_QUEUE -> {
                                    setStatus(context, R.drawable.ic2_outline_hourglass_empty_24, R.color.booking_status_full, R.string.booking_status_at_queue, Typeface.BOLD, true)
                                }
                                Admission.Availability.BOOKED -> {
                                    setStatus(context, R.drawable.ic2_outline_done_all_24, R.color.booking_status_booked, R.string.booking_status_booked, Typeface.BOLD, true)
                                }
                                Admission.Availability.FULL -> {
                                    // FULL shares AT_QUEUE's colour but shows the queue string in
                                    // normal weight.
                                    setStatus(context, R.drawable.ic2_outline_event_24, R.color.booking_status_full, R.string.global_queue, Typeface.NORMAL, true)
                                }
                                Admission.Availability.OUT_OF_DATE -> {
                                    setStatus(context, R.drawable.ic2_outline_event_busy_24, R.color.booking_status_disable, R.string.booking_status_past, Typeface.NORMAL, true)
                                }
                                Admission.Availability.UNKNOWN -> {
                                    setStatus(context, R.drawable.ic2_outline_search_24, R.color.black_26, R.string.booking_status_unknown, Typeface.NORMAL, true)
                                }
                            }
                        }

                    }else if(it.status==Status.ERROR){
                        setStatus(context, R.drawable.ic2_outline_search_24, R.color.black_26, R.string.booking_status_unknown, Typeface.NORMAL, true)
                    }
                    // Runs on every emission whatever the status; the capacity line needs the
                    // progress flag and both cached counts, otherwise it is hidden.
                    if(shouldShowProgress && item.capacityTotalCache!=null && item.validLinkedTicketsCache!=null){
                        capacityTextView.visibility = View.VISIBLE
                        // Remaining free places, never below zero
                        var slots = (item.capacityTotalCache?:0)-(item.validLinkedTicketsCache?:0)
                        // With a total of 10 and 12 valid tickets, slots is -2 and is clamped to
                        // 0.
                        slots = max(0, slots)

                        // slots is passed twice: once to choose the plural form and once to fill
                        // the number placeholder.
                        capacityTextView.text = context.resources.getQuantityString(R.plurals.booking_details_capacity_resume, slots, slots)
                    }
                    else{
                        capacityTextView.visibility = View.GONE

                    }
                })
    }

    /**
     * One colour is applied to the icon's background tint, the icon's colour filter, the status
     * text and the schedule text, so all four always match.
     */
    private fun setStatus(context: Context, @DrawableRes statusImage: Int, @ColorRes statusColor: Int, @StringRes statusTitle: Int, typefaceStyle: Int, showStatusText:Boolean){
        statusImageView.setImageResource(statusImage)
        ViewCompat.setBackgroundTintList(statusImageView, ColorStateList.valueOf(ContextCompat.getColor(context,statusColor) ))
        statusImageView.setColorFilter(ContextCompat.getColor(context,statusColor), PorterDuff.Mode.SRC_ATOP)
        statusImageView.visibility = View.VISIBLE

        statusTextView.setText(statusTitle)
        // Both texts build on scheduleTextView's current typeface, so the status text takes the
        // schedule's font family. Passing the style to setTypeface as well lets the view fake bold
        // if the font has no bold face.
        statusTextView.setTypeface(Typeface.create(this.scheduleTextView.typeface, typefaceStyle), typefaceStyle)
        this.scheduleTextView.setTypeface(Typeface.create(this.scheduleTextView.typeface, typefaceStyle), typefaceStyle)
        this.scheduleTextView.setTextColor(ContextCompat.getColor(context,statusColor))
        statusTextView.setTextColor(ContextCompat.getColor(context,statusColor))
        statusTextView.visibility = if(showStatusText) View.VISIBLE else View.GONE

    }

    /**
     * These setters only store the flag; the row updates on its next bind.
     */
    fun setShouldShowProfessional(shouldShowProfessional:Boolean){
        this.shouldShowProfessional = shouldShowProfessional
    }
    fun setShouldShowProgress(shouldShowProgress:Boolean){
        this.shouldShowProgress = shouldShowProgress
    }
}
