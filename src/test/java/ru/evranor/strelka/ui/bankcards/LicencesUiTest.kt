/*
 * Checks that the licence list shows its three rows and that tapping one opens its agreement page,
 * which loads that offer's address in a WebView.
 */
package ru.evranor.strelka.ui.bankcards

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.Settings.LicenseAgreementFragment
import ru.evranor.strelka.ui.fragments.Settings.LicenseListFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment

/** Licences: the list of offers and the agreement page of each. */
@RunWith(RobolectricTestRunner::class)
class LicencesUiTest {

    @Before
    fun setUp() = AuthUi.setUp()

    @Test
    fun licenceRowOpensItsAgreement() {
        AuthUi.signedUp()
        // Unblocked so the app opens on the main screen without a PIN.
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        a.addFragment(LicenseListFragment(), true)
        val list = waitFor<LicenseListFragment>(a)
        // Each of the three licence rows must be visible.
        listOf(R.id.generalLicense, R.id.nkoLicense, R.id.personalDataLicense).forEach {
            assertEquals(View.VISIBLE, list.view<View>(it).visibility)
        }
        list.view<View>(R.id.nkoLicense).performClick()
        val agreement = waitFor<LicenseAgreementFragment>(a)
        val web = agreement.view<WebView>(R.id.webView)
        // The WebView loads asynchronously, so the test waits until a URL has been requested
        // before comparing it.
        waitUntil("page requested") { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://strelka.example/offers/nko", shadowOf(web).lastLoadedUrl)
    }
}
