/*
 * Finds MessageFragment's title bar and message RecyclerView in the given view and stores them in
 * the fragment's fields; unbind clears those fields and can run only once.
 */
package com.norretor.echarge.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.norretor.echarge.widgets.TitleBar;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * The only constructor takes the root view explicitly, so the fragment passes its own inflated
   * layout.
   */
  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rvMessageList, "field 'rvMessageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvMessageList = null;
  }
}
