/*
 * Lets the user pick the type of identity document. The choices are pairs of code and name
 * (setIdtypeArray, e.g. from a bank item's idtype_list); without them the only choice is the
 * identity card, code "0". Picking one closes the list and tells the listener.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenbevio.secure.config.res.StringIds;

public class IDCardTypeSelectDialog {

    /**
     * Told which document type was picked.
     */
    public interface OnIdTypeSelectListener {
        /**
         * @param idType code of the type, "0" for the identity card
         * @param idName name of the type as shown
         */
        void onIdTypeSelected(String idType, String idName);
    }

    /** Rows of {code, name}. */
    private String[][] idtypeArray = new String[][]{{"0", StringIds.idCardLabel}};

    public IDCardTypeSelectDialog() {
    }

    public void setIdtypeArray(String[][] idtypeArray) {
        if (idtypeArray != null && idtypeArray.length > 0) {
            this.idtypeArray = idtypeArray;
        }
    }

    /**
     * Shows the list and returns the dialog.
     */
    public AlertDialog show(Context context, final OnIdTypeSelectListener listener) {
        final String[][] types = idtypeArray;
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i][1];
        }
        return new AlertDialog.Builder(context)
                .setTitle(StringIds.selectIdTypeLabel)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onIdTypeSelected(types[which][0], types[which][1]);
                        }
                    }
                })
                .setNegativeButton(StringIds.cancel, null)
                .show();
    }
}
