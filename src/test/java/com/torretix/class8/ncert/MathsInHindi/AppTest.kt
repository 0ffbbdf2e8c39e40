package com.torretix.class8.ncert.MathsInHindi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.picasso.PicassoProvider
import com.torretix.class8.ncert.MathsInHindi.activity.*
import com.torretix.class8.ncert.MathsInHindi.ads.*
import com.torretix.class8.ncert.MathsInHindi.helper.ITEM_MODEL
import com.torretix.class8.ncert.MathsInHindi.model.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Starts an activity as Android would, with Picasso's content provider. */
fun <T : Activity> start(activity: Class<T>, intent: Intent?): T {
    // Picasso.get() takes its context from this provider, so it must be registered before any
    // image loads.
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    return Robolectric.buildActivity(activity, intent).setup().get()
}

/** Runs the main looper, with time for Picasso's threads and fade-in, until every picture shows. */
fun settle(activity: Activity) {
    repeat(200) {
        // Checked before idling, so a return comes one 250 ms idle after the last picture appears.
        val shown = views(activity.window.decorView).none { it is ImageView && it.drawable == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        if (shown) return
        // After 200 rounds the loop gives up and returns either way.
        Thread.sleep(10)
    }
}

/** The ads' texts. */
fun ads(container: View) = views(container).mapNotNull { (it as? TextView)?.text?.toString() }

/**
 * Depth-first, each view before its children, root included.
 */
fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The start (see the README); its name keeps it out of a plain `mvn test`. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // An optional "config" property names a JSON file that replaces the settings.
        System.getProperty("config")?.let { ITEM_MODEL = Gson().fromJson(File(it).readText(), ItemModel::class.java) }
        val app = RuntimeEnvironment.getApplication()
        val home = start(SubMainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        show(home, "home")
        // findViewById returns the first match, so this taps the first thumbnail.
        home.findViewById<View>(R.id.imageView).performClick()
        // Robolectric only records the started intent, so the detail screen is built from it here.
        show(start(DetailActivity::class.java, shadowOf(home).nextStartedActivity), "detail")
        ShadowLog.getLogsForTag("LOG").forEach { println("LOG " + it.msg) }
    }

    private fun show(activity: Activity, name: String) {
        settle(activity)
        val root = activity.window.decorView
        // createBitmap throws if the window has no size yet.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("$name: ${views(root).count { it is ImageView }} pictures shown")
        for (place in views(root).filter { it is RelativeLayout }) {
            // Each RelativeLayout on screen needs a resource ID, or getResourceEntryName throws.
            println("  " + activity.resources.getResourceEntryName(place.id) + ": " + ads(place))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTest {
    /** Takes the server's settings as JSON; the networks in fill fill. */
    private fun given(fill: String, settings: String) {
        System.setProperty("fill", fill)
        // The braces make the pairs an object; Gson parses leniently, so keys may be unquoted and
        // strings single-quoted.
        ITEM_MODEL = Gson().fromJson("{$settings}", ItemModel::class.java)
        // Resets the shared interstitial counter, so an earlier test cannot change when one shows.
        intervalCounter = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun logs(prefix: String) = ShadowLog.getLogsForTag("LOG").map { it.msg }.filter { it.startsWith(prefix) }

    private fun pictureWidth(view: View) = ((view as ImageView).drawable as BitmapDrawable).bitmap.width

    /**
     * Runs one waterfall from index 0 in a detached container. idle() also runs the answers posted
     * by each failure further down, so the result is the final outcome.
     */
    private fun waterfall(activity: Activity, init: (Activity, RelativeLayout, Int) -> Unit): List<String> {
        val container = RelativeLayout(activity)
        init(activity, container, 0)
        idle()
        return ads(container)
    }

    @Test
    fun homeShowsThumbnailsAdsPastAGapInThePriorityListAndATapOpensTheDetail() {
        given("admob,facebook", "native_start:1,native_interval:4,home_priority:'9,2,0',admob_banner:b,facebook_native:n")
        val home = start(SubMainActivity::class.java, null)
        settle(home)

        // Four skins plus one native row: with native_start 1 and native_interval 4, only index 1
        // of 0 to 3 qualifies, and the next would be 5.
        assertEquals(4 + 1, home.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Priority '9,2,0' starts with a code that matches no network. The asserts expect it to be
        // passed over, with Facebook filling the native slot and AdMob the banner, since no
        // Facebook banner ID is set.
        assertEquals(listOf("Audience Network", "Native ad"), ads(home.findViewById(R.id.lyNativeAds)))
        assertEquals(listOf("AdMob banner"), ads(home.findViewById(R.id.adViewContainer)))
        val picture = home.findViewById<View>(R.id.imageView)
        assertEquals(64, pictureWidth(picture))
        picture.performClick()
        val skin = shadowOf(home).nextStartedActivity.getSerializableExtra("skin") as SkinModel
        assertEquals("file:///android_asset/skin1.png", skin.skin)
        assertEquals("Show  Interstitial 0", logs("Show").first())
    }

    @Test
    fun detailShowsThePictureAndTheSmallNativeTemplate() {
        // The space after the comma is expected to be tolerated, with Facebook's small template
        // giving a native banner.
        given("admob,facebook", "detail_priority:'2, 0',detail_native_view:small,admob_banner:b,facebook_native:n")
        val skin = SkinModel().apply { skin = "file:///android_asset/skin2.png" }
        val detail = start(DetailActivity::class.java, Intent().putExtra("skin", skin))
        settle(detail)

        assertEquals(256, pictureWidth(detail.findViewById(R.id.imageView)))
        assertEquals(listOf("AdMob banner"), ads(detail.findViewById(R.id.adViewContainer)))
        assertEquals(listOf("Audience Network native banner"), ads(detail.findViewById(R.id.lyNativeAds)))
    }

    @Test
    fun adsStartAndEachWaterfallPassesNoFillOnAndAShownInterstitialSkipsTheInterval() {
        given("facebook,startapp", "interstitial_priority:'0,1,5,2',admob_banner:b,admob_native:n,admob_interstitial:i,unity_game_id:g,unity_banner:b," +
                "unity_interstitial:i,facebook_interstitial:i,startapp_app_id:a")
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        initMobileAds(activity)
        // By the Init log assert, this second init with an ads-disable list is expected to start
        // no network again.
        ITEM_MODEL.android_version_ads_disable = "2, 3"
        initMobileAds(activity)
        ITEM_MODEL.android_version_ads_disable = ""

        assertEquals(listOf("Admob", "Unity", "Facebook", "StartApp").map { "Init $it Ads" }, logs("Init").filter { it.endsWith("Ads") })
        // AdMob and Unity have IDs but no fill, and Facebook has no banner or native ID, so
        // StartApp is expected to end both waterfalls.
        assertEquals(listOf("StartApp banner"), waterfall(activity, ::initBanner))
        assertEquals(listOf("StartApp native ad"), waterfall(activity, ::initNative))
        // Priority '0,1,5,2' tries AdMob and Unity, passes over 5 and shows Facebook. The next
        // interval calls are expected to be skipped while the counter runs down, and the last one
        // to show again.
        repeat(2 + ITEM_MODEL.interstitial_interval) {
            showInterstitial(activity)
            idle()
        }
        assertEquals(listOf("Admob not loaded", "Unity not loaded", "Facebook Show").map { "Interstitial $it" }, logs("Interstitial").distinct())
        assertEquals(2, logs("Interstitial Facebook Show").size)
    }
}
