/*
 * Shows a dialog for one station and reports which of its choices was tapped. The helper puts the
 * station and an optional location into the fragment's arguments, attaches the result listener and
 * shows the fragment under a fixed tag. The fragment reads the arguments back when it builds the
 * dialog: it fills in the name, address and cabinet count, plus a distance line when a location is
 * given. When a choice is tapped it dismisses itself, then reports 0, 1 or 2 to the listener.
 */
package com.norretor.echarge.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretor.echarge.R;
import com.norretor.echarge.entity.EStationInfoBean;
import com.norretor.echarge.utils.Distance;

/**
 * 对话框工具类
 */
public class DialogFragmentHelper {

    /**
     * One fixed tag, so every dialog shown this way is registered under the same name in the
     * fragment manager.
     */
    private static final String TAG_STORAGE_CABINET = "StorageCabinetDialog";

    /**
     * Shows the station with its choices: 0 navigation, 1 details, 2 alarm history. Without a
     * location the distance line stays hidden.
     */
    public static void showStorageCabinetDialog(FragmentManager fragmentManager, EStationInfoBean sc, Location location,
                                                IDialogResultListener<Integer> listener) {
        StorageCabinetDialogFragment dialogFragment = new StorageCabinetDialogFragment();
        Bundle args = new Bundle();
        // Arguments are kept by the fragment across recreation, so the station and location are
        // still there when onCreateDialog runs again.
        args.putParcelable("sc", sc);
        // A null location is allowed; it reads back as null and leaves the distance line hidden.
        args.putParcelable("location", location);
        dialogFragment.setArguments(args);
        // The nested class shares the outer class, so its private listener field can be set
        // directly here.
        dialogFragment.listener = listener;
        dialogFragment.show(fragmentManager, TAG_STORAGE_CABINET);
    }

    public static class StorageCabinetDialogFragment extends DialogFragment implements View.OnClickListener {
        private IDialogResultListener<Integer> listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            EStationInfoBean sc = getArguments().getParcelable("sc");
            Location location = getArguments().getParcelable("location");
            // Inflated with no parent because the AlertDialog attaches the view itself through
            // setView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_storage_cabinet, null);
            ((TextView) view.findViewById(R.id.tvStationName)).setText(sc.getChStationName());
            ((TextView) view.findViewById(R.id.tvStationAddress)).setText(sc.getAddress());
            ((TextView) view.findViewById(R.id.tvCabinetCount)).setText(
                    getString(R.string.totalCabinetCount, sc.getTotalCabinetCount()));
            if (location != null) {
                TextView tvDistance = view.findViewById(R.id.tvStationDistance);
                // Both points are passed longitude first, then latitude, from the user's location
                // to the station; the result is prefixed with 距离.
                tvDistance.setText("距离" + Distance.getDistanceText(location.getLongitude(), location.getLatitude(),
                        sc.getLongitude(), sc.getLatitude()));
                tvDistance.setVisibility(View.VISIBLE);
            }
            view.findViewById(R.id.tvNavi).setOnClickListener(this);
            view.findViewById(R.id.tvDetail).setOnClickListener(this);
            view.findViewById(R.id.tvAlarmHistory).setOnClickListener(this);
            return new AlertDialog.Builder(getActivity()).setView(view).create();
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the listener runs, so whatever the listener opens
            // starts with the dialog already closing.
            dismiss();
            // A view id other than the three choices reports nothing.
            switch (v.getId()) {
                case R.id.tvNavi:
                    listener.onDataResult(0);
                    break;
                case R.id.tvDetail:
                    listener.onDataResult(1);
                    break;
                case R.id.tvAlarmHistory:
                    listener.onDataResult(2);
                    break;
            }
        }
    }
}
