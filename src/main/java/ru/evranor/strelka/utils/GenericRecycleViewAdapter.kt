/*
 * Base RecyclerView adapter that replaces its list through a DiffUtil diff computed off the main
 * thread. updateItems bumps a version counter, diffs on the computation scheduler, then on the
 * main thread applies the list only if no newer update started meanwhile. Items are compared by
 * equals for both identity and contents, so an edited item shows as removal plus insertion.
 */
package ru.evranor.strelka.utils

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

abstract class GenericRecycleViewAdapter<ItemType, ViewHolder : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<ViewHolder>() {

    protected var items: List<ItemType> = emptyList()

    private val dataVersion = AtomicInteger(0)

    override fun getItemCount(): Int = items.size

    fun updateItems(update: List<ItemType>) {
        val version = dataVersion.incrementAndGet()
        // Captured now: the diff runs against what the adapter currently shows, even while an
        // earlier update is pending.
        val old = items

        Single.fromCallable {
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size

                override fun getNewListSize() = update.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    old[oldItemPosition] == update[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    old[oldItemPosition] == update[newItemPosition]
            })
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Results of an update superseded by a newer one are dropped.
                if (version == dataVersion.get()) {
                    // Assigned before dispatching so getItemCount matches the new list when
                    // notifications arrive.
                    items = update
                    it.dispatchUpdatesTo(this)
                }
            }, {
                // On failure the list stays unchanged.
                Log.e("RecyclerView.Adapter", it.message, it)
            })
    }

}
