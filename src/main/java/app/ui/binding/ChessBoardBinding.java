/*
 * Keeps references to the ChessGameView and its enclosing ConstraintLayout so callers can reach
 * them without a view lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.chessgameview.ChessGameView;

public abstract class ChessBoardBinding extends ViewDataBinding {
  @NonNull
  public final ChessGameView chessBoard;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Arguments arrive as cl then chessBoard, which is the reverse of the field declarations.
   */
  public ChessBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ChessGameView chessBoard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.chessBoard = chessBoard;
  }
}
