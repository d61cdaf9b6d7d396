/*
 * One class implements many unrelated callback and task interfaces, each instance carrying an int
 * kind and an Object payload. The constructor chosen fixes both. Each interface method casts
 * payload to the type it needs and forwards the work to it, for example copying a stream into a
 * file with a pooled buffer, reporting a crash-report enqueue result, fetching the last known
 * location or counting down a latch. Only call() branches on kind. The other methods assume the
 * caller built the instance with a matching payload.
 */
package app.handlers;

import analytics.AnalyticsLogger;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import apiclient.AppContext;

import binding.BindingHost;
import binding.BindingSource;

import com.bumptech.glide.load.engine.Resource;

import callbacks.TaskRunner;

import com.google.android.gms.common.Feature;
import com.google.firebase.perf.internal.RemoteConfigManager;

import common.MultiArgHandler;
import common.ObjectUtils;

import connection.PooledConnections;

import crashreports.QueuedReport;
import crashreports.ReportDispatcher;

import drawable.DrawableResource;

import emitters.CompletionCreate;

import eventlog.EventLogger;

import flags.ContentLoader;
import flags.FlagLoader;
import flags.FlagSource;

import functions.Functions;

import fusedlocation.FusedLocationClient;
import fusedlocation.LocationFeatures;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import locationinternal.LocationClientImpl;
import locationinternal.LocationManagerHolder;

import ltp.FilterClickListener;
import ltp.LtpCallback;
import ltp.LtpRequest;

import mapping.Mapper;

import persistence.DatabaseHelper;
import eventstore.EventStore;

import pool.ArrayCache;

import reactive.Completion;
import reactive.CompletionPeek;

import scheduling.SchedulingInitializer;

import taskqueue.TaskQueueRunner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;

import ipo.ui.StringHelper;

import app.transcode.ResourceTranscoder;

import transport.DeliveryContext;

import upload.TaskCallback;
import upload.UploadService;

public final class MultiTypeHandler
implements BindingHost,
Encoder,
ResourceTranscoder,
TaskRunner.Task,
EventStore.Producer,
FlagLoader,
AppContext,
TaskCallback,
EventLogger,
Continuation,
OnCompleteListener,
OnFailureListener,
Mapper,
FilterClickListener.Callback,
OnSuccessListener
 {
    public static MultiTypeHandler sharedInstance;
    public static MultiTypeHandler fallbackInstance;
    // Selects which of the implemented behaviours this instance performs.
    public int kind;
    /**
     * Its type depends on the constructor used; a method invoked on an instance whose payload has
     * a different type fails with ClassCastException at its cast.
     */
    public Object payload;

    public MultiTypeHandler(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new PooledConnections(TaskQueueRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    /**
     * Only n == 26 gets a connection pool; every other n, including kinds that later expect a
     * different payload type, gets an empty ArrayList.
     */
    public MultiTypeHandler(int n) {
        this.kind = n;
        if (n != 26) {
            this.payload = new ArrayList<>();
            return;
        }
        // Same pool settings as MultiTypeHandler(5, 5L, TimeUnit.MINUTES).
        this.payload = new PooledConnections(TaskQueueRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
    }

    public MultiTypeHandler(Object object, int n) {
        this.kind = n;
        this.payload = object;
    }

    public MultiTypeHandler(PooledConnections connections) {
        this.kind = 26;
        this.payload = connections;
    }

    public MultiTypeHandler(BindingSource bindingSource) {
        this.kind = 0;
        this.payload = bindingSource;
    }

    /**
     * Keeps the group's overlay rather than the group itself, so later work goes to the overlay.
     */
    public MultiTypeHandler(ViewGroup group) {
        this.kind = 13;
        this.payload = group.getOverlay();
    }

    public MultiTypeHandler() {
        this.kind = 18;
        // 8 / 0.75 = 10.67, plus 1 = 11.67, truncated to 11, so eight entries fit without a resize
        // at the default load factor of 0.75.
        this.payload = new LinkedHashMap<>((int) (8 / 0.75F + 1.0F));
    }

    public MultiTypeHandler(Resources resources) {
        this.kind = 2;
        this.payload = resources;
    }

    public MultiTypeHandler(Field field) {
        this.kind = 25;
        // Fails fast with NullPointerException, so a null field is never stored.
        Objects.requireNonNull(field);
        this.payload = field;
    }

    public MultiTypeHandler(byte[] bytes, int length) {
        this.kind = 14;
        // Copies the first length bytes, so later writes to the caller's array do not reach
        // payload; a negative length or one beyond bytes.length throws here or in arraycopy.
        byte[] copy = new byte[length];
        this.payload = copy;
        System.arraycopy(bytes, 0, copy, 0, length);
    }

    @Override
    public final boolean encode(Object object, File file, Options loadOptions) {
        InputStream inputStream = (InputStream) object;
        // Borrows a buffer of at least 65536 bytes from the shared cache instead of allocating one
        // per call; it must go back through put once the copy ends.
        byte[] byArray = (byte[]) ((ArrayCache) this.payload).get(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int n;
            while ((n = inputStream.read(byArray)) != -1) {
                outputStream.write(byArray, 0, n);
            }
            outputStream.close();
            success = true;
        } catch (IOException iOException) {
            // Level 3 is Log.DEBUG, so the failure is only logged when debug logging is enabled
            // for the tag; the method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", iOException);
            }
        } finally {
            // Runs on both paths: it closes the stream if it was opened and returns the buffer to
            // the cache even when the copy failed. The input stream is left open for the caller.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException iOException) {}
            }
            ((ArrayCache) this.payload).put(byArray);
        }
        return success;
    }

    @Override
    public final void onResponse(String string2, int n, Throwable throwable, byte[] byArray, Map map) {
        ((UploadService) this.payload).handleResponse(string2, n, throwable, byArray, map);
    }

    @Override
    public final Object apply(Object object) {
        LtpCallback ltpCallback = (LtpCallback) this.payload;
        LtpRequest request = (LtpRequest) object;
        // The callback's handler turns the request into a Completion; the returned peek wraps it
        // with an empty consumer and a MultiArgHandler that carries the callback and the request.
        Completion source = ltpCallback.handler.handle(request);
        MultiArgHandler onComplete = new MultiArgHandler(13, ltpCallback, request);
        Functions.EmptyConsumer consumer = Functions.EMPTY_CONSUMER;
        return new CompletionPeek(source, consumer, onComplete);
    }

    @Override
    public final Object call() {
        // Kind 4 returns the helper's database; every other kind is treated as a
        // SchedulingInitializer, so its payload must have that type.
        switch (this.kind) {
            case 4:
                return ((DatabaseHelper) this.payload).getDatabase();
            default: {
                SchedulingInitializer initializer = (SchedulingInitializer) this.payload;
                for (DeliveryContext deliveryContext : (List<DeliveryContext>) initializer.eventStore.loadActiveContexts()) {
                    // Each active context loaded from the event store is handed to the scheduler
                    // with 1 as the second argument; the method returns null once all are
                    // scheduled.
                    initializer.scheduler.schedule(deliveryContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsLogger) this.payload).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final Object produce() {
        SQLiteDatabase database = (SQLiteDatabase) this.payload;
        // Opens a transaction and returns null, so the caller must end it on the same database
        // later.
        database.beginTransaction();
        return null;
    }

    @Override
    public final void getLastLocation(com.google.android.gms.common.api.a_2.e_2 apiClient, Object object) {
        try {
            com.google.android.gms.common.api.b_2 api = (FusedLocationClient) this.payload;
            LocationClientImpl client = (LocationClientImpl) apiClient;
            TaskCompletionSource taskSource = (TaskCompletionSource) object;
            String attributionTag = api.b;
            Feature[] features = client.getAvailableFeatures();
            Feature requiredFeature = LocationFeatures.LAST_LOCATION_FEATURE;
            boolean featureAvailable = false;
            // A null feature list counts as empty, so the untagged lookup is used.
            int count = features != null ? features.length : 0;
            for (int index = 0; index < count; index++) {
                if (ObjectUtils.equal(features[index], requiredFeature)) {
                    featureAvailable = true;
                    break;
                }
            }
            Location location;
            // When the client advertises the last-location feature the tagged service call is
            // used, otherwise the plain one. Both paths require a connected client and throw
            // IllegalStateException first if it is not.
            if (featureAvailable) {
                LocationManagerHolder holder = client.locationManager;
                if (!holder.serviceBroker.client.isConnected()) {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
                location = holder.serviceBroker.getService().getLastLocationWithTag(attributionTag);
            } else {
                LocationManagerHolder holder = client.locationManager;
                if (!holder.serviceBroker.client.isConnected()) {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
                location = holder.serviceBroker.getService().getLastLocation();
            }
            taskSource.setResult(location);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void noOp() {
    }

    @Override
    public final void onFailure(Exception e) {
        CompletionCreate.Emitter emitter = (CompletionCreate.Emitter) this.payload;
        // The error is signalled before completion, so the emitter sees the failure first.
        emitter.signalError(e);
        emitter.signalComplete();
    }

    @Override
    public final Object then(Task task) {
        ReportDispatcher dispatcher = (ReportDispatcher) this.payload;
        boolean bl;
        // The task's own exception is never propagated. Success yields true after deleting the
        // finalized report for its session id, and failure only logs at debug level and yields
        // false.
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            String string2 = StringHelper.newStringBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", string2, null);
            }
            dispatcher.reportStore.deleteFinalizedReport(report.getSessionId());
            bl = true;
        } else {
            Exception e = task.getException();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", e);
            }
            bl = false;
        }
        return bl;
    }

    @Override
    public final void onSuccess(Object object) {
        RemoteConfigManager._lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$0((RemoteConfigManager) this.payload,
                (Boolean) object);
    }

    /**
     * The latch is counted down whether the task succeeded or failed, so a waiter is released
     * either way.
     */
    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Works with the LinkedHashMap from the no-argument constructor; a repeated key replaces the
     * earlier provider while keeping its insertion position.
     */
    public final void putProvider(String string2, Provider provider) {
        ((Map) this.payload).put(string2, provider);
    }

    @Override
    public final Object queryContentResolver() {
        FlagSource flagSource = (FlagSource) this.payload;
        // The content resolver comes from the app context held statically on FlagSource, and the
        // URI comes from this instance's source.
        return ContentLoader.get(FlagSource.appContext.getContentResolver(), flagSource.contentUri);
    }

    @Override
    public final Resource toContainer(Resource resource, Options loadOptions) {
        Resources resources = (Resources) this.payload;
        // A null resource passes through as null; anything else is wrapped together with the
        // stored Resources.
        return resource == null ? null : new DrawableResource(resources, resource);
    }

    /**
     * The unchecked cast to T is not checked at run time, so the original throwable is thrown as
     * is. The declared RuntimeException return type lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
