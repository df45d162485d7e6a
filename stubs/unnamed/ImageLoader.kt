// Stand-in for the DP SDK's image loader, done with Glide: b(context).e(url) starts a request,
// f(tag) names it, e(config) picks the bitmap format, b() builds it, j()/k() crop or fit, g(view)
// loads into the view.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

class ImageLoader private constructor(private val context: Context) {
    fun e(url: String?) = ImageRequest(context, url)

    companion object {
        @JvmStatic
        fun b(context: Context) = ImageLoader(context.applicationContext)
    }
}

class ImageRequest internal constructor(private val context: Context, private val url: String?) {
    private var format = DecodeFormat.PREFER_ARGB_8888
    private var fit = false

    /** The tag names the request in the SDK's logs; Glide needs none. */
    fun f(tag: String?) = this

    fun e(config: Bitmap.Config) = apply {
        format = if (config == Bitmap.Config.RGB_565) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
    }

    fun b() = this

    fun j() = apply { fit = false }

    fun k() = apply { fit = true }

    fun g(view: ImageView) {
        val request = Glide.with(context).load(url).format(format)
        (if (fit) request.centerInside() else request.centerCrop()).into(view)
    }
}
