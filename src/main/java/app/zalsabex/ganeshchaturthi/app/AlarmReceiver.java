/*
 * Opens HomeActivity on any broadcast this receiver gets, whatever the intent's action or extras.
 */
package app.zalsabex.ganeshchaturthi.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent in = new Intent(context, HomeActivity.class);
        // The new-task flag is required because a receiver's context is not an activity, so the
        // launch has no existing task to join.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(in);
    }
}
