/*
 * Connects UserInfoCompleteActivity to its views: the edit text, clear icon and save button are
 * looked up in a view tree and stored in the activity's fields. Taps on the icon and on the button
 * both go to the activity's onItemClick through debouncing listeners. unbind reverses this by
 * clearing the fields and removing the listeners, and it can run only once per binding.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretor.echarge.R;

public class UserInfoCompleteActivity_ViewBinding implements Unbinder {
  private UserInfoCompleteActivity target;

  private View ivClearView;
  private View btnSaveView;

  @UiThread
  public UserInfoCompleteActivity_ViewBinding(UserInfoCompleteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoCompleteActivity_ViewBinding(final UserInfoCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.etCompleteText = Utils.findRequiredViewAsType(source, R.id.etCompleteText, "field 'etCompleteText'", EditText.class);
    // findRequiredView throws if the id is missing from the tree; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onItemClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    // The raw view is kept so that unbind can detach its click listener later.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onItemClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoCompleteActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompleteText = null;
    target.ivClear = null;
    target.btnSave = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
