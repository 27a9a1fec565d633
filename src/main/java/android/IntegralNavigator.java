package android;

import android.content.Context;
import android.content.Intent;

import com.video.activity.Activity_Integral;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.login.LoginActivity;

public abstract class IntegralNavigator {
    /**
     * Starts exactly one activity, either login or the integral page, from the given context.
     */
    public static void openIntegralPage(Context context) {
        // When the native check fails, the login screen is opened instead with a boolean extra set
        if (JniBridge.ji(AppSettings.eventTracking ? 1 : 0, 462622353, 1421946160, -1161064068) == 0) {
            Intent intent = new Intent(context, LoginActivity.class);
            // The extra key is rebuilt from the encoded table at each call; its value is always
            // true.
            intent.putExtra(StringEncrypt.r(new int[]{56258, 25249, 43396, 65170, 16358, 28661, 37239, 55731, 5015, 29908, 45568, 63610, 19997, 3201, 56882, 33031, 19309, 844, 34157, 16704, 2203, 57164}, -788182579), true);
            context.startActivity(intent);
            // Returning here keeps the integral page from also being started.
            return;
        }
        context.startActivity(new Intent(context, Activity_Integral.class));
    }
}
