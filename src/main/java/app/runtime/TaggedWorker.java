/*
 * One class handles many unrelated jobs: the kind field, set by whichever constructor is used,
 * picks the branch taken in apply, then, run and toString. The jobs include campaign impression
 * and rate-limit updates, an upload-completion handler, a case-insensitive header map and
 * polynomial arithmetic modulo 929. Other jobs are a codeword column indexed by row,
 * string-resource lookup and a cached settings read. source and payload hold different types for
 * each job, and each method casts them. A method called on an instance built for another job fails
 * with a ClassCastException.
 */
package app.runtime;

import measurement.DelayedTask;
import measurement.Flags;
import measurement.MeasurementHost;
import measurement.QueueStore;
import measurement.TaskCallback;
import measurement.TimestampPref;
import measurement.UploadService;

import inappmessaging.ActionRunnable;
import inappmessaging.CampaignCache;
import inappmessaging.DisplayCallbacks;
import inappmessaging.ForwardingConsumer;
import inappmessaging.ImpressionStore;
import inappmessaging.LimitCounter;
import inappmessaging.ListenerRegistry;
import inappmessaging.MetricsRecorder;
import inappmessaging.RateLimitStore;
import inappmessaging.RateLimits;
import inappmessaging.ResponseLogger;
import inappmessaging.StreamManager;
import inappmessaging.TaggedAction;
import inappmessaging.TaggedConsumer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import com.google.firebase.messaging.EnhancedIntentService;

import analytics.CampaignEvent;
import analytics.EventKind;
import analytics.TaggedHandler;

import app.apiclient.TaskRunnable;

import app.handlers.MultiTypeHandler;

import binding.BindingUtils;

import campaigns.FetchResult;
import campaigns.Impression;
import campaigns.ImpressionList;

import checks.StringComparators;

import common.AppTheme;

import completables.Completion;
import completables.CompletionPeek;

import correction.ModulusArithmetic;

import detection.CodewordEntry;
import detection.ScanBounds;

import functions.Mapper;
import functions.Runner;

import headers.HeaderSource;

import helpers.Callbacks;

import loggers.Loggers;

import logsink.LogSink;

import messages.DisplayMessage;
import messages.LimitSpec;
import messages.MessageAction;

import messaging.PendingRequests;
import messaging.ServiceStarter;

import operators.EmptyStep;
import operators.FilterStep;
import operators.MapStep;
import operators.PeekStep;

import platform.Versions;

import reactive.Deferred;

import res.StringIds;

import results.QueryResult;

import settings.SettingsCache;
import settings.SettingsReader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;

import text.StringBuilders;

import transport.ContentSource;
import transport.Envelope;
import transport.EventSender;
import transport.Urgency;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;

import observers.ResolverObserver;

// Multi-purpose worker; what each callback does depends on kind.
public class TaggedWorker implements TaskCallback,
	    ContentSource,
	    Continuation,
	    Runner,
	    Mapper,
	    OnSuccessListener,
	    OnCompleteListener,
	    HeaderSource {
	/**
	 * Selects the branch in apply, then, run and toString; the dedicated constructors fix it at 0,
	 * 2, 15, 16 or 17, and the general constructor takes any value.
	 */
	public final int kind;
	public Object payload;
	public Object source;

	public TaggedWorker(int kind, Object source, Object payload) {
		this.kind = kind;
		this.source = source;
		this.payload = payload;
	}

	/**
	 * apply handles kind 8 (clear impressions), kind 10 (build the campaign fetch pipeline), and
	 * any other kind (bump a rate-limit counter).
	 */
	@Override
	public final Object apply(Object value) {
		switch (this.kind) {
			case 8: {
				ImpressionStore store = (ImpressionStore) this.source;
				HashSet campaignIds = (HashSet) this.payload;
				ImpressionList impressions = (ImpressionList) value;
				ImpressionList empty = ImpressionStore.EMPTY;
				AppTheme.debug(StringBuilders.startWith("Existing impressions: ").append(impressions.toString()).toString());
				com.google.protobuf.n_2.a_2 builder = ImpressionList.newBuilder();
				// Keeps only impressions whose campaign id is not in campaignIds; with ids {a} and
				// impressions a, b, c, the new list holds b and c.
				for (Impression impression : (com.google.protobuf.p.e_2<Impression>) impressions.getImpressionList()) {
					if (!campaignIds.contains(impression.getCampaignId())) {
						builder.u();
						ImpressionList.addImpression((ImpressionList) builder.b, impression);
					}
				}
				com.google.protobuf.n_2 cleared = (ImpressionList) builder.s();
				AppTheme.debug(StringBuilders.startWith("New cleared impression list: ").append(cleared.toString()).toString());
				// The returned completion wraps this write together with a kind-4 action built
				// over the same cleared list.
				Completion write = store.storage.write(cleared);
				TaggedAction refresh = new TaggedAction(4, store, cleared);
				Callbacks.EmptyCallback noOp = Callbacks.EMPTY;
				return new CompletionPeek(write, noOp, refresh);
			}
			case 10: {
				StreamManager manager = (StreamManager) this.source;
				Deferred upstream = (Deferred) this.payload;
				ImpressionList impressions = (ImpressionList) value;
				Deferred result;
				// With data collection off, the upstream is never read and a FetchResult with
				// expiration 1 is returned at once.
				if (!manager.dataCollection.isEnabled()) {
					AppTheme.info("Automatic data collection is disabled, not attempting campaign fetch from service.");
					com.google.protobuf.n_2.a_2 builder = FetchResult.newBuilder();
					builder.u();
					FetchResult.setExpiration((FetchResult) builder.b, 1L);
					result = Deferred.of((FetchResult) builder.s());
				} else {
					StringComparators isValid = StringComparators.IS_VALID;
					// The getClass calls in this class only force an early NullPointerException
					// when the reference is null.
					upstream.getClass();
					FilterStep filtered = new FilterStep<>(upstream, isValid);
					TaggedAction fetch = new TaggedAction(5, manager, impressions);
					Deferred fetched = new MapStep<>(filtered, fetch);
					com.google.protobuf.n_2.a_2 builder = FetchResult.newBuilder();
					builder.u();
					FetchResult.setExpiration((FetchResult) builder.b, 1L);
					// If the filter drops the value or the fetch yields nothing, a FetchResult
					// with expiration 1 stands in.
					Deferred withFallback = fetched.orElse(Deferred.of((FetchResult) builder.s()));
					ResponseLogger logger = ResponseLogger.INSTANCE;
					Callbacks.EmptyCallback noOp = Callbacks.EMPTY;
					// Peek steps are chained in this order: response logger, manager consumer,
					// campaign cache writer, action forwarder. The last peek hands errors to
					// ERROR_LOGGER, and onErrorResume then swaps a failure for EmptyStep.
					PeekStep logged = new PeekStep<>(withFallback, logger, noOp);
					TaggedConsumer consumer = new TaggedConsumer(manager, 1);
					PeekStep consumed = new PeekStep<>(logged, consumer, noOp);
					CampaignCache cache = manager.campaignCache;
					cache.getClass();
					TaggedHandler cacheWriter = new TaggedHandler(cache, 3);
					PeekStep cached = new PeekStep<>(consumed, cacheWriter, noOp);
					ActionRunnable actionRunner = manager.actionRunner;
					actionRunner.getClass();
					ForwardingConsumer forwarder = new ForwardingConsumer(actionRunner, 1);
					PeekStep forwarded = new PeekStep<>(cached, forwarder, noOp);
					BindingUtils errorLogger = BindingUtils.ERROR_LOGGER;
					result = new PeekStep<>(forwarded, noOp, errorLogger).onErrorResume(EmptyStep.INSTANCE);
				}
				return result;
			}
			// Builds a new RateLimits where the counter under limit.key() keeps its start time
			// and has its count raised by one, e.g. 4 becomes 5.
			default: {
				RateLimits limits = (RateLimits) this.source;
				LimitSpec limit = (LimitSpec) this.payload;
				LimitCounter counter = (LimitCounter) value;
				RateLimits empty = RateLimitStore.EMPTY;
				com.google.protobuf.n_2.a_2 counterBuilder = LimitCounter.newBuilder(counter);
				counterBuilder.u();
				LimitCounter.clearCount((LimitCounter) counterBuilder.b);
				long count = counter.getCount() + 1L;
				counterBuilder.u();
				LimitCounter.setCount((LimitCounter) counterBuilder.b, count);
				LimitCounter updated = (LimitCounter) counterBuilder.s();
				com.google.protobuf.n_2.a_2 limitsBuilder = RateLimits.newBuilder(limits);
				String key = limit.key();
				key.getClass();
				limitsBuilder.u();
				// put replaces any counter already under that key; every other entry is carried
				// over unchanged from limits.
				RateLimits.getMutableLimits((RateLimits) limitsBuilder.b).put(key, updated);
				return (RateLimits) limitsBuilder.s();
			}
		}
	}

	/**
	 * The header names come out in case-insensitive order, and the iterator rejects remove because
	 * the key set is unmodifiable.
	 */
	@Override
	public final Iterator keys() {
		return Collections.unmodifiableSet(((TreeMap) this.payload).keySet()).iterator();
	}

	/**
	 * Matching ignores case through the map's comparator, so "Content-Type" finds "content-type".
	 */
	@Override
	public final boolean containsKey2(String name) {
		return ((TreeMap) this.payload).containsKey(name);
	}

	/**
	 * A null error counts as success and completes the task with the payload result; a non-null
	 * error fails it.
	 */
	@Override
	public final void onError(Exception error) {
		TaskCompletionSource completion = (TaskCompletionSource) this.source;
		QueryResult result = (QueryResult) this.payload;
		LogSink logSink = Loggers.DEFAULT;
		if (error != null) {
			completion.setException(error);
		} else {
			completion.setResult(result);
		}
	}

	/**
	 * A missing name yields an empty string rather than null.
	 */
	@Override
	public final String lookup(String name) {
		String value = (String) ((TreeMap) this.payload).get(name);
		if (value == null) {
			value = "";
		}

		return value;
	}

	/**
	 * Status 200 or 204 with no error counts as success; any other outcome requeues the rows.
	 * Success deletes the uploaded rows in one transaction and may start the next upload straight
	 * away. The finally block always clears the uploading flag and calls finishUpload.
	 */
	@Override
	public final void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers) {
		UploadService service = (UploadService) this.source;
		service.verifyThread();
		service.verifyReady();

		try {
			// A null response is replaced so response.length can be logged below.
			if (response == null) {
				response = new byte[0];
			}

			// The row ids are taken and the field cleared before either branch runs, so the next
			// upload starts with a fresh list.
			ArrayList rowIds = service.uploadingRowIds;
			service.uploadingRowIds = null;
			// For example, 200 with a non-null error fails, 500 fails, and 204 with no error
			// succeeds.
			if (status != 200 && status != 204 || error != null) {
				service.env.log().verbose.logPair(status, "Network upload failed. Will retry later. code, error", error);
				TimestampPref lastFailure = service.env.prefs().lastFailure;
				service.env.clock.getClass();
				lastFailure.set(System.currentTimeMillis());
				boolean throttled;
				// Only 503 and 429 also stamp the throttle time; every failure stamps lastFailure.
				if (status != 503 && status != 429) {
					throttled = false;
				} else {
					throttled = true;
				}

				if (throttled) {
					TimestampPref lastThrottled = service.env.prefs().lastThrottled;
					service.env.clock.getClass();
					lastThrottled.set(System.currentTimeMillis());
				}

				service.queue().retryLater(rowIds);
				service.scheduleNext();
			} else {
				try {
					TimestampPref lastSuccess = service.env.prefs().lastSuccess;
					service.env.clock.getClass();
					lastSuccess.set(System.currentTimeMillis());
					// Zero clears the failure timestamp after a success.
					service.env.prefs().lastFailure.set(0L);
					service.scheduleNext();
					service.env.log().verbose.logPair(status, "Successful upload. Got network response. code, size", response.length);
					// All deletes share one transaction; if any delete error escapes,
					// setTransactionSuccessful is skipped and endTransaction rolls every delete
					// back.
					service.queue().beginTransaction();

					try {
						for (Long rowId : (ArrayList<Long>) rowIds) {
							try {
								QueueStore queue = service.queue();
								long id = rowId;
								queue.checkThread();
								queue.checkInitialized();
								SQLiteDatabase database = queue.database();
								String[] args = {String.valueOf(id)};

								try {
									// Each id must remove exactly one row; zero rows is treated as
									// an error.
									if (database.delete("queue", "rowid=?", args) != 1) {
										throw new SQLiteException("Deleted fewer rows from queue than expected");
									}
								} catch (SQLiteException deleteError) {
									queue.log().error.log(deleteError, "Failed to delete a bundle in a queue table");
									throw deleteError;
								}
							} catch (SQLiteException deleteError) {
								// Rows listed as skipped may already be gone.
								ArrayList skipped = service.skippedRowIds;
								// Any other delete failure escapes the loop to the outer
								// SQLiteException handler.
								if (skipped == null || !skipped.contains(rowId)) {
									throw deleteError;
								}
							}
						}

						service.queue().setTransactionSuccessful();
					} finally {
						service.queue().endTransaction();
					}

					service.skippedRowIds = null;
					// While still connected with more work pending, the next upload starts
					// immediately; otherwise -1 clears the stored time before rescheduling.
					if (service.network().isConnected() && service.hasPendingUploads()) {
						service.upload();
					} else {
						service.nextUploadTime = -1L;
						service.scheduleNext();
					}

					// A successful cleanup clears any earlier disable time.
					service.uploadDisabledAt = 0L;
				} catch (SQLiteException databaseError) {
					service.env.log().error.log(databaseError, "Database error while trying to delete uploaded bundles");
					service.env.clock.getClass();
					// The disable moment is taken from the elapsed-realtime clock, not wall time.
					service.uploadDisabledAt = SystemClock.elapsedRealtime();
					service.env.log().verbose.log(service.uploadDisabledAt, "Disable upload, time");
				}
			}
		} finally {
			service.uploading = false;
			service.finishUpload();
		}
	}

	@Override
	public final byte[] getContent() {
		// Returns the source bytes as given.
		return (byte[]) this.source;
	}

	// Coefficients are kept modulo 929, highest degree first.
	public final TaggedWorker plus(TaggedWorker other) {
		// Both operands must share an equal field. Example: [1,2,3] + [5,928] gives lengthDiff 1
		// and sum [1, 7, 931 % 929] = [1,7,2].
		if (!((ModulusArithmetic) this.source).equals((ModulusArithmetic) other.source)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		}
		// The zero checks return the other operand itself, with no copy.
		if (this.isZero()) {
			return other;
		}
		if (other.isZero()) {
			return this;
		}

		int[] larger = (int[]) this.payload;
		int[] smaller = (int[]) other.payload;
		// After this swap, larger is never shorter than smaller; equal lengths are swapped
		// harmlessly.
		if (larger.length <= smaller.length) {
			int[] swap = larger;
			larger = smaller;
			smaller = swap;
		}

		int[] sum = new int[larger.length];
		int lengthDiff = larger.length - smaller.length;
		// The highest-degree coefficients that only the longer polynomial has are copied
		// unchanged.
		System.arraycopy(larger, 0, sum, 0, lengthDiff);

		for (int i = lengthDiff; i < larger.length; ++i) {
			ModulusArithmetic field = (ModulusArithmetic) this.source;
			int total = smaller[i - lengthDiff] + larger[i];
			field.getClass();
			sum[i] = total % 929;
		}

		// The constructor strips leading zeros, so [1,2] + [928,5] = [0,7] becomes [7].
		return new TaggedWorker((ModulusArithmetic) this.source, sum);
	}

	/**
	 * x = 0 returns the constant term and x = 1 sums all coefficients mod 929; for [500,500] that
	 * is 1000 % 929 = 71. Any other x uses Horner's rule, with the field's multiply and the next
	 * coefficient added mod 929.
	 */
	public final int evaluate(int x) {
		int index = 0;
		if (x == 0) {
			return this.coefficient(0);
		}

		if (x == 1) {
			int[] coefficients = (int[]) this.payload;
			int length = coefficients.length;
			int result = 0;

			for (; index < length; ++index) {
				int coefficient = coefficients[index];
				((ModulusArithmetic) this.source).getClass();
				result = (result + coefficient) % 929;
			}

			return result;
		}

		int result = ((int[]) this.payload)[0];
		int length = ((int[]) this.payload).length;

		for (int i = 1; i < length; ++i) {
			ModulusArithmetic field = (ModulusArithmetic) this.source;
			int total = field.multiply(x, result) + ((int[]) this.payload)[i];
			field.getClass();
			result = total % 929;
		}

		return result;
	}

	/**
	 * row must map into the array through toIndex. An empty slot is followed by a search 1 to 4
	 * slots away, checking before then after at each distance; for an empty index 9, 8 is checked
	 * first, then 10. If all are empty, the result is null.
	 */
	public final CodewordEntry findNearest(int row) {
		CodewordEntry entry = ((CodewordEntry[]) this.payload)[this.toIndex(row)];
		if (entry != null) {
			return entry;
		}

		for (int offset = 1; offset < 5; ++offset) {
			int before = this.toIndex(row) - offset;
			if (before >= 0) {
				CodewordEntry candidate = ((CodewordEntry[]) this.payload)[before];
				if (candidate != null) {
					return candidate;
				}
			}

			int after = this.toIndex(row) + offset;
			CodewordEntry[] entries = (CodewordEntry[]) this.payload;
			if (after < entries.length) {
				CodewordEntry candidate = entries[after];
				if (candidate != null) {
					return candidate;
				}
			}
		}

		return null;
	}

	/**
	 * Degree 0 is the last element; for [4,0,7], coefficient(0) is 7 and coefficient(2) is 4.
	 */
	public final int coefficient(int degree) {
		return ((int[]) this.payload)[((int[]) this.payload).length - 1 - degree];
	}

	/**
	 * The zero polynomial [0] reports degree 0.
	 */
	public final int degree() {
		return ((int[]) this.payload).length - 1;
	}

	/**
	 * getIdentifier returns 0 when no string of that name exists in the package stored as payload,
	 * and that case yields null.
	 */
	public final String lookupStringResource(String name) {
		int identifier = ((Resources) this.source).getIdentifier(name, "string", (String) this.payload);
		if (identifier == 0) {
			return null;
		}

		return ((Resources) this.source).getString(identifier);
	}

	/**
	 * Converts an absolute row to an array index; with minY 10, row 13 maps to index 3.
	 */
	public final int toIndex(int row) {
		return row - ((ScanBounds) this.source).minY;
	}

	/**
	 * Testing only the leading coefficient suffices because the constructor strips leading zeros,
	 * so zero is always [0].
	 */
	public final boolean isZero() {
		return ((int[]) this.payload)[0] == 0;
	}

	/**
	 * Runs for the kind-11 instance made in run: it builds a click event for the message with the
	 * returned installation id, serializes it and sends it at default urgency.
	 */
	@Override
	public final void onSuccess(Object result) {
		MetricsRecorder metrics = (MetricsRecorder) this.source;
		DisplayMessage message = (DisplayMessage) this.payload;
		String installationId = (String) result;
		MetricsRecorder.Sink sink = metrics.sink;
		EventKind eventKind = EventKind.CLICK_EVENT_TYPE;
		com.google.protobuf.n_2.a_2 builder = metrics.newEventBuilder(message, installationId);
		builder.u();
		CampaignEvent.setEventType((CampaignEvent) builder.b, eventKind);
		byte[] bytes = ((CampaignEvent) builder.s()).toByteArray();
		((EventSender) ((MultiTypeHandler) sink).payload).send(new Envelope<>(bytes, Urgency.DEFAULT));
	}

	/**
	 * Multiplies every coefficient by scalar through the field; 0 returns the field's zero
	 * polynomial and 1 returns this.
	 */
	public final TaggedWorker pow(int scalar) {
		if (scalar == 0) {
			return ((ModulusArithmetic) this.source).zero;
		}
		if (scalar == 1) {
			return this;
		}

		int length = ((int[]) this.payload).length;
		int[] product = new int[length];

		for (int i = 0; i < length; ++i) {
			product[i] = ((ModulusArithmetic) this.source).multiply(((int[]) this.payload)[i], scalar);
		}

		return new TaggedWorker((ModulusArithmetic) this.source, product);
	}

	/**
	 * Each product term i*j accumulates at position i + j mod 929, so a degree-2 times a degree-3
	 * polynomial gives 3 + 4 - 1 = 6 coefficients, degree 5. Either side being zero returns the
	 * field's zero.
	 */
	public final TaggedWorker multiply(TaggedWorker other) {
		if (!((ModulusArithmetic) this.source).equals((ModulusArithmetic) other.source)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		}

		if (!this.isZero() && !other.isZero()) {
			int[] left = (int[]) this.payload;
			int leftLength = left.length;
			int[] right = (int[]) other.payload;
			int rightLength = right.length;
			int[] product = new int[leftLength + rightLength - 1];

			for (int i = 0; i < leftLength; ++i) {
				int leftCoefficient = left[i];

				for (int j = 0; j < rightLength; ++j) {
					int position = i + j;
					ModulusArithmetic field = (ModulusArithmetic) this.source;
					int current = product[position];
					int total = field.multiply(leftCoefficient, right[j]) + current;
					field.getClass();
					product[position] = total % 929;
				}
			}

			return new TaggedWorker((ModulusArithmetic) this.source, product);
		}

		return ((ModulusArithmetic) this.source).zero;
	}

	/**
	 * Kind 5 may start the intent's service and continue from that; any other kind drops the
	 * pending entry under the requests lock. Both return the task unchanged whenever they do not
	 * replace it.
	 */
	@Override
	public final Object then(Task task) {
		switch (this.kind) {
			case 5: {
				Context context = (Context) this.source;
				Intent intent = (Intent) this.payload;
				Object lock = ServiceStarter.LOCK;
				// The service start is tried only on O and later, and only when the task result is
				// exactly 402.
				return Versions.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
						? ServiceStarter.startService(context, intent).thenApply(Runnable::run, AppTheme.RESULT_CONTINUATION) : task;
			}
			default: {
				PendingRequests requests = (PendingRequests) this.source;
				Pair key = (Pair) this.payload;
				synchronized (requests) {
					requests.inFlight.remove(key);
					return task;
				}
			}
		}
	}

	public final TaggedWorker negate() {
		int length = ((int[]) this.payload).length;
		int[] negated = new int[length];

		for (int i = 0; i < length; ++i) {
			ModulusArithmetic field = (ModulusArithmetic) this.source;
			int coefficient = ((int[]) this.payload)[i];
			field.getClass();
			// Negation mod 929: 5 becomes 924, and 0 stays 0 because 929 % 929 is 0.
			negated[i] = (929 - coefficient) % 929;
		}

		return new TaggedWorker((ModulusArithmetic) this.source, negated);
	}

	/**
	 * Kind 7 records a message action, kind 9 caches impressions, and any other kind caches rate
	 * limits.
	 */
	@Override
	public final void run() {
		switch (this.kind) {
			case 7: {
				DisplayCallbacks callbacks = (DisplayCallbacks) this.source;
				MessageAction action = (MessageAction) this.payload;
				MetricsRecorder metrics = callbacks.metrics;
				DisplayMessage message = callbacks.message;
				metrics.getClass();
				// Test messages skip both the click event and the fiam_action log, but click
				// listeners below are still notified.
				if (!message.metadata.isTest) {
					metrics.installations.getId().addOnSuccessListener(new TaggedWorker(11, metrics, message));
					metrics.logEvent(message, "fiam_action", true);
				}

				// Each registered click listener gets its own task on the shared listener
				// executor.
				for (ListenerRegistry.ListenerEntry entry : (Collection<ListenerRegistry.ListenerEntry>) metrics.listeners.clickListeners.values()) {
					ThreadPoolExecutor executor = ListenerRegistry.EXECUTOR;
					entry.getClass();
					executor.execute(new TaskRunnable(entry, message, action, 6));
				}
				return;
			}
			case 9: {
				ImpressionStore store = (ImpressionStore) this.source;
				ImpressionList impressions = (ImpressionList) this.payload;
				ImpressionList empty = ImpressionStore.EMPTY;
				store.getClass();
				// Replaces the store's cached impressions with one holding exactly this list.
				store.cachedImpressions = Deferred.of(impressions);
				return;
			}
			default: {
				RateLimitStore store = (RateLimitStore) this.source;
				RateLimits limits = (RateLimits) this.payload;
				RateLimits empty = RateLimitStore.EMPTY;
				store.getClass();
				// Replaces the store's cached limits with one holding exactly these limits.
				store.cachedLimits = Deferred.of(limits);
				return;
			}
		}
	}

	/**
	 * Keys equal ignoring case overwrite the value, while the map keeps the key spelling first
	 * inserted.
	 */
	public final void put2(String name, String value) {
		((TreeMap) this.payload).put(name, value);
	}

	/**
	 * Computed as this plus the negation of other; a zero other returns this itself.
	 */
	public final TaggedWorker subtract(TaggedWorker other) {
		if (!((ModulusArithmetic) this.source).equals((ModulusArithmetic) other.source)) {
			throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
		}
		if (other.isZero()) {
			return this;
		}

		return this.plus(other.negate());
	}

	@Override
	public String toString() {
		// Kind 15 prints one line per slot, with index, row number and value, and blanks for empty
		// slots. Kind 16 prints the polynomial, e.g. [3,0,1,5] gives "3x^3 + x + 5".
		switch (this.kind) {
			case 15: {
				Formatter formatter = new Formatter();
				CodewordEntry[] entries = (CodewordEntry[]) this.payload;
				// row counts array slots from 0, not absolute y values.
				int row = 0;

				for (CodewordEntry entry : entries) {
					if (entry == null) {
						formatter.format("%3d:    |   %n", row);
						row++;
					} else {
						formatter.format("%3d: %3d|%3d%n", row, entry.rowNumber, entry.value);
						row++;
					}
				}

				String text = formatter.toString();
				formatter.close();
				return text;
			}
			case 16: {
				StringBuilder builder = new StringBuilder(this.degree() * 8);

				for (int degree = this.degree(); degree >= 0; --degree) {
					int coefficient = this.coefficient(degree);
					if (coefficient != 0) {
						if (coefficient < 0) {
							builder.append(" - ");
							coefficient = -coefficient;
						} else if (builder.length() > 0) {
							builder.append(" + ");
						}

						// A coefficient of 1 is written only for the constant term, so 1x prints
						// as x.
						if (degree == 0 || coefficient != 1) {
							builder.append(coefficient);
						}

						if (degree != 0) {
							if (degree == 1) {
								builder.append('x');
							} else {
								builder.append("x^");
								builder.append(degree);
							}
						}
					}
				}

				return builder.toString();
			}
			default:
				return super.toString();
		}
	}

	/**
	 * Reads one setting through the shared static cache, guarded by the SettingsCache class lock.
	 * The first call builds the cache and registers an observer. When the invalidated flag is set,
	 * every typed cache is cleared and a new version token issued. A cached key, even one cached
	 * as null, is answered without a query.
	 */
	public final Object resolveValue() {
		Class<SettingsCache> lock = SettingsCache.class;
		SettingsReader reader = (SettingsReader) this.source;
		String key = (String) this.payload;
		ContentResolver contentResolver = reader.context.getContentResolver();
		Uri contentUri = SettingsCache.CONTENT_URI;
		String value;
		Object versionToken;
		synchronized (lock) {
			HashMap<String, String> values = SettingsCache.values;
			value = null;
			if (values == null) {
				SettingsCache.invalidated.set(false);
				SettingsCache.values = new HashMap<>();
				SettingsCache.versionToken = new Object();
				SettingsCache.prefixesPreloaded = false;
				contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new ResolverObserver(1));
			} else if (SettingsCache.invalidated.getAndSet(false)) {
				SettingsCache.values.clear();
				SettingsCache.booleanValues.clear();
				SettingsCache.intValues.clear();
				SettingsCache.longValues.clear();
				SettingsCache.floatValues.clear();
				SettingsCache.versionToken = new Object();
				SettingsCache.prefixesPreloaded = false;
			}

			versionToken = SettingsCache.versionToken;
			if (SettingsCache.values.containsKey(key)) {
				String cached = SettingsCache.values.get(key);
				if (cached != null) {
					value = cached;
				}

				return value;
			}

			String[] prefixes = SettingsCache.PRELOAD_PREFIXES;
			for (String prefix : prefixes) {
				if (key.startsWith(prefix)) {
					// Prefixed keys load every preload-prefix row in one query, done once per
					// version or again whenever the map is empty.
					if (!SettingsCache.prefixesPreloaded || SettingsCache.values.isEmpty()) {
						String[] selectionArgs = SettingsCache.PRELOAD_PREFIXES;
						HashMap target = SettingsCache.values;
						Cursor cursor = contentResolver.query(SettingsCache.PREFIX_URI, null, null, selectionArgs, null);
						TreeMap loaded = new TreeMap<>();
						if (cursor != null) {
							try {
								while (cursor.moveToNext()) {
									loaded.put(cursor.getString(0), cursor.getString(1));
								}
							} finally {
								cursor.close();
							}
						}

						target.putAll(loaded);
						SettingsCache.prefixesPreloaded = true;
						if (SettingsCache.values.containsKey(key)) {
							String cached = SettingsCache.values.get(key);
							if (cached != null) {
								value = cached;
							}

							return value;
						}
					}

					// A prefixed key still absent after the bulk load returns null without a
					// single-key query.
					return value;
				}
			}
		}

		// This query runs outside the lock; the version token captured above lets the result be
		// cached only if no invalidation happened meanwhile.
		Cursor cursor = contentResolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
		if (cursor == null) {
			if (cursor != null) {
				cursor.close();
			}
		} else {
			lookup: {
				String string;
				try {
					if (!cursor.moveToFirst()) {
						synchronized (lock) {
							if (versionToken == SettingsCache.versionToken) {
								// A missing row is cached as null, so later reads skip the query.
								SettingsCache.values.put(key, null);
							}
							break lookup;
						}
					}

					string = cursor.getString(1);
					if (string != null && string.equals(null)) {
						string = null;
					}

					synchronized (lock) {
						if (versionToken == SettingsCache.versionToken) {
							SettingsCache.values.put(key, string);
						}
					}
				} catch (Throwable e) {
					cursor.close();
					throw e;
				}

				if (string != null) {
					value = string;
				}

				cursor.close();
				return value;
			}

			cursor.close();
		}

		return value;
	}

	/**
	 * Passes the payload intent to the service source once the task completes, whatever the
	 * outcome.
	 */
	@Override
	public final void onComplete(Task task) {
		((EnhancedIntentService) this.source).a((Intent) this.payload);
	}

	/**
	 * Must pass the host's thread check first. Each flag is read from config separately. With the
	 * kind-2 constructor source stays null, so callbacks are removed only for a task assigned to
	 * source afterwards.
	 */
	public final void refreshConfig() {
		((MeasurementHost) this.payload).checkThread();
		if (((MeasurementHost) this.payload).config().isEnabled((String) null, Flags.REMOVE_DELAYED_TASK)) {
			DelayedTask task = (DelayedTask) this.source;
			if (task != null) {
				((MeasurementHost) this.payload).handler.removeCallbacks(task);
			}
		}

		if (((MeasurementHost) this.payload).config().isEnabled((String) null, Flags.RESET_UPLOAD_STATE)) {
			((MeasurementHost) this.payload).storedState().pendingUpload.set(false);
		}

	}

	public TaggedWorker(MeasurementHost host) {
		this.kind = 2;
		this.payload = host;
	}

	/**
	 * Stores the package name that owns a known string resource, so lookupStringResource searches
	 * that package.
	 */
	public TaggedWorker(Context context) {
		this.kind = 0;
		Checks.checkNotNull(context);
		Resources resources = context.getResources();
		this.source = resources;
		this.payload = resources.getResourcePackageName(StringIds.common_google_play_services_unknown_issue);
	}

	/**
	 * Empty input throws. Leading zeros are stripped: [0,0,3,1] becomes [3,1] and [0,0] becomes
	 * [0]. Input needing no stripping is kept as the caller's own array, so later writes to it
	 * change this polynomial.
	 */
	public TaggedWorker(ModulusArithmetic field, int[] coefficients) {
		this.kind = 16;
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		} else {
			this.source = field;
			int length = coefficients.length;
			if (length > 1 && coefficients[0] == 0) {
				int firstNonZero;
				for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
				}

				if (firstNonZero == length) {
					this.payload = new int[]{0};
				} else {
					this.payload = new int[length - firstNonZero];
					System.arraycopy(coefficients, firstNonZero, this.payload, 0, ((int[]) this.payload).length);
				}
			} else {
				this.payload = coefficients;
			}

		}
	}

	/**
	 * One slot per row from minY to maxY inclusive; minY 10 and maxY 14 give 5 slots, all null.
	 */
	public TaggedWorker(ScanBounds bounds) {
		this.kind = 15;
		this.source = new ScanBounds(bounds);
		this.payload = new CodewordEntry[bounds.maxY - bounds.minY + 1];
	}

	public TaggedWorker() {
		this.kind = 17;
		// Case-insensitive ordering makes every lookup, contains and put in the kind-17 methods
		// ignore case.
		this.payload = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	}
}
