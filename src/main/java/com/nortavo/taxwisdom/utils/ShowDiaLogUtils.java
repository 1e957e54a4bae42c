/*
 * Shows two kinds of modal dialog and reports button presses through one static ShowDiaLogListener
 * that all the dialogs share. setShowDiaLogListener must be called before any button is pressed,
 * because every click handler calls the listener directly. Whichever listener was set last
 * receives the callbacks.
 */
package com.nortavo.taxwisdom.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;

public class ShowDiaLogUtils {
  /**
   * Static, so it holds one listener for the whole process, and each setShowDiaLogListener call
   * replaces it.
   */
  private static   ShowDiaLogListener showDiaLogListener;
    /**
     * Builds and shows a new dialog on each call, with the message and icon chosen by issuccess.
     * Its single button dismisses and then calls sure on success; on failure it calls cancer and
     * then dismisses.
     */
    public static void showIsDialog(Context context, AlertDialog dialog, final boolean issuccess, String sucessmsg, String errormsg) {
        View view = LayoutInflater.from(context).inflate(R.layout.update_password_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back and outside taps do not close it; the button is the user's only
        // way out.
        builder.setCancelable(false);
        TextView textView = (TextView) view.findViewById(R.id.update_dialog_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.update_dialog_iv);
        if (issuccess) {
            textView.setText(sucessmsg);
            imageView.setImageResource(R.mipmap.update_passworld_success);
        } else {
            textView.setText(errormsg);
            imageView.setImageResource(R.mipmap.update_passworld_faild);
        }
        builder.setView(view);
      final   AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button btn = (Button) view.findViewById(R.id.updata_dailog_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issuccess) {
                    alertDialog.dismiss();
                  showDiaLogListener.sure();
                } else {
                showDiaLogListener.cancer();
                    alertDialog.dismiss();
                }
            }
        });
    }

    public static void setShowDiaLogListener(ShowDiaLogListener onShowDiaLogListener){
        showDiaLogListener = onShowDiaLogListener;
    }
    /**
     * sure is called by the success or confirm button, and cancer by the failure or cancel button.
     */
    public interface ShowDiaLogListener{
        void sure();
        void cancer();
    }

    /**
     * perfactBtn confirms the delete and calls sure; enterBtn cancels and calls cancer. Each then
     * dismisses the dialog shown here.
     */
    public static void showDelectDiaoLog(Context context,String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.regiter_dialog_layout, null);
        TextView msg_tv = (TextView) view.findViewById(R.id.dialog_text_msg);
        msg_tv.setText(msg);
        msg_tv.setTextColor(Color.RED);
        // Unlike showIsDialog, this dialog stays cancelable, so back or an outside tap closes it
        // without calling the listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog deleteDialog = builder.create();
        Button confirmButton = (Button) view.findViewById(R.id.perfactBtn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiaLogListener.sure();
                deleteDialog.dismiss();
            }
        });
        Button cancelButton = (Button) view.findViewById(R.id.enterBtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiaLogListener.cancer();
                deleteDialog.dismiss();
            }
        });

        // Labels are set in code, replacing the layout text, to "confirm delete" and "cancel
        // delete".
        confirmButton.setText("确定删除");
        cancelButton.setText("取消删除");
        deleteDialog.show();
    }

}
