/*
 * Runs a camera barcode scanner for tickets and passes each decoded result to scanTicketCoroutine
 * on the main thread. While the view exists, both system bars take nativeAdColor, and
 * onDestroyView switches the window to a transparent, full-screen-layout style. The scanner is
 * built in onViewCreated on the back camera in single-scan mode. Its preview starts on resume, on
 * a tap, or once camera permission is granted, and its resources are released in onPause.
 * Permission results go through EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied. A permanent denial opens the app-settings dialog; otherwise the request is
 * repeated.
 */
package com.gardarel.flightdetector.ui

import app.flightmap.AppUtils
import app.flightmap.isDarkMode
import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flight.coroutines.HiltScanTicketFragmentBase
import app.flight.coroutines.scanTicketCoroutine
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.gardarel.flightdetector.R
import databinding.ScanTicketBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class ScanTicketFragment : HiltScanTicketFragmentBase(), EasyPermissions.PermissionCallbacks {

    /**
     * As a lazy val, the binding is created on first access and kept for the fragment's life, so a
     * recreated view returns the same root.
     */
    private val binding by lazy {
        ScanTicketBinding.inflate(layoutInflater)
    }

    /**
     * Stays null if scanner construction throws, and then every codeScanner?. call below does
     * nothing.
     */
    private var codeScanner: CodeScanner? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // In light mode both bars get dark icons; in dark mode only the navigation bar does.
            // Below API 26 all flags are cleared, because the light navigation bar flag needs API
            // 26.
            if (!AppUtils.isDarkMode(requireContext())) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

                } else {
                    it.window.decorView.systemUiVisibility = 0
                }

            }else{

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

                } else {
                    it.window.decorView.systemUiVisibility = 0
                }

            }

            // Both bars take the same color while scanning.
            it.window.statusBarColor = ResourcesCompat.getColor(it.resources, R.color.nativeAdColor, null)
            it.window.navigationBarColor = it.resources.getColor(R.color.nativeAdColor, null)
        }

        return binding.root
    }


    /**
     * Sets the window for the screens that follow: layout drawn behind a transparent status bar,
     * nativaAdNav on the navigation bar, and dark bar icons only in light mode on API 26 and
     * above.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        activity?.let {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (AppUtils.isDarkMode(it)) {
                    it.window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                } else {
                    it.window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                }
            } else {
                it.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }

            it.window.statusBarColor = Color.TRANSPARENT
            it.window.navigationBarColor = ResourcesCompat.getColor(it.resources, R.color.nativaAdNav, null)
        }
    }

    /**
     * Paired with onResume, which starts the preview again after this release.
     */
    override fun onPause() {
        super.onPause()
        // Release the camera when leaving
        codeScanner?.releaseResources()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Permission granted, start the camera preview
        codeScanner?.startPreview()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Handle permanent denial
        for (perm in perms) {
            // This returns false once the user chose not to be asked again, so the first such
            // permission opens the settings dialog and ends the handling.
            if (!shouldShowRequestPermissionRationale(perm)) {
                // Permission denied permanently - prompt user to enable from settings
                AppSettingsDialog.Builder(this).build().show()
                return
            }
        }
        Log.i("arFlight", "onPermissionsDenied: else ran ")
        // A plain denial asks again, so the prompt repeats until the user grants it or denies it
        // permanently.
        requestCameraPermission()
    }

    // Requests the camera permission, or starts the preview when it is already granted
    private fun requestCameraPermission() {
        // A missing CAMERA permission is requested with code 100 and a rationale; the answer
        // arrives through onRequestPermissionsResult.
        val context = requireContext()
        if (if (Build.VERSION.SDK_INT > 29) !EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)
            else !EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            val permissions = arrayListOf(Manifest.permission.CAMERA).toTypedArray()
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 100, *permissions)
                    .setRationale("You need to accept the required permissions to use this app")
                    .setPositiveButtonText(android.R.string.ok)
                    .setNegativeButtonText(android.R.string.cancel)
                    .build()
            )
        } else {
            // Permission is already held, so the preview can start right away.
            codeScanner?.startPreview()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the camera released in onPause; the scanner already exists here because
        // onViewCreated runs before onResume.
        codeScanner?.startPreview()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls the granted or denied callback above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch(Dispatchers.IO) {
        }


        try {
            // Instantiate the scanner
            val scanner = CodeScanner(requireContext(), binding.scannerView)
            codeScanner = scanner
            // Uses the back camera, the one facing the printed ticket.
            scanner.camera = CodeScanner.CAMERA_BACK

            // Fine-tune optional params
            codeScanner?.formats = CodeScanner.ALL_FORMATS
            codeScanner?.autoFocusMode = AutoFocusMode.SAFE
            // In SINGLE mode the preview stops after one decode, so the scanner-view tap handler
            // restarts it for another scan.
            codeScanner?.scanMode = ScanMode.SINGLE
            codeScanner?.isAutoFocusEnabled = true
            codeScanner?.isFlashEnabled = false

            // Scanner callbacks
            codeScanner?.decodeCallback = DecodeCallback { result ->
                lifecycleScope.launch(Dispatchers.Main) { scanTicketCoroutine(result, this@ScanTicketFragment) }
            }
            // Scanner errors are ignored.
            codeScanner?.errorCallback = ErrorCallback { }

        } catch (e: Exception) {

        }

        // Tapping the scanner view restarts the preview
        binding.scannerView.setOnClickListener { codeScanner?.startPreview() }


        // Called after the scanner is built, so a permission that is already granted can start the
        // preview at once.
        requestCameraPermission()

        // Close button
        binding.button.setOnClickListener { findNavController().navigateUp() }
    }

}
