/*
 * Logout confirmation dialog with a cancel and a confirm button. It keeps no listener of its own:
 * each tap is passed as the tapped View to the host activity, which receives both buttons the same
 * way. The dialog closes afterwards.
 */
package com.norretor.echarge.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.norretor.echarge.R;

/**
 * 退出登录确认框
 */

public class LogoutDialogFragment extends DialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent; the AlertDialog gives the view its window.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, null);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvDetermine).setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // The host activity must implement DialogFragmentOnClickListener; it gets both buttons.
        ((DialogFragmentOnClickListener) getActivity()).OnItemClick(v);
        // Runs after the host has handled the tap, so either button closes the dialog.
        dismiss();
    }

    /**
     * Receives the tapped button of the dialog.
     */
    public interface DialogFragmentOnClickListener {
        void OnItemClick(View view);
    }
}
