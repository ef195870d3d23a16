/*
 * Typed view over ad object JSON for a signal provider. The constructor passes both JSON objects
 * and the sdk handle to AdObjectSpec, and the class adds one flag read through the inherited
 * getBoolean.
 */
package app.signal;

import com.applovin.impl.sdk.k_2;

import org.json.JSONObject;

public class SignalProviderSpec extends AdObjectSpec
{
    public SignalProviderSpec(final JSONObject adObjectRaw, final JSONObject fallbackAdObjectRaw, final k_2 sdk) {
        super(adObjectRaw, fallbackAdObjectRaw, sdk);
    }

    /**
     * Reads the flag under its JSON key, with Boolean.FALSE as the second argument to getBoolean.
     */
    public boolean isOnlyCollectSignalWhenInitialized() {
        return this.getBoolean("only_collect_signal_when_initialized", Boolean.FALSE);
    }

    @Override
    public String toString() {
        return android.support.v4.media.e_2.a("SignalProviderSpec{adObject=").append(this.getAdObject()).append('}').toString();
    }
}
