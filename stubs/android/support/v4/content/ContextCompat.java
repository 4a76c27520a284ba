// Stand-in for the support-v4 member that ratingdialog calls, delegating to the framework.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }
}
