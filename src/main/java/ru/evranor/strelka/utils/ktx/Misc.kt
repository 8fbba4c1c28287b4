/*
 * Collects Android extension helpers for logging, view visibility and window insets, the soft
 * keyboard and input filters, error dialogs, date formats, dp/pixel conversion, QR bitmaps and
 * text styling. Most functions stand alone and share no state beyond one file-level email pattern.
 * Fragment.onError(Throwable) routes into onError(title, msg), which replaces blank parts with
 * string resources and shows Activity.showError. doOnApplyWindowInsets records padding first, then
 * relies on requestApplyInsetsWhenAttached to make the listener fire.
 */
package ru.evranor.strelka.utils.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.net.ConnectivityManager
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout

import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import net.glxn.qrgen.android.QRCode

import org.apache.commons.lang3.builder.ToStringBuilder
import org.apache.commons.lang3.builder.ToStringStyle

import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.BankAccountNumber
import ru.evranor.strelka.model.objects.Bic
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.fragments.bankcards.operations.ServerError
import ru.evranor.strelka.utils.bank.CheckBicAndBankAccount

/**
 * Keeps at most 23 characters, the long-standing Android log tag limit; a 30-character class name
 * yields its first 23.
 */
val Any.TAG: String
    get() = this::class.java.simpleName.let { if (it.length > 23) it.substring(0, 23) else it }


/**
 * Strings pass through unchanged; any other object is rendered by reflection as its short class
 * name plus field values.
 */
fun Any.dump(): String = if (this is String) this else ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE)


/**
 * These three discard the message, so only loge reaches the system log.
 */
fun Any.logd(msg: String) = Unit
fun Any.logi(msg: String) = Unit
fun Any.logw(msg: String) = Unit

fun Any.loge(msg:String,e:Throwable)= Log.e(TAG,msg,e)


var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // False maps to GONE, which frees layout space; the getter reads INVISIBLE as false.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * A null number yields an empty string; a number shorter than four characters is returned whole.
 */
fun TransportCard.cardNumLast4Digits():String=cardNum?.takeLast(4)?:""

/**
 * A null flag counts as not virtual.
 */
fun TransportCard.isVirtualCardOfDevice():Boolean=virtualCardOfDevice?:false

/**
 * Arguments are swapped to sort by sortOrder descending; since compareValues ranks null lowest,
 * cards without an order end up last. A new list is returned.
 */
fun List<TransportCard>.sort() = sortedWith(Comparator { l, r ->
    compareValues(r.sortOrder, l.sortOrder)
})


/**
 * Padding is captured once, here, so the block can add insets to the original padding instead of
 * stacking them on each dispatch. Setting the listener replaces any earlier one on this view.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    // Create a snapshot of the view's padding state
    val initialPadding = recordInitialPaddingForView(this)
    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }
    // request some insets
    requestApplyInsetsWhenAttached()
}

/**
 * A [Rect] which captures the padding attributes of a view.
 */
private fun recordInitialPaddingForView(view: View) = Rect(
    view.paddingLeft, view.paddingTop,
    view.paddingRight, view.paddingBottom
)

/**
 * Call [View.requestApplyInsets] in a safe away. If we’re attached it calls it
 * straight-away. If not it sets an [View.OnAttachStateChangeListener] and waits to
 * be attached before calling [View.requestApplyInsets].
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removes itself first, so later re-attachments do not request insets again.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}


fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = cm.activeNetworkInfo
    // True only when an active network exists and is connected or connecting; no active network
    // gives null and so false.
    return !(networkInfo == null || !networkInfo.isConnectedOrConnecting)
}


/**
 * A null text buffer yields an empty string.
 */
fun EditText.textAsStr(): String = this.text?.toString() ?: ""

/**
 * The dismiss listener fires however the dialog closes, including the OK button; the default
 * callback does nothing.
 */
fun Activity.showError(title: String, msg: String, onDismiss: (DialogInterface) -> Unit = {}) {
    MaterialDialog.Builder(this)
        .title(title)
        .content(msg)
        .positiveText(R.string.ok)
        .dismissListener({ onDismiss(it) })
        .show()
}

/**
 * Guards skip setting a state the layout already has.
 */
fun SwipeRefreshLayout.startRefresh() {
    if (!this.isRefreshing) isRefreshing = true
}

fun SwipeRefreshLayout.stopRefresh() {
    if (this.isRefreshing) isRefreshing = false
}

/**
 * Whitespace-only counts as blank, so "  " returns the default.
 */
fun String.valueOrDefault(_default: String): String = if (this.isNullOrBlank()) _default else this


/**
 * Nothing is shown when the fragment has no activity. An empty title becomes the R.string.error
 * text, and an empty message becomes R.string.unknown_error.
 */
fun Fragment.onError(title: String, msg: String) {
    activity?.showError(title.valueOrDefault(getString(R.string.error)), msg.valueOrDefault(getString(R.string.unknown_error)))
}

/**
 * extraAction runs before the dialog. The title is always empty, so it falls back to the generic
 * error string; a null localized message ends as the unknown-error text.
 */
fun Fragment.onError(error: Throwable, extraAction: () -> Unit) {
    extraAction.invoke()
    if (error is ServerError) {
        onError("", error.msg)
    } else {
        onError("", error.localizedMessage ?: "")
    }
}

/**
 * Only the first existing LengthFilter is dropped; other filters keep their order, and the new
 * limit is appended last.
 */
fun EditText.setMaxLength(maxLength: Int) {
    val originalFilters: Array<InputFilter> = filters
    var lengthFilter: InputFilter? = originalFilters.firstOrNull { it is InputFilter.LengthFilter }
    var newFilters: MutableList<InputFilter> = arrayListOf(*originalFilters)
    if (lengthFilter != null) {
        newFilters.remove(lengthFilter)
    }
    newFilters.add(InputFilter.LengthFilter(maxLength))
    filters = newFilters.toTypedArray()
}

fun EditText.showKeyboard() {
    requestFocus()
    val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles the keyboard, so it does not only show it; focus is requested first so this
    // field receives input.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun EditText.hideSoftKeyboard() {
    this.clearFocus()
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is cleared before hiding so the field no longer draws as active.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A ScrollView's first child must be a ViewGroup, and any other receiver must itself be one, or
 * the cast throws.
 */
val View.pbRoot: ViewGroup
    get() = if (this is ScrollView) (this.getChildAt(0) as ViewGroup) else this as ViewGroup

/**
 * A new formatter is made per call in the default locale.
 */
fun Date.yyyy_mm_dd(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

fun Date.dd_mm_yyyy(): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this)


fun CollapsingToolbarLayout.enableCollapse(enable: Boolean) {
    val curParams = layoutParams as AppBarLayout.LayoutParams

    // Enabled means scroll plus exit-until-collapsed; disabled leaves only SNAP, and without
    // SCROLL the toolbar stays fixed.
    curParams.scrollFlags = if (enable)
        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
    else
        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

    // Reassigning layoutParams makes the changed flags take effect.
    layoutParams = curParams
}

fun AppBarLayout.turnOffShadow() {
    ViewCompat.setElevation(this, 0f)
    // Zero elevation plus no outline removes the shadow.
    this.outlineProvider = null
}

/**
 * densityDpi over 160 gives the scale; at 480 dpi the factor is 3, so 8 dp becomes 24 px.
 */
fun Context.dpToPixel(dp: Float): Float = dp * (resources.displayMetrics.densityDpi / 160f)

fun Context.pixelsToDp(px: Float): Float {
    val metrics = resources.displayMetrics
    // Inverse of dpToPixel: 24 px at 480 dpi gives 8 dp.
    return px / (metrics.densityDpi / 160f)
}

fun String.generateQrCode(sizeDp: Int, ctx: Context): Bitmap {
    // The size is truncated to whole pixels and used for both sides. The encoded image bytes are
    // then decoded back into a Bitmap.
    val sizePx = ctx.dpToPixel(sizeDp.toFloat()).toInt()
    val baos = QRCode.from(this).withSize(sizePx, sizePx).stream().toByteArray()
    return BitmapFactory.decodeStream(ByteArrayInputStream(baos))
}

/**
 * True when the fragment has no activity or manager, or its manager has saved state or is
 * destroyed.
 */
fun Fragment.isIllegalState() = activity == null || fragmentManager == null || fragmentManager!!.isStateSaved || fragmentManager!!.isDestroyed


/**
 * Walks ContextWrapper base contexts recursively until it finds an Activity; any other context
 * gives null.
 */
fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

private val emailPattern: Pattern = Patterns.EMAIL_ADDRESS


/**
 * matches() needs the whole string to fit, so surrounding spaces fail.
 */
fun String.isValidEmail(): Boolean = emailPattern.matcher(this).matches()

fun TextInputLayout.setEmptyError() {
    // A single space turns on the error state, and hideError then hides the message child.
    error = " "
    hideError()
}

fun TextInputLayout.hideError() {
    // Hides the second child only when exactly two children exist.
    if (childCount == 2) {
        getChildAt(1).visibility = View.GONE
    }
}


fun TextView.setTextWithParagraphSize(text: String, paragraphSize: Int) {
    val sb = SpannableString(text)
    val regex = Pattern.compile("\n\n")
    val m: Matcher = regex.matcher(text)
    while (m.find()) {
        // Only the second newline of each pair gets the size in dip; in "a\n\nb" the match spans 1
        // to 3, so the span covers 2 to 3, the blank line between paragraphs.
        sb.setSpan(AbsoluteSizeSpan(paragraphSize, true), m.start() + 1, m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(sb)
}

fun EditText.onTextChange(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit, before afterTextChanged, with the full current text.
            listener(s.toString())
        }
    })
}

/**
 * The listener gets no text, and each call adds another watcher that is never removed.
 */
fun EditText.afterTextChange(listener: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}


fun TextView.validateBankData(accountNumber: BankAccountNumber, bic: Bic) {
    val state = CheckBicAndBankAccount(accountNumber, bic).invoke()
    // When no update is flagged, the previous visibility and text stay.
    if (state.errorViewMustBeUpdated) {
        this.visibility = state.errorVisibility
        this.text = context.getString(state.errorMsgRes)
    }
}

fun EditText.setActionDone(action: () -> Unit) {
    // Only Done is consumed; returning false for other actions lets default handling run.
    this.setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            true
        } else {
            false
        }
    }
}

fun TextView.underline() {
    // OR keeps the existing paint flags.
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.clearDrawables() {
    // Clears all four compound drawables.
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

fun TextView.setRightAlertIcon(@DrawableRes drawable: Int = R.drawable.common_alert_dialog_ic_info) {
    // Puts the icon in the right slot at its intrinsic size, loaded with no theme.
    this.setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ResourcesCompat.getDrawable(this.resources, drawable, null),
        null
    )
}

fun Context.showToast(@StringRes msgRes: Int) {
    // The message resource is resolved to text and shown briefly.
    Toast.makeText(this, getString(msgRes), Toast.LENGTH_SHORT).show()
}
