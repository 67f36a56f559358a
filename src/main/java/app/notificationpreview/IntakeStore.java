package app.notificationpreview;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import app.securestore.EncryptedFileSpec;

import com.evnotro.lets_app.MainActivity;
import features.GuestLinkPreferences;


import io.sentry.ISerializer;
import io.sentry.SentryEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class standing for several lost roles, told apart by what clock and store hold:
 * - the feed-volume lease holder (FeedVolumeChannel.leaseHolder): clock is the lease Dart set
 *   (null when none), store the CallbackHandler that sends volumeIntent;
 * - the IME insets-animation callback (MainActivity.installInsetsListener): clock is the activity,
 *   which receives every animation step's insets as its bottom inset;
 * - the diagnostics policy (DiagnosticsChannel.createPolicy): store is the revocation record
 *   (files/lets-diagnostics-policy/revocation.json), clock the JSON serializer that reads and writes
 *   it; only events newer than the recorded revocation are accepted;
 * - the incoming-share journal (IncomingShareStore.journal): fileSpec is the encrypted queue file,
 *   clock the Function0 giving the time in millis;
 * - the guest-link intake (intents.GuestLinkIntents, the intake tasks): store is its GuestLinkPreferences.
 */
public final class IntakeStore extends WindowInsetsAnimationCompat.Callback implements DiagnosticsPolicy {
    /** Held around every read-modify-write of the incoming-share journal. */
    public static final Object LOCK = new Object();
    public Object clock;
    public Object store;
    public EncryptedFileSpec fileSpec;

    public IntakeStore() {
        // Children (the Flutter view) still get the animation callbacks.
        super(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE);
    }

    /** The guest-link intake kept by intake; callers hold GuestLinkIntake.lock. */
    public IntakeStore(GuestLinkPreferences intake) {
        this();
        this.store = intake;
    }

    /** Refuses an incoming-share operation whose arguments are not valid. */
    public static void require(boolean valid) {
        if (!valid) {
            throw new IncomingShareException("invalid_arguments");
        }
    }

    /** The incoming-share journal; while the file does not exist, one with no owner and no records. */
    public final IncomingShareJournal loadSnapshot() {
        try {
            byte[] contents = fileSpec.read();
            if (contents == null) {
                return new IncomingShareJournal(null, new ArrayList(), new ArrayList());
            }
            JSONObject json = new JSONObject(new String(contents, StandardCharsets.UTF_8));
            ArrayList pending = new ArrayList();
            JSONArray records = json.getJSONArray("pending");
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                IncomingSharePlan plan = null;
                if (record.has("plan")) {
                    JSONObject planJson = record.getJSONObject("plan");
                    ArrayList conversationIds = new ArrayList();
                    JSONArray ids = planJson.getJSONArray("conversationIds");
                    for (int j = 0; j < ids.length(); j++) {
                        conversationIds.add(ids.getLong(j));
                    }
                    ShareCardPayload card = null;
                    if (planJson.has("card")) {
                        JSONObject cardJson = planJson.getJSONObject("card");
                        card = new ShareCardPayload(cardJson.getString("source_url"), cardJson.getString("video_id"),
                                cardJson.getString("title"), cardJson.getString("thumbnail_jpeg"));
                    }
                    plan = new IncomingSharePlan(planJson.getLong("ownerUserId"),
                            planJson.has("text") ? planJson.getString("text") : null, conversationIds, card);
                }
                pending.add(new IncomingShareRecord(record.getString("id"),
                        record.has("text") ? record.getString("text") : null, record.getLong("createdAt"),
                        record.has("ownerUserId") ? record.getLong("ownerUserId") : null, plan));
            }
            ArrayList processed = new ArrayList();
            JSONArray processedIds = json.getJSONArray("processed");
            for (int i = 0; i < processedIds.length(); i++) {
                processed.add(processedIds.getString(i));
            }
            return new IncomingShareJournal(json.has("ownerUserId") ? json.getLong("ownerUserId") : null,
                    pending, processed);
        } catch (IOException | GeneralSecurityException | JSONException e) {
            throw new IllegalStateException("The incoming-share journal cannot be read", e);
        }
    }

    /** Replaces the incoming-share journal. */
    public final void save(IncomingShareJournal journal) {
        try {
            JSONArray records = new JSONArray();
            for (Object element : journal.pending) {
                IncomingShareRecord record = (IncomingShareRecord) element;
                JSONObject recordJson = new JSONObject().put("id", record.id).put("text", record.text)
                        .put("createdAt", record.createdAt).put("ownerUserId", record.ownerUserId);
                IncomingSharePlan plan = record.plan;
                if (plan != null) {
                    JSONObject planJson = new JSONObject().put("ownerUserId", plan.ownerUserId).put("text", plan.text)
                            .put("conversationIds", new JSONArray(plan.conversationIds));
                    ShareCardPayload card = plan.card;
                    if (card != null) {
                        planJson.put("card", new JSONObject().put("source_url", card.sourceUrl)
                                .put("video_id", card.videoId).put("title", card.title)
                                .put("thumbnail_jpeg", Base64.getEncoder().encodeToString(card.thumbnailJpeg)));
                    }
                    recordJson.put("plan", planJson);
                }
                records.put(recordJson);
            }
            JSONObject json = new JSONObject().put("ownerUserId", journal.ownerUserId).put("pending", records)
                    .put("processed", new JSONArray(journal.processed));
            fileSpec.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | GeneralSecurityException | JSONException e) {
            throw new IllegalStateException("The incoming-share journal cannot be written", e);
        }
    }

    /** Keeps an incoming link in the guest-link intake as its newest entry {id, url, receivedAt}. */
    public final void add(String url) {
        try {
            JSONArray entries = intakeEntries();
            entries.put(new JSONObject().put("id", UUID.randomUUID().toString()).put("url", url)
                    .put("receivedAt", System.currentTimeMillis()));
            saveIntakeEntries(entries);
        } catch (JSONException e) {
            throw new IllegalStateException("The guest-link intake cannot be written", e);
        }
    }

    /** The oldest entry of the guest-link intake as {id, url, receivedAt}, or null when none waits. */
    public final Map peekHead() {
        try {
            JSONArray entries = intakeEntries();
            if (entries.length() == 0) {
                return null;
            }
            JSONObject entry = entries.getJSONObject(0);
            Map head = new LinkedHashMap();
            head.put("id", entry.getString("id"));
            head.put("url", entry.getString("url"));
            head.put("receivedAt", entry.getLong("receivedAt"));
            return head;
        } catch (JSONException e) {
            throw new IllegalStateException("The guest-link intake cannot be read", e);
        }
    }

    /** Drops an entry from the guest-link intake: "acknowledged", or "missing" when no entry has that id. */
    public final String acknowledge(String id) {
        try {
            JSONArray entries = intakeEntries();
            JSONArray kept = new JSONArray();
            for (int i = 0; i < entries.length(); i++) {
                if (!entries.getJSONObject(i).getString("id").equals(id)) {
                    kept.put(entries.getJSONObject(i));
                }
            }
            if (kept.length() == entries.length()) {
                return "missing";
            }
            saveIntakeEntries(kept);
            return "acknowledged";
        } catch (JSONException e) {
            throw new IllegalStateException("The guest-link intake cannot be read", e);
        }
    }

    private JSONArray intakeEntries() throws JSONException {
        return new JSONArray(((GuestLinkPreferences) this.store).preferences.getString("entries", "[]"));
    }

    private void saveIntakeEntries(JSONArray entries) {
        if (!((GuestLinkPreferences) this.store).preferences.edit().putString("entries", entries.toString()).commit()) {
            throw new IllegalStateException("The guest-link intake cannot be written");
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        ((MainActivity) this.clock).updateBottomInset(insets);
        return insets;
    }

    /** Diagnostics policy: the recorded revocation time in epoch millis, or null when none. */
    public final Long revokedAt() throws IOException {
        File file = (File) this.store;
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<?, ?> record = ((ISerializer) this.clock).deserialize(reader, Map.class);
            Number revokedAt = record != null ? (Number) record.get("revoked_at") : null;
            return revokedAt != null ? revokedAt.longValue() : null;
        }
    }

    /** Diagnostics policy: records a revocation; a later one replaces it, an earlier one does not. */
    public final void recordRevocation(long revokedAt) throws IOException {
        Long recorded = revokedAt();
        if (recorded != null && recorded >= revokedAt) {
            return;
        }
        File file = (File) this.store;
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            ((ISerializer) this.clock).serialize(Collections.singletonMap("revoked_at", revokedAt), writer);
        }
    }

    @Override
    public final boolean accepts(SentryEvent event) throws IOException {
        Long revokedAt = revokedAt();
        return revokedAt == null || event.getTimestamp().getTime() > revokedAt;
    }
}
