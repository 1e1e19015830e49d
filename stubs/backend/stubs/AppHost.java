// Host stand-in: Android loads this app on a phone; here Robolectric is its host. This starts the
// stub backend with the Pusher stand-in on the app's default ports, then the app as Android does
// (AppController, then the manifest's launcher activity and the screens it opens), and prints what
// the screen shows. It runs no check and is not one of the tests.
//
// mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.user=PHONE:PASSWORD]
// With app.user, the driver is logged in through the API and stored first, as after a login.
package stubs;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravador.taxiorderdelivery.Model.AuthenticationResponse.UserResponse.User;
import com.bravador.taxiorderdelivery.Remote.ApiUtils;
import com.bravador.taxiorderdelivery.Utilities.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        int port = URI.create(ApiUtils.BASE_URL).getPort();
        StubBackend backend = new StubBackend(port, com.bravador.taxiorderdelivery.Main.Conversation.Chatt.View.ChattFragment.PUSHER_PORT, Paths.get("stubs/data.json"));
        backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            startProviders(app);
            String user = System.getProperty("app.user");
            if (user != null) {
                String[] phoneAndPassword = user.split(":", 2);
                logIn(app, phoneAndPassword[0], phoneAndPassword[1]);
            }
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            while (intent != null) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                settle();
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    /**
     * Android creates the manifest's content providers as the app starts; Robolectric only on first
     * use.
     */
    public static void startProviders(Application app) throws Exception {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
    }

    /**
     * Logs the driver in through the backend and stores the user, as the login screen does.
     */
    public static void logIn(Application app, String phone, String password) throws Exception {
        User answer = ApiUtils.getAuthenticationService().login("en", phone, password, null).execute().body();
        SharedPrefManager.getInstance(app).setLoginStatus(answer.isStatus());
        SharedPrefManager.getInstance(app).setUserData(answer.getData());
    }

    /**
     * Lets the screen's calls to the backend come back and be shown.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof EditText)
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((EditText) view).getText() + " (" + ((EditText) view).getHint() + ")");
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
