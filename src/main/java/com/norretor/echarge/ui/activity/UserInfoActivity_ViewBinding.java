/*
 * Connects UserInfoActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view in the source root and assigns it to the activity. It also gives
 * the four row layouts debouncing listeners that call onItemClick with the clicked view. unbind
 * undoes all of this once.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.zalvaza.bluesky.library.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are active. unbind clears it, and a second unbind throws.
     */
    private UserInfoActivity target;

    /**
     * Each of these holds one row view, so unbind can remove its listener.
     */
    private View view2131296457;
    private View view2131296459;
    private View view2131296458;
    private View view2131296460;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw if the id is absent or the view has the wrong
        // type. The quoted text names the field in that error.
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.llUserHead, "field 'llUserHead' and method 'onItemClick'");
        target.llUserHead = Utils.castView(view, R.id.llUserHead, "field 'llUserHead'", LinearLayout.class);
        view2131296457 = view;
        // The debouncing listener drops rapid repeated clicks before calling onItemClick, which
        // then switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        target.tvUserNameText = Utils.findRequiredViewAsType(source, R.id.tvUserNameText, "field 'tvUserNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUserName, "field 'llUserName' and method 'onItemClick'");
        target.llUserName = Utils.castView(view, R.id.llUserName, "field 'llUserName'", LinearLayout.class);
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        target.tvUserMailText = Utils.findRequiredViewAsType(source, R.id.tvUserMailText, "field 'tvUserMailText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUserMail, "field 'llUserMail' and method 'onItemClick'");
        target.llUserMail = Utils.castView(view, R.id.llUserMail, "field 'llUserMail'", LinearLayout.class);
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        target.tvUserSexText = Utils.findRequiredViewAsType(source, R.id.tvUserSexText, "field 'tvUserSexText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUserSex, "field 'llUserSex' and method 'onItemClick'");
        target.llUserSex = Utils.castView(view, R.id.llUserSex, "field 'llUserSex'", LinearLayout.class);
        view2131296460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
        target.tvUserPhoneText = Utils.findRequiredViewAsType(source, R.id.tvUserPhoneText, "field 'tvUserPhoneText'", TextView.class);
        target.tvUserIdText = Utils.findRequiredViewAsType(source, R.id.tvUserIdText, "field 'tvUserIdText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared before the views are released.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadImg = null;
        target.llUserHead = null;
        target.tvUserNameText = null;
        target.llUserName = null;
        target.tvUserMailText = null;
        target.llUserMail = null;
        target.tvUserSexText = null;
        target.llUserSex = null;
        target.tvUserPhoneText = null;
        target.tvUserIdText = null;

        // Removing the listeners stops the row views from holding the anonymous listeners, which
        // reference the activity.
        view2131296457.setOnClickListener(null);
        view2131296457 = null;
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
        view2131296460.setOnClickListener(null);
        view2131296460 = null;
    }
}
