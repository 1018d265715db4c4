/*
 * Locates every view of user_option_fgt in one pass and applies the layout's only bindings, which
 * set the text of four edit fields: address, email, name and nickname. A static table maps view
 * ids to slots of a 48-entry array. Slots 0 to 4 have no entry in that table and hold the root and
 * the four tagged edit fields. A dirty-flag word, guarded by the instance lock, records that a
 * rebind is owed. invalidateAll sets that word and requests a rebind, and executeBindings reads
 * and clears it, then writes the texts.
 */
package cc.calraria.stormmedia.databinding;

import com.hbb20.CountryCodePicker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import cc.calraria.stormmedia.R;

public class UserOptionFgtBindingImpl extends UserOptionFgtBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A bit mask of pending work, where zero means nothing is pending. executeBindings tests it
     * against mask 5, so a set bit of value 1 or 4 triggers the text refresh.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        sViewsWithIds.put(R.id.user_mainSV, 5);
        sViewsWithIds.put(R.id.avatarBg, 6);
        sViewsWithIds.put(R.id.memAvatarImg, 7);
        sViewsWithIds.put(R.id.change_avatar_tv, 8);
        sViewsWithIds.put(R.id.user_divider_one, 9);
        sViewsWithIds.put(R.id.maintainAccTv, 10);
        sViewsWithIds.put(R.id.fb_acc_tv, 11);
        sViewsWithIds.put(R.id.fb_edt, 12);
        sViewsWithIds.put(R.id.fb_link_btn, 13);
        sViewsWithIds.put(R.id.user_divider_two, 14);
        sViewsWithIds.put(R.id.uo_phoneTv, 15);
        sViewsWithIds.put(R.id.ccpTv, 16);
        sViewsWithIds.put(R.id.uo_phoneEdt, 17);
        sViewsWithIds.put(R.id.modify_phone_btn, 18);
        sViewsWithIds.put(R.id.user_divider_three, 19);
        sViewsWithIds.put(R.id.uo_emailTv, 20);
        sViewsWithIds.put(R.id.modify_email_btn, 21);
        sViewsWithIds.put(R.id.emailVerifyTv, 22);
        sViewsWithIds.put(R.id.user_divider_four, 23);
        sViewsWithIds.put(R.id.show_pwd_btn, 24);
        sViewsWithIds.put(R.id.modifyPwdLayout, 25);
        sViewsWithIds.put(R.id.uo_pwdEdt, 26);
        sViewsWithIds.put(R.id.uo_confirmPwdEdt, 27);
        sViewsWithIds.put(R.id.maintainMemTv, 28);
        sViewsWithIds.put(R.id.uo_nickNameTv, 29);
        sViewsWithIds.put(R.id.user_divider_five, 30);
        sViewsWithIds.put(R.id.uo_nameTv, 31);
        sViewsWithIds.put(R.id.user_divider_six, 32);
        sViewsWithIds.put(R.id.uo_addressTv, 33);
        sViewsWithIds.put(R.id.countrySelector, 34);
        sViewsWithIds.put(R.id.cityLayout, 35);
        sViewsWithIds.put(R.id.uo_cityEdt, 36);
        sViewsWithIds.put(R.id.uo_districtEdt, 37);
        sViewsWithIds.put(R.id.user_divider_seven, 38);
        sViewsWithIds.put(R.id.uo_birthdayTv, 39);
        sViewsWithIds.put(R.id.uo_birthdayEdt, 40);
        sViewsWithIds.put(R.id.user_divider_eight, 41);
        sViewsWithIds.put(R.id.uo_genderTv, 42);
        sViewsWithIds.put(R.id.uo_genderSpinner, 43);
        sViewsWithIds.put(R.id.uo_sendBtn, 44);
        sViewsWithIds.put(R.id.guideline, 45);
        sViewsWithIds.put(R.id.guideline2, 46);
        sViewsWithIds.put(R.id.user_progress, 47);
    }

    public UserOptionFgtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once, fills an array of 48 views (one per slot up
        // to 47), and then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private UserOptionFgtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange watching nothing. The bound edit
        // fields come from slots 1 to 4: 1 is email, 2 is nickname, 3 is name and 4 is address.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (TextView) bindings[16], (TextView) bindings[8], (LinearLayout) bindings[35], (CountryCodePicker) bindings[34], (TextView) bindings[22], (TextView) bindings[11], (EditText) bindings[12], (AppCompatImageView) bindings[13], (Guideline) bindings[45], (Guideline) bindings[46], (TextView) bindings[10], (TextView) bindings[28], (CircleImageView) bindings[7], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[18], (ConstraintLayout) bindings[25], (Button) bindings[24], (EditText) bindings[4], (TextView) bindings[33], (EditText) bindings[40], (TextView) bindings[39], (EditText) bindings[36], (EditText) bindings[27], (EditText) bindings[37], (EditText) bindings[1], (TextView) bindings[20], (EditText) bindings[43], (TextView) bindings[42], (EditText) bindings[3], (TextView) bindings[31], (EditText) bindings[2], (TextView) bindings[29], (EditText) bindings[17], (TextView) bindings[15], (EditText) bindings[26], (Button) bindings[44], (FrameLayout) bindings[41], (FrameLayout) bindings[30], (FrameLayout) bindings[23], (ImageView) bindings[9], (FrameLayout) bindings[38], (FrameLayout) bindings[32], (FrameLayout) bindings[19], (FrameLayout) bindings[14], (ScrollView) bindings[5], (ProgressBar) bindings[47]);
        // All bits set, so the binding counts as pending from the start; invalidateAll below then
        // sets it to 4.
        this.mDirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        // The tags on these views served only to locate them during mapBindings, so each is
        // cleared to null once the views are found.
        this.rootFrame.setTag(null);
        this.uoAddressEdt.setTag(null);
        this.uoEmailEdt.setTag(null);
        this.uoNameEdt.setTag(null);
        this.uoNickNameEdt.setTag(null);
        // Links the root view to this binding, so the data binding library can find the binding
        // from its root view.
        setRootTag(root);
        // Schedules the first bind, which gives the four edit fields their initial text.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any other pending bits are dropped. Because 4 & 5 =
            // 4, the next executeBindings refreshes the four texts.
            this.mDirtyFlags = 4L;
        }
        // Hands the work to the base class's rebind scheduling rather than binding on this call.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag word means a rebind is still owed; executeBindings resets it to 0.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that the variable id was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no change calls for a rebind; with zero local fields there
        // is nothing observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String memberUserNickNameAndroidUoNickNameEdt;
        String memberUserNameAndroidUoNameEdt;
        String memberUserEmailAndroidUoEmailEdt;
        String memberUserAddressAndroidUoAddressEdt;
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under the lock. An invalidateAll that runs first is consumed here;
            // one that runs after leaves a fresh nonzero word for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Worked case: after invalidateAll the flags are 4, and 4 & 5 = 4 is nonzero, so the texts
        // are set. On a later pass with no invalidation the flags are 0, j is 0 and the views are
        // left untouched.
        long j = dirtyFlags & 5L;
        // The bound fields are always cleared to empty text on rebind
        if (j != 0) {
            memberUserNameAndroidUoNameEdt = "";
            memberUserEmailAndroidUoEmailEdt = "";
            memberUserAddressAndroidUoAddressEdt = "";
            memberUserNickNameAndroidUoNickNameEdt = "";
        } else {
            // These nulls are only used on the path where the second check is also false, so they
            // never reach the views.
            memberUserNickNameAndroidUoNickNameEdt = null;
            memberUserNameAndroidUoNameEdt = null;
            memberUserEmailAndroidUoEmailEdt = null;
            memberUserAddressAndroidUoAddressEdt = null;
        }
        if (j != 0) {
            // TextViewBindingAdapter.setText writes only when the new content differs from what
            // the view already holds.
            TextViewBindingAdapter.setText(this.uoAddressEdt, memberUserAddressAndroidUoAddressEdt);
            TextViewBindingAdapter.setText(this.uoEmailEdt, memberUserEmailAndroidUoEmailEdt);
            TextViewBindingAdapter.setText(this.uoNameEdt, memberUserNameAndroidUoNameEdt);
            TextViewBindingAdapter.setText(this.uoNickNameEdt, memberUserNickNameAndroidUoNickNameEdt);
        }
    }
}
