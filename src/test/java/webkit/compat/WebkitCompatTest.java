/*
 * Checks that SafeBrowsingResponseAdapter and WebResourceErrorAdapter answer alike when built from
 * framework objects, when built from boundary handlers, and when the framework methods are absent,
 * and that WebViewProviderFactoryAdapter passes on the provider's feature list. The fakes log into
 * a shared calls list, so each test can assert which side each call reached.
 */
package webkit.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.webkit.SafeBrowsingResponse;
import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import proxy.ProxyFactory;

@RunWith(RobolectricTestRunner.class)
public class WebkitCompatTest {

    /**
     * JUnit builds a new test instance per test, so this list starts empty in each one.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Logs only showInterstitial; proceed and backToSafety do nothing and leave no trace.
     */
    private final SafeBrowsingResponse response = new SafeBrowsingResponse() {
        @Override
        public void showInterstitial(boolean allowReporting) {
            calls.add("showInterstitial " + allowReporting);
        }

        @Override
        public void proceed(boolean report) {
        }

        @Override
        public void backToSafety(boolean report) {
        }
    };

    /**
     * Gives fixed answers and logs nothing, so a call that reaches it never shows up in calls.
     */
    private final WebResourceError error = new WebResourceError() {
        @Override
        public CharSequence getDescription() {
            return "offline";
        }

        @Override
        public int getErrorCode() {
            return -2;
        }
    };

    /**
     * Answers as the provider's own boundary object would, recording each call.
     */
    private final InvocationHandler handler = (proxy, method, args) -> {
        // Logs the name plus the first argument if there is one, e.g. "showInterstitial true"; the
        // getters take no arguments, so only their names appear.
        calls.add(method.getName() + (args == null ? "" : " " + args[0]));
        // Matches the framework error fake's answers so assertAnswers passes for either source;
        // any other method gets null.
        return method.getName().equals("getDescription") ? "offline"
                : method.getName().equals("getErrorCode") ? (Object) (-2) : null;
    };

    /**
     * Makes exactly three calls, in this order, which the calls assertions rely on.
     */
    private void assertAnswers(SafeBrowsingResponseAdapter response, WebResourceErrorAdapter error) {
        response.showInterstitial(true);
        assertEquals("offline", error.getDescription().toString());
        assertEquals(-2, error.getErrorCode());
    }

    @Test
    public void adaptersBuiltFromFrameworkObjectsAnswerFromThem() {
        assertAnswers(new SafeBrowsingResponseAdapter(response), new WebResourceErrorAdapter(error));
        assertEquals(List.of("showInterstitial true"), calls);
    }

    @Test
    public void adaptersBuiltFromHandlersReachThemThroughTheProvider() {
        assertAnswers(new SafeBrowsingResponseAdapter(handler), new WebResourceErrorAdapter(handler));
        assertEquals(List.of("showInterstitial true", "getDescription", "getErrorCode"), calls);
    }

    @Test
    public void withoutTheFrameworkMethodTheProvidersBoundaryAnswers() {
        // The value 22 is below the API levels that added these framework methods, so the adapters
        // cannot call them directly.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            assertAnswers(new SafeBrowsingResponseAdapter(response), new WebResourceErrorAdapter(error));
        } finally {
            // Restored in finally so an assertion failure does not leave the changed level for
            // later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Still one entry: the stub provider's converter forwards showInterstitial to the
        // framework fake, and the error fake logs nothing.
        assertEquals(List.of("showInterstitial true"), calls);
    }

    @Test
    public void factoryAdapterGivesTheProvidersSupportedFeatures() {
        // Answers every method with this array, so the adapter must pass it through unchanged.
        InvocationHandler provider = (proxy, method, args) -> new String[] {"FEATURE"};
        assertArrayEquals(new String[] {"FEATURE"}, new WebViewProviderFactoryAdapter(
                ProxyFactory.createProxy(WebViewProviderFactoryBoundaryInterface.class, provider))
                .getSupportedFeatures());
    }
}
