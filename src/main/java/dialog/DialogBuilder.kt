package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's themed alert-dialog builder.
 */
class DialogBuilder(context: Context, styleRes: Int) : MaterialAlertDialogBuilder(context, styleRes)
