/*
 * Shows and edits a storage cabinet's peak and valley charging time ranges and three SOC values,
 * loads them through the presenter and sends them back when asked. onViewCreated reads the station
 * and cabinet numbers from the arguments, builds the presenter and requests the current config.
 * getPeakValleyConfigSuccess fills peakList and valleyList and adds one row view per range. Each
 * row's view id is its index into its list and its tag names the list, so a row click opens the
 * time picker and onSelectFinished writes the chosen times into that entry and that row. The using
 * button pads both lists to three entries and sends them with the switch state and the parsed SOC
 * fields.
 */
package com.norretor.echarge.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.androidnetworking.error.ANError;
import com.norretor.echarge.ProjectConstant;
import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseFragment;
import com.norretor.echarge.entity.PeakValleyBean;
import com.norretor.echarge.entity.TimeRangeBean;
import com.norretor.echarge.entity.request.ECabinetMsgListRequest;
import com.norretor.echarge.entity.request.PeakValleyRequest;
import com.norretor.echarge.entity.response.BaseResponse;
import com.norretor.echarge.mvp.contract.TimeRangeContract;
import com.norretor.echarge.mvp.model.TimeRangeModel;
import com.norretor.echarge.mvp.presenter.TimeRangePresenter;
import com.norretor.echarge.utils.ToastUtils;
import com.zalvaza.bluesky.timepicker.widget.DoubleTimeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class TimeRangeFragment extends BaseFragment
        implements View.OnClickListener, DoubleTimeSelectDialog.OnDateSelectFinished, TimeRangeContract.View {

    /**
     * Filled by obtainParams: -1 when a key is absent, and left at 0 when there are no arguments
     * at all.
     */
    private int ChStationNumber;
    private int StorageCabinetNumber;

    private static final String PEAK_ITEM = "peakItem";
    private static final String VALLEY_ITEM = "valleyItem";
    /**
     * Most rows each layout holds, and the number of slots of each kind in a save request.
     */
    private static final int MAX_ITEM_COUNT = 3;

    @BindView(R.id.llTimeRange)
    LinearLayout llTimeRange;
    @BindView(R.id.scPeakValley)
    SwitchCompat scPeakValley;
    @BindView(R.id.ivAddPeakItem)
    ImageView ivAddPeakItem;
    @BindView(R.id.llPeakRangeLayout)
    LinearLayout llPeakRangeLayout;
    @BindView(R.id.ivAddValleyItem)
    ImageView ivAddValleyItem;
    @BindView(R.id.llValleyRangeLayout)
    LinearLayout llValleyRangeLayout;
    @BindView(R.id.etValleyInput)
    EditText etValleyInput;
    @BindView(R.id.etSelfPowered)
    EditText etSelfPowered;
    @BindView(R.id.etDisChargeCutoff)
    EditText etDisChargeCutoff;
    @BindView(R.id.btnUsing)
    Button btnUsing;
    @BindView(R.id.btnReducing)
    Button btnReducing;

    private Unbinder unbinder;

    View rootView;

    /**
     * Row whose range is being picked; set by showTimePickerDialog and read by onSelectFinished.
     */
    View currentView;

    /**
     * Non-null only from creation until dismissal, because the dismiss listener clears it.
     */
    DoubleTimeSelectDialog timeSelectDialog;

    /**
     * Count of the peak or valley rows added so far; each starts at 0 and goes up by one per row.
     */
    private int peakMark = 0;
    private int valleyMark = 0;
    /**
     * Ranges behind the rows, in row order; a row's view id is its index in the matching list.
     */
    List<TimeRangeBean> peakList = new ArrayList<>();
    List<TimeRangeBean> valleyList = new ArrayList<>();
    /**
     * One mark per added row (0, 1, 2, …); onSelectFinished only updates a list entry whose index
     * is among these marks.
     */
    List<Integer> peakIdArray = new ArrayList<>();
    List<Integer> valleyIdArray = new ArrayList<>();

    /**
     * Created once in onViewCreated; once it is non-null, the screen counts as already set up.
     */
    TimeRangePresenter presenter;

    /**
     * Stores both numbers under the keys that obtainParams reads back.
     */
    public static TimeRangeFragment getInstance(int ChStationNumber, int StorageCabinetNumber) {
        TimeRangeFragment fragment = new TimeRangeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_STATION_ID", ChStationNumber);
        bundle.putInt("KEY_CABINET_ID", StorageCabinetNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and kept; later calls return the same view, bound again because
        // onDestroyView unbinds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_time_slot_setting, null, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A kept view comes back with its rows and values, so it is neither set up nor loaded
        // again.
        if (presenter != null) return;
        initLayout();
        obtainParams();
        presenter = new TimeRangePresenter(new TimeRangeModel(), this);
        requestPeakValleyData();
    }

    /**
     * Turns off long-press and text selection on the three SOC inputs.
     */
    private void initLayout() {
        etDisChargeCutoff.setLongClickable(false);
        etSelfPowered.setLongClickable(false);
        etValleyInput.setLongClickable(false);

        etDisChargeCutoff.setTextIsSelectable(false);
        etSelfPowered.setTextIsSelectable(false);
        etValleyInput.setTextIsSelectable(false);
    }

    private void obtainParams() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            ChStationNumber = bundle.getInt("KEY_STATION_ID", -1);
            StorageCabinetNumber = bundle.getInt("KEY_CABINET_ID", -1);
        }
    }

    private void requestPeakValleyData() {
        ECabinetMsgListRequest request = new ECabinetMsgListRequest.Builder()
                .ChStationNumber(ChStationNumber)
                .StorageCabinetNumber(StorageCabinetNumber)
                .build();
        // The answer arrives in getPeakValleyConfigSuccess or getPeakValleyConfigError.
        presenter.getPeakValleyConfig(request);
    }

    /**
     * Keeps each of the three peak and three valley slots whose start time is not "", in slot
     * order, then adds one row per kept range. Kept slots move to the front: if only slot 2 is
     * set, it becomes peakList entry 0 and a later save sends it as slot 1. Model 1 checks the
     * switch; any other value leaves it off.
     */
    private void setPeakValleyData(PeakValleyBean bean) {
        boolean model = bean.getModel() == 1;
        if (!"".equals(bean.getPeakStartTime1())) {
            peakList.add(new TimeRangeBean(bean.getPeakStartTime1(), bean.getPeakEndTime1()));
        }
        if (!"".equals(bean.getPeakStartTime2())) {
            peakList.add(new TimeRangeBean(bean.getPeakStartTime2(), bean.getPeakEndTime2()));
        }
        if (!"".equals(bean.getPeakStartTime3())) {
            peakList.add(new TimeRangeBean(bean.getPeakStartTime3(), bean.getPeakEndTime3()));
        }

        if (!"".equals(bean.getValleyStartTime1())) {
            valleyList.add(new TimeRangeBean(bean.getValleyStartTime1(), bean.getValleyEndTime1()));
        }
        if (!"".equals(bean.getValleyStartTime2())) {
            valleyList.add(new TimeRangeBean(bean.getValleyStartTime2(), bean.getValleyEndTime2()));
        }
        if (!"".equals(bean.getValleyStartTime3())) {
            valleyList.add(new TimeRangeBean(bean.getValleyStartTime3(), bean.getValleyEndTime3()));
        }

        // Passing the bean means addPeakItem does not add it to peakList again; rows added in
        // order get ids 0, 1, 2, matching their list indexes.
        for (TimeRangeBean timeRangeBean : peakList) {
            addPeakItem(timeRangeBean);
        }
        for (TimeRangeBean timeRangeBean : valleyList) {
            addValleyItem(timeRangeBean);
        }

        scPeakValley.setChecked(model);
        // The SOC values are shown as plain integers, the same form toSetPeakValleyConfig parses
        // back.
        etDisChargeCutoff.setText(String.valueOf(bean.getPeakDischargeCutOffSOC()));
        etSelfPowered.setText(String.valueOf(bean.getSelfPowerSOC()));
        etValleyInput.setText(String.valueOf(bean.getValleyFullSOC()));

    }


    // Touching outside the inputs takes the focus away and hides the soft keyboard
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @OnTouch(R.id.llTimeRange)
    public boolean onTouch() {
        // Making the container focusable lets it take the focus from whichever input had it.
        llTimeRange.setFocusableInTouchMode(true);
        llTimeRange.requestFocus();
        InputMethodManager ims = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != ims) {
            ims.hideSoftInputFromWindow(etDisChargeCutoff.getWindowToken(), 0);
            ims.hideSoftInputFromWindow(etSelfPowered.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            ims.hideSoftInputFromWindow(etValleyInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    @OnClick({R.id.btnUsing, R.id.btnReducing, R.id.ivAddPeakItem, R.id.ivAddValleyItem})
    public void onItemClick(View view) {

        switch (view.getId()) {
            case R.id.btnUsing:
                try {
                    toSetPeakValleyConfig();
                } catch (NumberFormatException e) {
                    // an SOC field is empty or not a whole number: nothing is sent
                }
                break;
            case R.id.btnReducing:
                break;
            case R.id.ivAddPeakItem:
                // With null, addPeakItem creates a 00:00–00:00 range for the new row.
                addPeakItem(null);
                break;
            case R.id.ivAddValleyItem:
                addValleyItem(null);
                break;
        }
    }

    /**
     * Padding runs before any SOC field is parsed, so even a failed parse leaves both lists with
     * at least three entries. A later "+" row then overwrites the entry at its index with set
     * instead of appending.
     */
    private void toSetPeakValleyConfig() {
        // Slots without a range go out empty, as the server sends them.
        while (peakList.size() < MAX_ITEM_COUNT) {
            peakList.add(new TimeRangeBean("", ""));
        }
        while (valleyList.size() < MAX_ITEM_COUNT) {
            valleyList.add(new TimeRangeBean("", ""));
        }
        // Model is 1 with the switch on and 2 with it off, matching how setPeakValleyData reads 1.
        // The station number goes out as text here but as an int in the load request.
        PeakValleyRequest request = new PeakValleyRequest.Builder()
                .ChStationNumber(ChStationNumber + "")
                .StorageCabinetNumber(StorageCabinetNumber)
                .Model(scPeakValley.isChecked() ? 1 : 2)
                .PeakStartTime1(peakList.get(0).getBeginTime())
                .PeakStartTime2(peakList.get(1).getBeginTime())
                .PeakStartTime3(peakList.get(2).getBeginTime())
                .PeakEndTime1(peakList.get(0).getEndTime())
                .PeakEndTime2(peakList.get(1).getEndTime())
                .PeakEndTime3(peakList.get(2).getEndTime())
                .ValleyStartTime1(valleyList.get(0).getBeginTime())
                .ValleyStartTime2(valleyList.get(1).getBeginTime())
                .ValleyStartTime3(valleyList.get(2).getBeginTime())
                .ValleyEndTime1(valleyList.get(0).getEndTime())
                .ValleyEndTime2(valleyList.get(1).getEndTime())
                .ValleyEndTime3(valleyList.get(2).getEndTime())
                .PeakDischargeCutOffSOC(Integer.parseInt(etDisChargeCutoff.getText().toString()))
                .SelfPowerSOC(Integer.parseInt(etSelfPowered.getText().toString()))
                .ValleyFullSOC(Integer.parseInt(etValleyInput.getText().toString()))
                .build();
        // The reply arrives in setPeakValleyConfigSuccess or setPeakValleyConfigError.
        presenter.setPeakValleyConfig(request);
    }

    /**
     * The layout's children are the rows followed by one trailing view. A new row goes in before
     * that view; once the child count reaches three, the last child is removed and the row
     * appended. Example: with two rows, count is 3, so the new row gets id 2 and replaces the
     * trailing view. Pressing "+" again also gives id 2: the row replaces that third row, and its
     * fresh bean overwrites peakList entry 2.
     */
    private void addPeakItem(TimeRangeBean bean) {
        int count = llPeakRangeLayout.getChildCount();
        View itemView = LayoutInflater.from(getActivity()).
                inflate(R.layout.item_parameter_time_range_setting, llPeakRangeLayout, false);
        // This id is later passed to peakList.get: the row's place among the rows (the layout's last
        // child is not a row), which a row added at the limit takes over.
        itemView.setId(count - 1);
        itemView.setTag(PEAK_ITEM);
        // Row clicks go to onClick, which opens the picker for this row.
        itemView.setOnClickListener(this);

        TextView tvBeginHour = itemView.findViewById(R.id.tvBeginHour);
        TextView tvBeginMinute = itemView.findViewById(R.id.tvBeginMinute);
        TextView tvEndHour = itemView.findViewById(R.id.tvEndHour);
        TextView tvEndMinute = itemView.findViewById(R.id.tvEndMinute);

        if (null == bean) {
            // A row added with "+" gets a range of its own, in the slot of the row.
            bean = new TimeRangeBean("00:00", "00:00");
            if (count - 1 < peakList.size()) {
                peakList.set(count - 1, bean);
            } else {
                peakList.add(bean);
            }
        }
        if (null != bean) {
            // Times are split at ':' into hour and minute, so "08:30" gives "08" and "30". A value
            // without ':', such as "", leaves the layout's own texts in place.
            String[] beginStr = bean.getBeginTime().split(":");
            String[] endStr = bean.getEndTime().split(":");
            if (beginStr.length > 1) {
                tvBeginHour.setText(beginStr[0]);
                tvBeginMinute.setText(beginStr[1]);
            }
            if(endStr.length > 1) {
                tvEndHour.setText(endStr[0]);
                tvEndMinute.setText(endStr[1]);
            }
        }

        if (count == MAX_ITEM_COUNT) {
            llPeakRangeLayout.removeViewAt(count - 1);
            llPeakRangeLayout.addView(itemView);
        } else {
            llPeakRangeLayout.addView(itemView, count - 1);
        }
        // A mark is added for every call, whether the row was new or replaced one, so the array
        // can hold more marks than there are rows.
        peakIdArray.add(peakMark);
        peakMark++;
    }

    /**
     * Same steps as addPeakItem, applied to the valley layout, valleyList and valleyIdArray.
     */
    private void addValleyItem(TimeRangeBean bean) {
        int count = llValleyRangeLayout.getChildCount();
        View itemView = LayoutInflater.from(getActivity()).
                inflate(R.layout.item_parameter_time_range_setting, llValleyRangeLayout, false);
        itemView.setId(count - 1);
        itemView.setTag(VALLEY_ITEM);
        itemView.setOnClickListener(this);

        TextView tvBeginHour = itemView.findViewById(R.id.tvBeginHour);
        TextView tvBeginMinute = itemView.findViewById(R.id.tvBeginMinute);
        TextView tvEndHour = itemView.findViewById(R.id.tvEndHour);
        TextView tvEndMinute = itemView.findViewById(R.id.tvEndMinute);

        if (null == bean) {
            // A row added with "+" gets a range of its own, in the slot of the row.
            bean = new TimeRangeBean("00:00", "00:00");
            if (count - 1 < valleyList.size()) {
                valleyList.set(count - 1, bean);
            } else {
                valleyList.add(bean);
            }
        }
        if (null != bean) {
            String[] beginStr = bean.getBeginTime().split(":");
            String[] endStr = bean.getEndTime().split(":");
            if (beginStr.length > 1) {
                tvBeginHour.setText(beginStr[0]);
                tvBeginMinute.setText(beginStr[1]);
            }
            if(endStr.length > 1) {
                tvEndHour.setText(endStr[0]);
                tvEndMinute.setText(endStr[1]);
            }
        }

        if (count == MAX_ITEM_COUNT) {
            llValleyRangeLayout.removeViewAt(count - 1);
            llValleyRangeLayout.addView(itemView);
        } else {
            llValleyRangeLayout.addView(itemView, count - 1);
        }
        valleyIdArray.add(valleyMark);
        valleyMark++;
    }

    @Override
    public void onClick(View v) {
        // Only row views register this listener, so every click here comes from a range row.
        showTimePickerDialog(v);
    }

    private void showTimePickerDialog(View v) {
        TimeRangeBean bean = null;
        // The tag picks the list, and any tag other than PEAK_ITEM means valley. The view id
        // indexes that list.
        if (PEAK_ITEM.equals(v.getTag())) {
            bean = peakList.get(v.getId());
        } else {
            bean = valleyList.get(v.getId());
        }
        // A new dialog starts from the clicked row's times. One that is still open is shown again
        // without the clicked row's times.
        if (timeSelectDialog == null) {
            timeSelectDialog = new DoubleTimeSelectDialog(getActivity(), "", "", bean.getBeginTime(), bean.getEndTime());
            timeSelectDialog.setType(DoubleTimeSelectDialog.TYPE.HOUR_MINUTE);
            timeSelectDialog.setOnDateSelectFinished(this);
            timeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field on dismiss makes the next row click build a dialog seeded
                    // with that row's times.
                    timeSelectDialog = null;
                }
            });
        }
        timeSelectDialog.show();
        currentView = v;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onSelectFinished(String startTime, String endTime) {
        // The entry at the row's index is changed in place only if that index is among the
        // recorded marks; the row's texts are then refreshed from the entry. Example: picking
        // 08:00–10:30 on the second peak row (id 1) sets peakList entry 1 and shows 08, 00, 10 and
        // 30.
        int index = currentView.getId();
        if(currentView != null) {
            if(PEAK_ITEM.equals(currentView.getTag())) {
                for (Integer item : peakIdArray) {
                    if(item.equals(index)) {
                        peakList.get(item).setBeginTime(startTime);
                        peakList.get(item).setEndTime(endTime);
                        break;
                    }
                }
                setItemValue(peakList.get(index), currentView);
            } else if(VALLEY_ITEM.equals(currentView.getTag())) {
                for (Integer item : valleyIdArray) {
                    if(item.equals(index)) {
                        valleyList.get(item).setBeginTime(startTime);
                        valleyList.get(item).setEndTime(endTime);
                        break;
                    }
                }
                setItemValue(valleyList.get(index), currentView);
            }
        }
        if(null != timeSelectDialog) {
            // Dismissing also fires the dismiss listener, which clears timeSelectDialog.
            timeSelectDialog.dismiss();
        }
    }

    /**
     * Uses the same hour/minute split as the add methods, applied to an existing row; the cast
     * requires the row's root view to be a LinearLayout.
     */
    private void setItemValue(TimeRangeBean bean, View currentView) {
        LinearLayout llCurrentSelectedItem = (LinearLayout) currentView;
        TextView tvBeginHour = llCurrentSelectedItem.findViewById(R.id.tvBeginHour);
        TextView tvBeginMinute = llCurrentSelectedItem.findViewById(R.id.tvBeginMinute);
        TextView tvEndHour = llCurrentSelectedItem.findViewById(R.id.tvEndHour);
        TextView tvEndMinute = llCurrentSelectedItem.findViewById(R.id.tvEndMinute);

        if (null != bean) {
            String[] beginStr = bean.getBeginTime().split(":");
            String[] endStr = bean.getEndTime().split(":");
            if (beginStr.length > 1) {
                tvBeginHour.setText(beginStr[0]);
                tvBeginMinute.setText(beginStr[1]);
            }
            if(endStr.length > 1) {
                tvEndHour.setText(endStr[0]);
                tvEndMinute.setText(endStr[1]);
            }
        }
    }

    @Override
    public void getPeakValleyConfigSuccess(BaseResponse<List<PeakValleyBean>> response) {
        // Reid "1" is the success code. Any other code, an empty list, and an answer after
        // onDestroyView (views unbound), leave the screen as it is.
        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid()) && getView() != null) {
            // Only the first config in the list is used.
            List<PeakValleyBean> list = response.getRedata();
            if (list.size() != 0) {
                setPeakValleyData(list.get(0));
            }
        }
    }

    @Override
    public void getPeakValleyConfigError(ANError anError) {

    }

    @Override
    public void setPeakValleyConfigSuccess(BaseResponse<String> response) {
        // Both outcomes show the response text as a short toast.
        if (ProjectConstant.REQUEST_ID_SUCCESS.equals(response.getReid())) {
            ToastUtils.showShort(response.getRedata());
        } else {
            ToastUtils.showShort(response.getRedata());
        }
    }

    @Override
    public void setPeakValleyConfigError(ANError anError) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same Unbinder throws, and each onCreateView call stores a fresh
        // one, so this runs once per binding.
        if (unbinder != null) unbinder.unbind();
    }
}
