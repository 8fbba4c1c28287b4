/*
 * Shows a QR code drawn from a string passed in the arguments, on a QR-themed layout, and lets the
 * user drag the code image around the screen. onResume sets the toolbar colours and title each
 * time the fragment comes back.
 */
package ru.evranor.strelka.ui.fragments.QrTicket

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup

import net.glxn.qrgen.android.QRCode

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentQrTicketShowBinding
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding

class QrTicketShowFragment : BaseFragment() {

	override fun onResume() {
		super.onResume()

		toolBar.setBackgroundColor(resources.getColor(R.color.color_primary_qr))
		toolBar.title = "Использовать QR-билет"
		toolBar.setTitleTextColor(resources.getColor(android.R.color.white))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Cloning the inflater with AppThemeQr applies that theme only to this fragment's views,
		// not to the rest of the activity.
		val lightThemeInflater = inflater.cloneInContext(ContextThemeWrapper(activity as Context, R.style.AppThemeQr))
		return lightThemeInflater.inflate(R.layout.fragment_qr_ticket_show, container, false)
	}

	private val binding: FragmentQrTicketShowBinding by viewBinding(FragmentQrTicketShowBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Without the argument, the image keeps whatever the layout sets.
		if (arguments != null && requireArguments().containsKey(QR_CODE_STRING_PARAM)) {
			val qrCodeString = requireArguments().getString(QR_CODE_STRING_PARAM)

			binding.qrTicket.setImageBitmap(
				QRCode
					.from(qrCodeString)
					.withSize(300, 300)
					.bitmap()
			)
		}

		// move ticket
		var dX = 0f
		// These offsets live in the listener's closure, so DOWN and the MOVE events after it share
		// them.
		var dY = 0f

		binding.qrTicket.setOnTouchListener(OnTouchListener { view, event ->
			val x = event.rawX
			val y = event.rawY

			when (event.action) {
				MotionEvent.ACTION_DOWN -> {
					// Keeps the point where the finger grabbed the view: for view.x 100 and rawX
					// 150, dX is -50, so a move to rawX 200 puts the view at 150.
					dX = view.x - x
					dY = view.y - y
				}
				MotionEvent.ACTION_MOVE -> view
					.animate()
					.x(x + dX)
					.y(y + dY)
					.setDuration(0)
					.start()
			}
			// Returning true consumes every event, including DOWN, so the view keeps receiving the
			// MOVE events.
			true
		})
	}

	companion object {
		const val QR_CODE_STRING_PARAM = "QR_CODE_STRING_PARAM"

		@JvmStatic
		fun newInstance(bundle: Bundle?): QrTicketShowFragment {
			val fragment = QrTicketShowFragment()
			fragment.arguments = bundle
			return fragment
		}
	}

}
