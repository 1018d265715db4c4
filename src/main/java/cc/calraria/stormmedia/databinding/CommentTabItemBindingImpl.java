/*
 * Implements the comment tab binding. setTitle records the title, sets a dirty bit and asks for a
 * rebind, and executeBindings later copies the title into the tab text view. After construction,
 * mDirtyFlags is read and written only inside synchronized(this), and it links the setters,
 * hasPendingBindings and executeBindings.
 */
package cc.calraria.stormmedia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cc.calraria.stormmedia.BR;
import cc.calraria.stormmedia.R;

public class CommentTabItemBindingImpl extends CommentTabItemBinding {

  /**
   * Registers the background image's id for slot 2 of the array that mapBindings fills; the
   * constructor's casts read slot 1 as the text view and slot 0 as the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.comment_tab_bg, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public CommentTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests three slots from mapBindings, matching indexes 0 to 2 read by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CommentTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.commentTabTv.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the 0x2 flag, so the first executeBindings pass writes the current mTitle, still null
    // at that point, even if setTitle was never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: it replaces whatever bits were set, including the all-ones
        // initial value, with the single flag that the mask in executeBindings checks.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for the title variable id; any other id is reported as not set, and no
    // cast of the value is attempted.
    boolean variableSet = true;
    // 6 is the binding id of the title variable
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setTitle that arrives while the
      // views are updating sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    // Mask 0x3 covers both the title bit and the invalidateAll bit. For example, after setTitle
    // (0x1) or invalidateAll (0x2) the text is rewritten, while a pass with flags 0 leaves it
    // untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.commentTabTv, title);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
    flag mapping end*/
}
