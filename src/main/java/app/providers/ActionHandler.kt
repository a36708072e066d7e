/*
 * Runs one of many unrelated behaviours from a single invoke call, chosen by the integer kind,
 * after casting the captured target and the argument p1 to the types that branch expects. Some
 * branches return a computed value such as a string, an object or a query result. The others act
 * through the target and end at the shared return of Unit. A kind paired with the wrong target or
 * argument type fails with ClassCastException at the first cast, so each instance must be built
 * with the target its kind expects.
 */
package app.providers

import com.gardarel.flightdetector.R
import C6.J_2
import C6.O_2
import C6.P_2
import callbacks.MapCallbacks
import compass.QiblaDirection
import app.ads.InterstitialAdManager
import app.callbacks.ActionLambda
import app.db.cache.AirlineItem
import app.db.schema.Airline
import app.flights.AirlineFragment
import app.flights.AirportFragment
import status.StatusThreeTask
import status.StatusTwoTask
import status.StatusWatcher
import status.StatusZeroTask
import tasks.FourthTabTask
import app.flight.coroutines.delayedPageSwitch
import tasks.TabTask
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.ChatFragment
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.InfoFragment
import com.gardarel.flightdetector.ui.MainFragment
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.gardarel.flightdetector.ui.SavedFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.ironsource.x8_2

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.Callable

// Runs one of several small callbacks, chosen by [kind], against the captured [target].
class ActionHandler(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * The activity becomes the target and kind is fixed at 23, so every invocation of an instance
     * built this way runs the app-update branch.
     */
    constructor(updateManager: k5.e_2, activity: MainActivity) : this(activity, 23)

    /**
     * Branches without their own return fall out of the when and yield Unit; casts are unchecked,
     * so a mismatched p1 throws instead of being skipped.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val ex = p1 as H0.b_2
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                val serializer = target as P_2
                // Instead of rethrowing the logged exception, the branch returns a new O_2 built
                // from the serializer's a_4.a(null) and two nulls, so the caller gets a usable
                // value.
                return O_2(serializer.a_4.a(null), null, null)
            }
            // Kinds 1 and 13 are identical: both only reset the builder's b to an empty list.
            1 -> {
                val builder = p1 as F8.a
                builder.b = emptyList()
            }
            2 -> {
                val builder = p1 as F8.a
                // Adds the "type" entry first, then "value", whose name wraps the text from g() on
                // the target's a; for example, if g() returns "Shape", the name is
                // "kotlinx.serialization.Polymorphic<Shape>".
                F8.a.a(builder, "type", H8.q0_2.b)
                F8.a.a(
                    builder,
                    "value",
                    K5.u0_2.h(
                        "kotlinx.serialization.Polymorphic<" +
                            ((target as D8.e_2).a as kotlin.jvm.internal.e_2).g() + ">",
                        F8.j_2.g,
                        emptyArray<F8.g_2>()
                    )
                )
                // After both entries are added, b is reset to an empty list, as in kinds 1 and 13.
                builder.b = emptyList()
            }
            3 -> {
                val enabled = p1 as Boolean
                val fragment = target as ChatFragment
                // Both outcomes write to the same statusText view: true shows the typing text,
                // false the online text, so the last call decides what is shown.
                if (enabled) {
                    val binding = fragment.binding
                    val text = fragment.getString(R.string.chat_status_typing)
                    binding.statusText.text = text
                } else {
                    val binding = fragment.binding
                    val text = fragment.getString(R.string.chat_status_online)
                    binding.statusText.text = text
                }
            }
            4 -> {
                // The arrow's rotation is set straight from angle with no smoothing, so angle is
                // taken as the degrees that View.rotation uses.
                val qiblaDirection = p1 as QiblaDirection
                (target as FlightArActivity).binding.directionArrow.rotation = qiblaDirection.angle
            }
            5 -> {
                val page = p1 as Int
                (target as InfoFragment).binding.viewPager.setCurrentItem(page)
            }
            6 -> {
                // p1 is not read; the target must really be a MainActivity, because the
                // FragmentActivity cast alone would still fail at the second cast.
                val activity = target as FragmentActivity
                (activity as MainActivity).showInterstitial("info_interstitial")
            }
            7 -> {
                val position = p1 as Int
                val fragment = target as MainFragment
                // Only positions 1 to 4 act; any other value, including 0, does nothing. Position
                // 3 selects the search tab and also launches TabTask(2) in the fragment's
                // lifecycleScope, so the task is cancelled when that lifecycle ends. Position 4
                // selects no tab here and only launches FourthTabTask.
                when (position) {
                    1 -> fragment.selectTab(fragment.firstTab, R.id.mapFragment)
                    2 -> fragment.selectTab(fragment.secondTab, R.id.nearbyFragment)
                    3 -> {
                        fragment.selectTab(fragment.thirdTab, R.id.searchFragment)
                        fragment.lifecycleScope.launch(Dispatchers.Main, block = TabTask(2, null))
                    }
                    4 -> fragment.lifecycleScope.launch(Dispatchers.Main, block = FourthTabTask(fragment, null))
                }
            }
            8 -> {
                val position = p1 as LatLng
                val fragment = target as PlaybackFragment
                // Centres the camera on the given position at zoom 3; when map is null, every map
                // call in this branch is skipped through the safe calls.
                fragment.map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(LatLng(position.latitude, position.longitude), 3.0f)
                )
                LatLng(position.latitude, position.longitude)
                // Enabling the my-location layer can throw, for example when location permission
                // is missing; catching it lets the bounds report below still run.
                try {
                    fragment.map?.isMyLocationEnabled = true
                    fragment.map?.uiSettings?.isMyLocationButtonEnabled = false
                } catch (e: Exception) {
                }
                // Reports the visible bounds after the camera move; nothing is reported when the
                // map, projection or region is null.
                fragment.map?.projection?.visibleRegion?.latLngBounds?.let {
                    MapCallbacks.onBoundsChanged.invoke(it)
                }
            }
            9 -> {
                val index = p1 as Int
                val fragment = target as SavedFragment
                // The page switch runs in the fragment's lifecycleScope on Main, so it is
                // cancelled if the fragment's lifecycle ends first.
                fragment.lifecycleScope.launch(Dispatchers.Main, block = delayedPageSwitch(fragment, index))
            }
            10 -> {
                val index = p1 as Int
                val descriptor = target as F8.h_2
                // Returns "name: text" for one element; for example, with f[2] = "id" and g[2].i()
                // returning "Int", index 2 gives "id: Int". An index outside the arrays throws.
                return descriptor.f[index] + ": " + descriptor.g[index].i()
            }
            11 -> {
                val entry = p1 as Airline
                val fragment = target as AirlineFragment
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.interstitial_id_forward_and_back)
                InterstitialAdManager.showAd(activity, message, true, false) { ActionLambda(5, fragment, entry)(it) }
            }
            12 -> {
                val record = p1 as AirlineItem
                val fragment = target as AirportFragment
                val activity = fragment.requireActivity()
                val message = fragment.getString(R.string.interstitial_id_forward_and_back)
                InterstitialAdManager.showAd(activity, message, true, false) { ActionLambda(6, fragment, record)(it) }
            }
            13 -> {
                val builder = p1 as F8.a
                builder.b = emptyList()
            }
            14 -> {
                val index = p1 as Int
                val descriptor = target as H8.d0_2
                // Same "name: text" format as kind 10, but the second part comes from h(index)
                // rather than an array.
                return descriptor.e[index] + ": " + descriptor.h(index).i()
            }
            15 -> {
                val builder = p1 as F8.a
                val serializer = target as H8.r0_2
                // Adds three entries named first, second and third from the serializer's a, b and
                // c descriptors, in that order.
                F8.a.a(builder, "first", serializer.a.descriptor)
                F8.a.a(builder, "second", serializer.b.descriptor)
                F8.a.a(builder, "third", serializer.c.descriptor)
            }
            16 -> {
                val node = p1 as I8.m_2
                val encoder = target as J8.s_2
                // The value from T7.k.e0(encoder.a_4) is cast to String before it goes to N, so
                // any other result type throws ClassCastException.
                encoder.N(node, T7.k.e0(encoder.a_4) as String)
            }
            17 -> {
                val node = p1 as I8.m_2
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = node
            }
            18 -> {
                val context = p1 as Context
                // The target's b supplies the name; a new object is built on every call, and
                // nothing is cached here.
                val sharedPreferencesName = (target as R5.g_2).b
                val keysToMigrate = K0.k.a
                val migration = K0.j_2(keysToMigrate, null)
                val condition = K0.i_2(3, null)
                return T8.l.t(J0.c_2(context, sharedPreferencesName, J0.d_2.a, migration, condition))
            }
            // A collection that contains itself prints "(this Collection)" for that element
            // instead of recursing; a null element prints "null".
            19 -> return if (p1 === target) "(this Collection)" else p1.toString()
            20 -> {
                val preferences = p1 as L0.b_2
                val storage = target as Z5.i_2
                var updated = 0L
                // Each Set-valued entry that contains today's value is cut down to a set of just
                // today and counted; any other Set-valued entry is removed, and non-set entries
                // are left alone. Example: three set entries, two containing today, leaves two
                // one-element sets, removes the third and stores 2 under the global key.
                for (entry in preferences.a().entries) {
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as L0.e_2
                        val value = entry.value as Set<*>
                        val today = storage.b(System.currentTimeMillis())
                        if (value.contains(today)) {
                            preferences.d(key, java.util.Set.of(today))
                            updated += 1L
                            continue
                        }
                        preferences.c(key)
                    }
                }
                val globalKey = Z5.i_2.c
                // When no entry matched, the global key is removed rather than set to 0.
                if (updated == 0L) {
                    preferences.c(globalKey)
                } else {
                    preferences.d(globalKey, updated)
                }
                return null
            }
            21 -> {
                val entry = p1 as Z0.h_2
                return androidx.lifecycle.r_2(1, target as b1.i_2, entry)
            }
            22 -> return com.ironsource.sdk.controller.v_2.c(
                target as com.ironsource.sdk.controller.v_2,
                p1 as x8_2
            )
            23 -> {
                val appUpdateInfo = p1 as k5.a
                // Only an info whose a equals 2 and that carries a pending intent leads to a
                // launch; otherwise the branch returns Unit with no effect.
                if (appUpdateInfo.a == 2) {
                    k5.l.a()
                    val pendingIntent = appUpdateInfo.b
                    if (pendingIntent != null) {
                        try {
                            k5.l.a()
                            val activity: Activity? = target as MainActivity?
                            if (activity == null) {
                                // With no activity, the method returns before c is set, so a later
                                // call can still start the flow.
                                return Unit
                            }
                            // The update flow is started at most once per update info.
                            if (appUpdateInfo.c) {
                                return Unit
                            }
                            // c is set before the start, so even if startIntentSenderForResult
                            // throws, this info is never launched again.
                            appUpdateInfo.c = true
                            // 1000 is the request code the activity receives in its result
                            // callback for this flow.
                            activity.startIntentSenderForResult(
                                pendingIntent.intentSender, 1000, null, 0, 0, 0, null
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            // A failed start is only printed; the branch still returns Unit.
                            e.printStackTrace()
                        }
                    }
                }
            }
            24 -> {
                val status = p1 as Int
                val watcher = target as StatusWatcher
                // Statuses 0, 2 and 3 each launch their task in a new CoroutineScope on Main that
                // is not kept, so no lifecycle cancels it; any other status, including 1, does
                // nothing.
                when (status) {
                    0 -> CoroutineScope(Dispatchers.Main).launch(block = StatusZeroTask(watcher, null))
                    2 -> CoroutineScope(Dispatchers.Main).launch(block = StatusTwoTask(watcher, null))
                    3 -> CoroutineScope(Dispatchers.Main).launch(block = StatusThreeTask(watcher, null))
                }
            }
            25 -> {
                val projection = p1 as o8.l
                val variance = projection.a
                // A null variance is rendered as the star projection "*".
                if (variance == null) {
                    return "*"
                }
                val type = projection.b
                val text = (type as? kotlin.jvm.internal.z_2)?.a(true) ?: type.toString()
                // The switch map turns the ordinal into 1 for the bare text, 2 for "in" and 3 for
                // "out"; for example, case 2 with text "String" gives "in String". Any other value
                // throws NoWhenBranchMatchedException.
                return when (kotlin.jvm.internal.y_2.`$SwitchMap$o8$m_2`[variance.ordinal]) {
                    1 -> text
                    2 -> "in $text"
                    3 -> "out $text"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            26 -> {
                (target as C.d_2).g = p1 as v1.a
            }
            // Returns the Cursor Room opens for the query; the caller owns it and must close it.
            27 -> return (target as androidx.room.RoomDatabase).query(p1 as androidx.sqlite.db.SupportSQLiteQuery)
            28 -> {
                p1 as u1.a
                // Calls the Callable held in the target's b and returns its result; any exception
                // from call() reaches the caller.
                return ((target as J_2).b as Callable<*>).call()
            }
            else -> {
                // Used for every kind not listed above. p1 must be a Boolean: false is passed on
                // to the target function as invoke(false), and true does nothing.
                if (!(p1 as Boolean)) {
                    @Suppress("UNCHECKED_CAST")
                    (target as Function1<Any?, Any?>).invoke(false)
                }
            }
        }
        return Unit
    }
}
