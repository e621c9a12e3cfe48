package spay.sdk.internal

import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.view.SPayButton

@RunWith(RobolectricTestRunner::class)
class FakeBankSheetTest {

    @Test
    fun sandboxBankSheetReturnsTheSessionsAuthDataToRedirectActivity() {
        val component = startComponent()
        component.paymentStore.setSessionIdResponse(
            ContentResponse(SessionIdResponseBody("spay://bank", "state-1", "s1", "client", "nonce-1", false), null, 200)
        )
        val environment = SdkDefaults.initialValue
        SdkDefaults.initialValue = Const.SdkEnviroment.DEV_UAT
        val activity = Robolectric.buildActivity(RedirectActivity::class.java).create(Bundle()).start().resume().get()
        try {
            activity.bankRedirector.redirect(activity, Uri.parse("spay://bank"))
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        } finally {
            SdkDefaults.initialValue = environment
            SPayButton.clearSubComponent()
        }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RedirectActivity::class.java.name, intent.component!!.className)
        val data = intent.getParcelableExtra<FakeBankAuthData>(RedirectActivity.FAKE_BANK_AUTH_INTENT_KEY)!!
        assertTrue(data.isAuthDataReceived)
        assertEquals("state-1", data.state)
        assertEquals("nonce-1", data.nonce)
    }
}
