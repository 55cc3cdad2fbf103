/*
 * Binds the four view fields of a HistoricalAlarmActivity by ID, and routes clicks on ivCalendar
 * to the activity's onItemClick through a debouncing listener. unbind nulls those fields, detaches
 * the calendar listener and releases the target, after which a second unbind throws.
 */
package com.norretor.echarge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretor.echarge.R;
import com.norretor.echarge.widgets.TitleBar;

public class HistoricalAlarmActivity_ViewBinding implements Unbinder {
  private HistoricalAlarmActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  private View ivCalendarView;

  @UiThread
  public HistoricalAlarmActivity_ViewBinding(HistoricalAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalAlarmActivity_ViewBinding(final HistoricalAlarmActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tvDateRange, "field 'tvDateRange'", TextView.class);
    // Looked up once as a plain View because the same view needs both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar' and method 'onItemClick'");
    target.ivCalendar = Utils.castView(view, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    ivCalendarView = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, so a rapid
    // double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    target.rvAlarmList = Utils.findRequiredViewAsType(source, R.id.rvAlarmList, "field 'rvAlarmList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDateRange = null;
    target.ivCalendar = null;
    target.rvAlarmList = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
