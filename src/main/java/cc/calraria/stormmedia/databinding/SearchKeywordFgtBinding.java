/*
 * Declares the data binding base for the search keyword layout. It holds public final references
 * to eleven views plus the bindable flag mIsLogin, which SearchKeywordFgtBindingImpl reads when it
 * binds. The protected constructor takes the views already resolved by a subclass. It passes the
 * component, the root and the observable field count on to ViewDataBinding.
 */
package cc.calraria.stormmedia.databinding;

import ai.dranenor.app.ui.customui.HtmlTextView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class SearchKeywordFgtBinding extends ViewDataBinding {
  @NonNull
  public final TextView articlesReadTv;

  @NonNull
  public final FlexboxLayout hotFlexbox;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final LinearLayout hotWordsBlock;

  @NonNull
  public final ImageView memberRank;

  @NonNull
  public final Button readingHistoryBtn;

  @NonNull
  public final ImageView readingHistoryHelpIv;

  /**
   * Login state used by the layout's expression. It starts false, and this class offers no setter,
   * so it changes only through code that can reach the protected field.
   */
  @Bindable
  protected boolean mIsLogin;

  @NonNull
  public final HtmlTextView signUpBtn;

  @NonNull
  public final ConstraintLayout topReadersBlock;

  @NonNull
  public final LinearLayout topReadersContainer;

  @NonNull
  public final TextView topReadersTv;

  protected SearchKeywordFgtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articlesReadTv, FlexboxLayout hotFlexbox, TextView hotTv,
      LinearLayout hotWordsBlock, ImageView memberRank, Button readingHistoryBtn,
      ImageView readingHistoryHelpIv, HtmlTextView signUpBtn, ConstraintLayout topReadersBlock,
      LinearLayout topReadersContainer, TextView topReadersTv) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // SearchKeywordFgtBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.articlesReadTv = articlesReadTv;
    this.hotFlexbox = hotFlexbox;
    this.hotTv = hotTv;
    this.hotWordsBlock = hotWordsBlock;
    this.memberRank = memberRank;
    this.readingHistoryBtn = readingHistoryBtn;
    this.readingHistoryHelpIv = readingHistoryHelpIv;
    this.signUpBtn = signUpBtn;
    this.topReadersBlock = topReadersBlock;
    this.topReadersContainer = topReadersContainer;
    this.topReadersTv = topReadersTv;
  }
}
