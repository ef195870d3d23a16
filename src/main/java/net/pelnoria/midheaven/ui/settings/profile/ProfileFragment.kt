/*
 * Shows and edits the user's profile: name, birth date, birth time, birth place, a zodiac sign row
 * on some dates, and a round avatar photo. loadProfile reads these values from the
 * "app_shared_pref" shared preferences and turns them into ProfileModel rows for a RecyclerView
 * and a header line. A row click opens an edit dialog tagged with the row's navScreen key. The
 * result listeners registered in onCreate reload the profile, and after birth data changes they
 * also reset LaunchActivity's cached content. Photos go from a camera or gallery intent, through a
 * circular crop or an EXIF rotation, to Glide for display and to ProfilePresenter for storage.
 */
package net.pelnoria.midheaven.ui.settings.profile

import android.app.Activity.RESULT_OK
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.astrology.LocationModel
import app.ui.binding.FragmentProfileBinding
import com.bumptech.glide.Glide
import com.squareup.moshi.Moshi
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.PhotoSourceSheet
import net.pelnoria.midheaven.ui.dialog.BirthLocationEditDialog
import net.pelnoria.midheaven.ui.dialog.BirthTimeDialog
import net.pelnoria.midheaven.ui.dialog.BirthdateDialogFragment
import net.pelnoria.midheaven.ui.dialog.BoundarySignEditDialog
import net.pelnoria.midheaven.ui.dialog.NameEditDialog
import net.pelnoria.midheaven.utils.UiHelper
import net.pelnoria.midheaven.utils.isDarkTheme
import net.pelnoria.midheaven.utils.setOnSafeClick
import net.pelnoria.midheaven.utils.setOnTouchDebounce
import org.koin.android.ext.android.inject
import timber.log.Timber
import app.zodiac2.ZodiacPreferences

/**
 * Serves as the ProfileItemListener for its adapter rows and as the AvatarView that
 * ProfilePresenter calls back with stored photo bytes.
 */
class ProfileFragment : Fragment(), ProfileItemListener, AvatarView {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws, so
     * callbacks that can arrive later must check _binding first, as setAvatar does.
     */
    private val binding get() = _binding!!
    private val moshi: Moshi by inject()
    private val zodiacService: ZodiacPreferences by inject()
    /**
     * Created in onCreate, so it exists before any result listener or activity result can reach
     * deletePhoto or saveBitmapToInternalStorage.
     */
    private lateinit var presenter: ProfilePresenter
    /**
     * The last dialog opened from a row click. It is replaced on each click and cleared along with
     * the view.
     */
    private var activeDialog: DialogFragment? = null
    /**
     * Set by launchCamera. When it is null at result time, onActivityResult rebuilds the same
     * images/profile.png path, so the captured file can still be found.
     */
    private var photoFile: File? = null
    /**
     * True once an avatar is shown and false after a delete. It is passed to PhotoSourceSheet when
     * the sheet opens.
     */
    private var photoChanged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before _binding is nulled, because the binding getter needs
        // _binding to reach recyclerView.
        binding.recyclerView.adapter = null
        activeDialog = null
        photoFile = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile is rebuilt every time the view is recreated, so it picks up any preference
        // changes made while the view was gone.
        loadProfile()
        binding.toolbarProfileLayout.setOnTouchDebounce {
            findNavController().navigateUp()
        }
        // Vibrates, then opens the photo source sheet. The "photo_rk", "library_rk" and
        // "delete_rk" listeners in onCreate handle what follows.
        binding.ivSettingsProfilePhoto.setOnSafeClick {
            UiHelper.vibrate(requireContext())
            val photoDialog = PhotoSourceSheet(photoChanged)
            photoDialog.show(parentFragmentManager, "share")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() is valid here because onCreate runs after the fragment is attached.
        presenter = ProfilePresenter(this, requireContext())

        // The listeners are registered in onCreate rather than onViewCreated, so they are added
        // once per fragment instance and not again each time the view is recreated. A name change
        // only reloads; it does not reset cached content.
        setFragmentResultListener(NAME_REQUEST_KEY) { _, _ ->
            loadProfile()
        }
        // A birth date change invalidates LaunchActivity's cached content. The activity null check
        // prevents requireActivity from throwing while the fragment is detached, and the cast
        // happens only when the host is LaunchActivity.
        setFragmentResultListener(DATE_REQUEST_KEY) { _, _ ->
            if (activity != null) {
                if (requireActivity() is LaunchActivity) {
                    (requireActivity() as LaunchActivity).resetCachedContent()
                }
            }
            loadProfile()
        }
        // Same reset-then-reload sequence for birth time; the sign and place keys below repeat it.
        setFragmentResultListener(TIME_REQUEST_KEY) { _, _ ->
            if (activity != null) {
                if (requireActivity() is LaunchActivity) {
                    (requireActivity() as LaunchActivity).resetCachedContent()
                }
            }
            loadProfile()
        }
        setFragmentResultListener(SIGN_REQUEST_KEY) { _, _ ->
            if (activity != null) {
                if (requireActivity() is LaunchActivity) {
                    (requireActivity() as LaunchActivity).resetCachedContent()
                }
            }
            loadProfile()
        }
        setFragmentResultListener(PLACE_REQUEST_KEY) { _, _ ->
            if (activity != null) {
                if (requireActivity() is LaunchActivity) {
                    (requireActivity() as LaunchActivity).resetCachedContent()
                }
            }
            loadProfile()
        }
        setFragmentResultListener("photo_rk") { _, _ ->
            launchCamera()
        }
        // The gallery pick uses the same IMAGE_REQUEST_CODE as the camera. onActivityResult tells
        // the two apart by whether the result Intent carries a data Uri.
        setFragmentResultListener("library_rk") { _, _ ->
            val pickPhoto =
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            startActivityForResult(pickPhoto, IMAGE_REQUEST_CODE)
        }
        setFragmentResultListener("delete_rk") { _, _ ->
            photoChanged = false
            YandexMetrica.reportEvent("Profile Delete Photo")
            // Restores the camera placeholder that matches the current theme, then asks the
            // presenter to remove the stored photo.
            binding.ivSettingsProfilePhoto.setImageDrawable(
                ContextCompat.getDrawable(requireContext(),
                    if (isDarkTheme(requireContext())) {
                        R.drawable.ic_camera_dark
                    } else {
                        R.drawable.ic_camera
                    }
                )
            )
            presenter.deletePhoto()
        }
    }

    /**
     * Returns true only when there is no activity to read preferences from, and false after
     * rebuilding. The old adapter is dropped first so that the new list fully replaces it.
     */
    private fun loadProfile(): Boolean {
        if (binding.recyclerView.adapter != null) {
            binding.recyclerView.adapter = null
        }
        val pref = activity?.getSharedPreferences("app_shared_pref", MODE_PRIVATE)
            ?: return true

        // Parses the stored value, for example "03/21/1990 14:05:00". The display formats come
        // from string resources.
        val storedDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

        val formatter = SimpleDateFormat(getString(R.string.profile_date_format), Locale.US)
        val timeFormatter = SimpleDateFormat(
            getString(R.string.time_pattern),
            Locale.getDefault()
        )
        val birthDayString = pref.getString("pref_key_birth_day_and_time", "")
        val date = if (birthDayString.isNullOrEmpty()) {
            // A missing birth date becomes epoch 0. Later checks treat date.time == 0L as "no
            // date" and show empty text in the rows and the header.
            Date().apply { time = 0L }
        } else {
            storedDateFormat.parse(birthDayString)
        }
        // "USER NAME" is used when the key is absent. The value "skipped_text_token" marks a
        // skipped name and is shown as a stub text.
        val name = pref.getString("pref_key_name", "USER NAME")
        val adapter = moshi.adapter(LocationModel::class.java)
        // The location is stored as JSON and parsed by Moshi into a LocationModel. An empty string
        // yields null, so the place row gets a null city.
        val locationJson = pref.getString("pref_key_location", "") ?: ""
        val location = if (locationJson.isNotEmpty()) {
            adapter.fromJson(locationJson)
        } else null
        // When set, this flag replaces the time with a stub in its row and switches the header to
        // the date-only format.
        val hasSkippedTime = pref.getBoolean("skipped_birth_time", false)
        // Joda months are 1-based. A birth on 21 March gives dayOfMonth 21 and monthOfYear 3 for
        // the sign check below.
        val birthDate = org.joda.time.DateTime(date)

        // Always contains four rows in this order: name, date, time, place. Each row carries the
        // navScreen key that onProfileItemClick switches on.
        val phList = mutableListOf(
            ProfileModel(
                getString(R.string.profile_name), if (name!! == "skipped_text_token") {
                    getString(R.string.profile_fields_stub)
                } else {
                    name
                },
                NAME_EDIT
            ),
            ProfileModel(
                getString(R.string.profile_date_of_birth),
                if (date.time == 0L) {
                    ""
                } else {
                    formatter.format(date)
                },
                BIRTH_DATE_EDIT
            ),
            ProfileModel(
                getString(R.string.profile_time_of_birth),
                if (hasSkippedTime) {
                    // The skipped-time flag takes precedence over any stored time.
                    getString(R.string.profile_fields_stub)
                } else {
                    if (date.time == 0L) {
                        ""
                    } else {
                        timeFormatter.format(date)
                    }
                },
                BIRTH_TIME_EDIT
            ),
            ProfileModel(
                getString(R.string.profile_place_of_birth),
                location?.city,
                BIRTH_LOCATION_EDIT
            )
        )

        // The sign row appears only when this check is true. Its arguments carry birthDate.dayOfMonth under
        // "day" and birthDate.monthOfYear under "month" for BoundarySignEditDialog.
        if (zodiacService.isSignChangedBetweenSystems(birthDate.dayOfMonth, birthDate.monthOfYear))
            phList.add(
                ProfileModel(
                    getString(R.string.profile_sign),
                    getString(zodiacService.currentSign.zodiacName),
                    SIGN_EDIT,
                    bundleOf(
                        "day" to birthDate.dayOfMonth,
                        "month" to birthDate.monthOfYear
                    )
                )
            )

        with(binding) {
            // The header uses a different stub string from the name row when the name was skipped.
            nameText.text = if (name
                == "skipped_text_token"
            ) {
                getString(R.string.dashboard_name_stub)
            } else name
            showBirthDate(date, hasSkippedTime)

            // A new layout manager and adapter are set on every load. Removing the item animator
            // prevents change animations when the list is replaced.
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = ProfileAdapter(phList, this@ProfileFragment)
            recyclerView.itemAnimator = null
        }
        return false
    }

    /**
     * Formats the header line with the first locale of the adjusted default list, unlike the rows'
     * date, which use Locale.US. It has three cases: no date gives empty text, a skipped time
     * gives the date only, and otherwise both date and time are shown.
     */
    private fun showBirthDate(date: Date, hasSkippedTime: Boolean) {
        val locale = LocaleListCompat.getAdjustedDefault().get(0)
        val dateFormatter = SimpleDateFormat(getString(R.string.dashboard_date_pattern), locale)
        val timeFormatter = SimpleDateFormat(getString(R.string.time_pattern), locale)
        if (date.time == 0L) {
            binding.birthdateText.text = ""
        } else if (hasSkippedTime) {
            binding.birthdateText.text = String.format(
                getString(R.string.dashboard_birth_date_format_without_time),
                dateFormatter.format(date)
            )
        } else {
            binding.birthdateText.text = String.format(
                getString(R.string.dashboard_birth_date_format),
                dateFormatter.format(date),
                timeFormatter.format(date)
            )
        }
    }

    /**
     * Maps the row's navScreen to a new dialog and shows it with navScreen as its fragment tag.
     * Only the sign row passes its day/month bundle as dialog arguments, and only the sign row
     * reports no analytics event.
     */
    override fun onProfileItemClick(item: ProfileModel) {
        when (item.navScreen) {
            BIRTH_DATE_EDIT -> {
                YandexMetrica.reportEvent("Profile DOB")
                activeDialog = BirthdateDialogFragment()
            }
            BIRTH_TIME_EDIT -> {
                YandexMetrica.reportEvent("Profile TOB")
                activeDialog = BirthTimeDialog()
            }
            SIGN_EDIT -> {
                activeDialog = BoundarySignEditDialog()
                activeDialog?.arguments = item.bundle
            }
            NAME_EDIT -> {
                YandexMetrica.reportEvent("Profile Name")
                activeDialog = NameEditDialog()
            }
            BIRTH_LOCATION_EDIT -> {
                YandexMetrica.reportEvent("Profile POB")
                activeDialog = BirthLocationEditDialog()
            }
        }
        activeDialog?.show(parentFragmentManager, item.navScreen)
    }

    /**
     * Returns early once the view is gone, because the presenter may call this after
     * onDestroyView. Decodes the bytes and shows them circle-cropped.
     */
    override fun setAvatar(bytes: ByteArray?) {
        if (_binding == null) return
        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
        Glide.with(requireContext()).load(bmp).circleCrop().into(binding.ivSettingsProfilePhoto)
        photoChanged = true
    }

    /**
     * Always writes to filesDir/images/profile.png, so each capture overwrites the previous one. A
     * failure to create the directory is only logged.
     */
    private fun launchCamera() {
        YandexMetrica.reportEvent("Profile Add Photo")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val storageDir = File(requireContext().filesDir, "images")
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            Timber.d("failed to create directory")
        }

        photoFile = File(storageDir, "profile.png")

        // The authority string must match a FileProvider declared for this app. Otherwise
        // getUriForFile throws.
        val fileProvider =
            FileProvider.getUriForFile(requireContext(), "net.pelnoria.midheaven.fileprovider", photoFile!!)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider)
        startActivityForResult(intent, IMAGE_REQUEST_CODE)
    }

    /**
     * Returns null for a null Uri. Otherwise it opens a read-only descriptor, decodes the
     * full-size image and closes the descriptor.
     */
    private fun decodeBitmapFromUri(selectedFileUri: Uri?): Bitmap? {
        val image: Bitmap?
        if (selectedFileUri != null) {
            val parcelFileDescriptor: ParcelFileDescriptor? =
                requireContext().contentResolver.openFileDescriptor(selectedFileUri, "r")
            val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
        } else {
            image = null
        }
        return image
    }

    private fun decodeRotatedBitmap(photoFilePath: String?): Bitmap {
        val options = BitmapFactory.Options()
        // This first decode reads only the bounds into options.outWidth/outHeight. These become
        // the source region for createBitmap below.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(photoFilePath, options)
        val tmpBitmap = BitmapFactory.decodeFile(photoFilePath, BitmapFactory.Options())

        var exif: ExifInterface?
        try {
            exif = ExifInterface(photoFilePath!!)
        } catch (e: IOException) {
            e.printStackTrace()
            exif = null
        }
        val o = exif!!.getAttribute("Orientation")
        val imageOrientation = if (o != null) {
            Integer.parseInt(o)
        } else {
            1
        }

        // Maps EXIF orientation to a rotation angle: 6 gives 90, 3 gives 180 and 8 gives 270. Any
        // other value, including a missing tag (treated as 1), gives 0.
        val rotationAngle = if (imageOrientation == 8) {
            270
        } else if (imageOrientation == 3) {
            180
        } else if (imageOrientation == 6) {
            90
        } else {
            0
        }

        val matrix = Matrix()
        matrix.setRotate(
            rotationAngle.toFloat(),
            tmpBitmap.width.toFloat() / 2,
            tmpBitmap.height.toFloat() / 2
        )
        // Rotates around the center. For example, orientation 6 on a 4000x3000 photo yields a
        // 3000x4000 bitmap.
        val sourceBitmap = Bitmap.createBitmap(
            tmpBitmap, 0, 0,
            options.outWidth, options.outHeight, matrix, true
        )
        return sourceBitmap
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result with a data Uri comes from the gallery and goes to an oval 1:1 crop. A result
        // without one comes from the camera's EXTRA_OUTPUT file, which is decoded, rotated and
        // saved without cropping.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data?.data != null) {
                CropImage.activity(data.data).setCropShape(CropImageView.CropShape.OVAL).setAspectRatio(1, 1)
                    .start(requireContext(), this)
            } else {
                val bitmap = decodeRotatedBitmap(
                    (photoFile ?: File(File(requireContext().filesDir, "images"), "profile.png")).absolutePath
                )
                Glide.with(requireContext()).load(bitmap).circleCrop().into(binding.ivSettingsProfilePhoto)
                presenter.saveBitmapToInternalStorage(bitmap)
                photoChanged = true
            }
        }

        // result of the crop screen started above
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Reached when the crop screen returns. Success decodes the cropped Uri, shows it and
            // stores it; the crop error code only logs.
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                val bitmap = decodeBitmapFromUri(resultUri)
                Glide.with(requireContext()).load(bitmap).circleCrop().into(binding.ivSettingsProfilePhoto)
                presenter.saveBitmapToInternalStorage(bitmap)
                photoChanged = true
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Timber.e(result.error)
            }
        }
    }

    companion object {
        /**
         * Shared by the camera and gallery intents.
         */
        const val IMAGE_REQUEST_CODE = 200

        /**
         * The navScreen keys, which also serve as dialog fragment tags.
         */
        const val BIRTH_DATE_EDIT = "birth_date_edit"
        const val BIRTH_TIME_EDIT = "birth_time_edit"
        const val BIRTH_LOCATION_EDIT = "birth_location_edit"
        const val SIGN_EDIT = "sign_edit"
        const val NAME_EDIT = "name_edit"

        /**
         * Request keys matched by the setFragmentResultListener calls in onCreate.
         */
        const val NAME_REQUEST_KEY = "name_request_key"
        const val DATE_REQUEST_KEY = "date_request_key"
        const val TIME_REQUEST_KEY = "time_request_key"
        const val PLACE_REQUEST_KEY = "place_request_key"
        const val SIGN_REQUEST_KEY = "sign_request_key"
        const val DIALOG_DISMISS_REQUEST_KEY = "dialog_dismiss_request_key"
    }
}
