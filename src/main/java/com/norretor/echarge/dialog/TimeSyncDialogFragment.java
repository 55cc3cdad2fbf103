/*
 * Shows the device's current time in a dialog and, on confirm, hands that same time string to the
 * hosting activity. onCreateDialog reads the time once, so the value delivered on confirm is the
 * one displayed, not the time of the click. The host activity must implement
 * DialogFragmentDataImp, because the confirm branch casts getActivity() to it.
 */
package com.norretor.echarge.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norretor.echarge.R;
import com.norretor.echarge.utils.TimeUtils;

/**
 * 时间同步界面
 */

public class TimeSyncDialogFragment extends DialogFragment implements View.OnClickListener {
    private String localTime;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_time_sync, null);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvDetermine = view.findViewById(R.id.tvDetermine);
        TextView tvLocalTime = view.findViewById(R.id.tvLocalTime);
        localTime = TimeUtils.getCurTime();
        tvLocalTime.setText("本机时间:" + localTime);
        tvCancel.setOnClickListener(this);
        tvDetermine.setOnClickListener(this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Only outside touches are blocked; the back key can still dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDetermine:
                // The cast throws ClassCastException if the host activity does not implement
                // DialogFragmentDataImp.
                DialogFragmentDataImp mDialogFragmentDataImp = (DialogFragmentDataImp) getActivity();
                mDialogFragmentDataImp.showMessage(localTime);
                dismiss();
                break;
        }
    }

    /**
     * Callback the host activity implements to receive the confirmed time string.
     */
    public interface DialogFragmentDataImp {
        public void showMessage(String str);
    }
}
