/*
 * Gives typed access to the views of the user_option_fgt layout: the avatar area, linked-account
 * row, phone, email, password, personal-detail fields, dividers, scroll view and progress bar. The
 * static inflate methods inflate that layout and hand the view to UserOptionFgtBindingImpl. That
 * subclass locates each view and passes them up through the protected constructor into the public
 * final fields. Callers then read the fields directly, and a field never changes once the
 * constructor has set it.
 */
package cc.calraria.stormmedia.databinding;

import com.hbb20.CountryCodePicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import cc.calraria.stormmedia.R;

/**
 * Being abstract, it is only built through a subclass such as UserOptionFgtBindingImpl, which
 * finds the views. The public final fields let callers reach each view directly, but no caller can
 * reassign one.
 */
public abstract class UserOptionFgtBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarBg;
    @NonNull
    public final TextView ccpTv;
    @NonNull
    public final TextView changeAvatarTv;
    @NonNull
    public final LinearLayout cityLayout;
    /**
     * A CountryCodePicker from the com.hbb20 library, not a plain Android widget, so its API comes
     * from that library.
     */
    @NonNull
    public final CountryCodePicker countrySelector;
    @NonNull
    public final TextView emailVerifyTv;
    @NonNull
    public final TextView fbAccTv;
    @NonNull
    public final EditText fbEdt;
    @NonNull
    public final AppCompatImageView fbLinkBtn;
    /**
     * Guidelines are ConstraintLayout positioning helpers that draw nothing; they are exposed like
     * any other view with an id.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final TextView maintainAccTv;
    @NonNull
    public final TextView maintainMemTv;
    @NonNull
    public final CircleImageView memAvatarImg;
    @NonNull
    public final AppCompatImageView modifyEmailBtn;
    @NonNull
    public final AppCompatImageView modifyPhoneBtn;
    @NonNull
    public final ConstraintLayout modifyPwdLayout;
    @NonNull
    public final Button showPwdBtn;
    @NonNull
    public final EditText uoAddressEdt;
    @NonNull
    public final TextView uoAddressTv;
    @NonNull
    public final EditText uoBirthdayEdt;
    @NonNull
    public final TextView uoBirthdayTv;
    @NonNull
    public final EditText uoCityEdt;
    @NonNull
    public final EditText uoConfirmPwdEdt;
    @NonNull
    public final EditText uoDistrictEdt;
    @NonNull
    public final EditText uoEmailEdt;
    @NonNull
    public final TextView uoEmailTv;
    @NonNull
    public final EditText uoGenderSpinner;
    @NonNull
    public final TextView uoGenderTv;
    @NonNull
    public final EditText uoNameEdt;
    @NonNull
    public final TextView uoNameTv;
    @NonNull
    public final EditText uoNickNameEdt;
    @NonNull
    public final TextView uoNickNameTv;
    @NonNull
    public final EditText uoPhoneEdt;
    @NonNull
    public final TextView uoPhoneTv;
    @NonNull
    public final EditText uoPwdEdt;
    @NonNull
    public final Button uoSendBtn;
    @NonNull
    public final FrameLayout userDividerEight;
    @NonNull
    public final FrameLayout userDividerFive;
    @NonNull
    public final FrameLayout userDividerFour;
    /**
     * Unlike the other dividers this one is an ImageView, so code that treats all dividers alike
     * must allow for both types.
     */
    @NonNull
    public final ImageView userDividerOne;
    @NonNull
    public final FrameLayout userDividerSeven;
    @NonNull
    public final FrameLayout userDividerSix;
    @NonNull
    public final FrameLayout userDividerThree;
    @NonNull
    public final FrameLayout userDividerTwo;
    @NonNull
    public final ScrollView userMainSV;
    @NonNull
    public final ProgressBar userProgress;

    /**
     * _localFieldCount tells the base class how many observable fields to track. Each view
     * argument is stored in the field of the same name, so the subclass must pass views in exactly
     * this parameter order. Swapping two views of the same type would still compile, but it would
     * wire the wrong widget.
     */
    protected UserOptionFgtBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarBg, TextView ccpTv, TextView changeAvatarTv, LinearLayout cityLayout, CountryCodePicker countrySelector, TextView emailVerifyTv, TextView fbAccTv, EditText fbEdt, AppCompatImageView fbLinkBtn, Guideline guideline, Guideline guideline2, TextView maintainAccTv, TextView maintainMemTv, CircleImageView memAvatarImg, AppCompatImageView modifyEmailBtn, AppCompatImageView modifyPhoneBtn, ConstraintLayout modifyPwdLayout, Button showPwdBtn, EditText uoAddressEdt, TextView uoAddressTv, EditText uoBirthdayEdt, TextView uoBirthdayTv, EditText uoCityEdt, EditText uoConfirmPwdEdt, EditText uoDistrictEdt, EditText uoEmailEdt, TextView uoEmailTv, EditText uoGenderSpinner, TextView uoGenderTv, EditText uoNameEdt, TextView uoNameTv, EditText uoNickNameEdt, TextView uoNickNameTv, EditText uoPhoneEdt, TextView uoPhoneTv, EditText uoPwdEdt, Button uoSendBtn, FrameLayout userDividerEight, FrameLayout userDividerFive, FrameLayout userDividerFour, ImageView userDividerOne, FrameLayout userDividerSeven, FrameLayout userDividerSix, FrameLayout userDividerThree, FrameLayout userDividerTwo, ScrollView userMainSV, ProgressBar userProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarBg = avatarBg;
        this.ccpTv = ccpTv;
        this.changeAvatarTv = changeAvatarTv;
        this.cityLayout = cityLayout;
        this.countrySelector = countrySelector;
        this.emailVerifyTv = emailVerifyTv;
        this.fbAccTv = fbAccTv;
        this.fbEdt = fbEdt;
        this.fbLinkBtn = fbLinkBtn;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.maintainAccTv = maintainAccTv;
        this.maintainMemTv = maintainMemTv;
        this.memAvatarImg = memAvatarImg;
        this.modifyEmailBtn = modifyEmailBtn;
        this.modifyPhoneBtn = modifyPhoneBtn;
        this.modifyPwdLayout = modifyPwdLayout;
        this.showPwdBtn = showPwdBtn;
        this.uoAddressEdt = uoAddressEdt;
        this.uoAddressTv = uoAddressTv;
        this.uoBirthdayEdt = uoBirthdayEdt;
        this.uoBirthdayTv = uoBirthdayTv;
        this.uoCityEdt = uoCityEdt;
        this.uoConfirmPwdEdt = uoConfirmPwdEdt;
        this.uoDistrictEdt = uoDistrictEdt;
        this.uoEmailEdt = uoEmailEdt;
        this.uoEmailTv = uoEmailTv;
        this.uoGenderSpinner = uoGenderSpinner;
        this.uoGenderTv = uoGenderTv;
        this.uoNameEdt = uoNameEdt;
        this.uoNameTv = uoNameTv;
        this.uoNickNameEdt = uoNickNameEdt;
        this.uoNickNameTv = uoNickNameTv;
        this.uoPhoneEdt = uoPhoneEdt;
        this.uoPhoneTv = uoPhoneTv;
        this.uoPwdEdt = uoPwdEdt;
        this.uoSendBtn = uoSendBtn;
        this.userDividerEight = userDividerEight;
        this.userDividerFive = userDividerFive;
        this.userDividerFour = userDividerFour;
        this.userDividerOne = userDividerOne;
        this.userDividerSeven = userDividerSeven;
        this.userDividerSix = userDividerSix;
        this.userDividerThree = userDividerThree;
        this.userDividerTwo = userDividerTwo;
        this.userMainSV = userMainSV;
        this.userProgress = userProgress;
    }

    @NonNull
    public static UserOptionFgtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the component from DataBindingUtil's default component and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null. The binding is built on the inflated layout directly.
     */
    @NonNull
    public static UserOptionFgtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing false lets root supply layout params without attaching the view. The attach
        // happens by hand on the next line, so root may be null only when attachToRoot is false.
        View view = inflater.inflate(R.layout.user_option_fgt, root, false);
        // root must be non-null whenever attachToRoot is true, because addView is called on it
        // directly.
        if (attachToRoot) root.addView(view);
        // A null component passes the cast unchanged; a non-null object of another type throws
        // ClassCastException here.
        return new UserOptionFgtBindingImpl((DataBindingComponent) component, view);
    }
}
