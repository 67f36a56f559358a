package features;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the guest-link intake keeps its entries: a JSON array under "entries" in private preferences. */
public final class GuestLinkPreferences {
    public final SharedPreferences preferences;

    public GuestLinkPreferences(Context context) {
        this.preferences = context.getSharedPreferences("lets_guest_link_intake_v1", Context.MODE_PRIVATE);
    }
}
