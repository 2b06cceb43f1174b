/*
 * Binding base with no bound variables that keeps eleven views as public final fields, among them
 * a RecyclerView, an EditText and a Button. The constructor stores every view argument it
 * receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    @NonNull
    public final Button btnSend;
    @NonNull
    public final ConstraintLayout clAll;
    @NonNull
    public final EditText etAsk;
    @NonNull
    public final ImageView ivUploadImg;
    /**
     * llChooseImg, llInput and llSendMaker are three LinearLayout parameters in a row, so only
     * their order separates them.
     */
    @NonNull
    public final LinearLayout llChooseImg;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final LinearLayout llSendMaker;
    /**
     * Only the reference is kept; no adapter is attached here.
     */
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final TextView tvCloseMsg;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as a plain View, so any view class the layout uses here is accepted.
     */
    @NonNull
    public final View vLine;

    /**
     * Arguments are matched by position. llInput and llSendMaker share a type, as do
     * tvCloseMsg and tvTitle, so swapping either pair compiles but binds the wrong view.
     */
    public RecyclerListBinding3(Object bindingComponent, View root, int localFieldCount, Button btnSend, ConstraintLayout clAll, EditText etAsk, ImageView ivUploadImg, LinearLayout llChooseImg, LinearLayout llInput, LinearLayout llSendMaker, RecyclerView rvDetail, TextView tvCloseMsg, TextView tvTitle, View vLine) {
        super(bindingComponent, root, localFieldCount);
        this.btnSend = btnSend;
        this.clAll = clAll;
        this.etAsk = etAsk;
        this.ivUploadImg = ivUploadImg;
        this.llChooseImg = llChooseImg;
        this.llInput = llInput;
        this.llSendMaker = llSendMaker;
        this.rvDetail = rvDetail;
        this.tvCloseMsg = tvCloseMsg;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }
}
