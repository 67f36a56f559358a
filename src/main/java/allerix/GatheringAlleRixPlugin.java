/*
 * Bridges a Flutter method channel to an on-device journal vault. onMethodCall checks each call
 * through parseCall and turns it into a typed GuestRequest. It then queues the request on a single
 * worker thread, where handleRequest runs the matching vault operation under the vault's file lock
 * and turns the result into a plain map. Attaching to the engine sets up the context, executor and
 * channel; detaching clears them and shuts the executor down, after which calls are answered with
 * "unavailable". The vault is created lazily on the first request and dropped on detach.
 */
package allerix;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.runtime.IndexedTask;
import app.tasks.TaskRunnable;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Android Gathering Guest Journal Flutter Dart channel handler.
 */
public final class GatheringAlleRixPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

	/**
	 * Method names this channel knows. onMethodCall uses the set to tell a known method with bad
	 * arguments ("invalid_argument") from an unknown one (notImplemented).
	 */
	public static final Set allowedMethods = ArraysKt.toSet(new String[]{
		"read", "listPublicIds", "claimIfAbsent", "replaceIfMatch", "deleteIfMatch", "clearGuestVaultIfMatch",
	});

	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Set on attach and cleared on detach. onMethodCall reads context and executor together and
	 * refuses work when either is null.
	 */
	public Context context;
	public ExecutorService executor;
	public MethodChannel channel;
	/**
	 * Created on first use by handleRequest and set to null on detach, so a later attach builds a
	 * fresh one.
	 */
	public AlleRixVault vault;

	/**
	 * Builds the reply for a single record. The payload is copied, so the map handed to the
	 * channel never shares the record's array. The revision goes out as text via
	 * JournalCodec.encodeRevision.
	 */
	public static Map toFoundMap(
			final String status,
			final JournalRecord record) {
		return MapsKt.mapOf(new Pair[]{
				new Pair("status", status),
				new Pair("public_id", record.publicId),
				new Pair("revision", JournalCodec.encodeRevision(record.revision)),
				new Pair("payload",
						Arrays.copyOf(record.payload, record.payload.length))});
	}

	/**
	 * Builds the reply for the whole vault: its revision as text, plus the public ids copied into
	 * a list.
	 */
	public static Map toReadyMap(final String status, final JournalInventory inventory) {
		return MapsKt.mapOf(new Pair[]{
				new Pair("status", status),
				new Pair("vault_revision", JournalCodec.encodeRevision(inventory.vaultRevision)),
				new Pair("public_ids", CollectionsKt.toList(inventory.publicIds))});
	}

	/**
	 * Runs on the worker thread. Each branch wraps one vault operation in a task object and passes
	 * it to vault.withFileLock. That call returns an untyped result, which the branch casts to
	 * what the operation yields: a record or null for read, an inventory for list, a status plus
	 * record for claim and replace, a bare status for delete, and a status plus inventory for
	 * clear.
	 */
	public final Map handleRequest(
			final Context context,
			final GuestRequest request) {
		AlleRixVault vault = this.vault;
		if (vault == null) {
			vault = new AlleRixVault(context);
			this.vault = vault;
		}
		if (request instanceof ReadCommand) {
			final String publicId = ((ReadCommand) request).publicId;
			final JournalRecord record = (JournalRecord) vault.withFileLock(new DispatchedCall(vault, publicId, 1));
			// A null record means the id has no entry. It is reported as status "missing" with no
			// other keys.
			if (record == null) {
				return MapsKt.mapOf(new Pair("status", "missing"));
			}
			return toFoundMap("found", record);
		}
		else if (request.equals(ListRequest.INSTANCE)) {
			// ListRequest is a singleton, so equality with INSTANCE identifies it.
			return toReadyMap("ready", (JournalInventory) vault.withFileLock(new IndexedTask(vault, 2)));
		}
		else if (request instanceof ClaimIfAbsentCommand) {
			final ClaimIfAbsentCommand claim = (ClaimIfAbsentCommand) request;
			final JournalRecordResult result = (JournalRecordResult) vault.withFileLock(
					new ClaimOrDeleteTask(vault, claim.publicId, claim.payload, 0));
			return toFoundMap(result.status, result.record);
		}
		else if (request instanceof ReplaceIfMatchCommand) {
			final ReplaceIfMatchCommand replace = (ReplaceIfMatchCommand) request;
			final JournalRecordResult replaced = (JournalRecordResult) vault.withFileLock(
					new SwitchCallable(vault, replace.publicId, replace.expectedRevision, replace.payload, 0));
			return toFoundMap(replaced.status, replaced.record);
		}
		else if (request instanceof DeleteIfMatchCommand) {
			final DeleteIfMatchCommand del = (DeleteIfMatchCommand) request;
			final String status = (String) vault.withFileLock(
					new ClaimOrDeleteTask(vault, del.publicId, del.expectedRevision, 1));
			return MapsKt.mapOf(new Pair("status", status));
		}
		else if (request instanceof ClearIfMatchCommand) {
			final ClearIfMatchCommand clear = (ClearIfMatchCommand) request;
			final JournalInventoryResult cleared = (JournalInventoryResult) vault.withFileLock(
					new DispatchedCall(vault, clear.expectedVaultRevision, 0));
			return toReadyMap(cleared.status, cleared.inventory);
		}
		else {
			// Reached only for a GuestRequest type that none of the branches above handle;
			// parseCall creates none such.
			throw new NoWhenBranchMatchedException();
		}
	}

	@Override
	public final void onAttachedToEngine(final FlutterPlugin.FlutterPluginBinding binding) {
		this.context = binding.getApplicationContext();
		// One worker thread runs queued requests one at a time in submission order.
		this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
		final MethodChannel methodChannel = new MethodChannel(binding.getBinaryMessenger(), "network.lets/gathering_guest_journal");
		this.channel = methodChannel;
		methodChannel.setMethodCallHandler(this);
	}

	@Override
	public final void onDetachedFromEngine(final FlutterPlugin.FlutterPluginBinding binding) {
		final MethodChannel methodChannel = this.channel;
		// Detaching without a prior attach leaves no channel and fails here, before any state is
		// cleared.
		if (methodChannel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("channel");
			throw null;
		}
		methodChannel.setMethodCallHandler(null);
		this.context = null;
		this.vault = null;
		final ExecutorService currentExecutor = this.executor;
		if ((currentExecutor != null)) {
			// shutdown lets already queued requests finish but rejects new ones. Because the field
			// is then null, onMethodCall answers "unavailable".
			currentExecutor.shutdown();
		}
		this.executor = null;
	}

	@Override
	public final void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
		final GuestRequest request;
		try {
			// A VaultException raised while parsing is reported with its own error code instead of
			// "invalid_argument".
			request = parseCall(call);
		}
		catch (final VaultException failure) {
			result.error(failure.error.code, (String) null, (Object) null);
			return;
		}
		// null covers every parse rejection: missing or non-map arguments, wrong or extra keys,
		// wrong value types, a bad public id, or a bad payload size. For example, "read" with no
		// arguments gives "invalid_argument", while an unlisted method name gives notImplemented.
		if (request == null) {
			if (allowedMethods.contains(call.method)) {
				result.error("invalid_argument", (String) null, (Object) null);
			}
			else {
				result.notImplemented();
			}
			return;
		}
		final Context context = this.context;
		final ExecutorService executor = this.executor;
		// On success, result is handed to the queued TaskRunnable and nothing is replied here. If
		// the executor shuts down between this check and execute, the RuntimeException it throws
		// is answered as "unavailable".
		if ((context != null) && (executor != null) && (!executor.isShutdown())) {
			try {
				executor.execute(new TaskRunnable(this, context, request, result));
				return;
			}
			catch (final RuntimeException e) {
				result.error("unavailable", (String) null, (Object) null);
				return;
			}
		}
		result.error("unavailable", (String) null, (Object) null);
	}

	/**
	 * Turns a channel call into a typed request, or returns null when the call breaks any rule.
	 * Arguments must be a map, and each method demands the exact key set checked by hasExactKeys,
	 * so a missing or extra key rejects the call. The switch picks a branch by String.hashCode and
	 * then confirms with equals, because different strings can share a hash.
	 */
	public static GuestRequest parseCall(final MethodCall call) {
		final Object raw = call.arguments;
		final Map args = raw instanceof Map ? (Map) raw : null;
		if ((args) == null) {
			return null;
		}
		final String method = call.method;
		if ((method) == null) {
			return null;
		}
		switch (method.hashCode()) {
		case -2031437484:
			if (!(method.equals("replaceIfMatch")))
				break;
			if (hasExactKeys(args,
					ArraysKt.toSet(new String[]{"public_id", "expected_revision", "payload"}))) {
				final Object publicIdArg = args.get("public_id");
				final String publicId = publicIdArg instanceof String ? (String) publicIdArg : null;
				if (publicId != null) {
					final Object revisionArg = args.get("expected_revision");
					final String expectedRevision = revisionArg instanceof String ? (String) revisionArg : null;
					if (expectedRevision != null) {
						final Object payloadArg = args.get("payload");
						final byte[] payload = payloadArg instanceof byte[] ? (byte[]) payloadArg : null;
						if (payload != null) {
							// The command holds its own copy, separate from the array in the
							// channel arguments.
							final byte[] payloadCopy = Arrays.copyOf(payload, payload.length);
							// Payload must be non-empty and at most 16384 bytes.
							if (JournalCodec.isPublicId(publicId) && payloadCopy.length != 0 && payloadCopy.length <= AlleRixVault.MAX_PAYLOAD) {
								// The revision text is decoded only after the id and payload
								// checks pass.
								final byte[] revision = JournalCodec.decodeRevision(expectedRevision);
								return new ReplaceIfMatchCommand(publicId, revision, payloadCopy);
							}
						}
					}
				}
			}
			break;

		case -1327252671:
			if (!(method.equals("clearGuestVaultIfMatch")))
				break;
			if (hasExactKeys(args, SetsKt.setOf("expected_vault_revision"))) {
				final Object expectedRevision = args.get("expected_vault_revision");
				final String revisionText = expectedRevision instanceof String ? (String) expectedRevision : null;
				if ((revisionText) != null) {
					return new ClearIfMatchCommand(JournalCodec.decodeRevision(revisionText));
				}
			}
			break;

		case 3496342:
			if (!(method.equals("read")))
				break;
			if ((hasExactKeys(args, SetsKt.setOf("public_id")))) {
				final Object publicIdArg = args.get("public_id");
				final String publicId = publicIdArg instanceof String ? (String) publicIdArg : null;
				if ((publicId) != null && JournalCodec.isPublicId(publicId)) {
					return new ReadCommand(publicId);
				}
			}
			break;

		case 685189265:
			if (!(method.equals("listPublicIds")))
				break;
			// listPublicIds takes no parameters but still needs an empty map. Null arguments fail
			// the Map check above and are rejected.
			if ((args.isEmpty())) {
				return ListRequest.INSTANCE;
			}
			break;

		case 1488122493:
			if (!(method.equals("deleteIfMatch")))
				break;
			if ((hasExactKeys(args, ArraysKt.toSet(new String[]{"public_id", "expected_revision"})))) {
				final Object publicIdArg = args.get("public_id");
				final String publicId = publicIdArg instanceof String ? (String) publicIdArg : null;
				if ((publicId) != null) {
					final Object revisionArg = args.get("expected_revision");
					final String expectedRevision = revisionArg instanceof String ? (String) revisionArg : null;
					// Delete carries no payload, so only the id is checked before the revision is
					// decoded.
					if ((expectedRevision) != null && JournalCodec.isPublicId(publicId)) {
						final byte[] revision = JournalCodec.decodeRevision(expectedRevision);
						return new DeleteIfMatchCommand(publicId, revision);
					}
				}
			}
			break;

		case 1627317010:
			if (!(method.equals("claimIfAbsent")))
				break;
			if ((hasExactKeys(args, ArraysKt.toSet(new String[]{"public_id", "payload"})))) {
				final Object publicIdArg = args.get("public_id");
				final String publicId = publicIdArg instanceof String ? (String) publicIdArg : null;
				if ((publicId) != null) {
					final Object payloadArg = args.get("payload");
					final byte[] payload = payloadArg instanceof byte[] ? (byte[]) payloadArg : null;
					if ((payload) != null) {
						final byte[] payloadCopy = Arrays.copyOf(payload, payload.length);
						// Payload must be non-empty and at most 16384 bytes.
						if (JournalCodec.isPublicId(publicId) && payloadCopy.length != 0 && payloadCopy.length <= AlleRixVault.MAX_PAYLOAD) {
							return new ClaimIfAbsentCommand(publicId, payloadCopy);
						}
					}
				}
			}
			break;

		default:
			break;
		}
		return null;
	}

	/** True when the map holds exactly the expected keys, all of them strings. */
	public static boolean hasExactKeys(final Map args, final Set expectedKeys) {
		// Equal sizes plus every key being an expected string means the key sets match exactly,
		// because map keys are distinct. Example: with expected {public_id, payload}, args
		// {public_id, extra} pass the size check but "extra" fails the loop, and args {public_id}
		// fail the size check.
		if (args.size() != expectedKeys.size()) {
			return false;
		}
		final Set keys = args.keySet();
		// With both sizes zero the loop is skipped and the result is true.
		if (keys == null || !keys.isEmpty()) {
			for (final Object key : keys) {
				if (key instanceof String && expectedKeys.contains(key)) {
					continue;
				}
				return false;
			}
		}
		return true;
	}
}
