/*
 * Carries dispatch requests as an explicit Intent aimed at the configured Service class.
 * createBundle wraps a new Intent, and the dispatcher fills it through the put methods. send then
 * passes the finished Intent to ServiceLauncher.enqueueWork under the fixed REQUEST_CODE.
 * ServiceConfigProvider chooses this transport whenever the in-process map transport is not
 * allowed.
 */
package com.soltefen.mobile.dispatch;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.soltefen.mobile.capture2.Exposed;

import java.util.ArrayList;

public class IntentBundleSender implements ServiceDispatcher.BundleTransport<Intent> {
    /**
     * Fixed code passed with every enqueue from this sender.
     */
    public static final int REQUEST_CODE = 4859;
    public final Class<? extends Service> serviceClass;

    public IntentBundleSender(Class<? extends Service> serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public ServiceDispatcher.RequestBundle<Intent> createBundle(Context context) {
        return new IntentBundle(new Intent(context, serviceClass));
    }

    @Override
    public void send(Context context, ServiceDispatcher.RequestBundle<Intent> bundle) {
        // Only extras put on the bundle before this call travel with the Intent.
        ServiceLauncher.enqueueWork(context, serviceClass, REQUEST_CODE, bundle.getPayload());
    }

    @Exposed
    public static class IntentBundle implements ServiceDispatcher.RequestBundle<Intent> {

        public final Intent intent;

        public IntentBundle(Intent intent) {
            this.intent = intent;
        }

        @Override
        public Object getExtra(String key) {
            Bundle extras = intent.getExtras();
            // An Intent with no extras yet has a null Bundle, so lookups then return null rather
            // than failing.
            return extras != null ? extras.get(key) : null;
        }

        @Override
        public Intent getPayload() {
            return intent;
        }

        @Override
        public void putIntegerList(String key, ArrayList<Integer> value) {
            // Each put writes an Intent extra, so a later put with the same key replaces the
            // earlier value.
            intent.putIntegerArrayListExtra(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            intent.putExtra(key, value);
        }

        @Override
        public void putParcelable(String key, Parcelable value) {
            intent.putExtra(key, value);
        }

        @Override
        public void putParcelableList(String key, ArrayList<Parcelable> value) {
            intent.putParcelableArrayListExtra(key, value);
        }

        @Override
        public void putString(String key, String value) {
            intent.putExtra(key, value);
        }
    }
}
