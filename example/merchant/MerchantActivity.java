package merchant;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import spay.sdk.view.SPayButton;

/**
 * The example merchant's checkout screen: the order and the SDK's pay button. With the system
 * property "merchant.payOrder" set to true the SDK pays the order itself instead of handing back the token.
 */
public class MerchantActivity extends Activity {
    public SPayButton payButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView order = new TextView(this);
        order.setText("Demo shop - order ORDER-1001, 2 500.00 RUB");
        layout.addView(order);
        payButton = new SPayButton(this);
        payButton.setOrderData("demo-merchant-key", "demo_shop", "ORDER-1001", Boolean.getBoolean("merchant.payOrder"));
        layout.addView(payButton);
        setContentView(layout);

        SPayButton.paymentTokenCallback = result -> {
            System.out.println("Merchant got the payment token: " + result);
            return Unit.INSTANCE;
        };
    }
}
