/*
 * Static helpers that show simple one-action dialogs: a dialog with a custom title view, a message
 * dialog, and a list picker. Each shows its dialog at once and returns nothing.
 */
package com.ww.tram.utils;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ww.tram.R;
import com.ww.tram.widget.AlertListDialog;

public class DialogBuild {


    /**
     * The View is used only for its Context. The title goes into the inflated header layout, and
     * msg becomes the positive button's label, not body text.
     */
    public static void showCustom(View context,String title,String msg,DialogInterface.OnClickListener  onClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context.getContext());
        View view = View.inflate(context.getContext(), R.layout.title_douban_top,null);
        ((TextView) view.findViewById(R.id.title_top)).setText(title);
        builder.setView(view);
        builder.setPositiveButton(msg, onClickListener);
        builder.show();
    }

    public static void show(View context,String msg,String buttonStr,DialogInterface.OnClickListener  onClickListener){
        // Delegates to the Context overload using the view's context.
        show(context.getContext(),msg,buttonStr,onClickListener);
    }

    public static void show(Context context,String msg,String buttonStr,DialogInterface.OnClickListener  onClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setPositiveButton(buttonStr, onClickListener);
        builder.show();
    }


    public static void showDialog(View  context,String[] citys, String title, OnSelectListListener onSelectListListener){
        AlertListDialog.ListBuilder builder = new AlertListDialog.ListBuilder(context.getContext());
        builder.setTitle(title);
        // Passes both the tapped index and its string, e.g. tapping row 2 of [A, B, C] reports (2,
        // C).
        builder.setItems(citys, (dialog, which) -> onSelectListListener.onResult(which,citys[which]));
        builder.show();
    }


    public interface OnEditClickListener {
        void onClick(String key, String text);
    }


}
