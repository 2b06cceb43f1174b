package app.hall

import activity.XBBActivity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.banner.BannerData
import app.game.ClickAction
import com.rd7.xbb_game.R
import java.io.Serializable
import com.bumptech.glide.Glide
import com.ms.banner.holder.BannerViewHolder
import app.table.TableGroupManager
import platformUsecase.TableUseCase
import app.roadmap.core.GameState

/**
 * Hall banner item: shows the banner image and handles its click action.
 */
public class AdBanner : BannerViewHolder<BannerData> {
    /**
     * Assigned only in `createView`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var image: ImageView

    init {
        ArrayList<Any>();
        ArrayList<Any>();
    }

    public fun onAdIndex(index: Int): Unit {
    }

    public override fun onBind(context: Context, position: Int, data: BannerData): Unit {
        // None in the hall before a table is entered: a game link then opens nothing.
        var tableState = (GameState.getInstance().currentTable.value as? TableUseCase);
        // Empty data hides the image with `GONE`, so it takes no layout space, and no listener is
        // attached.
        if (data.isEmpty()) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            var manager = (Glide.with(context));
            var builder = (manager.load(data.banner.img));
            builder.into(image);
            image.setClickable(true);
            // Each bind sets a fresh listener, replacing the one a previous bind of this recycled
            // view installed.
            image.setOnClickListener(object : View.OnClickListener {
                public override fun onClick(v: View): Unit {
                    // A null result, or an action other than the three handled below, makes the
                    // tap do nothing.
                    var action = ClickAction.from(data.banner.method);
                    if (action != null) {
                        when (action) {
                            ClickAction.OpenNewWindows -> openUrl(data.banner.url, context)
                            ClickAction.OpenNewPage -> openUrl(data.banner.url, context)
                            // When no table state was captured, `let` is skipped and the tap does
                            // nothing.
                            ClickAction.OpenInOriginalPage -> tableState?.let { openGameUrl(data.banner.url, context, it) }
                            else -> {
                            }
                        }
                    }
                }
            })
        }
    }

    public override fun createView(context: Context?): View {
        // With a null root, the layout's root `layout_` attributes are not applied at inflation.
        var view = LayoutInflater.from(context).inflate(R.layout.xbb_hall_new_banner_item, null);
        image = view.findViewById(R.id.image);
        var message = "XbbHallAdBannerViewHolder  " + view.toString();
        return view;
    }

    // Opens the given url with an external view intent.
    public fun openUrl(url: String, context: Context): Unit {
        var uri = Uri.parse(url);
        var intent = Intent(Intent.ACTION_VIEW, uri);
        // `startActivity` throws `ActivityNotFoundException` when no installed app handles the
        // uri.
        context.startActivity(intent);
    }

    public fun openGameUrl(url: String, context: Context, tableState: TableUseCase): Unit {
        if (!(url == "")) {
            if (url.indexOf("game://", 0, false) != -1) {
                var intent = Intent(context, XBBActivity::class.java);
                intent.putExtra("TableType", tableState.tableType.code.toInt());
                intent.putExtra("TableID", tableState.tableId);
                // The cast selects the `Serializable` overload of `putExtra`.
                intent.putExtra("SiteType", TableGroupManager.instance.siteType as Serializable);
                context.startActivity(intent);
            } else {
                openUrl(url, context);
            }
        }
    }
}
