/*
 * Exercises the profile screen reached from settings, where each row opens an edit dialog. Each
 * test drives the dialog through its view binding, then checks the stored preference, the row text
 * and derived state such as the sign, the zodiac system or the cached chart. Every test first
 * calls open, which seeds a birth date-time and a sign and keeps the launched activity in a field.
 * The profile property is read again from that activity on every access, so it follows whatever
 * fragment is currently shown. Avatar tests work on files in the app's images directory and feed
 * activity results back through the Robolectric shadow, in the way a camera, gallery or cropper
 * would return them.
 */
package net.pelnoria.midheaven.ui.settings.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.ui.binding.DialogEditBirthtimeBinding
import app.ui.binding.DialogEditBoundarySignBinding
import app.ui.binding.DialogEditNameBinding
import app.ui.binding.EditBirthLocationDialogBinding
import app.ui.binding.EditBirthdateDialogBinding
import app.ui.binding.PhotoSourceSheetBinding
import app.zodiac2.SecondWesternZodiac
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.ScreenProbe
import net.pelnoria.midheaven.ui.PhotoSourceSheet
import net.pelnoria.midheaven.ui.dialog.BirthLocationEditDialog
import net.pelnoria.midheaven.ui.dialog.BirthTimeDialog
import net.pelnoria.midheaven.ui.dialog.BirthdateDialogFragment
import net.pelnoria.midheaven.ui.dialog.BoundarySignEditDialog
import net.pelnoria.midheaven.ui.dialog.NameEditDialog
import net.pelnoria.midheaven.ui.settings.Screens
import net.pelnoria.midheaven.ui.settings.Screens.tap
import net.pelnoria.midheaven.ui.settings.Screens.openRow
import net.pelnoria.midheaven.ui.settings.Screens.profileViews
import net.pelnoria.midheaven.ui.settings.Screens.rows
import net.pelnoria.midheaven.ui.settings.Screens.settle
import net.pelnoria.midheaven.ui.settings.Screens.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Program

/** Profile and its edit dialogs, opened through settings in the running program. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @After
    fun stop() = Program.stop()

    /**
     * A getter rather than a stored value: each access looks up the ProfileFragment shown right
     * now, so it stays correct after the screen is rebuilt. It needs open to have set activity
     * first.
     */
    private val profile get() = activity.shown<ProfileFragment>()!!
    private lateinit var activity: LaunchActivity

    /**
     * Resolved from the application instead of the activity, so avatar tests can place files
     * before open runs; mkdirs makes the directory exist on a fresh run.
     */
    private val images get() = File(RuntimeEnvironment.getApplication().filesDir, "images").apply { mkdirs() }

    /**
     * The birth string is month/day/year with a 24-hour time, the same shape the tests read back
     * from pref_key_birth_day_and_time, and the sign must fit the date: 10 August is leo.
     */
    private fun open(birth: String = "08/10/1990 08:30:00", sign: String = "leo") {
        activity = Screens.openProfile(birth, sign).first
    }

    @Test
    fun anEmptyNameKeepsNextDisabled() {
        open()
        // Row 0 is the name dialog, and it opens filled with the seeded name.
        val views = DialogEditNameBinding.bind(openRow<NameEditDialog>(activity, profile, 0).requireView())
        assertEquals("Ann", views.nameInput.text.toString())
        assertEquals(emptyList<String>(), ScreenProbe.faults().filter { it.startsWith("no ") })

        // Text made only of spaces counts as empty; settle lets the text watcher run before the
        // button state is read.
        views.nameInput.setText("  ")
        settle()
        assertFalse(views.btnEditNameNext.isEnabled)
        // Tapping the disabled button must leave the stored name unchanged and keep the dialog
        // open.
        tap(views.btnEditNameNext)

        assertEquals("Ann", Program.prefs.getString("pref_key_name", null))
        assertNotNull(activity.shown<NameEditDialog>())
    }

    @Test
    fun aNewBirthDateChangesTheSignAndTheCachedChart() {
        open()
        // The interactor comes from the Koin container, so the test reads the same cached chart
        // the app uses.
        val natal = GlobalContext.get().get<RendaLiaInteractor>()
        // The assertions expect the entry at index 2 of planetsInSigns to be the sun's placement.
        fun sun() = runBlocking(Dispatchers.IO) { natal.getRendaLiaKeys()!!.rendaLia.getValue("planetsInSigns")[2].key }
        assertEquals("sun-in-leo", sun())
        // The flag is set to true here so the later check can show that changing the birth date
        // resets it.
        Program.prefs.edit().putBoolean("natal_chart_image_clicked", true).commit()

        val views = EditBirthdateDialogBinding.bind(openRow<BirthdateDialogFragment>(activity, profile, 1).requireView())
        // DatePicker months count from 0, so 2 is March; the earlier 08:30:00 time is kept, giving
        // 03/25/1990 08:30:00, which falls under aries.
        views.datePicker.updateDate(1990, 2, 25)
        tap(views.nextButton)

        assertEquals("03/25/1990 08:30:00", Program.prefs.getString("pref_key_birth_day_and_time", null))
        assertEquals("aries", Program.prefs.getString("pref_key_sign", null))
        assertEquals("March 25, 1990", rows(profile)[1])
        // Clearing this flag is part of what a birth date change does.
        assertFalse(Program.prefs.getBoolean("natal_chart_image_clicked", true))
        // The chart is rebuilt asynchronously, so the test polls until the sun entry reads aries.
        assertTrue(Program.idleUntil { sun() == "sun-in-aries" })
    }

    @Test
    fun skippingTheBirthTimeStoresNoonAndShowsItAsNotSet() {
        open()
        val views = DialogEditBirthtimeBinding.bind(openRow<BirthTimeDialog>(activity, profile, 2).requireView())

        // The help text works as the skip control: the date stays 08/10/1990, the time becomes
        // 12:00:00 and the flag is set, yet the row shows the "not set" stub instead of noon.
        tap(views.tvEditTimeHelp)

        assertEquals("08/10/1990 12:00:00", Program.prefs.getString("pref_key_birth_day_and_time", null))
        assertTrue(Program.prefs.getBoolean("skipped_birth_time", false))
        assertEquals(activity.getString(R.string.profile_fields_stub), rows(profile)[2])
    }

    @Test
    fun aPlaceFoundBySearchIsStoredWithItsCoordinates() {
        open()
        val views = EditBirthLocationDialogBinding.bind(openRow<BirthLocationEditDialog>(activity, profile, 3).requireView())
        // Next is tapped before any search to show that it does nothing until a place is picked.
        tap(views.btnEditBirthLocationNext)
        assertNotNull("Next does nothing before a place is picked", activity.shown<BirthLocationEditDialog>())

        // Focus comes before the text, as it does when typing; search results arrive
        // asynchronously, so the test then waits for the list to fill.
        views.acEditBirthLocation.requestFocus()
        views.acEditBirthLocation.setText("Paris")
        assertTrue(Program.idleUntil { views.locationRecyclerView.childCount > 0 })
        tap(views.locationRecyclerView.getChildAt(0))
        tap(views.btnEditBirthLocationNext)

        val stored = Program.prefs.getString("pref_key_location", null)!!
        // The stored value is JSON, and only the prefix with the city and the start of the
        // latitude is checked, so later digits and fields may vary; the whole string is the
        // failure message.
        assertTrue(stored, stored.startsWith("""{"city":"Paris","lat":48.8"""))
        assertEquals("Paris", rows(profile)[3])
    }

    @Test
    fun onABoundaryDateTheSignRowPicksTheOtherSystemsSign() {
        // 20 January lies on the edge between capricorn and aquarius, so the profile gets a fifth
        // row for choosing the sign, as the size check confirms.
        open(birth = "01/20/1990 08:30:00", sign = "aquarius")
        assertEquals(5, rows(profile).size)
        val views = DialogEditBoundarySignBinding.bind(openRow<BoundarySignEditDialog>(activity, profile, 4).requireView())

        // Picking the second item selects the other system's sign; confirming stores capricorn and
        // switches zodiac_system to the second western system.
        tap(views.vItemBoundarySignSecond.root)
        tap(views.btnEditBoundarySignNext)

        assertEquals("capricorn", Program.prefs.getString("pref_key_sign", null))
        assertEquals("zodiac_system_west_2", Program.prefs.getString("zodiac_system", null))
        // The expected row text is the capricorn name resource from SecondWesternZodiac.
        assertEquals(activity.getString(SecondWesternZodiac().capricorn.zodiacName), rows(profile)[4])
    }

    @Test
    fun aStoredAvatarShowsAndCanBeDeleted() {
        val avatar = File(images, "avatar.png")
        // An app drawable from the source tree, resolved from the test's working directory, is
        // copied in as the avatar before the screen opens, so the profile loads with one present.
        File("src/main/res/drawable/aquarius_bold.png").copyTo(avatar, overwrite = true)
        open()

        tap(profileViews(profile).ivSettingsProfilePhoto)
        val sheet = PhotoSourceSheetBinding.bind(activity.shown<PhotoSourceSheet>()!!.requireView())
        // Delete is enabled only while an avatar file exists; the gallery test checks the opposite
        // case.
        assertTrue(sheet.llChoosePhotoDelete.isEnabled)
        tap(sheet.llChoosePhotoDelete)

        assertFalse(avatar.exists())
    }

    @Test
    fun aCameraPhotoBecomesTheAvatar() {
        open()
        tap(profileViews(profile).ivSettingsProfilePhoto)
        tap(PhotoSourceSheetBinding.bind(activity.shown<PhotoSourceSheet>()!!.requireView()).llChoosePhotoCamera)

        // The capture intent is taken from the started-for-result queue; its EXTRA_OUTPUT is the
        // file provider URI for images/profile.png, the file the camera is asked to fill.
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        assertEquals("content://net.pelnoria.midheaven.fileprovider/images/profile.png",
            capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString())
        // The camera writes to the given URI and returns no data, so the test writes profile.png
        // itself and then sends RESULT_OK with a null intent.
        File("src/main/res/drawable/aquarius_bold.png").copyTo(File(images, "profile.png"), overwrite = true)
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)

        // profile.png becomes avatar.png asynchronously, so the test polls for the result.
        assertTrue(Program.idleUntil { File(images, "avatar.png").exists() })
    }

    @Test
    fun aCameraPhotoReachingARecreatedProfileBecomesTheAvatar() {
        open()
        // The camera app wrote its file while this screen was built anew, so it never launched it.
        File("src/main/res/drawable/aquarius_bold.png").copyTo(File(images, "profile.png"), overwrite = true)
        // The result goes straight to the fragment with IMAGE_REQUEST_CODE, without this fragment
        // instance ever having launched a capture.
        profile.onActivityResult(ProfileFragment.IMAGE_REQUEST_CODE, Activity.RESULT_OK, null)

        assertTrue(Program.idleUntil { File(images, "avatar.png").exists() })
    }

    @Test
    fun aGalleryPhotoIsCroppedAndBecomesTheAvatar() {
        open()
        tap(profileViews(profile).ivSettingsProfilePhoto)
        val sheet = PhotoSourceSheetBinding.bind(activity.shown<PhotoSourceSheet>()!!.requireView())
        // With no avatar file yet, the delete entry is disabled.
        assertFalse("nothing to delete yet", sheet.llChoosePhotoDelete.isEnabled)

        tap(sheet.llChoosePhotoGallery)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
        val photo = File(activity.cacheDir, "photo.png")
        File("src/main/res/drawable/aquarius_bold.png").copyTo(photo, overwrite = true)
        // The picked image comes back as a file URI in the result data; settle lets the fragment
        // handle it and start the cropper.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle()

        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // The cropper activity is really created from the crop intent, and its own result code and
        // intent are passed back, so the fragment handles whatever the cropper produces.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).create().get()
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        assertTrue(Program.idleUntil { File(images, "avatar.png").exists() })
    }
}

