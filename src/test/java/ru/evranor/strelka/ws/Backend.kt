package ru.evranor.strelka.ws

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Random
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.AppSchedulers
import ru.evranor.strelka.workers.workers.ISchedulers
import ru.evranor.strelka.workers.workers.Manager
import stub.server.StubServer

/**
 * The stand-in server, started once in-process on a free port, and the app pointed at it through
 * the strelka.endpoint setting before its Retrofit is first built.
 */
object Backend {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("strelka.endpoint", it.url()) }
    }

    /** Call before each test: the server runs, and worker results arrive on the calling thread. */
    fun setUp() {
        server
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ApplicationWrapper.schedulers = object : ISchedulers {
            override fun computation(): Scheduler = Schedulers.computation()
            override fun ui(): Scheduler = Schedulers.trampoline()
            override fun io(): Scheduler = Schedulers.io()
        }
    }

    /** Call after each test: the app's own schedulers again. */
    fun tearDown() = appSchedulers()

    /**
     * The app's own schedulers, its main thread kept to the running test: an answer that a screen
     * of an earlier test still awaited (the io threads and the main looper outlive a test) is
     * dropped instead of running that screen's code in this test.
     */
    fun appSchedulers() {
        val test = RuntimeEnvironment.getApplication()
        val main = Handler.createAsync(Looper.getMainLooper())
        val ui = Schedulers.from { task -> main.post { if (RuntimeEnvironment.getApplication() === test) task.run() } }
        RxAndroidPlugins.reset()
        RxAndroidPlugins.setMainThreadSchedulerHandler { ui }
        ApplicationWrapper.schedulers = AppSchedulers()
    }

    /**
     * The first answer of a worker's call. On the main thread the main looper is turned while
     * waiting, so this also works with the app's own schedulers (answers delivered on the main thread).
     */
    fun <T : Any> call(observable: Observable<T>): T {
        val answer = observable.firstOrError().toFuture()
        val end = System.currentTimeMillis() + 30000
        while (!answer.isDone) {
            if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "no answer within 30 s" }
            Thread.sleep(5)
        }
        return answer.get()
    }

    /** The message the app takes for an expired session. */
    val sessionError: String get() = ApplicationWrapper.context.getString(R.string.need_confirm_token)

    /**
     * Registers a new phone account through the app's workers (captcha, code, password) and keeps
     * its token as the app does. Returns the login.
     */
    fun signUp(password: String = "secret1"): String {
        val login = "7900" + (1000000 + Random().nextInt(8999999))
        val auth = Manager.getInstance().authenticationServiceWorker
        val captcha = call(auth.getCaptcha()).captchaBlock!!
        call(auth.checkAccountState(login, false, server.captchaText(captcha.captchaKey), captcha.captchaKey))
        val code = server.lastCode(login)
        call(auth.confirmAccount(login, code, null, false))
        SimpleTokenManager.put(call(auth.confirmAccount(login, code, password, false)))
        return login
    }

    /** Adds a world card to the signed-in account and makes it the app's current card. */
    fun addCurrentCard(number: String): TransportCard {
        val cards = Manager.getInstance().transportCardServiceWorker
        call(cards.addCard(number, "Test"))
        val list = call(cards.getVezdehodCardsList("device-1", true)).cards
        ApplicationWrapper.userInfoStorage.transportCards = list.toMutableList()
        val card = list.first { it.cardNum == number }
        card.currentCard = true
        return card
    }
}
