/*
 * Creates a Dialog with the MyDialog style for the given context at construction and keeps both in
 * fields.
 */
package com.fenronia.csjt.dialog;

import android.app.Dialog;
import android.content.Context;

import com.fenronia.csjt.R;

public class MsmSendDialog {
    Context context;
    Dialog dialog;
    static MsmSendDialog msmSendDialog;
    public MsmSendDialog(Context context){
        this.context = context;
        dialog = new Dialog(context,R.style.MyDialog);

    }


}
