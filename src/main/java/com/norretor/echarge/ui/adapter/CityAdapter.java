/*
 * Binds each ShopAreaQueryIndex to an item_city row showing its city name, and registers the name
 * view for child clicks so the owning screen receives taps on it.
 */
package com.norretor.echarge.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.ShopAreaQueryIndex;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<ShopAreaQueryIndex, BaseViewHolder> {

  public CityAdapter(List<ShopAreaQueryIndex> data) {
    super(R.layout.item_city, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ShopAreaQueryIndex item) {
    helper.setText(R.id.tvCity, item.getCity_name());
    helper.addOnClickListener(R.id.tvCity);
  }
}
