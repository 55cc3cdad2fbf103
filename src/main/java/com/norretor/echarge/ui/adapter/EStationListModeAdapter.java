/*
 * Fills one list row per station with its name, its distance from the device location held by
 * ProjectApplication, its total cabinet count and its address. A fault count appears only when it
 * is non-zero, with its digits in red. The navigation view is registered for child clicks so the
 * host receives taps on it.
 */
package com.norretor.echarge.ui.adapter;

import android.graphics.Color;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretor.echarge.ProjectApplication;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.EStationBean;
import com.norretor.echarge.utils.Distance;

import java.util.List;

public class EStationListModeAdapter extends BaseQuickAdapter<EStationBean, BaseViewHolder> {

  public EStationListModeAdapter(List<EStationBean> data) {
    super(R.layout.item_estation_list_mode_adapter, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, EStationBean item) {
    helper.addOnClickListener(R.id.txvListModeStationNav);
    helper.setText(R.id.txvListModeStationName,item.getChStationName());
    // This is the last location stored through setLocation, which the map fragment calls on each
    // location update.
    Location location = ProjectApplication.getApplication().getLocation();
    helper.setText(R.id.txv_sc_distance, "距离" + Distance.getDistanceText(location.getLongitude(),location.getLatitude(), item.getLongitude(), item.getLatitude()));

    helper.setText(R.id.txvListModeStationCount,"共"+String.valueOf(item.getTotalCabinetCount())+"个");
    if (item.getFaultNumber() != 0){
      String totalFault = "故障" + String.valueOf(item.getFaultNumber()) + "个/";
      SpannableString sp = new SpannableString(totalFault);
      // The span starts at index 2, just after the two-character prefix, and is as long as the
      // number has digits: 12 faults give the span [2, 4), colouring only "12".
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
      // highlight the fault count digits
      sp.setSpan(colorSpan, 2, 2 + String.valueOf(item.getFaultNumber()).length(),
              Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      helper.setVisible(R.id.tvStationErrorCount, true);
      helper.setText(R.id.tvStationErrorCount,sp);
    } else {
      // Rows are recycled, so the view is hidden explicitly or a row reused from a faulty station
      // would keep showing its count.
      helper.setVisible(R.id.tvStationErrorCount, false);
    }
    helper.setText(R.id.txvListModeStationAddress,item.getAddress());
  }
}
