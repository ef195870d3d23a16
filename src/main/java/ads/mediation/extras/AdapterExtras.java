/*
 * Deprecated NetworkExtras carrying a Bundle. It keeps its own copy of the constructor argument,
 * so later puts or removals on the caller's bundle do not show through getExtras.
 */
package ads.mediation.extras;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.ads.mediation.NetworkExtras;

import androidx.annotation.Nullable;

@Deprecated
public final class AdapterExtras implements NetworkExtras {
    @Nullable
    private final Bundle extras;

    public AdapterExtras(@RecentlyNonNull Bundle bundle) {
        // A null argument is still accepted and leaves extras null, which getExtras then returns.
        extras = bundle != null ? new Bundle(bundle) : null;
    }

    @RecentlyNullable
    public Bundle getExtras() {
        return extras;
    }
}
