/*
 * Robolectric tests of SDK start-up in the TEST_MOCK environment. initialize builds the app
 * component and a payment subcomponent, fetches the remote config from a local gateway, and keeps
 * it in memory and in shared preferences. When the gateway cannot be reached, it falls back to the
 * saved copy. SdkDefaults and the button's subcomponent are global, so each test first clears the
 * config and subcomponent and afterwards puts back the environment and mock base URL it changed.
 */
package spay.sdk

import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spay.sdk.internal.Const
import spay.sdk.internal.LoadingViewModel
import spay.sdk.internal.PaymentSubComponentImpl
import spay.sdk.internal.RedirectActivityViewModel
import spay.sdk.internal.SdkDefaults
import spay.sdk.view.SPayButton

@RunWith(RobolectricTestRunner::class)
class SPaySdkAppTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val sdk = SPaySdkApp.getInstance()

    private val environment = SdkDefaults.environment
    private val mockBaseUrl = SdkDefaults.mockBaseUrl

    @Before
    fun reset() {
        sdk.config = null
        SPayButton.clearSubComponent()
    }

    @After
    fun restore() {
        SdkDefaults.environment = environment
        SdkDefaults.mockBaseUrl = mockBaseUrl
        sdk.config = null
    }

    /**
     * Blocks until the job returned by initialize has finished, so the config is settled before
     * the asserts.
     */
    private fun start() = runBlocking { sdk.initialize(app, Const.SdkEnviroment.TEST_MOCK).join() }

    @Test
    fun startBuildsTheGraphAndFetchesAndKeepsTheConfig() {
        // Port 0 lets the gateway take a free port, which is read back through port().
        val gateway = GatewayServer.start(0)
        try {
            SdkDefaults.mockBaseUrl = "http://127.0.0.1:${gateway.port()}/sdk-gateway/v1/"
            start()
        } finally {
            gateway.stop()
        }
        assertSame(SPaySdkApp.instance, sdk)
        assertEquals(Const.SdkEnviroment.TEST_MOCK, SdkDefaults.environment)
        // The config fetched from the gateway names "demo_shop", and an equal config is read back
        // from shared preferences.
        assertEquals("demo_shop", sdk.config?.merchantData?.merchantId)
        assertEquals(sdk.config, sdk.getConfigFromSharedPreferences(app))

        // The subcomponent comes from the started graph; the store and the event channel are shared.
        val component = SPayButton.getPaymentSubComponent()!!
        assertSame(sdk.appComponent, component.appComponent)
        assertSame(component.paymentStore, component.paymentStore)
        assertSame(component.eventChannelProvider.get(), component.eventChannelProvider.get())
        // The view-model factory builds both the loading and the redirect view models.
        val factory = component.viewModelFactoryProvider.get()
        assertTrue(factory.create(LoadingViewModel::class.java) is LoadingViewModel)
        assertTrue(factory.create(RedirectActivityViewModel::class.java) is RedirectActivityViewModel)
        // A next payment gets its own event channel over the same store.
        val next = PaymentSubComponentImpl(sdk.appComponent!!)
        assertNotSame(component.eventChannelProvider.get(), next.eventChannelProvider.get())
        assertSame(component.paymentStore, next.paymentStore)
    }

    @Test
    fun withoutTheGatewayTheSavedConfigIsUsedAndWithoutACopyThereIsNone() {
        val gateway = GatewayServer.start(0)
        SdkDefaults.mockBaseUrl = "http://127.0.0.1:${gateway.port()}/sdk-gateway/v1/"
        // Stopping the gateway before start leaves an address with nothing listening, so the fetch
        // fails.
        gateway.stop()
        start()
        // With nothing saved yet, a failed fetch leaves config null.
        assertNull(sdk.config)

        val saved = RemoteConfigAndroid(merchantData = RemoteConfigAndroid.MerchantData("saved_shop"))
        // Once a config is saved, the next failed fetch uses that saved copy.
        sdk.saveConfigToSharedPreferences(app, saved)
        start()
        assertEquals(saved, sdk.config)
    }
}
