/*
 * Robolectric tests that drive the natal chart screen the way a user reaches it from the
 * dashboard, then check its text, lock marks, navigation and the pixels of the rendered chart.
 * Each test except the last starts with openChart, which navigates and waits until both the key
 * lists and the chart bitmap are ready, and stop shuts the program down after every test. The
 * expected values come from calling the same server directly through server, imageData and
 * planetsInSigns. The screen is therefore compared against the server's own answers rather than
 * against fixed data. Chart checks turn a longitude into a bitmap point with
 * PlanetLayout.polarToPoint, then compare the colour found there through the ink vectors of isInk.
 */
package net.pelnoria.midheaven.ui.rendalia

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.astrology.RendaLiaImageModel
import dalrorix.RendaLiaRenderer
import app.astrology.TextModel
import astrology.PlanetLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.noties.markwon.core.spans.StrongEmphasisSpan
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.ui.ScreenProbe
import net.pelnoria.midheaven.ui.ShareBottomSheetFragment
import net.pelnoria.midheaven.ui.dialog.RendaLiaShareDialog
import net.pelnoria.midheaven.ui.rendalia.Screens.shown
import net.pelnoria.midheaven.ui.rendalia.aboutnatalchart.AboutRendaLiaFragment
import net.pelnoria.midheaven.ui.rendalia.sunsign.SunSignFragment
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.Program
import testsupport.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The natal chart screen as the dashboard opens it, for the onboarded user (Leo, 10 August 1990,
 * London) against the stand-in server. Native graphics, so the chart bitmap holds real pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NatalChartTest {
    /**
     * Read afresh on each access, so it always reflects the current application instance.
     */
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Resolved from Koin's global container at each use, so it is the same Moshi the program
     * itself is using.
     */
    private val moshi get() = GlobalContext.get().get<Moshi>()

    /** The stand-in server's answer, asked directly: a POST carries the user's birth (10 August 1990, London). */
    private fun server(path: String, birth: Boolean = true): String {
        // A GET by default; setting doOutput and writing a body below turns the request into a
        // POST, so birth = false yields a plain GET with no body.
        val call = URL(StandInServer.url + path).openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer test")
        if (birth) call.doOutput = true
        if (birth) call.outputStream.use { it.write("date=1990-08-10&longitude=-0.1278&latitude=51.5074".toByteArray()) }
        return call.inputStream.bufferedReader().readText()
    }

    /**
     * The `!!` fails the test outright if the body parses to JSON null.
     */
    private fun imageData() = moshi.adapter(RendaLiaImageModel::class.java).fromJson(server("v1/image-data"))!!

    /** The user's point-in-sign keys as the server lists them: point, sign and key. */
    private fun planetsInSigns() = (moshi.adapter(Map::class.java).fromJson(server("v1/keys"))!!["planets_in_signs"] as List<*>)
        .map { it as Map<*, *> }

    /**
     * Runs after every test, so each test launches its own program from scratch.
     */
    @After
    fun stop() = Program.stop()

    /**
     * Returns the last fragment view seen by the polling lambda, which is why the view is kept in
     * a var that the lambda reassigns.
     */
    private fun openChart(): Pair<androidx.fragment.app.FragmentActivity, View> {
        val (activity, nav) = Screens.dashboard()
        nav.navigate(R.id.natal_chart_fragment)
        var view: View? = null
        assertTrue(Program.idleUntil(30_000) {
            view = activity.shown<RendaLiaFragment>()?.view
            val keys = view?.findViewById<RecyclerView>(R.id.rv_natal_chart_signs_in_houses)?.adapter?.itemCount
            // Ready only when the houses list has all 12 rows and the chart has been replaced by a
            // BitmapDrawable; a placeholder drawable keeps the wait going.
            keys == 12 && view!!.findViewById<ImageView>(R.id.iv_natal).drawable is BitmapDrawable
        })
        return activity to view!!
    }

    /**
     * findViewHolderForAdapterPosition is null for rows that are not laid out, so the row is
     * scrolled to first and the looper is run until it is bound.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        Program.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger's tap on [v], once the screen has scrolled it into view. */
    private fun touch(v: View) {
        // Asks the scrolling parents to bring the whole view on screen before touching it; the 300
        // ms of looper time lets that scroll settle.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        Program.idleUntil(300) { false }
        ScreenProbe.touch(v)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * A key counts as locked only if the subscribe stub is visible and its image is gone; a key
     * showing both fails the check.
     */
    private fun View.locked() = findViewById<View>(R.id.rl_natal_chart_item_subscribe_stub).visibility == View.VISIBLE &&
        findViewById<View>(R.id.iv_item_dashboard_natal_chart).visibility == View.GONE

    /** What a pixel puts over white: 255 less each channel after compositing on white. */
    private fun ink(pixel: Int): List<Float> = listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
        .map { (255 - it) * Color.alpha(pixel) / 255f }

    /** Whether the pixel is [colour] drawn over white (or over nothing), at least [strength] of it, shading aside. */
    private fun isInk(pixel: Int, colour: Int, strength: Float = 0.4f): Boolean {
        // Compares ink vectors: the cosine between them tests the hue and the length ratio tests
        // the strength. A half-alpha copy of the colour has a cosine of 1 and a length of 0.5 ×
        // lu, which exceeds 0.4 × lu, so it passes. A white pixel has length 0 and always fails.
        val v = ink(pixel); val u = ink(colour)
        val dot = v.zip(u).sumOf { (a, b) -> (a * b).toDouble() }
        val lv = Math.sqrt(v.sumOf { (it * it).toDouble() }); val lu = Math.sqrt(u.sumOf { (it * it).toDouble() })
        return lv > strength * lu && dot / (lv * lu) > 0.995
    }

    /** Whether a pixel of [colour] lies within [d] px of the point at [radius], [angle] around the centre. */
    private fun Bitmap.near(angle: Double, radius: Float, colour: String, d: Int = 2): Boolean {
        // Angles are measured from the centre of the bitmap. With the turn added by the callers,
        // an angle of 0 is where the ascendant lies.
        val p = PlanetLayout.polarToPoint(width / 2f, height / 2f, radius, angle.toFloat())
        // Searches a (2d+1)² square around the point, which is 25 pixels for the default d = 2 and
        // the single pixel for d = 0.
        return (-d..d).any { dx -> (-d..d).any { dy -> isInk(getPixel(p.x.toInt() + dx, p.y.toInt() + dy), Color.parseColor(colour)) } }
    }

    @Test
    fun showsTheUsersKeysLockedBeyondTheFreeOnesAndTheChartDrawnFromTheirBirth() {
        val (_, view) = openChart()
        assertEquals("Ann", view.text(R.id.tv_natal_chart_name))
        assertEquals("10 August 1990, 08:30", view.text(R.id.tv_natal_chart_birth_date))
        assertEquals("London", view.text(R.id.tv_natal_chart_birth_location))
        val planets = view.findViewById<RecyclerView>(R.id.rv_natal_chart_planets_in_sign)
        assertEquals(12, planets.adapter!!.itemCount)
        // Row 0 is the ascendant, and rows 0 to 5 are the free keys.
        val ascendant = planets.row(0)
        assertEquals(app.getString(R.string.natal_chart_first_ascendant), ascendant.text(R.id.tv_item_dashboard_natal_chart_header))
        assertFalse(ascendant.locked())
        assertTrue("a key is narrower than the grid", ascendant.width < planets.width / 2)
        assertFalse(planets.row(5).locked())
        // After the six free placements (ascendant, midheaven, sun, moon, venus, mars) Mercury is locked.
        assertEquals(app.getString(R.string.natal_chart_first_mercury), planets.row(6).text(R.id.tv_item_dashboard_natal_chart_header))
        assertTrue(planets.row(6).locked())
        assertTrue("a locked key shows its mark", planets.row(6).findViewById<View>(R.id.rl_natal_chart_item_subscribe_stub).let { it.width > 0 && it.height > 0 })
        // Even the first key in the houses list is locked.
        assertTrue(view.findViewById<RecyclerView>(R.id.rv_natal_chart_signs_in_houses).row(0).locked())

        val chart = (view.findViewById<ImageView>(R.id.iv_natal).drawable as BitmapDrawable).bitmap
        assertEquals(800, chart.width)
        val data = imageData()
        // Rotates the chart so that cusp 0 sits at angle 0. For example, if cusps[0] = 123 then
        // turn = 237, and 123 + 237 = 360, which is the same as 0.
        val turn = 360 - data.cusps[0]
        // The ascendant's tick points left, the midheaven's at cusp 10; every house cusp is drawn.
        assertTrue(chart.near(0.0, 355f, "#005bbb"))
        assertTrue(chart.near(data.cusps[9] + turn, 355f, "#005bbb"))
        assertEquals(12, data.cusps.size)
        data.cusps.forEach { assertTrue(chart.near(it + turn, 265f, "#005BBB")) }
        // Each planet's icon sits on the planet circle within a few degrees of its longitude.
        data.planets.forEach { (name, at) ->
            assertTrue(name, (-12..12).any { chart.near(at[0] + turn + it, 213.8f, "#0A3153", 0) })
        }
    }

    @Test
    fun anOpenKeyShowsItsDescriptionAndALockedOneThePaywall() {
        val (activity, view) = openChart()
        val planets = view.findViewById<RecyclerView>(R.id.rv_natal_chart_planets_in_sign)
        // Row 6 is Mercury, the first locked key, so tapping it opens the subscription dialog
        // instead of a description.
        touch(planets.row(6))
        assertTrue(Program.idleUntil { activity.shown<SubscriptionDialog>() != null })
        activity.shown<SubscriptionDialog>()!!.dismiss()
        // Runs the looper for a second so the dismissal completes before the next tap.
        Program.idleUntil(1_000) { false }

        val sun = planetsInSigns().first { it["point"] == "sun" }
        // Row 2 is the sun, which is one of the free keys.
        touch(planets.row(2))
        var about: View? = null
        assertTrue(Program.idleUntil {
            about = activity.shown<AboutRendaLiaFragment>()?.view
            about?.findViewById<RecyclerView>(R.id.rv_about_natal_chart_text)?.adapter != null
        })
        assertEquals("${app.getString(R.string.natal_chart_first_sun)} " +
            app.getString(app.resources.getIdentifier("about_natal_chart_second_${sun["sign"]}", "string", app.packageName)),
            about!!.text(R.id.tv_about_natal_chart_header))
        val expected = moshi.adapter<List<TextModel>>(Types.newParameterizedType(List::class.java, TextModel::class.java))
            .fromJson(server("v2/application-content/natal/en/all", birth = false))!!.first { it.key == sun["key"] }.content.text[0].text[0]
        val list = about!!.findViewById<RecyclerView>(R.id.rv_about_natal_chart_text)
        Program.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.tv_moon_calendar_text).contains(expected.take(40)))
    }

    @Test
    fun theAscendantBlockOpensTheUsersSunWithTheirAscendant() {
        val (activity, view) = openChart()
        // The ascendant sign comes from the server, so the expected strings below depend on its
        // answer.
        val ascSign = planetsInSigns().first { it["point"] == "ascendant" }["sign"]
        val ascText = app.getString(app.resources.getIdentifier("natal_chart_second_$ascSign", "string", app.packageName))
        assertEquals(app.getString(R.string.natal_summary_format, app.getString(R.string.zodiac_leo), ascText),
            view.text(R.id.tv_natal_chart_sun_sign_subheader))
        Screens.tap(view.findViewById(R.id.rl_natal_chart_sun_sign))
        var sunSign: SunSignFragment? = null
        assertTrue(Program.idleUntil { activity.shown<SunSignFragment>().also { sunSign = it } != null })
        assertEquals("ascendant-in-$ascSign-for-leo", sunSign!!.requireArguments().getString("sun_sign_key"))
        assertEquals(app.getString(R.string.sun_sign_format, app.getString(R.string.sign_match_share_leo), ascText),
            sunSign!!.requireView().text(R.id.tv_sun_sign_subheader))
        val texts = sunSign!!.requireView().findViewById<RecyclerView>(R.id.rv_sun_sign_text)
        // Elvis binds tighter than `>`, so this reads (itemCount ?: 0) > 0.
        assertTrue(Program.idleUntil { texts.adapter?.itemCount ?: 0 > 0 })
    }

    @Test
    fun theInfoIconShowsTheHelpAsMarkdown() {
        val (activity, view) = openChart()
        Screens.tap(view.findViewById(R.id.iv_natal_chart_info))
        var help: RendaLiaHelpFragment? = null
        assertTrue(Program.idleUntil { activity.shown<RendaLiaHelpFragment>().also { help = it } != null })
        val text = help!!.requireView().findViewById<TextView>(R.id.tv_natal_chart_help_text).text
        // No leftover `**` together with StrongEmphasisSpan spans shows that the bold markup was
        // rendered rather than shown as raw text.
        assertTrue(text.startsWith("Natal chart\n") && !text.contains("**"))
        assertTrue((text as Spanned).getSpans(0, text.length, StrongEmphasisSpan::class.java).isNotEmpty())
    }

    @Test
    fun tappingTheChartOpensItZoomableWithTheAspectsInTheirColours() {
        val (first, view) = openChart()
        // Captured before the tap, so it is the on-screen chart that the zoomed one is compared
        // against.
        val screenChart = (view.findViewById<ImageView>(R.id.iv_natal).drawable as BitmapDrawable).bitmap
        ScreenProbe.touch(view.findViewById(R.id.iv_natal))
        assertTrue(Program.idleUntil { first.shown<RendaLiaShareDialog>() != null })
        // Tapping the chart also records a preference flag.
        assertTrue(Program.prefs.getBoolean("natal_chart_image_clicked", false))
        // A rotation rebuilds the dialog through the fragment manager, with the chart it was given.
        val activity = Program.recreate()
        assertTrue(Program.idleUntil { activity.shown<RendaLiaShareDialog>() != null })
        val zoomable = activity.shown<RendaLiaShareDialog>()!!.dialog!!.findViewById<ImageView>(R.id.iv_natal_chart_image_dialog)
        val full = (zoomable.drawable as BitmapDrawable).bitmap
        val data = imageData()
        val turn = 360 - data.cusps[0]
        // The aspects must cover at least three distinct kinds, so that several colours are
        // exercised.
        assertTrue(data.aspects.map { it.aspect.name }.toSet().size >= 3)
        // Each aspect is a chord between its two planets in the colour named after it, drawn only here.
        data.aspects.forEach {
            val (p, q) = it.point.position!! to it.toPoint.position!!
            // The chord's middle: on the bisector, at R cos(half the angle between); past 180 degrees that is negative.
            val middle = (350f / 1.9f - 3) * Math.cos(Math.toRadians((p - q) / 2)).toFloat()
            // The mask drops alpha so that the colour formats as #RRGGBB; for example, 0xFF123456
            // becomes "#123456".
            val colour = "#%06X".format(app.getColor(app.resources.getIdentifier(it.aspect.name, "color", app.packageName)) and 0xFFFFFF)
            assertTrue(it.toString(), full.near((p + q) / 2 + turn, middle, colour, 3))
            // Each chord must be absent from the small on-screen chart.
            assertFalse(it.toString(), screenChart.near((p + q) / 2 + turn, middle, colour, 3))
        }
        // Share renders the story-sized card into images/horoscope.jpg and offers it through the share sheet.
        Screens.tap(activity.shown<RendaLiaShareDialog>()!!.dialog!!.findViewById(R.id.f_natal_chart_share))
        assertTrue(Program.idleUntil { activity.shown<ShareBottomSheetFragment>() != null })
        // The file is read only after the share sheet is showing.
        val jpeg = java.io.File(app.filesDir, "images/horoscope.jpg").readBytes()
        val card = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(1080 to 1920, card.width to card.height)
    }

    @Test
    fun aChartWithoutHouseCuspsStillDraws() {
        // Calls the renderer directly with no cusps; the output width follows the 800f size passed
        // in.
        val chart = RendaLiaRenderer(app, 800f).render(imageData().copy(cusps = emptyList()))
        assertEquals(800, chart.width)
    }
}
