/*
 * Declares the typed view fields of the notice dialog layout, which the constructor stores once.
 * It also provides the static bind entry points that turn an already inflated dialog_notice view
 * into a binding. Both bind overloads end in ViewDataBinding's layout lookup and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.ui.view.GameWebView;

import com.game6.in.r1.R;

public abstract class DialogNoticeBinding extends ViewDataBinding {

	@NonNull
	public final Button button;

	@NonNull
	public final ConstraintLayout containerLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ConstraintLayout footerLayout;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RecyclerView recyclerView;

	@Nullable
	public final ImageView secondaryImageView;

	@NonNull
	public final TextView messageText;

	@NonNull
	public final GameWebView webView;

	public DialogNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ConstraintLayout containerLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout imageHolder, ImageView imageView, ImageView secondaryImageView, RecyclerView recyclerView, TextView messageText, GameWebView webView) {
		// _localFieldCount tells ViewDataBinding how many observable fields a subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
		this.containerLayout = containerLayout;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
		this.imageView = imageView;
		this.secondaryImageView = secondaryImageView;
		this.recyclerView = recyclerView;
		this.messageText = messageText;
		this.webView = webView;
	}

	@NonNull
	public static DialogNoticeBinding bind(@NonNull View root) {
		// Uses DataBindingUtil's default component, which is null unless the app has set one.
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogNoticeBinding bind(@NonNull View root,
			@Nullable Object bindingComponent) {
		// The cast holds only when the binding registered for R.layout.dialog_notice is a subclass
		// of this type; otherwise it throws ClassCastException.
		return (DialogNoticeBinding)bind(bindingComponent, root, R.layout.dialog_notice);
	}
}
