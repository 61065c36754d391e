/*
 * Wraps a QMUI dialog built from the shared confirm layout and forwards its confirm, cancel and
 * dismiss events to one OnClickListener. The constructor creates the dialog first so the title,
 * content and button views can be looked up from it. The builder is given an empty title, and the
 * setters force the text views visible when they are given text.
 */
package com.renberel.hending.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.renberel.hending.R;

public class CommonDialog {

    private Context mContext ;
    QMUIDialog tipDialog;
    private TextView tv_title_name , tv_confirm ,tv_cancel, tv_content;

    public CommonDialog(Context context){
        mContext = context ;
        tipDialog = new QMUIDialog.CustomDialogBuilder(mContext)
                .setLayout(R.layout.pop_commen_confirm)
                .setTitle("")
                .create();

        tv_title_name = tipDialog.findViewById(R.id.tv_title_name);
        tv_cancel = tipDialog.findViewById(R.id.tv_cancel);
        tv_confirm = tipDialog.findViewById(R.id.tv_confirm);
        tv_content = tipDialog.findViewById(R.id.tv_content);

        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The field is read when the dialog closes, so a listener set after construction
                // still gets this call.
                if(mOnClickListener != null){
                    mOnClickListener.dismiss();
                }
            }
        });
    }
    public void SetTitleName(String title){
        tv_title_name.setVisibility(View.VISIBLE);
        tv_title_name.setText(title);
    }

    public void SetContentName(String content){
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(content);
    }

    public void show(){
        tipDialog.show();
    }

    public void dimiss(){tipDialog.dismiss();}

    private OnClickListener mOnClickListener;
    /**
     * The button handlers are attached here rather than in the constructor, so until this is
     * called, taps on confirm and cancel do nothing. Neither handler closes the dialog; that is
     * left to the listener.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener = onClickListener;
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    mOnClickListener.confirm();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    mOnClickListener.cancel();
                }
            }
        });
    }

    public interface OnClickListener{
        void dismiss() ;
        void confirm() ;
        void cancel() ;
    }
}
