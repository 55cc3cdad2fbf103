/*
 * Fills one item_estore_error row per fault record with the cabinet number after a fixed label,
 * the log line, and the add date as formatted by TimeUtils.getTimeStateNew.
 */
package com.norretor.echarge.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.FaultCabinetBean;
import com.norretor.echarge.utils.TimeUtils;

import java.util.List;

public class ECabinetErrorAdapter extends BaseQuickAdapter<FaultCabinetBean, BaseViewHolder> {

  public ECabinetErrorAdapter(@Nullable List<FaultCabinetBean> data) {
    super(R.layout.item_estore_error, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, FaultCabinetBean item) {
    helper.setText(R.id.tvErrorCabinetName, "储能柜" + item.getStorageCabinetNumber());
    // Log type and content are joined with a hyphen, giving text of the form type-content.
    helper.setText(R.id.tvErrorLog, item.getLogType() + "-" + item.getLogContent());
    helper.setText(R.id.tvErrorTime, TimeUtils.getTimeStateNew(item.getAddDate()));
  }
}
