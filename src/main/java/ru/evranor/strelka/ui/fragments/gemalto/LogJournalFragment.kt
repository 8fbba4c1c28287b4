/*
 * Shows the log journal's messages in a scrolling list and lets the user share them all as plain
 * text. Injection in onCreate sets logJournal before onViewCreated reads its list to build the
 * first adapter. The binding is created in onCreateView. The fragment subscribes to the journal in
 * onResume and unsubscribes in onPause, so new-message callbacks reach it only while it is
 * resumed.
 */
package ru.evranor.strelka.ui.fragments.gemalto

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentLogJournalBinding
import ru.evranor.strelka.log.flow.IJournalSubscriber
import ru.evranor.strelka.log.flow.LogJournal
import ru.evranor.strelka.log.flow.LogMessage
import ru.evranor.strelka.ui.adapters.LogJournalAdapter
import ru.evranor.strelka.ui.fragments.BaseFragment

class LogJournalFragment: BaseFragment(), IJournalSubscriber {
    private lateinit var binding: FragmentLogJournalBinding

    @Inject
    lateinit var logJournal: LogJournal

    /**
     * The passed message is ignored; a fresh adapter over the journal's whole list replaces the
     * old one, and runOnUiThread keeps that view change on the main thread whichever thread calls
     * this.
     */
    override fun onNewLogEvent(logMessage: LogMessage) {
        requireActivity().runOnUiThread {
            binding.logJournalRecyclerView.adapter = LogJournalAdapter(logJournal.logMessageList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // Must run before anything touches logJournal, since the lateinit field is filled only by
        // this inject call.
        val applicationWrapper = mainActivity.application as ApplicationWrapper
        applicationWrapper.applicationComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_logs, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The shared text is the full journal at the moment of the tap, not only what is on
            // screen.
            intent.putExtra(Intent.EXTRA_TEXT, exportLogsAsTxt())
            intent.type = "text/plain"

            // A null chooser title leaves the chooser's heading to the system.
            startActivity(Intent.createChooser(intent, null))

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each message becomes one line of date, tag and message separated by single spaces, each line
     * ending in a newline; an empty journal yields an empty string.
     */
    private fun exportLogsAsTxt(): String {
        val stringBuilder = StringBuilder()

        logJournal.logMessageList.forEach {
            stringBuilder.append("${it.date} ${it.tag} ${it.message}\n")
        }

        return stringBuilder.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLogJournalBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = LogJournalAdapter(logJournal.logMessageList)

        binding.logJournalRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.logJournalRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        toolBar.title = "Лог событий виртуальной карты"

        // Paired with removeSubscriber in onPause, so the journal never keeps calling back into a
        // paused fragment from this path.
        logJournal.addSubscriber(this)
    }

    override fun onPause() {
        super.onPause()

        logJournal.removeSubscriber(this)
    }
}
