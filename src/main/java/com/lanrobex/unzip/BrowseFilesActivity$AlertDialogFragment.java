package com.lanrobex.unzip;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class BrowseFilesActivity$AlertDialogFragment extends DialogFragment
{
    /**
     * A public no-argument constructor lets the fragment manager recreate this dialog, which then
     * rebuilds itself from its arguments bundle.
     */
    public BrowseFilesActivity$AlertDialogFragment()
    {
    }

    public static BrowseFilesActivity$AlertDialogFragment newInstanceWithText(String title, String message)
    {
        BrowseFilesActivity$AlertDialogFragment fragment = new BrowseFilesActivity$AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BrowseFilesActivity$AlertDialogFragment newInstance(int titleRes, int messageRes)
    {
        BrowseFilesActivity$AlertDialogFragment fragment = new BrowseFilesActivity$AlertDialogFragment();
        Bundle bundle = new Bundle();
        // Resource ids are stored under the "title" and "message" keys that onCreateDialog reads
        // with getInt.
        bundle.putInt("title", titleRes);
        bundle.putInt("message", messageRes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        // The arguments are read again on every creation, so a recreated dialog shows the same
        // title and message.
        int titleRes = getArguments().getInt("title");
        int messageRes = getArguments().getInt("message");
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        builder.setPositiveButton(com.lanrobex.unzip.R.string.ok, new AlertDialogPositiveListener(this));
        builder.setNegativeButton(com.lanrobex.unzip.R.string.cancel, new AlertDialogNegativeListener(this));
        return builder.create();
    }
}
