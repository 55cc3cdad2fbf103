/*
 * Fills one item_estore row per storage cabinet with its number, battery voltage, a work-status
 * label and its first temperature reading, each wrapped in fixed label text.
 */
package com.norretor.echarge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.ECabinetBean;

import java.util.List;

public class ECabinetListAdapter extends BaseQuickAdapter<ECabinetBean, BaseViewHolder> {

  public ECabinetListAdapter(List<ECabinetBean> data) {
    super(R.layout.item_estore, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ECabinetBean item) {
    helper.setText(R.id.txvCabinetName, "储能柜" + item.getStorageCabinetNumber());
    // The view named for SOC is given the battery voltage with a V suffix.
    helper.setText(R.id.txvCabinetSOC, "电压:" + item.getBatteryVoltage() + "V");
    helper.setText(R.id.txvCabinetWorkStatus, getWorkStatusText(item.getWorkStatus()));
    helper.setText(R.id.txvCabinetTemp, "温度：" + item.getCabinetTemp1() + "°C");
  }

  /**
   * Maps status codes 0 to 3 onto four fixed labels; any other value, negatives included, gets the
   * fallback label.
   */
  private String getWorkStatusText(int workStatus) {
    switch (workStatus) {
      case 0:
        return "正常";
      case 1:
        return "充电";
      case 2:
        return "放电";
      case 3:
        return "异常";
      default:
        return "未知";
    }
  }
}
