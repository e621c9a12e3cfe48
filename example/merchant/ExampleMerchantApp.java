package merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;
import spay.sdk.RedirectActivity;

/**
 * Runs the example merchant app under Robolectric against the gateway stand-in and prints what the
 * screen shows: the merchant's screen, then the SDK's screen after the pay button is clicked.
 * Start: mvn -o -q test -Dtest=ExampleMerchantApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = MerchantApplication.class)
public class ExampleMerchantApp {
    private static GatewayServer gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = GatewayServer.start(0);
        System.setProperty("merchant.gateway", "http://127.0.0.1:" + gateway.port() + "/sdk-gateway/v1/");
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void run() {
        // The host plays the SDK's sounds as 1 s clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MerchantApplication app = (MerchantApplication) RuntimeEnvironment.getApplication();
        waitFor(() -> app.sdkStart.isCompleted());

        MerchantActivity merchant = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        System.out.println("== Merchant screen");
        print(merchant.getWindow().getDecorView(), "  ");

        merchant.payButton.performClick();
        Intent opened = shadowOf(merchant).getNextStartedActivity();
        System.out.println("== Pay button clicked, the SDK opens: " + opened);
        ActivityController<RedirectActivity> sdk = Robolectric.buildActivity(RedirectActivity.class, opened).create();
        // Each sheet the SDK shows is printed once it is on screen.
        sdk.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                System.out.println("== SDK sheet " + f.getClass().getSimpleName() + " (" + f.getTag() + ")");
                if (f.getView() != null) print(f.getView(), "  ");
            }
        }, false);
        sdk.start().resume().visible();

        Intent bank = waitForStartedActivity(sdk.get());
        if (bank == null) return;
        if (bank.getData() == null) {
            // The sandbox's fake bank answers at once and opens the SDK again.
            System.out.println("== The sandbox bank signs the user in");
            sdk.newIntent(bank);
        } else {
            System.out.println("== The SDK sends the user to the bank: " + bank.getData());
            // The bank signs the user in and opens the SDK's link again.
            sdk.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("spaysdk://payment")));
        }
        waitFor(() -> sheet(sdk.get(), "Order") != null);
        View order = sheet(sdk.get(), "Order").getView();
        if (order == null) return;

        System.out.println("== The user taps Pay");
        View pay = order.findViewById(spay.sdk.R.id.spay_tv_pay);
        while (pay != null && !pay.isClickable()) pay = (View) pay.getParent();
        if (pay == null) return;
        pay.performClick();
        waitFor(() -> sheet(sdk.get(), "Final") != null);

        // The final sheet closes the SDK when its countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("== SDK closed: " + sdk.get().isFinishing());
    }

    private static Fragment sheet(RedirectActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().startsWith(name) && f.isResumed()) return f;
        }
        return null;
    }

    private static Intent waitForStartedActivity(RedirectActivity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s (the SDK calls the gateway off the main thread). */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
