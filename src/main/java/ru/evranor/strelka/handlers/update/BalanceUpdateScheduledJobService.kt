package ru.evranor.strelka.handlers.update

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class BalanceUpdateScheduledJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        Log.d("WIDGET", "[BalanceUpdateScheduledJobService] balance update triggered")
        // The next run is scheduled each time, so the job repeats as a chain of one-off jobs.
        // Scheduling id 0 again ends this run, so the job reports no work left (false); the
        // update goes on by itself.
        BalanceUpdateService.updater.updateWidgets(this)
        scheduleJob(applicationContext)
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning true asks the system to reschedule the job if it is stopped early.
        return true
    }

    companion object {
        private val latency = 30 * 60 * 1000L // 30 минут
        private val deadline = 60 * 60 * 1000L // 1 час

        @JvmStatic
        fun scheduleJob(context: Context) {
            val componentName = ComponentName(context, BalanceUpdateScheduledJobService::class.java)
            // The fixed job id 0 means scheduling again replaces any pending job rather than
            // adding another one.
            val builder = JobInfo.Builder(0, componentName)
            // Waits at least 30 minutes and runs by 60 minutes at the latest, whatever the
            // constraints.
            builder.setMinimumLatency(latency)
            builder.setOverrideDeadline(deadline)
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(builder.build())
        }
    }
}
