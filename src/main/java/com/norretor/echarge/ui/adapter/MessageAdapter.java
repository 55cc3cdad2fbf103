/*
 * Fills one item_message row per pushed message: an alarm icon chosen by push type, a red dot on
 * unopened messages, and the content, add date and subtitle as plain text.
 */
package com.norretor.echarge.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norretor.echarge.R;
import com.norretor.echarge.entity.PushMsgDataListBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<PushMsgDataListBean, BaseViewHolder> {

  public MessageAdapter(@Nullable List<PushMsgDataListBean> data) {
    super(R.layout.item_message,data);
  }

  @Override
  protected void convert(BaseViewHolder helper, PushMsgDataListBean item) {
    // Push type 0 gets the first alarm icon and every other value gets the second.
    helper.setImageResource(R.id.ivMessage, item.getPushType()==0
            ? R.drawable.ic_alarm_1 : R.drawable.ic_alarm_2);
    helper.setVisible(R.id.redPoint,!item.isIsOpened());
    helper.setText(R.id.tvMsgTitle, item.getMsgContent());
    helper.setText(R.id.tvMsgTime, item.getAddDate());
    helper.setText(R.id.tvMsgType, item.getMsgSubTitle());
  }
}
