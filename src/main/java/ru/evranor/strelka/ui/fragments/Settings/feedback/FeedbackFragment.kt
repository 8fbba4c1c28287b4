/*
 * Collects feedback (email, city, route, theme, message), optionally attaches one photo, and sends
 * it to the server as a FeedbackRequest. onViewCreated wires the buttons, fills the email from
 * personal info when the field is empty, then validates every field and re-validates on each text
 * change so the send button is enabled only when all fields pass. The theme dialog sets
 * feedbackType. The gallery or camera flows set selectedImageUri, and onActivityResult shows the
 * preview. On send, the previewed image is scaled, JPEG-compressed and Base64-encoded into an
 * attachment, and the server reply is routed through one RxUtils callback.
 */
package ru.evranor.strelka.ui.fragments.Settings.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentFeedbackBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.objects.Attachments
import ru.evranor.strelka.model.requests.FeedbackRequest
import ru.evranor.strelka.model.responses.FeedbackResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.IOnPersonalInfoReceiver
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setEmptyError
import ru.evranor.strelka.workers.NetworkChecker
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

/**
 * фрагмент отпраки обратной связи (реализация)
 */

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback) {

  /**
   * The two request codes tell the gallery and camera results apart in onActivityResult. The width
   * limit is applied by compressImage before encoding.
   */
  companion object {
    private const val MAX_ATTACHMENT_IMAGE_WIDTH = 1024
    private const val SELECT_PICTURE = 21
    private const val REQUEST_IMAGE_CAPTURE = 7
  }

  private val binding by viewBinding(FragmentFeedbackBinding::bind)

  /**
   * метод настраивает тулбар фрагмента
   */
  override fun onStart() {
    super.onStart()

    setupToolbar(ru.evranor.strelka.R.string.settings_feedback)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindButtons()

    // The email is fetched only when the field is empty, so an email already in the field is not
    // overwritten by the personal info response.
    if (binding.email.text.toString() == "") refreshPersonalInfo()

    val leftPadding = resources.getDimensionPixelSize(ru.evranor.strelka.R.dimen.activity_2X_horizontal_margin)
    binding.attachPhotoButton.setPadding(leftPadding, 0, leftPadding, 0)
    binding.sendButton.setPadding(leftPadding, 0, leftPadding, 0)

    // Validation runs once before the listeners are attached, so empty fields show their error and
    // the send button starts disabled.
    validateEmail()
    validateCity()
    validateTheme()
    validateMessage()
    updateSendBtnState()

    binding.email.onTextChange {
      validateEmail()
      updateSendBtnState()
    }

    binding.city.onTextChange {
      validateCity()
      updateSendBtnState()
    }

    binding.message.onTextChange {
      validateMessage()
      updateSendBtnState()
    }
    // The theme field is filled only by the theme dialog's setText, which fires this listener;
    // isThemeValid checks feedbackType, not the text.
    binding.theme.onTextChange {
      validateTheme()
      updateSendBtnState()
    }
  }

  /**
   * метод назначает обработчики нажатий кнопок фрагмента
   */
  private fun bindButtons() {

    binding.apply {
      sendButton.setOnClickListener(this@FeedbackFragment::onSendClick)
      theme.setOnClickListener(this@FeedbackFragment::onThemeClick)
      attachPhotoButton.setOnClickListener(this@FeedbackFragment::onAttachPhotoButtonClick)
      selectedImageView.setOnClickListener(this@FeedbackFragment::onSelectedImageViewButtonClick)
    }
  }


  /**
   * Null until a theme is picked in onThemeClick. It then holds "q", "r" or "c" and is sent as
   * request.type.
   */
  private var feedbackType: String? = null

  /**
   * метод созавая красные поля ввода в случае если они не заполнены
   */
  private fun validateEmail() {
    val emailLayout = binding.emailLayout
    if (isEmailEmpty()) {
      emailLayout.isErrorEnabled = true
      emailLayout.setEmptyError()
    } else if (!isEmailValid()) {
      emailLayout.isErrorEnabled = true
      emailLayout.error = getString(ru.evranor.strelka.R.string.fragment_feedback_email_error)
    } else {
      emailLayout.isErrorEnabled = false
      emailLayout.error = null
    }
  }


  /**
   * метод созавая красные поля ввода в случае если они не заполнены
   */
  private fun validateTheme() {
    // Unlike validateEmail, these validators do not toggle isErrorEnabled; they only set the empty
    // error or clear it with null.
    val themeLayout = binding.themeLayout
    if (!isThemeValid()) themeLayout.setEmptyError()
    else
      themeLayout.error = null
  }


  /**
   * метод созавая красные поля ввода в случае если они не заполнены
   */
  private fun validateCity() {
    val cityLayout = binding.cityLayout
    if (!isCityValid()) cityLayout.setEmptyError()
    else
      cityLayout.error = null
  }


  /**
   * метод созавая красные поля ввода в случае если они не заполнены
   */
  private fun validateMessage() {
    val messageLayout = binding.messageLayout
    if (!isMessageValid()) messageLayout.setEmptyError()
    else
      messageLayout.error = null
  }

  private fun isThemeValid() = feedbackType != null

  private fun updateSendBtnState() {
    binding.sendButton.isEnabled = isSendEnabled()
  }

  /**
   * The trim predicate it <= ' ' drops spaces and control characters from both ends, so input of
   * only whitespace counts as empty.
   */
  private fun isCityValid() = !binding.city.text.toString().trim { it <= ' ' }.isEmpty()

  private fun isEmailEmpty() = binding.email.text.toString().trim { it <= ' ' }.isEmpty()

  private fun isMessageValid() = !binding.message.text.toString().trim { it <= ' ' }.isEmpty()

  private fun isSendEnabled() =
    isThemeValid() && isEmailValid() && isCityValid() && isMessageValid()

  private fun isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(binding.email.text.toString()).matches()

  /**
   * Either the gallery content URI or the FileProvider URI of the file the camera writes into.
   * Null means no photo is attached.
   */
  private var selectedImageUri: Uri? = null

  /**
   * Holds the selection from before a camera launch, so onActivityResult can restore it when the
   * capture is cancelled.
   */
  private var previousImageUri: Uri? = null

  /**
   *  При нажатии на эту кнопку формируется сообщение
   *  с помощью полученных данных. И потом отправляется на сервер с помощью запроса.
   *
   */
  private fun onSendClick(v: View) {
    // These repeat the isSendEnabled checks. Empty fields are reported before a bad email format,
    // each with its own toast.
    if (
      feedbackType == null ||
      binding.city.text.toString().trim { it <= ' ' }.isEmpty() ||
      binding.message.text.toString().trim { it <= ' ' }.isEmpty() ||
      binding.email.text.toString().trim { it <= ' ' }.isEmpty()
    ) {
      Toast.makeText(activity, ru.evranor.strelka.R.string.feedback_validation_failed, Toast.LENGTH_SHORT).show()
      return
    }
    if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.text.toString()).matches()) {
      Toast.makeText(activity, ru.evranor.strelka.R.string.feedback_email_validation_failed, Toast.LENGTH_SHORT).show()
      return
    }
    KeyboardUtils.closeKeyboard(binding.theme)
    // The progress dialog is hidden on every later path: in the IOException branch and at the
    // start of onResult.
    showProgressDialog()
    val request = FeedbackRequest()
    request.type = feedbackType
    request.feedback.email = binding.email.text.toString().trim { it <= ' ' }
    // City and route are inserted untrimmed. Route is never validated, so an empty route gives a
    // subject ending in "Маршрут: ".
    val subject = String.format(
      "Населенный пункт: %s, Маршрут: %s",
      binding.city.text.toString(), binding.route.text.toString()
    )
    request.subject = subject
    // add image if exists
    if (binding.selectedImageView.isVisible && selectedImageUri != null) {
      // get image and encode to base64 string
      try {
        // Attaches only while the preview is visible and a URI is set, so a deleted photo (URI
        // null, preview hidden) is skipped. The full bitmap is decoded before scaling, and only
        // IOException is caught here.
        val bitmap = MediaStore.Images.Media.getBitmap(
          requireContext().contentResolver,
          selectedImageUri!!
        )
        val stream = compressImage(bitmap)
        val imageBytes = stream.toByteArray()

        val attachment = Attachments()
        attachment.data = Base64.encodeToString(imageBytes, Base64.DEFAULT)

        request.feedback.attachments.add(attachment)
      } catch (e: IOException) {
        e.printStackTrace()
        hideProgressDialog()
        showErrorDialog(getString(ru.evranor.strelka.R.string.error))
        return
      }
    }
    // ok, next -> add text
    request.body = binding.message.text.toString()
    // The outcome comes back as a response/error pair: a successful response, a non-OK response
    // with its own message, or no response with a network error.
    RxUtils.comfortableSubscribe2(
      Manager.getInstance().referenceServiceWorker.feedback(request),
      activity as MainActivity?,
      object : RxUtils.DefaultComfortableCallback<FeedbackResponse>() {
        override fun onResult(response: FeedbackResponse?, error: Throwable?) {
          hideProgressDialog()
          when {
            // Отправка прошла успешно
            response != null && response.isOk -> {
              // Skipped when the fragment is not resumed, because popping the back stack after the
              // state is saved would throw.
              if (isResumed) {
                this@FeedbackFragment.showFeedbackSentMsg(
                  FeedbackMsg(response.feedback.msg, FeedbackType.FEEDBACK)
                )
                parentFragmentManager.popBackStack()
              }
            }
            // Отправка завершилось неудачей. Сервер прислал не ОК
            response != null -> {
              LogManager.error(response)
              showErrorDialog(response.message)
            }
            // Отправка завершилось неудачей. Произошла сетевая ошибка
            else -> {
              LogManager.error(R.string.log_network_error)
              // A server that does not respond gets its own message; every other failure shows the
              // generic network error.
              if (error is NetworkChecker.ServerNotResponseException) {
                showErrorDialog(getString(R.string.network_server_error_toast))
              } else {
                showErrorDialog(getString(R.string.network_error_toast))
              }
            }
          }
        }
      })
  }

  /**
   * компрессия JPEG
   *
   * @param bitmap файл растрового изображения
   * @return OutputStream
   */
  private fun compressImage(bitmap: Bitmap): ByteArrayOutputStream {
    // Only images wider than 1024 px are scaled, keeping the aspect ratio. For example, 4000x3000
    // becomes 1024x768 via getDesiredHeight. Height is not capped, the scaling uses no filtering,
    // and the JPEG quality is 70.
    var image: Bitmap = bitmap
    val width: Int = bitmap.width
    val height: Int = bitmap.height

    if (width > MAX_ATTACHMENT_IMAGE_WIDTH) {
      val newWidth: Int = MAX_ATTACHMENT_IMAGE_WIDTH
      val newHeight: Int = getDesiredHeight(newWidth, height, width)
      image = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    }
    val stream = ByteArrayOutputStream()
    image.compress(Bitmap.CompressFormat.JPEG, 70, stream)
    return stream
  }

  /**
   * При нажатии открывается диалоговое окно с возможными темами
   *
   */
  private fun onThemeClick(v: View) {
    // The order of the feedback_themes array must match the index mapping below. An index above 2
    // still sets the text but leaves feedbackType unchanged.
    val themes = resources.getStringArray(ru.evranor.strelka.R.array.feedback_themes)
    val materialDialog = MaterialDialog.Builder(requireActivity())
      .title(ru.evranor.strelka.R.string.feedback_theme_hint)
      .adapter(
        ArrayAdapter(
          requireActivity(), ru.evranor.strelka.R.layout.select_dialog_singlechoice, themes
        )
      ) { dialog, _, which, _ ->
        when (which) {
          0 -> feedbackType = "q"
          1 -> feedbackType = "r"
          2 -> feedbackType = "c"
        }
        // feedbackType is assigned before setText, so the theme text listener validates against
        // the new type.
        binding.theme.setText(themes[which])
        dialog.dismiss()
      }
      .show()

    val listView: ListView? = materialDialog.listView
    val listViewLeftPadding = resources.getDimensionPixelSize(ru.evranor.strelka.R.dimen.activity_2X_horizontal_margin)
    // The padding is applied after show(), once the dialog has created its list view. The !!
    // assumes an adapter dialog always has one.
    listView!!.setPadding(listViewLeftPadding, 0, 0, 0)
  }

  /**
   * При нажатии отронисуется диалоговое окно, в котором прикрепится фото
   *
   */
  private fun onAttachPhotoButtonClick(v: View) {
    val dialog = MaterialDialog.Builder(requireActivity())
      .title(getString(ru.evranor.strelka.R.string.action_select))
      .customView(ru.evranor.strelka.R.layout.dialog_feedback_photo_action, true).negativeText(
        getString(
          ru.evranor.strelka.R.string.cancel_button_text
        )
      ).show()

    // Each dialog option dismisses the dialog before starting its action.
    dialog.customView!!.findViewById<View>(ru.evranor.strelka.R.id.selectFromGalleryTextView).setOnClickListener {
      dialog.dismiss()
      //start select image from gallery
      startPictureSelectionFromGallery()
    }
    dialog.customView!!.findViewById<View>(ru.evranor.strelka.R.id.takePhotoTextView).setOnClickListener {
      //start catch image from camera and select it
      dialog.dismiss()
      // The camera launch runs in the callback passed to DoAfterCheckPermission with the CAMERA
      // permission.
      DoAfterCheckPermission(Manifest.permission.CAMERA) {
        startActivityForCatchPictureFromCamera()
      }
    }
  }

  /**
   * Запуск выбора изображения из галереи
   */
  private fun startPictureSelectionFromGallery() {
    startActivityForCatchPictureFromGallery()
  }

  /**
   * The edit dialog, shown by tapping the preview, offers delete or replace. Replacing goes only
   * through the camera.
   */
  private fun onSelectedImageViewButtonClick(v: View) {
    val dialog = MaterialDialog.Builder(requireActivity())
      .title(getString(ru.evranor.strelka.R.string.action_select))
      .customView(ru.evranor.strelka.R.layout.dialog_feedback_photo_edit, true).negativeText(
        getString(
          ru.evranor.strelka.R.string.cancel_button_text
        )
      ).show()

    dialog.customView!!.findViewById<View>(ru.evranor.strelka.R.id.deletePhotoTextView).setOnClickListener {
      dialog.dismiss()
      // Clearing the URI and hiding the preview together make onSendClick skip the attachment;
      // showing the attach button again allows a new pick.
      selectedImageUri = null
      binding.selectedImageView.isVisible = false
      binding.attachPhotoButton.isVisible = true
    }
    dialog.customView!!.findViewById<View>(ru.evranor.strelka.R.id.anotherPhotoTextView).setOnClickListener {
      // start catch image from camera and select it
      dialog.dismiss()
      DoAfterCheckPermission(Manifest.permission.CAMERA) {
        startActivityForCatchPictureFromCamera()
      }
    }
  }

  /**
   * The progress dialog stays up until the callback. The email is set only when personal info
   * arrives non-null.
   */
  private fun refreshPersonalInfo() {
    showProgressDialog()
    val manager = PersonalInfoManager(object : IOnPersonalInfoReceiver {
      override fun onPersonalInfoReceived(personalInfo: Abonent?) {
        hideProgressDialog()
        if (personalInfo != null) {
          binding.email.setText(personalInfo.email)
        }
      }
    })
    manager.receive(requireContext())
  }

  /**
   * запуск старта отбора изображений из галлереи телефона
   */
  private fun startActivityForCatchPictureFromGallery() {
    try {
      // Picks from the shared image collection. If no app can handle the intent, the exception is
      // caught and an error dialog is shown.
      startActivityForResult(
        Intent(
          Intent.ACTION_PICK,
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ), FeedbackFragment.SELECT_PICTURE
      )
    } catch (exception: Exception) {
      showErrorDialog(getString(ru.evranor.strelka.R.string.no_apps_for_select_image))
    }
  }

  /**
   * запуск старта отбора изображений с камеры
   */
  private fun startActivityForCatchPictureFromCamera() {
    try {
      // This sets selectedImageUri to a new file URI. The null check stops the launch when there
      // is still no URI to write into.
      createImageUriOrShowError()
      if (null != selectedImageUri) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
        // On API 21 and lower, the read/write grants and a ClipData carrying the URI are attached
        // explicitly, so the camera app can write to the FileProvider URI.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) takePictureIntent.addFlags(
          Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        );
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) takePictureIntent.setClipData(
          ClipData.newRawUri(
            "",
            selectedImageUri
          )
        )

        startActivityForResult(takePictureIntent, FeedbackFragment.REQUEST_IMAGE_CAPTURE)
      }
    } catch (exception: Exception) {
      showErrorDialog(getString(ru.evranor.strelka.R.string.no_apps_for_select_image))
    }
  }

  /**
   * Создание изображения и обработка ошибки в случае неуспешного создания
   */
  private fun createImageUriOrShowError() {
    try {
      // The old URI is saved first; if createImageFile throws, selectedImageUri keeps its old
      // value and an error dialog is shown.
      previousImageUri = selectedImageUri
      selectedImageUri = createImageFile()
    } catch (ex: Exception) {
      Log.e("LOG", "Create image error: ", ex)
      showErrorDialog(getString(ru.evranor.strelka.R.string.error_image_create))
    }
  }

  @SuppressLint("SimpleDateFormat")
  @Throws(IOException::class)
  fun createImageFile(): Uri {
    // Create an image file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val imageFileName = "JPEG_" + timeStamp + "_"
    val context = ApplicationWrapper.context
    val storageDir = getStorageDir(context)
    val image = File.createTempFile(
      imageFileName,  /* prefix */
      ".jpg",  /* suffix */
      storageDir     /* directory */
    )
    // The authority string must match a FileProvider declared for the app, and the file's
    // directory must be one that provider shares.
    return FileProvider.getUriForFile(
      context, "ru.evranor.strelka.provider", image
    )
  }

  private fun getStorageDir(context: Context): File {
    // getExternalFilesDir returns null when external storage is unavailable, so the app cache
    // directory is used instead.
    val pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return pictures ?: context.cacheDir
  }

  /**
   * Gallery success takes the URI from the result intent. Camera success already has the URI set
   * before launch, with the photo written to it. Camera cancel or failure restores the previous
   * selection.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    try {
      if (requestCode == FeedbackFragment.SELECT_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
        selectedImageUri = data.data
        onImageSelected()
      } else if (requestCode == FeedbackFragment.REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
        //already have another created uri
        onImageSelected()
      } else if (requestCode == FeedbackFragment.REQUEST_IMAGE_CAPTURE) {
        selectedImageUri = previousImageUri
      }
    } catch (exception: Exception) {
      Log.e("LOG", "ERROR IMAGE DECODING: ", exception)
      Toast.makeText(activity, getString(ru.evranor.strelka.R.string.error), Toast.LENGTH_LONG).show()
    }
  }

  /**
   * The preview's visibility is what onSendClick checks before encoding an attachment, so showing
   * it here attaches the photo.
   */
  private fun onImageSelected() {
    binding.apply {
      selectedImageView.setImageURI(selectedImageUri);
      selectedImageView.isVisible = true;
      attachPhotoButton.isVisible = false;
    }
  }

  /**
   * установка желаемой высоты фото
   *
   * @param maxWidth    желаемая ширина фото
   * @param realHeight  исходная высота фото
   * @param realWidth   исходная ширина фото
   * @return Int: высота фото
   */
  private fun getDesiredHeight(maxWidth: Int, realHeight: Int, realWidth: Int): Int {
    // Uses double division to avoid integer truncation of the ratio; the result is truncated
    // toward zero. For example, width 2048 and height 1000 give proportion 2.0 and height 500.
    val proportion = realWidth.toDouble() / maxWidth
    return (realHeight / proportion).toInt()
  }

}
