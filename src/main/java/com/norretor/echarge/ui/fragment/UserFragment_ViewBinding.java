/*
 * Connects UserFragment to its views: the avatar, login text, title bar, error-search row and two
 * test buttons are found in the given view and stored in the fragment's fields. Taps on the
 * avatar, the row and both buttons all go to the fragment's single onClick through debouncing
 * listeners, so onClick must tell them apart by the view it receives. unbind clears every field
 * and detaches the four listeners, and it can run only once.
 */
package com.norretor.echarge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.norretor.echarge.widgets.TitleBar;
import com.zalvaza.bluesky.library.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View ivUserView;
  private View llErrorSearchView;
  private View btnPushTestView;
  private View btnFileCaseTestView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", CircleImageView.class);
    // Kept so that unbind can remove this listener; the same is done for each clickable view
    // below.
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login text and the title bar are only stored; no listener is attached to them.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.llErrorSearch, "field 'llErrorSearch' and method 'onClick'");
    target.llErrorSearch = Utils.castView(view, R.id.llErrorSearch, "field 'llErrorSearch'", LinearLayout.class);
    llErrorSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPushTest, "field 'btnPushTest' and method 'onClick'");
    target.btnPushTest = Utils.castView(view, R.id.btnPushTest, "field 'btnPushTest'", Button.class);
    btnPushTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFileCaseTest, "field 'btnFileCaseTest' and method 'onClick'");
    target.btnFileCaseTest = Utils.castView(view, R.id.btnFileCaseTest, "field 'btnFileCaseTest'", Button.class);
    btnFileCaseTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws at the check above before anything is
    // touched.
    this.target = null;

    target.ivUser = null;
    target.tvLogin = null;
    target.titleBar = null;
    target.llErrorSearch = null;
    target.btnPushTest = null;
    target.btnFileCaseTest = null;

    // Only the four clickable views carry listeners, so only they are detached here.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    llErrorSearchView.setOnClickListener(null);
    llErrorSearchView = null;
    btnPushTestView.setOnClickListener(null);
    btnPushTestView = null;
    btnFileCaseTestView.setOnClickListener(null);
    btnFileCaseTestView = null;
  }
}
