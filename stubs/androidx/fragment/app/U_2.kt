// Stands in for an R8-merged library class (androidx activity-result contracts): kind 2 is
// ActivityResultContracts.RequestPermission (input a permission name, output Boolean), kind 3 is
// ActivityResultContracts.StartActivityForResult (input an Intent, output ActivityResult).
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class U_2(private val kind: Int) : ActivityResultContract<Any, Any?>() {
    override fun createIntent(context: Context, input: Any): Intent =
        if (kind == 2) ActivityResultContracts.RequestPermission().createIntent(context, input as String)
        else ActivityResultContracts.StartActivityForResult().createIntent(context, input as Intent)

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any?>? =
        if (kind == 2) ActivityResultContracts.RequestPermission().getSynchronousResult(context, input as String)
            ?.let { SynchronousResult(it.value) }
        else null

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (kind == 2) ActivityResultContracts.RequestPermission().parseResult(resultCode, intent)
        else ActivityResultContracts.StartActivityForResult().parseResult(resultCode, intent)
}
