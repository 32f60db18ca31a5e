package app.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import coil.load
import com.approx.white.digicoinz.R

/**
 * View and text helpers of the list rows: remote images, amounts with smaller decimals, times.
 */
object DisplayUtils {

    /** Loads [url] into the view, with the no-image placeholder while loading and on failure. */
    fun ImageView.loadImage(url: String?) {
        load(url) {
            placeholder(R.drawable.no_image)
            error(R.drawable.no_image)
        }
    }

    /** The text with the part from [delimiter] on drawn at 80% size, e.g. "12.50" with a small ".50". */
    fun String.shrinkFrom(delimiter: String): CharSequence {
        val index = indexOf(delimiter)
        if (index == -1) return this
        return SpannableString(this).apply {
            setSpan(RelativeSizeSpan(0.8f), index, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /** Date and time of [millis] in the device's format. */
    fun Context.formatDateTime(millis: Long): String =
        DateUtils.formatDateTime(this, millis, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
}
