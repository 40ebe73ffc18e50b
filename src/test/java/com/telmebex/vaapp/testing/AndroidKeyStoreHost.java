/*
 * Registers a JCA provider named "AndroidKeyStore" that maps the KeyStore type of that name to
 * Store and RSA key-pair generation to RsaGenerator. Both classes work on the one static ENTRIES
 * map: RsaGenerator writes a private key entry under the alias read from its spec, and every Store
 * instance reads that same map, so loading a store changes nothing. install must run before
 * anything asks for the type; otherwise KeyStore.getInstance finds no provider. Because
 * addProvider appends the provider last, RsaGenerator is reached only when a caller names the
 * provider.
 */
package com.telmebex.vaapp.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Stand-in for the device's hardware key store ("AndroidKeyStore"), which the Android platform installs on a phone and
 * Robolectric's JVM host lacks. Surefire starts it as a run listener (pom.xml), so it is there before Robolectric
 * creates the app: a key store held in memory, and the RSA key-pair generator that stores a generated pair under the
 * alias of the key spec it is given (with a certificate that only carries the public key).
 */
public class AndroidKeyStoreHost extends RunListener {

    /**
     * A static concurrent map shared by every Store and RsaGenerator in the JVM and keyed by
     * alias; entries stay for the whole run unless deleted through the store.
     */
    private static final Map<String, KeyStore.Entry> ENTRIES = new ConcurrentHashMap<>();

    @Override
    public void testRunStarted(Description description) {
        install();
    }

    /**
     * The method is synchronized and checks the provider by name, so repeated or concurrent calls
     * add it only once.
     */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            // An anonymous subclass is needed because Provider's constructors are protected.
            Provider provider = new Provider("AndroidKeyStore", "1.0", "host stand-in for the device key store") { };
            // Values are class names that the JCA instantiates by reflection, which is why Store
            // and RsaGenerator are public static classes with no-argument constructors.
            provider.put("KeyStore.AndroidKeyStore", Store.class.getName());
            provider.put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
            Security.addProvider(provider);
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * Password ignored; a missing alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyStore.Entry entry = ENTRIES.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getPrivateKey() : null;
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.Entry entry = ENTRIES.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
        }
        @Override public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            // RsaGenerator stores a chain of one, its KeyCertificate, so the first element is the
            // one certificate.
            return chain == null ? null : chain[0];
        }
        /**
         * No date is stored: an existing alias reports the time of each call.
         */
        @Override public Date engineGetCreationDate(String alias) { return ENTRIES.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // A key that is not a PrivateKey fails the cast with ClassCastException; an existing
            // alias is overwritten.
            ENTRIES.put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("encoded keys");
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificate entries");
        }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        /** As on a device, an entry is handed out without a password (the JDK's default asks for one). */
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) { return ENTRIES.get(alias); }
        /**
         * Enumerates the map's live key set, whose iteration is weakly consistent with concurrent
         * puts.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        /**
         * Every stored entry is a private key entry, so any alias present counts as a key entry.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Storing and loading do nothing, so KeyStore.load(null) only marks the store as loaded
         * and its contents are whatever ENTRIES already holds.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** Generates with the JDK's RSA generator; the key spec (android.security.keystore.KeyGenParameterSpec) is read for its alias and size. */
    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        /**
         * Stays null until a spec is given, and then generated pairs are returned without being
         * stored.
         */
        private String alias;
        private int size = 2048;

        /**
         * Sets the size only; an alias set by an earlier spec is kept.
         */
        @Override public void initialize(int keysize, SecureRandom random) { size = keysize; }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            try {
                // The getters are looked up by name, so any spec object with getKeystoreAlias and
                // getKeySize works; a missing method becomes InvalidAlgorithmParameterException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int requested = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                // A size of zero or below keeps the current size: a spec returning -1 leaves the
                // default 2048.
                if (requested > 0) size = requested;
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override public KeyPair generateKeyPair() {
            try {
                // Naming SunRsaSign makes the JDK's own generator do the work, whatever the order
                // of registered providers.
                java.security.KeyPairGenerator jdk = java.security.KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                jdk.initialize(size);
                KeyPair pair = jdk.generateKeyPair();
                // Each call makes a new pair and replaces any entry already under the alias.
                if (alias != null) {
                    ENTRIES.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {new KeyCertificate(pair.getPublic())}));
                }
                return pair;
            } catch (java.security.GeneralSecurityException e) {
                // Wrapped because generateKeyPair cannot declare checked exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class KeyCertificate extends Certificate {
        private final PublicKey key;
        KeyCertificate(PublicKey key) { super("X.509"); this.key = key; }
        /**
         * The encoding is the public key's own encoding, not a certificate structure.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey key) { }
        @Override public void verify(PublicKey key, String sigProvider) { }
        @Override public String toString() { return "certificate of " + key.getAlgorithm() + " key"; }
        /**
         * Code reading the certificate back from the store gets the generated public key here.
         */
        @Override public PublicKey getPublicKey() { return key; }
    }
}
