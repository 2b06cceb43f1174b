/*
 * Data-binding adapters that let layout attributes feed images and text into views. Base64 strings
 * are decoded to bitmaps, and URLs or lobby image entities are loaded through Glide with a
 * cross-fade. Ribbon tags map to drawables for the current language, and lobby names pick the
 * field for that language. Every adapter is a static function so generated binding code can call
 * it directly. They keep no state of their own; they read only the language from AppCtrlUtils and
 * the app's private LobbyImg directory.
 */
package app.binding

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity
import bbin.mobile.extension.utils.AppCtrlUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import com.game6.`in`.r1.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import timber.log.Timber

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("base64Str")
    fun bindBase64(view: ImageView, strBase64: String?) {
        // A null string returns without touching the view, so the view keeps whatever image it
        // already had; the decoded bytes go straight to BitmapFactory, which yields null for data
        // it cannot decode.
        strBase64?.let {
            val imageBytes = Base64.decode(strBase64, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            view.setImageBitmap(decodedImage)
        }
    }

    @BindingAdapter("gameIcon")
    @JvmStatic
    fun loadGameIcon(view: ImageView, url: String?) {
        //定义渐渐显示的动画效果
        try {
            // With cross-fade enabled, the previous drawable fades out while the new one fades in,
            // rather than the new one being drawn over it.
            val factory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true)
                .build()

            Glide.with(view.context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .error(R.drawable.bbgames)
                .into(view)
        } catch (e: Exception) {
            // Any exception thrown while building or starting the request is swallowed after a
            // debug log, so a failed load never breaks binding.
            Timber.d("error")
        }
    }

    @BindingAdapter("imgUrl" )
    @JvmStatic
    fun loadUrl(view: ImageView, url: String?) {
        // A null url starts no request and leaves the view's previous content; otherwise gray
        // shows until the image arrives.
        url?.let {
            Glide.with(view.context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.gray)
                .into(view)
        }

    }

    @BindingAdapter("imgSmallCard" )
    @JvmStatic
    fun loadSmallCard(view:ImageView, defaultDataImgEntity: DefaultDataImgEntity?) {
        defaultDataImgEntity?.let {

            // The local file path is used unless imgIndex is exactly -1, and a null index also
            // takes this branch. For example, gameKind 12 and imgIndex 3 give <LobbyImg
            // dir>/12_3.webp, while imgIndex -1 loads img_URL instead.
            val imgUrl = if(defaultDataImgEntity.imgIndex == null || defaultDataImgEntity.imgIndex != -1) {
                view.context.getDir("LobbyImg", Context.MODE_PRIVATE).run {
                    "$path/${defaultDataImgEntity.gameKind}_${defaultDataImgEntity.imgIndex}.webp"
                }
            } else {
                defaultDataImgEntity.img_URL
            }
            val resOptions = RequestOptions()
            // The cache signature is img_URL even when the source is a local file, so a changed
            // URL makes Glide reload the same path instead of serving its cached copy; img_URL
            // must be non-null or the !! throws.
            resOptions.signature(ObjectKey(defaultDataImgEntity.img_URL!!))
            // CenterCrop fills the card and trims whatever overflows it.
            Glide.with(view.context).applyDefaultRequestOptions(resOptions).load(imgUrl).transition(
                DrawableTransitionOptions.withCrossFade()).transform(CenterCrop()).placeholder(R.color.gray).into(view)
        }

    }

    @BindingAdapter("imgBigCard" )
    @JvmStatic
    fun loadBigCard(view:ImageView, defaultDataImgEntity: DefaultDataImgEntity?) {
        defaultDataImgEntity?.let {
            // Same source choice as loadSmallCard: the local webp file unless imgIndex is -1.
            val imgUrl = if(defaultDataImgEntity.imgIndex == null || defaultDataImgEntity.imgIndex != -1) {
                view.context.getDir("LobbyImg", Context.MODE_PRIVATE).run {
                    "$path/${defaultDataImgEntity.gameKind}_${defaultDataImgEntity.imgIndex}.webp"
                }
            } else {
                defaultDataImgEntity.img_URL
            }

            val resOptions = RequestOptions()
            resOptions.signature(ObjectKey(defaultDataImgEntity.img_URL!!))
            Glide.with(view.context).applyDefaultRequestOptions(resOptions)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade()) // 过度动画
                .transform(CenterCrop())
                .placeholder(R.color.gray)
                .into(view)
        }
    }

    @BindingAdapter("imgIcon_img" )
    @JvmStatic
    fun loadIconImg(view:ImageView, defaultDataImgEntity: DefaultDataImgEntity?) {
        defaultDataImgEntity?.let {
            // Same source and signature rules as the card loaders, but without CenterCrop, so the
            // image keeps the view's own scale type.
            val imgUrl = if(defaultDataImgEntity.imgIndex == null || defaultDataImgEntity.imgIndex != -1) {
                view.context.getDir("LobbyImg", Context.MODE_PRIVATE).run {
                    "$path/${defaultDataImgEntity.gameKind}_${defaultDataImgEntity.imgIndex}.webp"
                }
            } else {
                defaultDataImgEntity.img_URL
            }

            val resOptions = RequestOptions()
            resOptions.signature(ObjectKey(defaultDataImgEntity.img_URL!!))
            Glide.with(view.context).applyDefaultRequestOptions(resOptions)
                .load(imgUrl)
                .signature(ObjectKey(defaultDataImgEntity.img_URL!!))
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.color.gray)
                .into(view)
        }
    }

    @BindingAdapter("gameIconRibbon" )
    @JvmStatic
    fun bindGameIconRibbon(view:ImageView, tag: String?) {
        // Each known tag becomes a drawable name plus a language suffix: "zh-tw" gives _tw, "en"
        // gives _en and any other language gives _cn. For example, "New" under "en" becomes
        // icon_new_en, while unknown or null tags yield an empty name.
        val name = when(tag) {
            "Recommend" -> {
                "icon_recommend" + when (AppCtrlUtils.appCtrlGetLanguage()) {
                    "zh-tw" -> "_tw"
                    "en" -> "_en"
                    else -> "_cn"
                }
            }
            "New" -> {
                "icon_new" + when (AppCtrlUtils.appCtrlGetLanguage()) {
                    "zh-tw" -> "_tw"
                    "en" -> "_en"
                    else -> "_cn"
                }
            }
            "Event" -> {
                "icon_event" + when (AppCtrlUtils.appCtrlGetLanguage()) {
                    "zh-tw" -> "_tw"
                    "en" -> "_en"
                    else -> "_cn"
                }
            }
            "NewBonus" -> {
                "icon_bonus" + when (AppCtrlUtils.appCtrlGetLanguage()) {
                    "zh-tw" -> "_tw"
                    "en" -> "_en"
                    else -> "_cn"
                }
            }
            else -> ""
        }
        if(name.isNotEmpty()) {
            view.apply {
                // The drawable is looked up by name at runtime, so a resource with exactly that
                // name must exist in this package.
                setImageResource(context.resources.getIdentifier(name, "drawable", context.packageName))
                visibility = View.VISIBLE
            }
        }else{
            view.apply {
                // GONE is used so that a row without a ribbon leaves no empty space in the layout.
                visibility = View.GONE
            }
        }
    }

    @BindingAdapter("lobbyName" )
    @JvmStatic
    fun bindLobbyName(view: TextView, defaultDataEntity: DefaultDataEntity?) {
        // Only en, zh-cn and zh-tw pick a name field; any other language shows gameKind followed
        // by " NotFound", and a null entity there produces "null NotFound".
        val result: String?
        when(AppCtrlUtils.appCtrlGetLanguage()) {
            "en" -> {
                result = defaultDataEntity?.nameEn
            }
            "zh-cn" -> {
                result = defaultDataEntity?.nameCn
            }
            "zh-tw" -> {
                result = defaultDataEntity?.nameTw
            }

            else -> {
                result = defaultDataEntity?.gameKind + " NotFound"
            }

        }
        view.text = result
    }

}
