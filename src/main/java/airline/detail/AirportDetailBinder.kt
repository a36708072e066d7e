/*
 * Turns an airport detail response into screen state on the main thread. A failed call or empty
 * body goes to LoadingHider; otherwise a native ad may be shown or requested, the detail panels
 * replace the shimmer, text fields get "N/A" fallbacks, the stored-airport check runs in the
 * background, and the flag image loads.
 */
package airline.detail

import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.setViewVisible
import app.flightmap.showView
import app.nativead.NativeAdManager
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.upModel.AirportDetailUpModel
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class AirportDetailBinder(
    private val response: Response<AirportDetailUpModel>,
    private val fragment: AirportDetailFragment
) {
    suspend fun invoke() {
        val model = response.body()
        // A non-2xx status and a missing body both count as failure, so only the error view
        // appears and nothing below runs.
        if (!response.isSuccessful || model == null) {
            LoadingHider(fragment).invoke()
            return
        }

        // The ad branch runs only while AppConfig.isOnboarded is false and a network is reachable.
        if (!AppConfig.isOnboarded) {
            val activity = fragment.activity
            if (activity != null && isNetworkAvailable(activity)) {
                // The run block gives return@run a target, so leaving the ad branch still lets the
                // panels below be shown.
                run {
                    // A pending ad from NativeAdManager, if any, is shown at once and no new
                    // request is made.
                    val sharedAd = NativeAdManager.takePendingAd()
                    if (sharedAd != null) {
                        fragment.showNativeAd(sharedAd)
                        return@run
                    }

                    val act = fragment.activity ?: return@run
                    if (!AppConfig.isOnboarded) {
                        fragment.binding.adContainer.setViewVisible(true)
                        val adUnitId = act.getString(
                            R.string.airport_detail_native_ad_unit_id
                        )
                        NativeAdManager.preloadNativeAd(act, adUnitId, "airport_detail")
                        // Any ad NativeAdManager later passes to this listener is shown in the
                        // fragment.
                        NativeAdManager.listener = { adView: NativeAd ->
                            fragment.showNativeAd(adView)
                        }
                    }
                }
            }
        }

        // Panels are shown and the shimmer stopped before the data check, so a body without data
        // still leaves the detail view visible with unchanged text.
        fragment.binding.backView.showView()
        fragment.binding.detailsView.showView()
        fragment.binding.loadingView.stopShimmer()
        fragment.binding.loadingView.hideView()

        val airportDetail = model.data ?: return
        fragment.airportDetail = airportDetail
        try {
            val icao = airportDetail.icao
            // The stored-airport lookup runs on IO in the fragment's lifecycle scope, so it is
            // cancelled if the fragment is destroyed first.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                AirportStateChecker(fragment, icao).invoke()
            }
            fragment.binding.countryText.text = if (airportDetail.country.isNullOrEmpty()) "N/A" else airportDetail.country
            fragment.binding.nameText.text = if (airportDetail.name.isNullOrEmpty()) "N/A" else airportDetail.name
            fragment.binding.tempText.text = if (airportDetail.temp.isNullOrEmpty()) "N/A" else airportDetail.temp.toString()
            // Wind joins direction and speed, e.g. wdir 270 and wspd 10 show "270/10"; only wdir
            // decides the "N/A" fallback.
            fragment.binding.windText.text = if (airportDetail.wdir.isNullOrEmpty()) "N/A" else "${airportDetail.wdir}/${airportDetail.wspd}"
            fragment.binding.windDirText.text = if (airportDetail.wdir.isNullOrEmpty()) "N/A" else {
                airportDetail.wdir.toString()
            }
            fragment.binding.dewpointText.text = if (airportDetail.dewp.isNullOrEmpty()) "N/A" else {
                airportDetail.dewp.toString()
            }
            fragment.binding.fltcatText.text = if (airportDetail.fltcat.isNullOrEmpty()) "N/A" else {
                airportDetail.fltcat
            }
        } catch (_: Exception) {}

        // The flag is requested by upper-cased country code, with a shimmering placeholder until
        // Glide finishes; this runs outside the try block.
        Glide.with(fragment.binding.flagImage.context)
            .load("https://flagsapi.com/${airportDetail.country_code.uppercase()}/flat/64.png")
            .placeholder(
                ShimmerDrawable().apply {
                    setShimmer(
                        Shimmer.AlphaHighlightBuilder()
                            .setDuration(800)
                            .setBaseAlpha(0.97f)
                            .setHighlightAlpha(0.9f)
                            .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                            .setAutoStart(true)
                            .build()
                    )
                }
            )
            .into(fragment.binding.flagImage)
    }
}
