/*
 * Builds, without showing, an AlertDialog that asks for a folder name. Its confirm button saves a
 * user folder through DBHelper when the name is non-empty. Both buttons dismiss the dialog and
 * then notify the caller's IDialogInterface, and the caller must call show on the returned dialog.
 */
package brabetro.androidmusic.leisurestream.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;

public class CreateFolderDialog {

    /**
     * activity supplies both the dialog's context and the layout inflater; iDialogInterface must
     * be non-null because both buttons call it unconditionally.
     */
    public static AlertDialog createAddDialog(final Activity activity, final IDialogInterface iDialogInterface){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_add_favorites,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        final AppCompatEditText editText = view.findViewById(R.id.edit);



        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Button btCancel = view.findViewById(R.id.btn_cancel);
        Button btNow = view.findViewById(R.id.btn_now);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iDialogInterface.OnNegativeClick();

            }
        });

        btNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects a zero-length string, so a name made of spaces is
                // still saved.
                if (!TextUtils.isEmpty(editText.getEditableText().toString())){
                    Folder folder = new Folder();
                    folder.setFolder_name(editText.getEditableText().toString());
                    // Both timestamps are epoch milliseconds written as decimal text; the clock is
                    // read twice, so the two values can differ by a millisecond.
                    folder.setCreate_time(""+ System.currentTimeMillis());
                    folder.setUpdate_time(""+ System.currentTimeMillis());
                    folder.setFolder_type("FOLDER_TYPE_USER");

                    DBHelper.createUserFolder(folder);
                }
                // The positive callback runs even when the name was empty and nothing was saved,
                // so it does not by itself mean a folder now exists.
                dialog.dismiss();
                iDialogInterface.OnPositiveClick();

            }
        });
        return dialog;
    }
}
