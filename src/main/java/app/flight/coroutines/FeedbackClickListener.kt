/*
 * Handles clicks on the feedback screen, with the constructor value time fixed once to pick the
 * action: 0 runs back navigation, any other value builds and sends a feedback email. The send path
 * reads the fragment's binding for the text input and six chips, and refuses to send when both are
 * empty. It then composes a plain-text body from device fields, checked chip labels, typed text
 * and a timestamp, and hands it to a mail chooser.
 */
package app.flight.coroutines

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FeedbackFragment
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One click listener for two actions.
 *
 * @param fragment hosting fragment
 * @param time if 0 => back navigation handling, otherwise send-feedback
 */
class FeedbackClickListener(
    private val fragment: FeedbackFragment,
    private val time: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (time) {
           0->{
               val currentDestination = fragment.findNavController().currentDestination
               // Back handling acts only while the feedback screen is the current destination;
               // from any other destination a click does nothing.
               if (currentDestination != null && currentDestination.id == R.id.feedbackFragment) {
                   val previousBackStackEntry = fragment.findNavController().previousBackStackEntry
                   val destinationId = previousBackStackEntry?.destination?.id
                   // With no back stack entry behind this screen, navigateUp has nowhere to go, so
                   // the search screen is opened directly instead.
                   if (destinationId == null) {
                       fragment.findNavController().navigate(R.id.ab_flightsList_searchFragment, null, null)
                   } else {
                       fragment.findNavController().navigateUp()
                   }
               }
           }

            else->{
                val binding = fragment.binding
                // Sending is blocked only when the trimmed text is empty and no chip is checked;
                // either one alone is enough, and text of only spaces counts as empty.
                if (binding.feedbackInput.text!!.trim().length <= 0) {
                    val ok =
                        binding.chipFirst.isChecked
                                || binding.chipSecond.isChecked
                                || binding.chipThird.isChecked
                                || binding.chipFourth.isChecked
                                || binding.chipFifth.isChecked
                                || binding.chipSixth.isChecked

                    if (!ok) {
                        fragment.showToast(fragment.getString(R.string.toast_feedback))
                        return
                    }
                }

                val date = Calendar.getInstance()
                // Month is written as a full name in the device default locale, and hours use the
                // 24-hour clock.
                val ft = SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss")
                val msg = ft.format(date.time)
                var content = "Device Info:\n\n"
                content += "Device:${Build.DEVICE}\nModel:${Build.MODEL}\nbrand:${Build.BRAND}\nmanufacturer :${Build.MANUFACTURER}"
                content += "\n\nissues marked by User:\n"

                if (binding.chipFirst.isChecked) content += "\n-" + binding.chipFirst.text
                if (binding.chipSecond.isChecked) content += "\n-" + binding.chipSecond.text
                if (binding.chipThird.isChecked) content += "\n-" + binding.chipThird.text
                if (binding.chipFourth.isChecked) content += "\n-" + binding.chipFourth.text
                if (binding.chipFifth.isChecked) content += "\n-" + binding.chipFifth.text
                if (binding.chipSixth.isChecked) content += "\n-" + binding.chipSixth.text
                // This check does not trim, so text of only spaces is still appended when a chip
                // let it pass.
                if (binding.feedbackInput.text!!.isNotEmpty())
                    content += "\n\nUser written feedback:\n\n${binding.feedbackInput.text}"

                content = content + "\n\n " + msg

                val recipient = "feedback@mail.example"
                val subject = "FLYMAT Feedback"
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                // Uri.encode percent-escapes subject and body so spaces, newlines, & or ? cannot
                // break the mailto query; a space becomes %20.
                val data = "mailto:$recipient?subject=${Uri.encode(subject)}&body=${Uri.encode(content)}"
                emailIntent.data = data.toUri()

                try {
                    fragment.startActivity(Intent.createChooser(emailIntent, "Send email"))
                } catch (e: Exception) {
                    // A failed startActivity is only logged, so the user sees no message.
                    Log.i("FeedBackFragment", e.message.toString())
                }

            }

        }
    }
}
