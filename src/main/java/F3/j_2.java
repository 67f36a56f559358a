package F3;

import android.content.Context;
import android.content.SharedPreferences;

/** Where the guest-link intake keeps its entries: a JSON array under "entries" in private preferences. */
public final class j_2 {
    public final SharedPreferences preferences;

    public j_2(Context context) {
        this.preferences = context.getSharedPreferences("lets_guest_link_intake_v1", Context.MODE_PRIVATE);
    }
}
