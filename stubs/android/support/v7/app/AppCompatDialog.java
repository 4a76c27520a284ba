// Stand-in for the appcompat-v7 member that ratingdialog calls, delegating to the framework.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
