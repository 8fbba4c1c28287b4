/*
 * Covers the settings screens. Each test starts the app on a card, opens one fragment with open(),
 * and drives it by clicks and text input. It then checks the next fragment, a dialog, the app
 * language or a button state. Dialogs are read through AuthUi.latestDialog and MiscUi.dialogTitle,
 * and MiscUi.idle runs posted main-looper work before checks that depend on it.
 */
package ru.evranor.strelka.ui.misc

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BuildConfig
import ru.evranor.strelka.R
import ru.evranor.strelka.log.flow.LogMessage
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.Settings.AboutSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.LanguageSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment
import ru.evranor.strelka.ui.fragments.Settings.feedback.FeedbackFragment
import ru.evranor.strelka.ui.fragments.Settings.feedback.IdeaFragment
import ru.evranor.strelka.ui.fragments.gemalto.LogJournalFragment
import ru.evranor.strelka.ui.misc.MiscUi.open
import ru.evranor.strelka.utils.LanguageManager

/** Settings, about, language, feedback, idea and the log journal. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = AuthUi.setUp()

    @Test
    fun settingsMenuOpensTheLanguageScreen() {
        val a = MiscUi.startWithCard()
        open(a, PreferencesFragment()).view<View>(R.id.language).performClick()
        waitFor<LanguageSettingsFragment>(a)
    }

    @Test
    fun aboutShowsTheVersionAndTheContacts() {
        val a = MiscUi.startWithCard()
        val f = open(a, AboutSettingsFragment())
        // The version shown must equal BuildConfig.VERSION_NAME.
        assertEquals(BuildConfig.VERSION_NAME, f.view<TextView>(R.id.versionInfoTextView).text.toString())
        f.view<View>(R.id.contactInfoButton).performClick()
        MiscUi.idle()
        // The contact button opens a dialog whose custom view contains the phoneInfo field.
        assertNotNull(latestDialog()!!.customView!!.findViewById<TextView>(R.id.phoneInfo))
    }

    @Test
    fun choosingEnglishSwitchesTheLanguage() {
        val a = MiscUi.startWithCard()
        open(a, LanguageSettingsFragment()).view<View>(R.id.english).performClick()
        MiscUi.idle()
        assertEquals("en", LanguageManager.getAppLanguage())
        // Resets the language after the check so the English choice made here does not stay in
        // effect.
        LanguageManager.changeLanguage(null)
    }

    @Test
    fun feedbackIsSentWithItsTheme() {
        val a = MiscUi.startWithCard()
        val f = open(a, FeedbackFragment())
        // Typing starts only after the abonent profile is in storage.
        waitUntil("profile read") { ApplicationWrapper.userInfoStorage.abonent != null }
        f.view<EditText>(R.id.email).setText("user@mail.example")
        f.view<EditText>(R.id.city).setText("Тула")
        f.view<EditText>(R.id.message).setText("Автобус опоздал")
        // The email, city and message are all filled, yet sending stays disabled until a theme is
        // chosen.
        assertTrue(!f.view<Button>(R.id.sendButton).isEnabled)
        f.view<View>(R.id.theme).performClick()
        val themes = latestDialog()!!.listView!!
        // performItemClick needs a row view, so the adapter builds one for position 0, which picks
        // the first theme.
        themes.performItemClick(themes.adapter.getView(0, null, themes), 0, 0)
        MiscUi.idle()
        assertTrue(f.view<Button>(R.id.sendButton).isEnabled)
        f.view<Button>(R.id.sendButton).performClick()
        // Success is shown as a dialog titled feedback_sent_title. dialogTitle reads that title
        // from the MaterialDialog builder by reflection.
        waitUntil("answer") { MiscUi.dialogTitle() == a.getString(R.string.feedback_sent_title) }
    }

    @Test
    fun ideaIsSent() {
        val a = MiscUi.startWithCard()
        val f = open(a, IdeaFragment())
        f.view<EditText>(R.id.feedbackMessage).setText("Добавьте тёмную тему")
        f.view<Button>(R.id.sendButton).performClick()
        waitUntil("answer") { MiscUi.dialogTitle() == a.getString(R.string.feedback_sent_title) }
    }

    @Test
    fun theVersionRowOpensTheLogJournal() {
        val a = MiscUi.startWithCard()
        open(a, AboutSettingsFragment()).view<View>(R.id.versionButton).performClick()
        val f = waitFor<LogJournalFragment>(a)
        // The test counts the existing records first so it does not depend on them, and writing
        // one record must add exactly one row.
        val before = f.logJournal.logMessageList.size
        f.logJournal.writeLogMessage(LogMessage("TEST", "record"))
        val list = f.view<RecyclerView>(R.id.logJournalRecyclerView)
        waitUntil("record listed") { list.adapter?.itemCount == before + 1 }
    }

    // ---- rules and error paths ----

    @Test
    fun anEmptyFeedbackFormShowsItsErrorsAndCannotBeSent() {
        val a = MiscUi.startWithCard()
        val f = open(a, FeedbackFragment())
        // On an empty form, sending is disabled and the city error shows before anything is typed.
        assertTrue(!f.view<Button>(R.id.sendButton).isEnabled)
        assertNotNull(f.view<com.google.android.material.textfield.TextInputLayout>(R.id.cityLayout).error)
        // "bad" is not an email address, so the email layout is expected to show the email error
        // text.
        f.view<EditText>(R.id.email).setText("bad")
        assertEquals(a.getString(R.string.fragment_feedback_email_error),
            f.view<com.google.android.material.textfield.TextInputLayout>(R.id.emailLayout).error.toString())
    }
}
