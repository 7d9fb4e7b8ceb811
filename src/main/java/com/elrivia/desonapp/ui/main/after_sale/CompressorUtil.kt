/*
 * Compresses an image file to JPEG on a background coroutine, then hands the compressed file's
 * path to a PictureCollectionView on the activity's UI thread.
 */
package com.elrivia.desonapp.ui.main.after_sale

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import com.elrivia.desonapp.views.PictureCollectionView
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.size
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CompressorUtil {
    @JvmStatic
    fun compress(
        view: PictureCollectionView,
        context: Activity,
        actualImageFile: File
    ) {
        // The coroutine is not tied to the activity's lifecycle, so finishing the activity does
        // not cancel it.
        GlobalScope.launch {
            // JPEG, at most 130 KB
            val compressedImageFile = Compressor.compress(context, actualImageFile) {
                format(Bitmap.CompressFormat.JPEG)
                // 1024 * 130 gives 133,120 bytes.
                size(1024 * 130)
            }

            Log.i("compress", "compress:" + compressedImageFile.length() / 1024 + "kb ,path:" + compressedImageFile.getAbsoluteFile())
            // Views may only be changed on the main thread, so adding the path is posted there.
            context.runOnUiThread {
                view.addImageUrl(compressedImageFile.absolutePath)
            }
        }
    }
}
