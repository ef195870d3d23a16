/*
 * Keeps an idfa string, its validity flag and a test-mode flag, all seeded in the constructor
 * through sdk under keys e_2.C and e_2.D. updateTestMode can only turn the test-mode flag on,
 * never off. saveIdfa and enableTestMode write through sdk.J under those keys but leave this
 * instance's fields unchanged.
 */
package app.testmode;

import com.applovin.impl.sdk.c.e_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import nullability.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestModeState {
    private final k_2 sdk;
    private String idfa;
    private boolean idfaValid;
    private boolean testMode;

    public TestModeState(k_2 sdk) {
        this.sdk = sdk;
        e_2 idfaKey = e_2.C;
        idfa = sdk.j0(idfaKey, null);
        sdk.o0(idfaKey);
        // An idfa that fails this check leaves idfaValid at its default, false.
        if (StringUtils.isValidString(idfa)) {
            idfaValid = true;
        }
        e_2 testModeKey = e_2.D;
        testMode = (Boolean) sdk.j0(testModeKey, Boolean.FALSE);
        sdk.o0(testModeKey);
    }

    public void setIdfa(@Nullable String idfa) {
        this.idfa = idfa;
    }

    public void updateTestMode(JSONObject object) {
        // Once enabled, test mode is not re-evaluated.
        if (testMode) {
            return;
        }
        // An empty array is passed as the default for a missing test_mode_idfas key.
        JSONArray jsonArray = JsonUtils.getJSONArray(object, "test_mode_idfas", new JSONArray());
        testMode = JsonUtils.containsCaseInsensitiveString(sdk.t().E().b, jsonArray) || sdk.t().A() || sdk.t().F();
    }

    public void setIdfaValid(boolean idfaValid) {
        this.idfaValid = idfaValid;
    }

    public boolean getTestMode() {
        return testMode;
    }

    public void saveIdfa(String idfa) {
        sdk.J(e_2.C, idfa);
    }

    public boolean getIdfaValid() {
        return idfaValid;
    }

    @Nullable
    public String getIdfa() {
        return idfa;
    }

    public void enableTestMode() {
        sdk.J(e_2.D, Boolean.TRUE);
    }
}
