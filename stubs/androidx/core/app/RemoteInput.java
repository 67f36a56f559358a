// Stand-in for androidx.core.app.RemoteInput (androidx.core, an AAR), with the 7-value constructor the tree
// calls; becomes a framework android.app.RemoteInput.
package androidx.core.app;

import android.os.Bundle;
import java.util.Set;

public final class RemoteInput {
    private final String resultKey;
    private final CharSequence label;
    private final CharSequence[] choices;
    private final boolean allowFreeFormTextInput;
    private final int editChoicesBeforeSending;
    private final Bundle extras;
    private final Set<String> allowedDataTypes;

    public RemoteInput(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormTextInput,
            int editChoicesBeforeSending, Bundle extras, Set<String> allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormTextInput = allowFreeFormTextInput;
        this.editChoicesBeforeSending = editChoicesBeforeSending;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
    }

    /**
     * Sets edit-choices and allowed data types on every API level; androidx applies each only on
     * platform releases that support it.
     */
    android.app.RemoteInput toAndroidRemoteInput() {
        android.app.RemoteInput.Builder builder = new android.app.RemoteInput.Builder(resultKey).setLabel(label)
                .setAllowFreeFormInput(allowFreeFormTextInput).setEditChoicesBeforeSending(editChoicesBeforeSending);
        if (choices != null) {
            builder.setChoices(choices);
        }
        if (extras != null) {
            builder.addExtras(extras);
        }
        if (allowedDataTypes != null) {
            for (String type : allowedDataTypes) {
                builder.setAllowDataType(type, true);
            }
        }
        return builder.build();
    }
}
