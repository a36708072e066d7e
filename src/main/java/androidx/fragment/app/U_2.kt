/*
 * Chooses one platform contract at construction and forwards both createIntent and parseResult to
 * it.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The two activity-result contracts the map and nearby screens register under one name: kind 2
 * asks for a permission (result Boolean), kind 4 runs a location-settings resolution (result
 * ActivityResult).
 */
class U_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * Only kind 2 picks RequestPermission. Every other kind, not just 4, gets
     * StartIntentSenderForResult.
     */
    private val contract: ActivityResultContract<*, *> =
        if (kind == 2) ActivityResultContracts.RequestPermission() else ActivityResultContracts.StartIntentSenderForResult()

    /**
     * The cast is unchecked, so the input must suit the chosen contract: a permission String for
     * kind 2 and an IntentSenderRequest otherwise. A mismatch fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): Intent =
        (contract as ActivityResultContract<Any?, Any?>).createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}
